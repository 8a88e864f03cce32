/*
 * Serializes the save response to JSON. When the save reports success, the content type is JSON
 * and ErExpenseitemSaveInparameter collected messages on this thread, it throws those messages
 * instead.
 */
package kd.fi.er.web.openapi;

import com.alibaba.fastjson.JSON;

import kd.bos.openapi.api.plugin.ApiSerializerPlugin;
import kd.bos.openapi.api.plugin.SerializerResult;
import kd.bos.openapi.common.result.OpenApiResult;

public class ErExpenseitemSaveOutparameter implements ApiSerializerPlugin {

    @Override
    public SerializerResult serialize(Object response, String accept, String contentType) {
        try {
            //存在导入校验信息时抛出异常
            if (((OpenApiResult) response).isStatus()){
                if (contentType.contains("application/json") && ErExpenseitemSaveInparameter.message.get() != null && ErExpenseitemSaveInparameter.message.get().size() > 0) {
                    throw new RuntimeException(ErExpenseitemSaveInparameter.message.get().toString());
                }
            }
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
        return new SerializerResult("application/json", JSON.toJSONString(response));
    }
}
