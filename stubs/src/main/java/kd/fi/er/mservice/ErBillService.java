// Stands in for fi-er's IErBillService: a bill's timeline is the bill itself, from the store.
package kd.fi.er.mservice;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.apache.commons.lang3.math.NumberUtils;

public class ErBillService {
    public Map<String, Object> getTimeLineInfo(Map<String, Object> params) {
        Object formId = params.get("formId");
        Object billId = params.get("billId");
        DynamicObject[] bills = BusinessDataServiceHelper.load(String.valueOf(formId), "id", new QFilter[]{new QFilter("id", "=", NumberUtils.toLong(String.valueOf(billId)))});
        if (bills.length == 0) {
            throw new IllegalArgumentException(String.format("未找到单据：%s %s", formId, billId));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("data", bills[0]);
        return result;
    }
}
