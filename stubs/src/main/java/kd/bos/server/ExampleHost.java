// Stands in for the Cosmic server's front: loads a sample tenant into the store, signs each caller in from its headers and hands the request to the plug-ins.
package kd.bos.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.math.NumberUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

import kd.bos.api.ApiRequestContext;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.openapi.api.plugin.SerializerResult;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.servicehelper.DataStore;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.RevProxyUtil;
import kd.fi.er.mservice.ErBillService;
import kd.fi.er.mservice.TripService;
import kd.fi.er.web.actions.ErBillAction;
import kd.fi.er.web.actions.ErTripAction;
import kd.fi.er.web.mode.TripSyncModel;
import kd.fi.er.web.openapi.ErCloudAppMainPageOpenApi;
import kd.fi.er.web.openapi.ErCloudAppMainPageOpenApiController;
import kd.fi.er.web.openapi.ErExpenseitemSaveInparameter;
import kd.fi.er.web.openapi.ErExpenseitemSaveOutparameter;

public class ExampleHost extends HttpServlet {
    private static final String OPEN_API = "/kapi/v2/fi-er/";

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "stubs/data.json", args.length > 1 ? Integer.parseInt(args[1]) : 8080).join();
    }

    public static Server start(String dataFile, int port) throws Exception {
        Map<String, Object> tables = SerializationUtils.fromJsonString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Map.class);
        tables.forEach((entity, rows) -> DataStore.save(entity, ((List<?>) toData(entity, rows)).toArray()));
        DispatchServiceHelper.register("ITripService", new TripService());
        DispatchServiceHelper.register("IErBillService", new ErBillService());
        Server server = new Server(new InetSocketAddress("localhost", port));
        new ServletContextHandler(server, "/").addServlet(ExampleHost.class, "/*");
        server.start();
        System.setProperty("domain.contextUrl", "http://localhost:" + server.getURI().getPort());
        return server;
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        req.setCharacterEncoding("UTF-8");
        resp.setCharacterEncoding("UTF-8");
        //登录的替身：请求头 userId 和 orgId 即当前用户和组织
        RequestContext.set(new RequestContext(RevProxyUtil.getTenantCode(req), null, NumberUtils.toLong(req.getHeader("userId")), NumberUtils.toLong(req.getHeader("orgId"))));
        ApiRequestContext.initThreadLocal(req, resp);
        ErCloudAppMainPageOpenApiController controller = new ErCloudAppMainPageOpenApiController();
        try {
            switch (req.getRequestURI()) {
                case "/kapi/trip/syncOrder":
                    new ErTripAction().syncOrder(req, resp);
                    break;
                case "/kapi/trip/syncStatement":
                    new ErTripAction().syncStatement(req, resp);
                    break;
                case "/kapi/trip/syncInvoiceOrder":
                    new ErTripAction().syncInvoiceOrder(req, resp);
                    break;
                case "/kapi/er/getTimeLineInfo":
                    new ErBillAction().getTimeLineInfo();
                    break;
                case "/kapi/app/er/mainpage":
                    answer(resp, new ErCloudAppMainPageOpenApi().doCustomService(new HashMap<>(ApiRequestContext.get().getParameterMap())));
                    break;
                case OPEN_API + "tripSync":
                    String body = ApiRequestContext.get().getPostData();
                    answer(resp, controller.tripSyncModel(body.isBlank() ? null : SerializationUtils.fromJsonString(body, TripSyncModel.class)));
                    break;
                case OPEN_API + "getTripreqbillList":
                    answer(resp, controller.getTripreqbillList(req.getParameter("applier"), req.getParameter("company"), req.getParameter("billstatus")));
                    break;
                case OPEN_API + "getAppPageData":
                    answer(resp, controller.getAppPageData());
                    break;
                case "/kapi/v2/er/er_expenseitemedit/save":
                    saveExpenseItems(req, resp);
                    break;
                default:
                    resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
        } catch (RuntimeException e) {
            answer(resp, CustomApiResult.fail("500", e.getMessage()));
        }
    }

    //平台的标准保存：保存插件改过的费用项目存入 er_expenseitemedit，答复由序列化插件写出
    private static void saveExpenseItems(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Map<String, Object> body = SerializationUtils.fromJsonString(ApiRequestContext.get().getPostData(), Map.class);
        List<Map<String, Object>> items = new ErExpenseitemSaveInparameter().preHandleRequestData((List<Map<String, Object>>) body.get("data"));
        Object[] rows = ((List<?>) toData("data", items)).toArray();
        SaveServiceHelper.save(EntityMetadataCache.getDataEntityType("er_expenseitemedit"), rows);
        OpenApiResult result = new OpenApiResult();
        result.setStatus(true);
        result.setData(rows);
        SerializerResult serialized = new ErExpenseitemSaveOutparameter().serialize(result, req.getHeader("Accept"), req.getContentType());
        resp.setContentType(serialized.getContentType());
        resp.getWriter().write(serialized.getBody());
    }

    private static void answer(HttpServletResponse resp, Object result) throws IOException {
        resp.setContentType("application/json");
        resp.getWriter().write(SerializationUtils.toJsonString(result));
    }

    //json 对象成为 DynamicObject，数组成为 DynamicObjectCollection，"id" 都是 Long
    private static Object toData(String property, Object value) {
        if (value instanceof Map) {
            DynamicObject object = new DynamicObject(null);
            ((Map<String, Object>) value).forEach((name, child) -> object.set(name, toData(name, child)));
            return object;
        }
        if (value instanceof List) {
            DynamicObjectCollection rows = new DynamicObjectCollection();
            ((List<?>) value).forEach(child -> rows.add((DynamicObject) toData(property, child)));
            return rows;
        }
        return "id".equals(property) && value instanceof Number ? ((Number) value).longValue() : value;
    }
}
