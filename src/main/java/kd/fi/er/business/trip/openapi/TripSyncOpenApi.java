/*
 * Web API entry for trip sync: the params map's method value names the ITripService operation to
 * invoke in fi/er, and the whole map is forwarded as its argument. The service's return value
 * becomes the result data; any exception instead yields a failed result.
 */
package kd.fi.er.business.trip.openapi;

import java.util.Map;

import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 商旅同步：按 method 调用商旅服务
 */
public class TripSyncOpenApi implements IBillWebApiPlugin {
    private static final Log logger = LogFactory.getLog(TripSyncOpenApi.class);

    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        ApiResult result = new ApiResult();
        try {
            Object data = DispatchServiceHelper.invokeBizService("fi", "er", "ITripService", (String) params.get("method"), params);
            result.setSuccess(true);
            result.setData(data);
            result.setMessage(ResManager.loadKDString("同步成功", "TripSyncOpenApi_0", "fi-er-business"));
        } catch (Exception e) {
            logger.error("TripSyncOpenApi handle failed ", e);
            result.setSuccess(false);
            result.setErrorCode("500");
            // The failure message carries the full stack trace rather than a short text.
            result.setMessage(ExceptionUtils.getStackTrace(e));
        }
        return result;
    }
}
