/*
 * Checks and completes expense item records before an open API save. preHandleRequestData gives
 * the thread a fresh message list in the public ThreadLocal, runs beforeImportOp on each record,
 * and returns the same list with records changed in place. ErExpenseitemSaveOutparameter reads
 * that list later when serializing the response. beforeImportOp fills a missing create org with
 * the root org, derives parent and level from the dot-separated number, and checks the listed bill
 * type names, collecting problems as text messages.
 */
package kd.fi.er.web.openapi;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.api.plugin.ApiSavePlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class ErExpenseitemSaveInparameter implements ApiSavePlugin {

    /**
     * Separator for the relbilltype list, e.g. "A;B" is checked as the names A and B.
     */
    private static String REG = ";";
    private static final Log logger = LogFactory.getLog(ErExpenseitemSaveInparameter.class);
    /**
     * Replaced on every preHandleRequestData call, so messages from an earlier request on the same
     * thread are dropped before new ones are collected.
     */
    public static ThreadLocal<List<String>> message = new ThreadLocal<>();

    @Override
    public List<Map<String, Object>> preHandleRequestData(List<Map<String, Object>> reqData) {
        message.set(new ArrayList<>());
        for (Map<String, Object> data : reqData) {
            message.get().addAll(beforeImportOp(data));
        }
        return reqData;
    }

    private List<String> beforeImportOp(Map dataMap) {
        // Setting the root org here ensures createorg exists when its number is read further down.
        if (dataMap.get("createorg") == null) {
            long rootOrgId = OrgUnitServiceHelper.getRootOrgId();
            DynamicObject rootOrg = QueryServiceHelper.queryOne("bos_org", "number", new QFilter[]{new QFilter("id", "=", rootOrgId)});
            HashMap<String, String> map = new HashMap<>();
            map.put("number", (String) rootOrg.get("number"));
            dataMap.put("createorg", map);
        }

        List<String> importlogs = new ArrayList<>();
        //关联单据类型(字符串)->单据类型分录的单据类型(基础资料)
        String relbilltype = ObjectUtils.defaultIfNull(dataMap.get("relbilltype"), "").toString();
        // The number is required, since a null value throws on split.
        String itemNumber = (String) dataMap.get("number");
        //根据"."找出项目编码层次
        String[] numberArr = itemNumber.split("\\.");
        HashMap parent = (HashMap) dataMap.get("parent");

        //设置费用项目层级
        if (numberArr.length > 1) {
            //取上级费用编码
            String prefixNumber = itemNumber.substring(0, itemNumber.lastIndexOf("."));
            if (parent != null) {
                //取上级费用项目的编号
                String parentNumber = (String) parent.get("number");

                //上级编码与编码层次不一致时记录错误
                if (!StringUtils.equals(prefixNumber, parentNumber)) {
                    // A mismatch is only recorded; the parent sent in the request is kept.
                    importlogs.add(String.format("\"%s\"的编码层次和上级编码\"%s\"不一致;", itemNumber, parentNumber));
                }

            } else {
                //如果缺少parent，则添加
                HashMap<String, String> map = new HashMap<>();
                map.put("number", prefixNumber);
                // A missing parent is filled with the number prefix.
                dataMap.put("parent", map);
            }
            String createOrgNumber = (String) ((HashMap) dataMap.get("createorg")).get("number");
            // The create org id scopes the parent lookup through BaseDataServiceHelper's base data
            // filter for er_expenseitemedit.
            List<Object> createOrgIds = QueryServiceHelper.queryPrimaryKeys("bos_org", new QFilter[]{new QFilter("number", "=", createOrgNumber)}, null, -1);
            if (createOrgIds.size() == 0) {
                importlogs.add(String.format("编码为\"%s的创建组织不存在。", createOrgNumber));
            } else {
                //根据上级费用项目编号查询上级费用，并设置当前费用项目层次
                QFilter qFilter = new QFilter("number", "=", prefixNumber);
                QFilter baseDataFilter = BaseDataServiceHelper.getBaseDataFilter("er_expenseitemedit", (Long) createOrgIds.get(0));
                QFilter totalFilter = qFilter.and(baseDataFilter);
                logger.info("ExpenseItemImportDataOp>>>:" + totalFilter.toString());
                DynamicObjectCollection expenseItems = QueryServiceHelper.query("er_expenseitemedit", "id,number,level", new QFilter[]{totalFilter});
                // Duplicates are only reported; the first row returned still sets the level below.
                if (expenseItems.size() > 1) {
                    importlogs.add(String.format("上级费用项目编码\"%s\"在系统中重复，暂不支持导入;", prefixNumber));
                }
                Optional<DynamicObject> firstExpItemOptional = expenseItems.stream().findFirst();
                if (!firstExpItemOptional.isPresent()) {
                    importlogs.add(String.format("未找到上级费用项目\"%s\";", prefixNumber));
                }
                // e.g. a parent at level 2 gives this item level 3; when no parent is found, level
                // keeps whatever the request sent.
                firstExpItemOptional.ifPresent(parentExp -> dataMap.put("level", parentExp.getInt("level") + 1));
            }
        } else {
            // A number without dots is a top-level item and always gets level 1.
            dataMap.put("level", 1);
        }

        //校验关联的单据类型是否存在
        if (StringUtils.isNotBlank(relbilltype)) {
            String[] billtypes = relbilltype.split(REG);
            // Loaded again for each record that lists bill types and keyed by bill type name, so
            // the request must give names, not numbers.
            Map<String, Object> billtypeMap = getBillTypeMap();
            for (String billtype : billtypes) {
                if (billtypeMap.get(billtype) == null) {
                    importlogs.add(String.format("未找到单据类型\"%s\";", billtype));
                }
            }
        }
        return importlogs;
    }

    /**
     * 缓存单据类型
     */
    private Map<String, Object> getBillTypeMap() {
        Map<String, Object> billtypeMap = Maps.newHashMapWithExpectedSize(16);
        // Only bill types with a name are loaded; when two share a name, the later one in the
        // iteration replaces the earlier.
        Map<Object, DynamicObject> map = BusinessDataServiceHelper.loadFromCache("er_billtype", "name,number", new QFilter[]{QFilter.isNotNull("name")});
        Iterator<Map.Entry<Object, DynamicObject>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            DynamicObject billtype = iterator.next().getValue();
            billtypeMap.put(billtype.getString("name"), billtype.getPkValue());
        }
        return billtypeMap;
    }

}
