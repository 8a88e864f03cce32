/*
 * Exposes three open API endpoints under the fi-er controller. tripSync checks that all four
 * request fields are present, copies them into a map and hands it to TripSyncOpenApi, then
 * converts its ApiResult into a CustomApiResult. getTripreqbillList builds equality filters from
 * whichever of applier number, company number and bill status are given and delegates the query to
 * TripreqbillService. getAppPageData delegates to AppMainPageService and maps any exception to
 * error 6000.
 */
package kd.fi.er.web.openapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiGetMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.query.QFilter;
import kd.fi.er.business.trip.openapi.TripSyncOpenApi;
import kd.fi.er.web.mode.AppPageModel;
import kd.fi.er.web.mode.TripSyncModel;
import kd.fi.er.web.mode.TripreqbillModel;
import kd.fi.er.web.service.AppMainPageService;
import kd.fi.er.web.service.TripreqbillService;

/**
 * 查询云之家app聚合应用首页费用核算信息
 */
@ApiController(value = "fi-er", desc = "费用核算")
public class ErCloudAppMainPageOpenApiController implements Serializable {

    /**
     * Logs under the ErCloudAppMainPageOpenApi class name, so messages from both classes share one
     * logger category.
     */
    public static final Log logger = LogFactory.getLog(ErCloudAppMainPageOpenApi.class);

    @ApiPostMapping(value = "/tripSync")
    public CustomApiResult<Object> tripSyncModel(@ApiParam(value = "tripSync") TripSyncModel tripSync) {
        Map<String, Object> result = new HashMap<String, Object>(8);
        // Any null field rejects the request with code 500 before the sync service runs; empty
        // strings pass this check.
        if (null == tripSync || null == tripSync.getService() || null == tripSync.getMethod() || null == tripSync.getData() || null == tripSync.getSign()) {
            return CustomApiResult.fail("500", "request params is illegal");
        }
        result.put("service", tripSync.getService());
        result.put("method", tripSync.getMethod());
        result.put("data", tripSync.getData());
        result.put("sign", tripSync.getSign());
        TripSyncOpenApi tripSyncOpenApi = new TripSyncOpenApi();
        ApiResult apiResult = tripSyncOpenApi.doCustomService(result);
        // A null result from the sync service gets the same reply as invalid parameters.
        if (apiResult == null) {
            return CustomApiResult.fail("500", "request params is illegal");
        }
        if (!apiResult.getSuccess()) {
            String msg = apiResult.getMessage();
            // Cuts the message before the first stack frame line, e.g. "bad sign\n\tat x.y"
            // becomes "bad sign".
            if (msg.contains("\n\tat")) {
                msg = msg.substring(0, msg.indexOf("\n\tat"));
            }
            return CustomApiResult.fail(apiResult.getErrorCode(), msg);
        }
        // On success both the inner result's data and its message are passed through.
        CustomApiResult<Object> success = CustomApiResult.success(apiResult.getData());
        success.setMessage(apiResult.getMessage());
        return success;
    }

    //通用查询
    @ApiGetMapping(value = "/getTripreqbillList")
    public CustomApiResult<List<TripreqbillModel>> getTripreqbillList(
            @ApiParam(value = "申请人编号") String applier,
            @ApiParam(value = "申请人公司编码") String company,
            @ApiParam(value = "单据状态，枚举:A(\"暂存\"), B(\"已提交\"), C(\"审核中\"), D(\"审核未通过\")，E(\"审核通过\")，F(\"等待付款\"),G(\"已付款\"),H(\"废弃\"),I(\"关闭\")") String billstatus) {
        // Rejection happens only when both are null; an empty string passes here but adds no
        // filter below.
        if (applier == null && company == null) {
            return CustomApiResult.fail("6000", ResManager.loadKDString("申请人和申请人公司不能同时为空。", "ErCloudAppMainPageOpenApiController_0", "fi-er-business"));
        }
        List<QFilter> filters = new ArrayList<>();
        // Each non-empty parameter adds one equality filter, e.g. applier and status given yields
        // two filters in the list passed to the service.
        if (null != applier && !applier.isEmpty()) {
            QFilter applierFilter = new QFilter("applier.number", "=", applier);
            filters.add(applierFilter);
        }
        if (null != company && !company.isEmpty()){
            QFilter companyFilter = new QFilter("company.number", "=", company);
            filters.add(companyFilter);
        }
        if (null != billstatus && !billstatus.isEmpty()){
            QFilter statusFilter = new QFilter("billstatus", "=", billstatus );
            filters.add(statusFilter);
        }
        TripreqbillService tripreqbillService = new TripreqbillService();
        return CustomApiResult.success(tripreqbillService.getTripreqbill(filters));
    }

    @ApiPostMapping(value = "/getAppPageData")
    public CustomApiResult<AppPageModel> getAppPageData() {
        try {
            // Exceptions from the service are caught below and returned as error 6000 instead of
            // propagating.
            AppMainPageService appMainPageService = new AppMainPageService();
            AppPageModel pageModel = appMainPageService.getMainAppData();
            return CustomApiResult.success(pageModel);
        } catch (Exception exception) {
            logger.error("ErCloudAppMainPageOpenApi handle failed ", exception);
            return CustomApiResult.fail("6000","data parsing failed");
        }
    }
}
