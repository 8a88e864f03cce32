/*
 * Describes a trip sync request for the open API: which service provider, which method, the
 * payload as a string and a signature. It has no explicit constructor, so fields stay null until
 * their setters run.
 */
package kd.fi.er.web.mode;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 商旅同步请求
 */
@ApiModel
public class TripSyncModel implements Serializable {
    private static final long serialVersionUID = -2287273230483521501L;
    @ApiParam(value = "服务商")
    private String service;
    /**
     * Shares its name with the params key TripSyncOpenApi reads to choose the ITripService
     * operation.
     */
    @ApiParam(value = "同步方法")
    private String method;
    @ApiParam(value = "同步数据")
    private String data;
    @ApiParam(value = "签名")
    private String sign;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
