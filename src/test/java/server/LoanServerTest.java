package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoanServerTest {

    private LoanServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() {
        server = LoanServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String path, String token, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject data(String path, String token, String json) throws Exception {
        return call(path, token, "data=" + URLEncoder.encode(json, StandardCharsets.UTF_8));
    }

    private String login(String mobile) throws Exception {
        call("/v2/user/App/sendSmsCode", null, "mobile=" + mobile);
        JsonObject r = call("/v2/user/App/smsLogin", null, "mobile=" + mobile + "&code=" + server.smsCode(mobile));
        return r.getAsJsonObject("data").get("access_token").getAsString();
    }

    private static int status(JsonObject reply) {
        return reply.get("status").getAsInt();
    }

    @Test
    public void loginChecksTheSmsCodeAndLogoutEndsTheToken() throws Exception {
        call("/v2/user/App/sendSmsCode", null, "mobile=13800000001");
        String code = server.smsCode("13800000001");
        assertTrue(code.matches("\\d{6}"));
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(0, status(call("/v2/user/App/smsLogin", null, "mobile=13800000001&code=" + wrong)));
        JsonObject ok = call("/v2/user/App/smsLogin", null, "mobile=13800000001&code=" + code);
        String token = ok.getAsJsonObject("data").get("access_token").getAsString();
        assertEquals("13800000001", data("/v2/user/selectUserInfo", token, "{}").getAsJsonObject("data").get("mobilePhone").getAsString());
        assertEquals(0, status(call("/v2/user/App/smsLogin", null, "mobile=13800000001&code=" + code))); // a code is used once
        assertEquals(11, status(data("/v2/user/selectUserInfo", "not-a-token", "{}")));
        call("/v2/user/App/logout", token, "");
        assertEquals(11, status(data("/v2/user/selectUserInfo", token, "{}")));
    }

    private static Cipher cipher(int mode, String side) throws Exception {
        Properties p = new Properties();
        try (InputStream in = LoanServerTest.class.getResourceAsStream("/loan.properties")) {
            p.load(in);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(HexFormat.of().parseHex(p.getProperty("loan.crypto." + side + ".key")), "AES"),
                new IvParameterSpec(HexFormat.of().parseHex(p.getProperty("loan.crypto." + side + ".iv"))));
        return c;
    }

    private JsonElement encrypted(String path, String json) throws Exception {
        String req = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, "request").doFinal(json.getBytes(StandardCharsets.UTF_8)));
        JsonObject reply = call(path, null, "data=" + URLEncoder.encode(req, StandardCharsets.UTF_8));
        assertEquals(reply.toString(), 1, status(reply));
        byte[] plain = cipher(Cipher.DECRYPT_MODE, "response").doFinal(Base64.getDecoder().decode(reply.get("data").getAsString()));
        return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void encryptedEndpointsRoundTripWithTheSharedKeys() throws Exception {
        JsonObject config = encrypted("/v2/user/engine/selectModuleConfig",
                "{\"client\":\"android\",\"source\":\"1\",\"userId\":\"\",\"channelId\":\"931\",\"moduleKey\":\"loginRegister\"}").getAsJsonObject();
        assertEquals("topBanner", config.getAsJsonArray("components").get(0).getAsJsonObject().get("componentKey").getAsString());
        // the app strips every backslash from its JSON before encrypting ("http:\/\/" becomes "http://")
        String link = config.getAsJsonArray("components").get(1).getAsJsonObject().getAsJsonArray("componentAttributes")
                .get(0).getAsJsonObject().get("link").getAsString();
        assertTrue(link, link.startsWith(server.baseUrl() + "/v2/agreement/"));
        assertEquals(0, status(call("/v2/user/engine/selectModuleConfig", null, "data=bm90LWNpcGhlcnRleHQ=")));
    }

    @Test
    public void ownLoanMovesFromApplicationToRepaymentPlan() throws Exception {
        String t = login("13800000002");
        JsonObject rule = encrypted("/v2/user/engine/matchingUserRule", "{\"client\":\"android\",\"userId\":\"10001\",\"showPosition\":1}").getAsJsonObject();
        assertEquals(3, rule.get("showContent").getAsInt()); // not real-name verified yet
        assertEquals("请先完成实名认证", data("/v2/user/newLoanOrder", t, "{}").get("msg").getAsString());
        assertEquals(1, status(data("/v2/user/addFacedAndOcr", t, "{\"name\":\"李四\",\"idCard\":\"11010519900307123X\",\"isOcr\":\"1\"}")));
        assertEquals(1, status(data("/v2/user/updateUserInfo", t, "{\"formType\":2,\"amount\":20000,\"overdue\":0,\"baseSub\":1,\"loanSub\":1}")));
        data("/v2/user/newUserBank", t, "{\"mobilePhone\":\"13800000002\",\"bankCard\":\"6222020000000000001\",\"bankDeposit\":\"中国工商银行\"}");
        assertEquals("请先完成人脸识别", data("/v2/user/newLoanOrder", t, "{}").get("msg").getAsString());
        data("/v2/user/addFacedAndOcr", t, "{\"faceUrl\":\"http://x/f.jpg\",\"isFace\":\"1\"}");
        assertEquals("0", data("/v2/user/queryOrderNode", t, "{}").get("data").getAsString());
        assertEquals(1, status(data("/v2/user/newLoanOrder", t, "{}")));
        assertEquals("2", data("/v2/user/queryOrderNode", t, "{}").get("data").getAsString());
        String bankId = data("/v2/user/queryBank", t, "{}").getAsJsonObject("data").get("id").getAsString();
        String withdraw = "{\"loanAmount\":\"%s\",\"loanStage\":\"12\",\"interestRate\":\"9.6\",\"bankId\":\"" + bankId + "\",\"purpose\":\"装修\"}";
        assertEquals(0, status(data("/v2/user/newLoanRe", t, String.format(withdraw, "60000")))); // above the 50000 credit line
        assertEquals(1, status(data("/v2/user/newLoanRe", t, String.format(withdraw, "12000"))));
        assertEquals("3", data("/v2/user/queryOrderNode", t, "{}").get("data").getAsString());

        JsonArray orders = data("/v2/user/orderProgressList", t, "{\"status\":4,\"version\":1,\"flagType\":0}").getAsJsonArray("data");
        assertEquals(10, orders.get(0).getAsJsonObject().get("nodeType").getAsInt());
        JsonArray plan = call("/v2/platform/thirdProduct/repayPlan", t, "orderId=" + orders.get(0).getAsJsonObject().get("orderId").getAsString()).getAsJsonArray("data");
        assertEquals(12, plan.size());
        double principal = 0, first = plan.get(0).getAsJsonObject().get("totalAmt").getAsDouble();
        for (JsonElement term : plan) principal += term.getAsJsonObject().get("termRetPrin").getAsDouble();
        assertEquals(12000.0, principal, 0.001);
        assertEquals(1052.76, first, 0.005); // 12000 at 9.6 % a year over 12 equal instalments
        assertEquals(String.format("%.2f", first), data("/v2/user/queryLoanPlan", t, "{}").getAsJsonObject("data").get("repaymentAmount").getAsString());
    }

    @Test
    public void offlineOrderIsRefusedTwiceAndCanBeRevoked() throws Exception {
        String t = login("13800000003");
        assertEquals(1, status(data("/v2/user/insertOrderMatch", t, "{\"appType\":2,\"platformId\":\"101\",\"flag\":1}")));
        assertEquals(0, status(data("/v2/user/insertOrderMatch", t, "{\"appType\":2,\"platformId\":\"101\",\"flag\":1}")));
        assertEquals(0, status(data("/v2/user/insertOrderMatch", t, "{\"appType\":2,\"platformId\":\"201\",\"flag\":1}"))); // an online product
        JsonObject order = data("/v2/user/selectOrderInfoByPlatId", t, "{\"platformId\":\"101\"}").getAsJsonObject("data");
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(1, status(data("/v2/user/applicationCanceled", t, "{\"orderId\":\"" + order.get("orderId").getAsString() + "\"}")));
        assertEquals(4, data("/v2/user/selectOrderInfoByPlatId", t, "{\"platformId\":\"101\"}").getAsJsonObject("data").get("orderStatus").getAsInt());
    }

    @Test
    public void apiOrderNeedsItsStepsThenMovesOnPollsAndCardBinding() throws Exception {
        String t = login("13800000004");
        JsonObject ocr = data("/v2/user/faceAuth/OCRForChuangLan/idCard", t, "{\"image\":\"AAEC\",\"imageType\":\"BASE64\",\"ocrType\":0}");
        assertEquals("400001", ocr.getAsJsonObject("data").get("code").getAsString()); // no identity known: no canned person
        server.setIdentity("13800000004", Map.of("name", "王五", "idNumber", "110105199003071234", "nation", "汉", "address", "北京市"));
        ocr = data("/v2/user/faceAuth/OCRForChuangLan/idCard", t, "{\"image\":\"AAEC\",\"imageType\":\"BASE64\",\"ocrType\":0}");
        assertEquals("王五", ocr.getAsJsonObject("data").getAsJsonObject("data").get("name").getAsString());
        assertEquals("男", ocr.getAsJsonObject("data").getAsJsonObject("data").get("sex").getAsString());

        assertEquals("请先完成实名认证", data("/v2/platform/applyOnline", t, "{\"appType\":2,\"id\":\"301\",\"flag\":4}").get("msg").getAsString());
        data("/v2/platform/insertPlatformUserInfo", t, "{\"name\":\"王五\",\"idCard\":\"110105199003071234\",\"isOcr\":\"1\"}");
        for (String step : new String[]{"isBase", "isOther", "isBank", "isFace"}) {
            data("/v2/platform/insertPlatformUserInfo", t, "{\"" + step + "\":\"1\",\"platformId\":\"301\"}");
        }
        JsonObject apply = data("/v2/platform/applyOnline", t, "{\"appType\":2,\"id\":\"301\",\"flag\":4}");
        String orderId = apply.getAsJsonObject("data").get("orderId").getAsString();
        String poll = "{\"id\":\"301\",\"orderId\":\"" + orderId + "\"}";
        assertEquals(1, data("/v2/platform/applyResult", t, poll).getAsJsonObject("data").get("extraStatus").getAsInt());
        assertEquals(5, data("/v2/platform/applyResult", t, poll).getAsJsonObject("data").get("extraStatus").getAsInt());

        String bind = "{\"id\":\"301\",\"bankName\":\"招商银行\",\"bankCode\":\"CMB\",\"cardNumber\":\"6225880000000001\",\"mobileNumber\":\"13800000004\",\"smsCode\":\"%s\"}";
        assertEquals("1", data("/v2/platform/bindCard", t, String.format(bind, "")).get("data").getAsString());
        String code = server.smsCode("13800000004");
        assertEquals(0, status(data("/v2/platform/bindCard", t, String.format(bind, code.equals("000000") ? "111111" : "000000"))));
        assertNotEquals("1", data("/v2/platform/bindCard", t, String.format(bind, code)).get("data").getAsString());
        assertEquals(2, data("/v2/platform/applyResult", t, poll).getAsJsonObject("data").get("extraStatus").getAsInt());
    }

    @Test
    public void matchingLeavesOutAppliedProductsAndBarredRegions() throws Exception {
        String t = login("13800000005");
        String query = "{\"appType\":2,\"showAttributes\":\"home\",\"retNum\":10,\"province\":\"%s\"}";
        assertTrue(ids(data("/v2/user/engineMatch", t, String.format(query, "浙江省"))).contains("102"));
        assertTrue(!ids(data("/v2/user/engineMatch", t, String.format(query, "新疆维吾尔自治区"))).contains("102"));
        data("/v2/user/insertOrderMatch", t, "{\"appType\":2,\"platformId\":\"101\",\"flag\":1}");
        assertTrue(!ids(data("/v2/user/engineMatch", t, String.format(query, "浙江省"))).contains("101"));
    }

    private static String ids(JsonObject reply) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("matchList")) b.append(e.getAsJsonObject().get("id").getAsString()).append(',');
        return b.toString();
    }

    @Test
    public void uploadedFileIsServedBackAtTheUrlItGets() throws Exception {
        String boundary = "b0und4ry";
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 13, 10, 45, 45, 0, (byte) 0xFF, (byte) 0xD9};
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"location\"\r\n\r\nidcard\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"front.jpg\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.writeBytes(photo);
        body.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpRequest up = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/v2/user/upload"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        String url = JsonParser.parseString(http.send(up, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get("data").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "/v2/files/") && url.endsWith("idcard.jpg"));
        byte[] back = http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        assertEquals(java.util.Arrays.toString(photo), java.util.Arrays.toString(back));
    }
}
