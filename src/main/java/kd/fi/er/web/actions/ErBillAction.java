/*
 * Serves an expense bill's timeline over HTTP: getTimeLineInfo merges request parameters via
 * getHttpParam, passes them to the remote IErBillService through invokeErBillService, adds a code
 * and message, then dealWithResult writes the map as UTF-8 JSON to the response. A failed service
 * call is reported as code 500.
 */
package kd.fi.er.web.actions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import kd.bos.api.ApiRequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.util.JSONUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 费用报销单据
 */
@Deprecated
public class ErBillAction {
	private static final Log logger = LogFactory.getLog(ErBillAction.class);

	/**
	 * 获取单据的时间轴信息
	 */
	public void getTimeLineInfo() {
		// Created up front so the catch block still has a map to fill if the service call throws
		// before assignment.
		Map<String,Object> resultMap = new HashMap<>();
		ApiRequestContext ctx = ApiRequestContext.get();
		Map<String, String> paramMap = getHttpParam(ctx);
		logger.info(ctx.toString());
		try {
			resultMap = invokeErBillService("getTimeLineInfo", paramMap);
			// Written into the map the service returns, replacing any same-named keys it supplied.
			resultMap.put("code","200");
			resultMap.put("message", ResManager.loadKDString("成功","ErBillAction_0","fi-er-webapi"));
		}catch (Exception e){
			resultMap.put("code", "500");
			resultMap.put("message", String.format(ResManager.loadKDString("失败：%s", "ErBillAction_1", "fi-er-webapi"), e.getMessage()));
		}
		dealWithResult(resultMap, ctx);
	}

	private void dealWithResult(Map<String, Object> resultMap, ApiRequestContext ctx) {
		HttpServletResponse response = ctx.getResponse();
		response.setContentType("text/json;charset=utf-8");
		try {
			ServletOutputStream outputStream = response.getOutputStream();
			outputStream.write(JSONUtils.toString(resultMap).getBytes(StandardCharsets.UTF_8));
			outputStream.flush();
			outputStream.close();
		} catch (IOException e) {
			// Wrapped unchecked because getTimeLineInfo declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	private Map<String, String> getHttpParam(ApiRequestContext ctx) {
		Map<String, String> paramMap = ctx.getParameterMap();
		String bodyStr = ctx.getPostData();
		// A blank or whitespace-only body is skipped, leaving only the query parameters.
		if (bodyStr != null && StringUtils.isNotEmpty(bodyStr.trim())) {
			Map<String, String> bodyParam = SerializationUtils.fromJsonString(bodyStr, Map.class);
			if (bodyParam != null) {
				// On duplicate keys the JSON body value overwrites the query parameter.
				paramMap.putAll(bodyParam);
			}
		}
		return paramMap;
	}

	private static <T> T invokeErBillService(String method,Object...paras){
		// The caller's target type decides the unchecked cast of the service result.
		return (T) DispatchServiceHelper.invokeBizService("fi", "er", "IErBillService", method, paras);
	}
}
