/*
 * Drives each web action and open API of the module end to end over HTTP against one example host.
 * The host is started on a free port before all tests and stopped after them. Each test sends JSON
 * through send and checks the JSON answer. Several tests also read back, through lastRow, the
 * newest row a request appended to the in-memory DataStore. Server and store are static and shared
 * by every test, so rows saved by one test stay visible to the others.
 */
package kd.fi.er.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.server.ExampleHost;
import kd.bos.servicehelper.DataStore;

/**
 * 每个作业经示例宿主的 HTTP 请求走一遍
 */
class FiErWebApiTest {
    private static Server server;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the operating system pick a free port. The data file path is relative to the
        // working directory, and its tables fill the shared store.
        server = ExampleHost.start("stubs/data.json", 0);
        // The chosen port is read back from the running server, so requests and expected link URLs
        // use the real address.
        base = "http://localhost:" + server.getURI().getPort();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Headers follow the body as name, value pairs, e.g. "userId", "2001", "orgId", "100000"; an
     * odd count makes headers[i + 1] throw ArrayIndexOutOfBoundsException. The JSON content type
     * is always sent, and method() attaches the body even for GET.
     */
    private static JsonNode send(String method, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body));
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        // A new client is made per call, and the whole response body is parsed as JSON, so this
        // fits only endpoints that answer with JSON.
        return new ObjectMapper().readTree(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /**
     * Returns the most recently appended row of an entity; for an entity with no rows, size() - 1
     * is -1 and get throws IndexOutOfBoundsException.
     */
    private static DynamicObject lastRow(String entity) {
        DynamicObjectCollection rows = DataStore.find(entity);
        return rows.get(rows.size() - 1);
    }

    @Test
    void tripPushIsLoggedAndHandedToTripService() throws Exception {
        // corpId travels in the query string and portal in the body.
        JsonNode answer = send("POST", "/kapi/trip/syncOrder?corpId=corp001", "{\"portal\":\"dev\",\"service\":\"XIECHENG\",\"orderNo\":\"A1\"}");
        assertEquals("0", answer.get("errno").asText());
        assertEquals("同步成功", answer.get("errmsg").asText());
        DynamicObject log = lastRow("er_trip_log");
        assertEquals("orderInvoke", log.get("function"));
        assertTrue(log.getString("requestdata").contains("\"orderNo\":\"A1\""));
        // XIECHENG is expected to reach the trip service as CTripService, with tenant tenant_dev
        // chosen for portal dev of corp001.
        DynamicObject push = lastRow("er_tripsync");
        assertEquals("synOrderFromTrip", push.get("method"));
        assertEquals("tenant_dev", push.get("tenantid"));
        assertEquals("CTripService", ((Map<?, ?>) push.get("params")).get("service"));

        // Without corpId, the tenant comes from the tenantCode header and the account from portal,
        // giving t9 and acct9.
        send("POST", "/kapi/trip/syncStatement", "{\"portal\":\"acct9\",\"service\":\"ZHONGXING\"}", "tenantCode", "t9");
        push = lastRow("er_tripsync");
        assertEquals("synSettlementsFromTrip", push.get("method"));
        assertEquals("t9", push.get("tenantid"));
        assertEquals("acct9", push.get("accountid"));
        // Same corp001, but portal pro is given in the query string instead of the body, so the
        // tenant is expected to be tenant_pro rather than tenant_dev.
        send("POST", "/kapi/trip/syncInvoiceOrder?portal=pro&corpId=corp001", "{\"service\":\"ZHONGXING\"}");
        assertEquals("syncInvoiceOrder", lastRow("er_tripsync").get("method"));
        assertEquals("tenant_pro", lastRow("er_tripsync").get("tenantid"));
    }

    @Test
    void tripPushWithoutPortalOrTenantFails() throws Exception {
        JsonNode answer = send("POST", "/kapi/trip/syncOrder", "{\"service\":\"XIECHENG\"}");
        assertEquals("500", answer.get("errno").asText());
        assertTrue(answer.get("errmsg").asText().contains("请加入“portal”"));
        // A portal is present, but corp404 is expected to have no tenant record.
        answer = send("POST", "/kapi/trip/syncOrder?corpId=corp404", "{\"portal\":\"dev\",\"service\":\"XIECHENG\"}");
        assertEquals("500", answer.get("errno").asText());
        assertTrue(answer.get("errmsg").asText().contains("未找到租户信息"));
    }

    @Test
    void timeLineOfKnownAndUnknownBill() throws Exception {
        // billId can come in the JSON body.
        JsonNode answer = send("POST", "/kapi/er/getTimeLineInfo?formId=er_tripreimbursebill", "{\"billId\":\"1\"}");
        assertEquals("200", answer.get("code").asText());
        assertEquals("成功", answer.get("message").asText());
        assertEquals("TB-001", answer.get("data").get("billno").asText());
        // billId can also come in the query string with an empty body; a bill that does not exist
        // gives code 500 and a message naming formId and billId.
        answer = send("POST", "/kapi/er/getTimeLineInfo?formId=er_tripreimbursebill&billId=99", "");
        assertEquals("500", answer.get("code").asText());
        assertEquals("失败：未找到单据：er_tripreimbursebill 99", answer.get("message").asText());
    }

    /**
     * Checks the card shared by both home-page endpoints: its title, exactly three rows (count,
     * trip amount, daily amount) and the trip row's link to the mobile list of
     * er_tripreimbursebill.
     */
    private static void assertCard(JsonNode card, String count, String tripAmount, String dailyAmount) {
        assertEquals("我的费用", card.get("cardTitle").asText());
        JsonNode rows = card.get("dataList");
        assertEquals(3, rows.size());
        assertEquals(count, rows.get(0).get("value").asText());
        assertEquals(tripAmount, rows.get(1).get("value").asText());
        assertEquals(dailyAmount, rows.get(2).get("value").asText());
        // The link starts with base because ExampleHost.start stores the same address in the
        // domain.contextUrl system property.
        assertEquals(base + "/mobile.html?form=er_billtemplate&billFormId=er_tripreimbursebill&type=mobilelist", rows.get(1).get("linkUrl").asText());
    }

    @Test
    void appHomeCardCountsTheUsersBills() throws Exception {
        // The userId and orgId headers act as the signed-in user and org; this endpoint answers
        // with a success flag.
        JsonNode answer = send("POST", "/kapi/app/er/mainpage", "", "userId", "2001", "orgId", "100000");
        assertTrue(answer.get("success").asBoolean());
        assertCard(answer.get("data"), "2笔", "¥1500.50", "¥188.45");
        // The open API variant answers with status rather than success; for user 2002 in org
        // 100001 the amounts are expected without the ¥ sign.
        answer = send("POST", "/kapi/v2/fi-er/getAppPageData", "", "userId", "2002", "orgId", "100001");
        assertTrue(answer.get("status").asBoolean());
        assertCard(answer.get("data"), "1笔", "999", "0");
    }

    @Test
    void tripSyncAnswersTheServiceOrItsFailure() throws Exception {
        // With data and sign given, the answer's data is expected to be the id of the er_tripsync
        // row the push created.
        JsonNode answer = send("POST", "/kapi/v2/fi-er/tripSync", "{\"service\":\"ZHONGXING\",\"method\":\"syncInvoiceOrder\",\"data\":\"{}\",\"sign\":\"s\"}");
        assertTrue(answer.get("status").asBoolean());
        // getPkValue gives the store's Long and asLong is boxed to Long, so the Object overload of
        // assertEquals compares like types.
        assertEquals(lastRow("er_tripsync").getPkValue(), answer.get("data").asLong());
        // An unknown method name is expected to come back as errorCode 500 with the exception text
        // as the message.
        answer = send("POST", "/kapi/v2/fi-er/tripSync", "{\"service\":\"ZHONGXING\",\"method\":\"nope\",\"data\":\"{}\",\"sign\":\"s\"}");
        assertEquals("500", answer.get("errorCode").asText());
        assertEquals("java.lang.IllegalArgumentException: no method nope in ITripService", answer.get("message").asText());
        answer = send("POST", "/kapi/v2/fi-er/tripSync", "{\"service\":\"ZHONGXING\",\"method\":\"syncInvoiceOrder\"}");
        assertEquals("request params is illegal", answer.get("message").asText());
    }

    @Test
    void tripRequestsByApplierCompanyAndStatus() throws Exception {
        // applier and billstatus filter together: U001 with status E gives two bills, the first
        // being TR-001 with two trip entries.
        JsonNode bills = send("GET", "/kapi/v2/fi-er/getTripreqbillList?applier=U001&billstatus=E", "").get("data");
        assertEquals(2, bills.size());
        assertEquals("TR-001", bills.get(0).get("billNo").asText());
        assertEquals("2", bills.get(0).get("tripentry").get(0).get("to").asText());
        assertEquals(2, bills.get(0).get("tripentry").size());
        assertEquals("TR-004", send("GET", "/kapi/v2/fi-er/getTripreqbillList?company=SUB01", "").get("data").get(0).get("billNo").asText());
        // billstatus alone is expected to be refused with errorCode 6000.
        assertEquals("6000", send("GET", "/kapi/v2/fi-er/getTripreqbillList?billstatus=E", "").get("errorCode").asText());
    }

    /**
     * item holds one or more comma-separated JSON objects, which become the data array of the save
     * request.
     */
    private static JsonNode saveItem(String item) throws Exception {
        return send("POST", "/kapi/v2/er/er_expenseitemedit/save", "{\"data\":[" + item + "]}");
    }

    @Test
    void expenseItemSaveSetsOrgParentAndLevel() throws Exception {
        // Neither item names a createorg or parent. The org is expected to default to ROOT, and
        // EX01.01 takes the part before its last dot, EX01, as parent. Level counts the dotted
        // segments: 2 for EX01.01, 1 for EX02.
        JsonNode saved = saveItem("{\"number\":\"EX01.01\",\"name\":\"机票\"},{\"number\":\"EX02\",\"name\":\"办公费\"}").get("data");
        assertEquals("ROOT", saved.get(0).get("createorg").get("number").asText());
        assertEquals("EX01", saved.get(0).get("parent").get("number").asText());
        assertEquals(2, saved.get(0).get("level").asInt());
        assertEquals(1, saved.get(1).get("level").asInt());
        // Three segments give level 3; the parent EX01.01 was saved by the call above.
        assertEquals(3, saveItem("{\"number\":\"EX01.01.01\",\"name\":\"国内机票\"}").get("data").get(0).get("level").asInt());
    }

    @Test
    void expenseItemSaveRefusesWrongParentAndBillType() throws Exception {
        // The explicit parent EX02 does not match the EX01 prefix of the number. relbilltype lists
        // two bill types separated by ';', and 借款单 is expected to be unknown.
        JsonNode answer = saveItem("{\"number\":\"EX01.02\",\"parent\":{\"number\":\"EX02\"},\"relbilltype\":\"差旅报销单;借款单\"},{\"number\":\"EX05\"}");
        // Status is false for the whole request even though it also holds the plain item EX05.
        assertEquals(false, answer.get("status").asBoolean());
        assertTrue(answer.get("message").asText().contains("\"EX01.02\"的编码层次和上级编码\"EX02\"不一致;"));
        assertTrue(answer.get("message").asText().contains("未找到单据类型\"借款单\""));
        // Parent EX77 is derived from the number and is expected to exist.
        assertTrue(saveItem("{\"number\":\"EX77.01\"}").get("message").asText().contains("未找到上级费用项目\"EX77\""));
        // An explicit createorg number is looked up, and NOPE is not found.
        assertTrue(saveItem("{\"number\":\"EX01.05\",\"createorg\":{\"number\":\"NOPE\"}}").get("message").asText().contains("编码为\"NOPE的创建组织不存在。"));
    }
}
