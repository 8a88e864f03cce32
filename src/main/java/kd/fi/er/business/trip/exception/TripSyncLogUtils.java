/*
 * Serializes any object to compact JSON text through fastjson, for logging trip sync data.
 */
package kd.fi.er.business.trip.exception;

import com.alibaba.fastjson.JSON;

/**
 * 商旅集成日志工具
 */
public class TripSyncLogUtils {
    /**
     * 请求数据的紧凑 json 文本
     */
    public static String genJsonStr(Object data) {
        return JSON.toJSONString(data);
    }
}
