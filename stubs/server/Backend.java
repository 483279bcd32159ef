// The replacement backend's state and endpoints (stubs/, not app code): users, codes, tokens, orders, forms,
// cards, agreements, signatures, events; every answer is computed from them, the seed file and the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Backend {

    interface Handler {
        JsonObject handle(LoanServer.Req r, User u) throws Exception;
    }

    static final class Route {
        final boolean auth, encrypted;
        final Handler handler;

        Route(boolean auth, boolean encrypted, Handler handler) {
            this.auth = auth;
            this.encrypted = encrypted;
            this.handler = handler;
        }
    }

    static final class Static {
        final String type;
        final byte[] bytes;

        Static(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A business failure: the app shows msg. */
    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    static final class User {
        final String id, mobile;
        final JsonObject info = new JsonObject();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> idCard = new LinkedHashMap<>();
        final Map<String, Map<String, String>> plat = new HashMap<>();
        final Map<String, String> ocrFront = new LinkedHashMap<>(), ocrBack = new LinkedHashMap<>();
        Map<String, String> cardSetting;
        String notice = "1", node = "0", province = "", city = "";
        boolean cancelled;
        JsonObject bank;
        int creditLine;

        User(String id, String mobile, String channel) {
            this.id = id;
            this.mobile = mobile;
            for (String k : new String[]{"cnName", "idNumber", "idNumberFull", "sex", "age", "baseSub", "loanSub", "strikeIds", "star",
                    "change", "amount", "loanTime", "applyId", "token", "unmatchedIds", "iosLoginTime"}) info.addProperty(k, "");
            info.addProperty("id", id);
            info.addProperty("mobilePhone", mobile);
            info.addProperty("channelId", channel);
            info.addProperty("isOcr", 0);
            info.addProperty("isFaced", 0);
            info.addProperty("state", "1");
            info.addProperty("system", "2");
            info.addProperty("regTimeStr", now());
            info.addProperty("registerModel", "sms");
            info.addProperty("loginModel", "sms");
        }

        String get(String k) {
            JsonElement e = info.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        boolean ocr() {
            return info.get("isOcr").getAsInt() == 1;
        }

        Map<String, String> plat(String platformId) {
            return plat.computeIfAbsent(platformId == null ? "" : platformId, k -> new LinkedHashMap<>());
        }
    }

    static final class Order {
        String id, userId, platformId, kind, mallUrl = "", createTime;
        int platformType, extra, polls, reviewState, stage;
        boolean revoked, quoted;   // quoted: the quota page (queryAccount) has shown the approved offer
        double loanAmount, rate, credit;
        Date loanDate;
        double instalment;   // what WithdrawAty showed the user for each month and sent (repaymentAmount); 0 when none came
    }

    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, User> byMobile = new HashMap<>(), byId = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, JsonObject> pendingCards = new HashMap<>();
    private final Map<String, String> inView = new HashMap<>();   // user id -> the product the user last opened: its signing service answers querySignFlag
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> agreements = new ArrayList<>(), signatures = new ArrayList<>(), suggestions = new ArrayList<>(),
            cancellations = new ArrayList<>(), events = new ArrayList<>(), crashes = new ArrayList<>(), locations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10001, nextOrder = 1, nextFile = 1;

    Backend(Path seedFile) throws java.io.IOException {
        JsonElement s = LoanServer.lenient(LoanServer.readSeed(seedFile));
        if (s == null || !s.isJsonObject()) throw new java.io.IOException("seed file is not a JSON object: " + seedFile);
        seed = s.getAsJsonObject();
        for (JsonElement p : seed.getAsJsonArray("products")) products.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        routes();
    }

    Route route(String path) {
        return routes.get(path);
    }

    synchronized JsonObject call(Route route, LoanServer.Req r) throws Exception {
        User u = null;
        if (route.auth) {
            u = r.token == null ? null : byId.get(tokens.get(r.token));
            if (u == null) return fail(11, "登录已失效，请重新登录");
        }
        JsonObject reply;
        try {
            reply = route.handler.handle(r, u);
        } catch (Refused e) {
            reply = fail(0, e.getMessage());
        }
        return fill(reply, r.base).getAsJsonObject();
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(String.valueOf(data)));
        return o;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Refused(msg);
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, false, h));
    }

    private void routes() {
        // login (paths agreed with LoginAty), account
        on("/v2/user/App/sendSmsCode", false, (r, u) -> sendCode(r.s("mobile", "")));
        on("/v2/user/App/smsLogin", false, this::login);
        on("/v2/user/App/logout", true, (r, u) -> {
            tokens.remove(r.token);
            return ok("");
        });
        on("/v2/user/selectUserInfo", true, (r, u) -> ok(userInfo(u)));
        on("/v2/user/updateUserInfo", true, this::updateUserInfo);
        on("/v2/user/selectUserFormByGroup", true, (r, u) -> ok(formGroups(u)));
        on("/v2/user/updateLocation", true, (r, u) -> {
            u.province = r.s("province", u.province);
            u.city = r.s("city", u.city);
            locations.add(record(u, "province", u.province, "city", u.city));
            return ok("");
        });
        on("/v2/user/queryUserCancellation", true, (r, u) -> ok(u.cancelled ? "1" : "0"));
        on("/v2/user/insertUserCancellation", true, (r, u) -> {
            need(!u.cancelled, "您已提交过注销申请");
            u.cancelled = true;
            cancellations.add(record(u, "time", now()));
            tokens.values().removeIf(u.id::equals);
            return ok("");
        });
        on("/v2/user/applicationSett/queryNoticeSwitch", true, (r, u) -> ok(u.notice));
        // The user is the token's: NoticeManagementActivity reads USER_ID with decodeInt (0 for the stored string), so userId is not compared.
        on("/v2/user/applicationSett/checkNoticeSwitch", true, (r, u) -> {
            String v = r.s("noticeSwitch", "");
            need(v.equals("0") || v.equals("1"), "noticeSwitch must be 0 or 1");
            u.notice = v;
            return ok(v);
        });
        on("/v2/user/insertUserMessage", true, (r, u) -> {
            String m = r.s("message", "").trim();
            need(!m.isEmpty(), "请输入您的意见或建议");
            suggestions.add(record(u, "message", m, "channelId", r.s("channelId", "")));
            return ok("");
        });
        // configuration
        on("/v2/user/engine/getPicturePath", false, (r, u) -> ok(r.base + "/v2"));
        routes.put("/v2/user/engine/selectModuleConfig", new Route(false, true, (r, u) -> moduleConfig(r)));
        on("/v2/user/appVersionManage/getLatestVersion", true, (r, u) -> ok(seed.getAsJsonObject("version").deepCopy()));
        // matching and products
        routes.put("/v2/user/engine/matchingUserRule", new Route(false, true, (r, u) -> matchingRule(r)));
        on("/v2/user/engineMatch", true, (r, u) -> {
            JsonObject d = match(r, u, r.s("showAttributes", ""), intOf(r.s("retNum"), 5), true);
            return d.getAsJsonArray("matchList").size() == 0 ? fail(4, "暂无匹配的产品") : ok(d);
        });
        on("/v2/user/match/exposure", true, (r, u) -> ok(match(r, u, "popup", 1, false)));
        on("/v2/user/selectMatchList", true, (r, u) -> ok(productList(r, u, "large")));
        on("/v2/user/selectPlatformList", true, (r, u) -> ok(productList(r, u, "fast")));
        on("/v2/user/orderAllCount", true, (r, u) -> ok(String.valueOf(ordersOf(u).stream().filter(o -> !o.revoked).count())));
        on("/v2/user/selectPlatformById", true, (r, u) -> ok(details(opened(u, product(r.s("id"))), u)));
        // agreements and e-signing
        on("/v2/user/selectAgreementByPlatId", true, (r, u) -> ok(arr(product(r.s("platformId")), "agreements")));
        on("/v2/user/preAll/queryDownProductInfo", true, (r, u) -> {
            JsonObject p = product(r.s("productId"));
            JsonObject d = new JsonObject();
            d.addProperty("productName", str(p, "name"));
            d.add("agreementList", arr(p, "preAgreements"));
            return ok(d);
        });
        on("/v2/platform/queryApiAgreement", true, (r, u) -> ok(apiAgreement(product(r.s("id")))));
        on("/v2/user/App/add/userAgreement", true, this::addAgreements);
        on("/v2/user/getUserAgreementList", true, (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : agreements) {
                if (a.get("userId").getAsString().equals(u.id) && str(a, "productId").equals(r.s("productId", ""))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", str(a, "title"));
                    o.addProperty("content", str(a, "content"));
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ok(d);
        });
        on("/v2/user/bestSign/querySignFlag", true, (r, u) -> ok(signService(u)));
        on("/v2/user/bestSign/threeElements", true, (r, u) -> ok(threeElements(u) ? "1" : "0"));
        on("/v2/user/bestSign/batchSignAgreement", true, (r, u) -> sign(r, u, "bestSign"));
        on("/v2/user/fadada/signAgreement", true, (r, u) -> sign(r, u, "fadada"));
        on("/v2/user/bestSign/signDown", true, (r, u) -> {
            JsonObject last = null;
            for (JsonObject s : signatures) {
                if (str(s, "userId").equals(u.id) && str(s, "platformId").equals(r.s("platformId", ""))) last = s;
            }
            return ok(last == null ? "" : r.base + str(seed.getAsJsonObject("downloads"), "contract") + str(last, "id") + ".pdf");
        });
        // orders: offline, pre-screen, online, review accounts
        on("/v2/user/insertOrderMatch", true, (r, u) -> placeOrder(r, u, "offline", 1, 2, 5));
        on("/v2/user/insertOrderPlatform", true, (r, u) -> placeOrder(r, u, "online", 3, 8, 11));
        on("/v2/user/selectOrderInfoByPlatId", true, (r, u) -> {
            Order o = latest(u, r.s("platformId"), null);
            need(o != null, "暂无申请记录");
            JsonObject v = orderView(o);
            v.addProperty("orderStatus", o.revoked ? 4 : o.kind.equals("offline") || o.kind.equals("online") ? 2 : progress(o));
            return ok(v);
        });
        on("/v2/user/applicationCanceled", true, (r, u) -> {
            Order o = order(u, r.s("orderId"));
            need(o.kind.equals("offline") || o.kind.equals("online"), "该订单不可撤销");
            need(o.platformType != 5 && o.platformType != 11, "该产品不支持撤销");
            need(!o.revoked, "订单已撤销");
            o.revoked = true;
            return ok("");
        });
        on("/v2/user/selectAudit", true, this::audit);
        on("/v2/user/addBankcard", true, (r, u) -> {
            Order o = null;
            for (Order x : ordersOf(u)) if (x.reviewState == 7) o = x;
            need(o != null, "当前没有待绑卡的借款");
            need(r.s("card", "").matches("\\d{12,19}"), "请输入正确的银行卡号");
            need(r.s("phone", "").matches("1\\d{10}"), "请输入正确的手机号");
            u.plat(o.platformId).put("reviewCard", r.s("card"));
            u.plat(o.platformId).put("reviewBank", r.s("bank", ""));
            o.reviewState = 5;
            return ok("");
        });
        // API products
        on("/v2/user/selectUserApplication", true, (r, u) -> {
            Order o = latest(u, r.s("id"), "api");
            if (o == null || o.revoked) return ok(null);
            JsonObject d = new JsonObject();
            d.addProperty("multiple", intOf(str(lender(product(o.platformId)), "multiple"), 0));
            d.addProperty("id", o.id);
            return ok(d);
        });
        on("/v2/platform/selectPlatformUserInfo", true, (r, u) -> ok(platformUserInfo(u, r.s("id"))));
        on("/v2/platform/insertPlatformUserInfo", true, this::savePlatformInfo);
        on("/v2/platform/selectDynamicForm", true, (r, u) -> {
            JsonObject forms = seed.getAsJsonObject("dynamicForms");
            String c = r.s("category", "");
            need(forms.has(c), "未知的表单类别: " + c);
            product(r.s("id"));
            return ok(forms.get(c).deepCopy());
        });
        on("/v2/platform/applyOnline", true, this::applyOnline);
        on("/v2/platform/applyResult", true, (r, u) -> ok(apiState(apiOrder(r, u), true)));
        on("/v2/platform/queryAccount", true, (r, u) -> ok(apiState(apiOrder(r, u), false)));
        on("/v2/platform/applyInfo", true, (r, u) -> {
            Order o = latest(u, r.s("id"), "api");
            need(o != null, "暂无申请记录");
            JsonObject d = new JsonObject();
            d.addProperty("platformName", str(product(o.platformId), "name"));
            d.addProperty("loanFor", label("loanFor", u.form.getOrDefault("loanFor", u.plat(o.platformId).getOrDefault("loanFor", ""))));
            d.addProperty("createTime", o.createTime);
            return ok(d);
        });
        on("/v2/platform/selectBankList", true, (r, u) -> ok(seed.getAsJsonArray("banks").deepCopy()));
        on("/v2/platform/bindCard", true, this::bindCard);
        // identity
        on("/v2/user/faceAuth/OCRForChuangLan/idCard", true, this::ocr);
        on("/v2/user/faceAuth/chuanglanFace", true, this::face);
        on("/v2/user/upload", false, (r, u) -> {
            byte[] f = r.files.get("file");
            need(f != null && f.length > 0, "上传失败：没有文件");
            String name = r.fileNames.getOrDefault("file", "file");
            String id = (nextFile++) + "-" + r.s("location", "file") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            uploads.put(id, f);
            return ok(r.base + "/v2/files/" + id);
        });
        on("/v2/user/addFacedAndOcr", true, this::addFacedAndOcr);
        routes.put("/v2/user/queryJpg", new Route(true, true, (r, u) -> ok(storedIdentity(u))));
        on("/v2/user/queryUserCard", true, (r, u) -> {
            need(u.ocr(), "请先完成实名认证");
            JsonObject d = new JsonObject();
            d.addProperty("name", u.get("cnName"));
            d.addProperty("realName", u.get("cnName"));
            d.addProperty("idCard", u.get("idNumberFull"));
            return ok(d);
        });
        // the app's own loan
        on("/v2/user/queryOrderNode", true, (r, u) -> ok(u.node));
        on("/v2/user/queryNode", true, (r, u) -> {
            String t = r.s("type", "");
            need(t.equals("1") || t.equals("2"), "未知的节点类型: " + t);
            return ok(t.equals("1") ? (u.bank == null ? "0" : "1") : distributed(u) == 1 ? "1" : "0");
        });
        on("/v2/user/newLoanOrder", true, this::newLoanOrder);
        on("/v2/user/newUserBank", true, (r, u) -> {
            need(r.s("bankCard", "").replace(" ", "").matches("\\d{12,19}"), "请输入正确的银行卡号");
            need(r.s("mobilePhone", "").matches("1\\d{10}"), "请输入正确的预留手机号");
            need(!r.s("bankDeposit", "").isEmpty(), "请选择开户银行");
            u.bank = new JsonObject();
            u.bank.addProperty("id", "B" + u.id);
            u.bank.addProperty("userId", u.id);
            u.bank.addProperty("mobilePhone", r.s("mobilePhone"));
            u.bank.addProperty("bankCard", r.s("bankCard").replace(" ", ""));
            u.bank.addProperty("bankDeposit", r.s("bankDeposit"));
            return ok("");
        });
        on("/v2/user/queryBank", true, (r, u) -> {
            if (u.bank != null) return ok(u.bank.deepCopy());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "mobilePhone", "bankCard", "bankDeposit"}) d.addProperty(k, "");
            d.addProperty("userId", u.id);
            return ok(d);
        });
        on("/v2/user/newLoanRe", true, this::withdraw);
        on("/v2/user/queryLoanPlan", true, (r, u) -> {
            Order o = ownOrder(u);
            need(o != null && o.loanDate != null, "暂无借款");
            JsonArray plan = plan(o);
            JsonObject d = new JsonObject();
            d.addProperty("loanAmount", money(o.loanAmount));
            d.addProperty("repaymentStage", String.valueOf(o.stage));
            d.addProperty("repaymentTime", "每月" + day(o.loanDate) + "号");
            d.addProperty("repaymentAmount", str(plan.get(0).getAsJsonObject(), "totalAmt"));
            String card = u.bank == null ? "" : str(u.bank, "bankCard");
            d.addProperty("bankCard", card.length() > 4 ? "**** " + card.substring(card.length() - 4) : card);
            d.addProperty("repaymentType", "等额本息");
            return ok(d);
        });
        // progress
        on("/v2/user/orderProgressList", true, (r, u) -> {
            int tab = intOf(r.s("status"), 1);
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId.equals(u.id) && tab(progress(o)) == tab) list.add(progressItem(o));
            }
            return ok(list);
        });
        on("/v2/platform/thirdProduct/repayPlan", true, (r, u) -> {
            Order o = order(u, r.s("orderId"));
            return ok(o.loanDate == null ? new JsonArray() : plan(o));
        });
        // telemetry: kept, replies ignored by the app
        routes.put("/v2/user/buriedPoint", new Route(true, true, (r, u) -> event(r, u)));
        routes.put("/v2/burypoint-server/bury/v2/up2", new Route(false, true, (r, u) -> event(r, null)));
        on("/v2/burypoint-server/bury/v2/error", false, (r, u) -> {
            JsonObject c = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            need(c.has("error_msg"), "error_msg is missing");
            crashes.add(c);
            return ok("");
        });
    }

    // ---------------------------------------------------------------- login and user

    private JsonObject sendCode(String mobile) {
        need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        codeExpiry.put(mobile, System.currentTimeMillis() + 5 * 60_000);
        // The code is only printed to the server's standard output and kept in codes; no message
        // reaches the phone. A real SMS login service delivers the code to the handset and nowhere
        // else.
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("");
    }

    private boolean checkCode(String mobile, String code) {
        Long until = codeExpiry.get(mobile);
        boolean good = code != null && code.equals(codes.get(mobile)) && until != null && until > System.currentTimeMillis();
        if (good) codeExpiry.remove(mobile);
        return good;
    }

    synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** Copies of the reports kept: "events", "crashes" or "locations". */
    synchronized List<JsonObject> kept(String what) {
        List<JsonObject> list = what.equals("events") ? events : what.equals("crashes") ? crashes : locations;
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) copy.add(o.deepCopy());
        return copy;
    }

    synchronized List<String> suggestions(String mobile) {
        User u = byMobile.get(mobile);
        List<String> out = new ArrayList<>();
        for (JsonObject s : suggestions) if (u != null && str(s, "userId").equals(u.id)) out.add(str(s, "message"));
        return out;
    }

    synchronized void setIdentity(String mobile, Map<String, String> card) {
        user(mobile, "931").cardSetting = new LinkedHashMap<>(card);
    }

    private User user(String mobile, String channel) {
        User u = byMobile.get(mobile);
        if (u == null) {
            u = new User(String.valueOf(nextUser++), mobile, channel);
            byMobile.put(mobile, u);
            byId.put(u.id, u);
        }
        return u;
    }

    private JsonObject login(LoanServer.Req r, User none) {
        String mobile = r.s("mobile", "");
        need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        need(checkCode(mobile, r.s("code", "").trim()), "验证码错误或已过期");
        User u = user(mobile, r.s("channelId", "931"));
        need(!u.cancelled, "该账号已申请注销");
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, u.id);
        u.info.addProperty("token", token);
        JsonObject d = new JsonObject();   // the shape of the app's LoginBean
        d.addProperty("access_token", token);
        d.addProperty("token_type", "Bearer");
        // The reply says the token expires in 2592000 seconds, but nothing here times tokens out.
        // A token stays valid until logout or an account cancellation removes it from tokens.
        d.addProperty("expires_in", "2592000");
        d.addProperty("scope", "app");
        d.add("user", userInfo(u));
        return ok(d);
    }

    private JsonObject userInfo(User u) {
        JsonObject d = u.info.deepCopy();
        String id = u.get("idNumberFull");
        d.addProperty("idNumber", id.length() > 10 ? id.substring(0, 6) + "********" + id.substring(id.length() - 4) : id);
        return d;
    }

    private JsonObject updateUserInfo(LoanServer.Req r, User u) {
        need(r.data != null && r.data.size() > 0, "没有要更新的内容");
        for (Map.Entry<String, JsonElement> e : r.data.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            switch (e.getKey()) {
                case "strikeIds", "baseSub", "loanSub", "amount", "loanTime" -> u.info.addProperty(e.getKey(), v);
                default -> { }
            }
            if (!e.getKey().equals("strikeIds")) u.form.put(e.getKey(), v);
            if (e.getKey().equals("province")) u.province = v;
            if (e.getKey().equals("city")) u.city = v;
        }
        return ok("");
    }

    private JsonObject formGroups(User u) {
        JsonObject d = new JsonObject();
        for (String s : new String[]{"identityInfo", "loanInfo", "creditInfo", "contactInfo", "personalInfo", "assetInfo", "otherInfo"}) d.add(s, new JsonArray());
        item(d, "identityInfo", "mobilePhone", "手机号", u.mobile, u.mobile);
        if (u.ocr()) {
            item(d, "identityInfo", "cnName", "姓名", u.get("cnName"), u.get("cnName"));
            String masked = userInfo(u).get("idNumber").getAsString();
            item(d, "identityInfo", "idNumber", "身份证号", masked, masked);
        }
        Map<String, String> all = new LinkedHashMap<>(u.form);
        for (Map<String, String> p : u.plat.values()) p.forEach(all::putIfAbsent);
        JsonObject labels = seed.getAsJsonObject("formLabels");
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (!labels.has(e.getKey())) continue;
            JsonObject l = labels.getAsJsonObject(e.getKey());
            item(d, str(l, "section"), e.getKey(), str(l, "label"), e.getValue(), label(e.getKey(), e.getValue()));
        }
        return d;
    }

    private String label(String key, String value) {
        JsonObject l = seed.getAsJsonObject("formLabels").getAsJsonObject(key);
        JsonObject values = l == null ? null : l.getAsJsonObject("values");
        return values != null && values.has(value) ? values.get(value).getAsString() : value;
    }

    private static void item(JsonObject d, String section, String key, String keyDesc, String value, String valueDesc) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("keyDesc", keyDesc);
        o.addProperty("value", value);
        o.addProperty("valueDesc", valueDesc);
        d.getAsJsonArray(section).add(o);
    }

    private boolean threeElements(User u) {
        return u.ocr() && !u.get("cnName").isEmpty() && !u.get("idNumberFull").isEmpty() && !u.mobile.isEmpty();
    }

    // ---------------------------------------------------------------- configuration and matching

    private JsonObject moduleConfig(LoanServer.Req r) {
        String key = r.s("moduleKey", "");
        JsonObject modules = seed.getAsJsonObject("modules");
        need(modules.has(key), "未知的页面配置: " + key);
        JsonObject doc = modules.getAsJsonObject(key).deepCopy();
        User u = byId.get(r.s("userId", ""));
        if (doc.has("isDistribute")) doc.addProperty("isDistribute", distributed(u));
        // channels in the seed's loanHomeChannels get the own-loan template: MainActivity picks the tab from the user's info
        if (key.equals("homePage") && u != null && seed.getAsJsonArray("loanHomeChannels").contains(new JsonPrimitive(u.get("channelId")))) doc.addProperty("templateProcess", 3);
        // rejected-volume (拒量) mode is a channel's: users who came in through a channel the seed names get isRejectQuantity 1
        if (doc.has("isRejectQuantity") && u != null && seed.getAsJsonArray("rejectQuantityChannels").contains(new JsonPrimitive(u.get("channelId")))) doc.addProperty("isRejectQuantity", 1);
        if (doc.has("isRejectQuantity") && r.s("isRejectQuantity") != null) doc.addProperty("isRejectQuantity", intOf(r.s("isRejectQuantity"), 0));
        if (key.equals("creditExtension") && u != null && u.creditLine > 0) attribute(doc, "creditExtFK").addProperty("creditLine", u.creditLine);
        return ok(doc);
    }

    /** Users whose own loan was refused are handed on to the partner products; users of the own-loan channels
     * (loanHomeChannels) keep to the own loan until then; the rest follow the seed. */
    private int distributed(User u) {
        if (u != null && u.node.equals("1")) return 1;
        if (u != null && seed.getAsJsonArray("loanHomeChannels").contains(new JsonPrimitive(u.get("channelId")))) return 0;
        return intOf(str(seed.getAsJsonObject("modules").getAsJsonObject("homePage"), "isDistribute"), 0);
    }

    private JsonObject attribute(JsonObject doc, String componentKey) {
        for (JsonElement c : doc.getAsJsonArray("components")) {
            if (str(c.getAsJsonObject(), "componentKey").equals(componentKey)) {
                return c.getAsJsonObject().getAsJsonArray("componentAttributes").get(0).getAsJsonObject();
            }
        }
        throw new IllegalStateException("seed: component " + componentKey + " is missing");
    }

    private boolean isOpen(String componentKey) {
        return intOf(str(attribute(seed.getAsJsonObject("modules").getAsJsonObject("leaveCertification"), componentKey), "isOpen"), 0) == 1;
    }

    private JsonObject matchingRule(LoanServer.Req r) {
        User u = byId.get(r.s("userId", ""));
        int position = intOf(r.s("showPosition"), 1);
        JsonObject d = new JsonObject();
        d.addProperty("ruleMatching", 1);
        d.addProperty("ruleType", position);
        d.addProperty("showAttributes", str(seed.getAsJsonObject("slots"), String.valueOf(position)));
        d.addProperty("showContent", u == null || !u.ocr() ? 3 : !(u.get("baseSub").equals("1") && u.get("loanSub").equals("1")) ? 2 : 1);
        d.addProperty("showMark", u != null && !ordersOf(u).isEmpty() ? 1 : 0);
        d.addProperty("showPosition", position);
        return ok(d);
    }

    /** Active partner products the user may still apply to, in the pool, not barred in the user's province; with
     * fallback, all of them when none is in the pool. */
    private List<JsonObject> candidates(LoanServer.Req r, User u, String pool, boolean fallback) {
        String province = r.s("province", u.province);
        List<JsonObject> inPool = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (intOf(str(p, "platformType"), 0) == 7 || intOf(str(p, "status"), 1) != 1) continue;
            if (!province.isEmpty() && p.has("regionsDenied") && p.getAsJsonArray("regionsDenied").contains(new JsonPrimitive(province))) continue;
            Order o = latest(u, str(p, "id"), null);
            if (o != null && !o.revoked) continue;
            all.add(p);
            if (p.has("pools") && p.getAsJsonArray("pools").contains(new JsonPrimitive(pool))) inPool.add(p);
        }
        List<JsonObject> out = inPool.isEmpty() && fallback ? all : inPool;
        out.sort((a, b) -> Integer.compare(intOf(str(a, "sort"), 99), intOf(str(b, "sort"), 99)));
        return out;
    }

    private JsonObject match(LoanServer.Req r, User u, String pool, int retNum, boolean fallback) {
        JsonObject d = new JsonObject();
        int viewType = intOf(str(seed, "matchViewType"), 1);
        d.addProperty("viewType", viewType);
        for (String k : new String[]{"matchList", "apiLoanList", "houseList", "vehicleList", "businessList"}) d.add(k, new JsonArray());
        for (JsonObject p : candidates(r, u, pool, fallback)) {
            if (d.getAsJsonArray("matchList").size() >= Math.max(1, retNum)) break;
            JsonObject m = detailsModel(p);
            d.getAsJsonArray("matchList").add(m);
            int type = intOf(str(p, "platformType"), 0);
            if (type == 4 || type == 9) d.getAsJsonArray("apiLoanList").add(m);
            String group = str(p, "group");
            if (viewType == 2 && !group.isEmpty()) d.getAsJsonArray(group + "List").add(m);
        }
        return d;
    }

    private JsonArray productList(LoanServer.Req r, User u, String pool) {
        JsonArray list = new JsonArray();
        for (JsonObject p : candidates(r, u, pool, true)) {
            JsonObject view = p.getAsJsonObject("view"), m = new JsonObject();
            m.addProperty("id", str(p, "id"));
            m.addProperty("name", str(p, "name"));
            for (String k : new String[]{"logo", "quotaMin", "quotaMax", "yearRateLow", "yearRateHigh", "monthIds"}) m.addProperty(k, str(view, k));
            m.addProperty("platformType", intOf(str(p, "platformType"), 1));
            m.addProperty("isRisk", intOf(str(p, "isRisk"), 0));
            list.add(m);
        }
        return list;
    }

    private JsonObject product(String id) {
        JsonObject p = id == null ? null : products.get(id);
        need(p != null, "产品不存在: " + id);
        return p;
    }

    private JsonObject lender(JsonObject p) {
        return p.has("lender") ? p.getAsJsonObject("lender") : new JsonObject();
    }

    private JsonObject detailsModel(JsonObject p) {
        JsonObject m = p.getAsJsonObject("view").deepCopy();
        for (String k : new String[]{"interactionType", "viewType", "dockType", "rateLow", "rateHigh", "companyAddress"}) m.remove(k);
        for (String k : new String[]{"id", "name", "url", "applyMax", "desc"}) m.addProperty(k, str(p, k));
        m.addProperty("platformType", intOf(str(p, "platformType"), 1));
        m.addProperty("isRisk", intOf(str(p, "isRisk"), 0));
        JsonObject api = p.has("api") ? p.getAsJsonObject("api") : new JsonObject();
        for (String k : new String[]{"isOther", "isBank", "isFace", "isOcr", "isBase"}) m.addProperty(k, intOf(str(api, k), 0));
        return m;
    }

    private JsonObject details(JsonObject p, User u) {
        String id = str(p, "id");
        JsonObject data = new JsonObject(), view = p.getAsJsonObject("view").deepCopy();
        for (String k : new String[]{"id", "name", "url", "applyMax", "desc", "companyCertInfo"}) data.addProperty(k, str(p, k));
        data.addProperty("platformType", intOf(str(p, "platformType"), 1));
        data.addProperty("status", 1);
        data.addProperty("fatherId", str(p, "fatherId"));
        view.addProperty("id", id);
        view.addProperty("platformId", id);
        view.addProperty("url", str(p, "url"));
        view.addProperty("status", 1);
        JsonObject api = p.has("api") ? p.getAsJsonObject("api").deepCopy() : new JsonObject();
        api.addProperty("id", id);
        api.addProperty("platformId", id);
        api.addProperty("status", 1);
        // per user: 1 while the product asks for the step and this user has not done it, 0 once done
        for (String[] s : STEPS) api.addProperty(s[0], intOf(str(api, s[0]), 0) == 1 && !stepDone(u, id, s[0]) ? 1 : 0);
        JsonArray recent = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && recent.size() < 10; i--) {
            Order o = orders.get(i);
            if (!o.platformId.equals(id)) continue;
            JsonObject a = new JsonObject();
            String m = byId.get(o.userId).mobile;
            a.addProperty("applyDate", o.createTime.substring(5, 10));
            a.addProperty("loanTime", view.has("monthIds") ? str(view, "monthIds").split(",")[0] + "个月" : "");
            a.addProperty("mobile", m.substring(0, 3) + "****" + m.substring(7));
            a.addProperty("money", str(p, "applyMax"));
            recent.add(a);
        }
        JsonObject d = new JsonObject();
        d.add("nPlatDataBO", data);
        d.add("nPlatViewCfgBO", view);
        d.add("nPlatApiCfgBO", api);
        d.add("userApplicationList", recent);
        return d;
    }

    // ---------------------------------------------------------------- agreements and signing

    private JsonObject apiAgreement(JsonObject p) {
        JsonObject a = p.has("apiAgreements") ? p.getAsJsonObject("apiAgreements") : new JsonObject(), d = new JsonObject();
        for (String kind : new String[]{"audit", "detailed"}) {
            List<String> names = new ArrayList<>(), urls = new ArrayList<>();
            for (JsonElement e : a.has(kind) ? a.getAsJsonArray(kind) : new JsonArray()) {
                names.add(str(e.getAsJsonObject(), "name"));
                urls.add(str(e.getAsJsonObject(), "url"));
            }
            d.addProperty(kind + "AgreementName", String.join(",", names));
            d.addProperty(kind + "AgreementUrl", String.join(",", urls));
        }
        d.addProperty("agreementSign", intOf(str(a, "agreementSign"), 0));
        JsonArray list = new JsonArray();
        for (JsonElement e : a.has("detailed") ? a.getAsJsonArray("detailed") : new JsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("detailedAgreementName", str(e.getAsJsonObject(), "name"));
            o.addProperty("detailedAgreementUrl", str(e.getAsJsonObject(), "url"));
            o.addProperty("readSecond", intOf(str(e.getAsJsonObject(), "readSecond"), 0));
            list.add(o);
        }
        d.add("agreements", list);
        return d;
    }

    private JsonObject addAgreements(LoanServer.Req r, User u) {
        JsonElement list = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().get("voList") : null;
        need(list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0, "没有协议记录");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("userId", u.id);
            a.addProperty("time", now());
            agreements.add(a);
        }
        return ok("");
    }

    /** Notes p as the product u has open (the details screens ask querySignFlag without naming it); returns p. */
    private JsonObject opened(User u, JsonObject p) {
        if (u != null && p != null) inView.put(u.id, str(p, "id"));
        return p;
    }

    /** The signing service of the product u has open (its signService), else the seed's default one. */
    private JsonObject signService(User u) {
        JsonObject sign = seed.getAsJsonObject("sign"), p = products.get(inView.get(u.id));
        String service = p != null && p.has("signService") ? str(p, "signService") : str(sign, "default");
        return sign.getAsJsonObject("services").getAsJsonObject(service).deepCopy();
    }

    private JsonObject sign(LoanServer.Req r, User u, String provider) {
        need(r.body != null && r.body.isJsonArray(), "签署内容格式错误");
        need(threeElements(u), "请先完成实名认证");
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "platformId").isEmpty()) continue;   // the product has no contract (agreeType 6): the app sends an empty entry, nothing to sign
            for (JsonElement rule : s.has("rules") ? s.getAsJsonArray("rules") : new JsonArray()) {
                String k = str(rule.getAsJsonObject(), "key"), v = str(rule.getAsJsonObject(), "value");
                if (k.equals("name")) need(v.equals(u.get("cnName")), "签署人姓名与实名信息不一致");
                if (k.equals("idNumber")) need(v.equals(u.get("idNumberFull")), "签署人证件号与实名信息不一致");
            }
            product(str(s, "platformId"));
            // fadada names each document it signs (name, url, type); bestSign names the contract by its title alone
            JsonArray docs = s.has("agreements") ? s.getAsJsonArray("agreements") : new JsonArray();
            if (!s.has("agreements")) {
                JsonObject named = new JsonObject();
                named.addProperty("name", str(s, "title"));
                docs.add(named);
            }
            // Signing only appends one record for each document named; no file is fetched or
            // sealed. A real e-signing service signs the documents themselves.
            for (JsonElement doc : docs) {
                JsonObject rec = new JsonObject();
                rec.addProperty("id", "C" + (signatures.size() + 1));
                rec.addProperty("userId", u.id);
                rec.addProperty("platformId", str(s, "platformId"));
                rec.addProperty("title", str(doc.getAsJsonObject(), "name"));
                rec.addProperty("url", str(doc.getAsJsonObject(), "url"));
                rec.addProperty("provider", provider);
                rec.addProperty("time", now());
                signatures.add(rec);
            }
        }
        return ok("");
    }

    // ---------------------------------------------------------------- orders

    private List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        if (u != null) for (Order o : orders) if (o.userId.equals(u.id)) out.add(o);
        return out;
    }

    private Order latest(User u, String platformId, String kind) {
        Order last = null;
        for (Order o : ordersOf(u)) if (o.platformId.equals(platformId) && (kind == null || o.kind.equals(kind))) last = o;
        return last;
    }

    private Order order(User u, String id) {
        for (Order o : ordersOf(u)) if (o.id.equals(id)) return o;
        throw new Refused("订单不存在: " + id);
    }

    private Order newOrder(User u, JsonObject p, String kind) {
        Order o = new Order();
        o.id = "O" + (nextOrder++);
        o.userId = u.id;
        o.platformId = str(p, "id");
        o.platformType = intOf(str(p, "platformType"), 1);
        o.kind = kind;
        o.createTime = now();
        orders.add(o);
        return o;
    }

    private boolean reviewAccount(User u) {
        String[] range = str(seed.getAsJsonObject("review"), "testMobiles").split("-");
        return u.mobile.compareTo(range[0]) >= 0 && u.mobile.compareTo(range[1]) <= 0 && u.mobile.length() == range[0].length();
    }

    private JsonObject placeOrder(LoanServer.Req r, User u, String kind, int... types) {
        JsonObject p = product(r.s("platformId"));
        int type = intOf(str(p, "platformType"), 0);
        need(java.util.Arrays.stream(types).anyMatch(t -> t == type), "该产品不支持此申请方式");
        Order old = latest(u, str(p, "id"), null);
        need(old == null || old.revoked, "您已申请过该产品，请勿重复申请");
        Order o = newOrder(u, p, kind);
        if (reviewAccount(u)) o.reviewState = 3;
        return ok(str(p, "url"));
    }

    /** The review-account flow: 2 may apply, 3 reviewing (becomes 7 at the next look), 7 approved, 5 lent, 9 refused. */
    private JsonObject audit(LoanServer.Req r, User u) {
        String pid = r.s("platformId", "");
        JsonObject p = product(pid), review = seed.getAsJsonObject("review");
        Order o = latest(u, pid, null);
        int state;
        if (o == null || o.revoked) state = 2;
        else if (!reviewAccount(u)) state = 9;
        else {
            state = o.reviewState;
            if (o.reviewState == 3) o.reviewState = 7;
        }
        JsonObject card = new JsonObject();
        card.addProperty("amount", intOf(str(review, "amount"), 0));
        card.addProperty("month", intOf(str(review, "month"), 12));
        card.addProperty("rate", str(review, "rate"));
        card.addProperty("state", state);
        card.addProperty("bank", u.plat(pid).getOrDefault("reviewBank", ""));
        card.addProperty("card", u.plat(pid).getOrDefault("reviewCard", ""));
        card.addProperty("phone", u.mobile);
        card.addProperty("orderNo", o == null ? "" : o.id);
        JsonObject d = new JsonObject();
        d.add("cardInfo", card);
        JsonObject od = new JsonObject();
        if (o != null) {
            od.addProperty("id", o.id);
            od.addProperty("userId", u.id);
            od.addProperty("channelId", u.get("channelId"));
            od.addProperty("platformId", pid);
            od.addProperty("platformName", str(p, "name"));
            od.addProperty("platformType", o.platformType);
            od.addProperty("createTime", o.createTime);
            od.addProperty("status", progress(o));
            od.addProperty("orderAmount", intOf(str(review, "amount"), 0));
        }
        d.add("orderData", od);
        return ok(d);
    }

    /** The order's state on the progress scale (1 applied ... 12 repaying, 14 settled). */
    private int progress(Order o) {
        if (o.revoked) return 3;
        switch (o.kind) {
            case "own":
                return byId.get(o.userId).node.equals("1") ? 6 : o.loanDate != null ? 12 : 5;
            case "api":
                return switch (o.extra) {
                    case 1 -> 4;
                    case 3, 4 -> 6;
                    case 5 -> 7;
                    case 9 -> 5;
                    case 10 -> 12;
                    default -> 2;
                };
            default:
                return switch (o.reviewState) {
                    case 3 -> 4;
                    case 7 -> 5;
                    case 5 -> 9;
                    default -> 2;
                };
        }
    }

    private static int tab(int status) {
        if (status <= 3) return 1;
        if (status <= 7 || status == 15) return 2;
        if (status <= 11) return 3;
        return 4;
    }

    private JsonObject orderView(Order o) {
        JsonObject p = product(o.platformId), view = p.getAsJsonObject("view"), d = new JsonObject();
        d.addProperty("orderId", o.id);
        d.addProperty("orderStatus", progress(o));
        d.addProperty("status", 1);
        d.addProperty("orderType", o.kind);
        d.addProperty("userId", o.userId);
        d.addProperty("platformId", o.platformId);
        d.addProperty("platformType", o.platformType);
        d.addProperty("orderCreateTime", o.createTime);
        d.addProperty("extraOrderNo", o.id);
        d.addProperty("extraStatus", String.valueOf(o.extra));
        d.addProperty("extraMallUrl", o.mallUrl);
        d.addProperty("extraCreditAmount", o.credit > 0 ? money(o.credit) : "");
        d.addProperty("extraLoanAmount", o.loanAmount > 0 ? money(o.loanAmount) : "");
        d.addProperty("platformName", str(p, "name"));
        d.addProperty("platformUrl", str(p, "url"));
        d.addProperty("platformApplyMax", str(p, "applyMax"));
        d.addProperty("platformDesc", str(p, "desc"));
        d.addProperty("companyCertInfo", str(p, "companyCertInfo"));
        for (Map.Entry<String, JsonElement> e : view.entrySet()) {
            String k = e.getKey();
            d.addProperty("view" + Character.toUpperCase(k.charAt(0)) + k.substring(1), e.getValue().getAsString());
        }
        d.addProperty("viewType", str(view, "viewType"));
        d.addProperty("viewUrl", str(p, "url"));
        return d;
    }

    private JsonObject progressItem(Order o) {
        JsonObject d = orderView(o);
        User u = byId.get(o.userId);
        d.addProperty("nodeType", o.kind.equals("own") ? (u.node.equals("1") ? 7 : o.loanDate != null ? 10 : 6) : 0);
        d.addProperty("loanStage", o.stage > 0 ? String.valueOf(o.stage) : "");
        d.addProperty("loanAmount", o.loanAmount > 0 ? money(o.loanAmount) : "");
        d.addProperty("repayBill", o.loanDate != null ? 1 : 0);
        double unpaid = 0;
        if (o.loanDate != null) for (JsonElement t : plan(o)) unpaid += Double.parseDouble(str(t.getAsJsonObject(), "totalAmt"));
        d.addProperty("unpaidAmount", o.loanDate != null ? money(unpaid) : "");
        d.addProperty("acceptStatus", "");
        d.addProperty("acceptIds", "");
        // the progress rows read the amounts as whole numbers (ProgressQueryBean)
        d.addProperty("extraCreditAmount", (int) Math.round(o.credit));
        d.addProperty("extraLoanAmount", (int) Math.round(o.loanAmount));
        return d;
    }

    // ---------------------------------------------------------------- API products

    private JsonArray platformUserInfo(User u, String platformId) {
        product(platformId);
        Map<String, String> all = new LinkedHashMap<>();
        all.put("username", u.get("cnName"));
        all.put("idNumber", u.get("idNumberFull"));
        all.put("mobile", u.mobile);
        all.put("amount", u.get("amount"));
        all.put("loanTime", u.get("loanTime"));
        all.putAll(u.idCard);
        all.putAll(u.plat(platformId));
        all.put("isOcr", u.ocr() ? "1" : "");
        all.put("isFace", u.info.get("isFaced").getAsInt() == 1 ? "1" : "0");
        // a step not saved yet is "": the step screens read any non-empty value as done
        for (String k : new String[]{"isBase", "isBank", "isOther"}) all.put(k, u.plat(platformId).getOrDefault(k, ""));
        JsonArray list = new JsonArray();
        all.forEach((k, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty("key", k);
            o.addProperty("value", v);
            list.add(o);
        });
        return list;
    }

    private JsonObject savePlatformInfo(LoanServer.Req r, User u) {
        need(r.data != null && r.data.size() > 0, "没有要保存的内容");
        String pid = r.s("platformId", "");
        if (!pid.isEmpty()) product(pid);
        Map<String, String> values = new LinkedHashMap<>();
        r.data.entrySet().forEach(e -> values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        if ("1".equals(values.get("isOcr"))) identity(u, values);
        if ("1".equals(values.get("isFace"))) u.info.addProperty("isFaced", 1);
        values.remove("platformId");
        u.plat(pid).putAll(values);
        return ok("");
    }

    /** Keeps the ID-card fields the user confirmed and marks the user real-name verified. */
    private void identity(User u, Map<String, String> v) {
        String name = v.getOrDefault("name", "").trim(), id = v.getOrDefault("idCard", "").trim().toUpperCase();
        need(!name.isEmpty(), "请填写姓名");
        need(id.matches("\\d{17}[\\dX]"), "身份证号格式不正确");
        for (String k : new String[]{"name", "idCard", "sex", "ethnicity", "certAddress", "signingOrganization", "certValidTimeBegin",
                "certValidTimeEnd", "certFrontImageUrl", "certBackImageUrl"}) {
            if (v.containsKey(k)) u.idCard.put(k, v.get(k));
        }
        u.idCard.put("idCard", id);
        u.info.addProperty("cnName", name);
        u.info.addProperty("idNumberFull", id);
        u.info.addProperty("sex", v.getOrDefault("sex", Integer.parseInt(id.substring(16, 17)) % 2 == 1 ? "男" : "女"));
        u.info.addProperty("age", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10))));
        u.info.addProperty("isOcr", 1);
    }

    private JsonObject applyOnline(LoanServer.Req r, User u) {
        JsonObject p = product(r.s("id")), api = p.has("api") ? p.getAsJsonObject("api") : new JsonObject(), lender = lender(p);
        int type = intOf(str(p, "platformType"), 0);
        need(type == 4 || type == 9, "该产品不支持此申请方式");
        String pid = str(p, "id");
        for (String[] s : STEPS) need(intOf(str(api, s[0]), 0) != 1 || stepDone(u, pid, s[0]), "请先完成" + s[1]);
        int multiple = intOf(str(lender, "multiple"), 0);
        Order old = latest(u, pid, "api");
        need(old == null || old.revoked || multiple == 1 || old.extra == 3 || old.extra == 4, "您已申请过该产品，请勿重复申请");
        Order o = newOrder(u, p, "api");
        o.extra = 1;
        JsonObject d = new JsonObject();
        d.addProperty("multiple", multiple);
        d.addProperty("extraMallUrl", multiple == 1 ? str(lender, "mallUrl") : "");
        d.addProperty("orderId", o.id);
        return ok(d);
    }

    /** The steps an API product may ask for, in the order they are checked, with their names. */
    private static final String[][] STEPS = {{"isOcr", "实名认证"}, {"isBase", "基本信息"}, {"isOther", "补充信息"}, {"isBank", "银行卡信息"}, {"isFace", "人脸识别"}};

    private boolean stepDone(User u, String platformId, String step) {
        return switch (step) {
            case "isOcr" -> u.ocr();
            case "isFace" -> u.info.get("isFaced").getAsInt() == 1;
            default -> "1".equals(u.plat(platformId).get(step));
        };
    }

    private Order apiOrder(LoanServer.Req r, User u) {
        String id = r.s("orderId", "");
        Order o = id.isEmpty() ? latest(u, r.s("id"), "api") : order(u, id);
        need(o != null && o.kind.equals("api"), "暂无申请记录");
        return o;
    }

    /**
     * The lender's decision, reached on the second poll: refused when the user reported overdue debts, card
     * verification when the lender asks for one, else approved: the lender's own page when it has one, else a credit
     * line. A lender that verifies the card shows its page after the quota page (loanIgnore 0), on 确认借款.
     */
    private JsonObject apiState(Order o, boolean poll) {
        JsonObject p = product(o.platformId), lender = lender(p);
        boolean verifiesCard = intOf(str(lender, "cardVerify"), 0) == 1;
        User u = byId.get(o.userId);
        if (!poll && o.extra == 2) o.quoted = true;
        if (poll && o.extra == 1 && ++o.polls >= 2) {
            String overdue = u.plat(o.platformId).getOrDefault("overdue", u.form.getOrDefault("overdue", "0"));
            if (overdue.equals("3")) o.extra = 3;   // 有逾期 in the form page's (and FormAty's) codes
            else if (verifiesCard) o.extra = 5;
            else {
                o.extra = 2; // with no lender page the review screens open the quota page (ApplicationResult4Aty)
                o.mallUrl = str(lender, "mallUrl");
            }
            if (o.extra == 2 && o.mallUrl.isEmpty() || o.extra == 5) o.credit = Double.parseDouble(str(lender, "creditAmount").isEmpty() ? "0" : str(lender, "creditAmount"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("extraStatus", o.extra);
        d.addProperty("loanIgnore", o.extra == 2 && !o.mallUrl.isEmpty() && !verifiesCard ? 1 : 0);
        d.addProperty("extraMallUrl", o.mallUrl);
        d.addProperty("orderId", o.id);
        d.addProperty("fixLoanAmount", "");
        d.addProperty("extraCreditAmount", o.credit > 0 ? String.valueOf((long) o.credit) : "");
        d.addProperty("loanTerm", str(lender, "loanTerm"));
        // the quota page's 确认借款 opens the lender's page, where the lender lends: the next look finds the order
        // repaying its credit over the first term offered
        if (poll && o.quoted && o.extra == 2 && !o.mallUrl.isEmpty()) {
            o.extra = 10;
            o.loanDate = new Date();
            o.loanAmount = o.credit;
            o.stage = intOf(str(lender, "loanTerm").split(",")[0], 3);
        }
        return d;
    }

    private JsonObject bindCard(LoanServer.Req r, User u) {
        Order o = latest(u, r.s("id"), "api");
        need(o != null && o.extra == 5, "当前订单无需绑卡");
        String card = r.s("cardNumber", "").replace(" ", ""), mobile = r.s("mobileNumber", ""), sms = r.s("smsCode", "");
        need(card.matches("\\d{12,19}"), "请输入正确的银行卡号");
        need(mobile.matches("1\\d{10}"), "请输入正确的预留手机号");
        if (sms.isEmpty()) {
            // The card's verification code goes through sendCode, so it is only printed. No bank
            // checks that the card belongs to the reserved phone number, as a real card-binding
            // check does.
            sendCode(mobile);
            JsonObject pending = new JsonObject();
            pending.addProperty("card", card);
            pending.addProperty("bankName", r.s("bankName", ""));
            pendingCards.put(o.id, pending);
            return ok("1");
        }
        JsonObject pending = pendingCards.get(o.id);
        need(pending != null && str(pending, "card").equals(card), "请先获取验证码");
        need(checkCode(mobile, sms), "验证码错误或已过期");
        u.plat(o.platformId).put("bankCard", card);
        u.plat(o.platformId).put("bankName", str(pending, "bankName"));
        pendingCards.remove(o.id);
        o.extra = 2; // card verified: approved, CardVerificationAty opens the quota page
        o.mallUrl = str(lender(product(o.platformId)), "mallUrl");
        return ok("0");
    }

    // ---------------------------------------------------------------- identity stand-ins

    /** What the OCR stand-in reads off the card: the identity set for this user, else the loan.ocr.* settings. */
    private Map<String, String> cardFor(User u) {
        if (u.cardSetting != null) return u.cardSetting;
        if (System.getProperty("loan.ocr.name") == null) return null;
        Map<String, String> m = new HashMap<>();
        for (String k : new String[]{"name", "idNumber", "nation", "address", "authority", "validDate"}) m.put(k, System.getProperty("loan.ocr." + k, ""));
        return m;
    }

    private JsonObject ocr(LoanServer.Req r, User u) {
        byte[] image = base64(r.s("image", ""));
        boolean front = !"1".equals(r.s("ocrType", "0"));
        if (image.length > 0) uploads.put("idcard-" + (front ? "front-" : "back-") + u.id + ".jpg", image);
        // The image is only stored. The card fields come from the identity given to setIdentity,
        // or else from the loan.ocr.* system properties, and the image only has to be non-empty. A
        // real ID-card OCR service reads these fields from the photo itself.
        Map<String, String> card = cardFor(u);
        JsonObject vendor = new JsonObject(), fields = new JsonObject();
        String id = card == null ? "" : card.getOrDefault("idNumber", "").toUpperCase();
        String[] required = front ? new String[]{"name", "idNumber", "nation", "address"} : new String[]{"authority", "validDate"};
        boolean readable = image.length > 0 && card != null && (!front || id.matches("\\d{17}[\\dX]"));
        for (String k : required) readable &= card != null && !card.getOrDefault(k, "").isEmpty();
        vendor.addProperty("code", readable ? "200000" : "400001");
        vendor.addProperty("message", image.length == 0 ? "图片为空" : readable ? "识别成功" : "无法识别证件信息，请重新拍摄");
        vendor.addProperty("chargeStatus", readable ? 1 : 0);
        if (readable) {
            Map<String, String> side = front ? u.ocrFront : u.ocrBack;
            side.clear();
            if (front) {
                side.put("name", card.get("name"));
                side.put("idcard", id);
                side.put("sex", Integer.parseInt(id.substring(16, 17)) % 2 == 1 ? "男" : "女");
                side.put("nation", card.get("nation"));
                side.put("address", card.get("address"));
                side.put("birth", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
                fields.addProperty("name", side.get("name"));
                fields.addProperty("cardNum", id);
                for (String k : new String[]{"sex", "nation", "address", "birth"}) fields.addProperty(k, side.get(k));
            } else {
                String[] valid = card.get("validDate").split("-");
                side.put("authority", card.get("authority"));
                side.put("validDate", card.get("validDate"));
                fields.addProperty("issuingAuthority", card.get("authority"));
                fields.addProperty("issuingDate", valid[0]);
                fields.addProperty("expiryDate", valid.length > 1 ? valid[1] : "");
            }
            fields.addProperty("tradeNo", "T" + System.nanoTime());
            fields.addProperty("imageStatus", "0");
            fields.addProperty("riskType", "0");
            fields.addProperty("direction", "0");
            vendor.add("data", fields);
        }
        return ok(vendor);
    }

    private JsonObject face(LoanServer.Req r, User u) {
        byte[] image = base64(r.s("image", ""));
        if (image.length > 0) uploads.put("face-" + u.id + ".jpg", image);
        boolean imageOk = image.length > 0 && !r.s("certifyId", "").isEmpty();
        boolean idOk = u.ocr() && r.s("name", "").equals(u.get("cnName")) && r.s("idNo", "").equalsIgnoreCase(u.get("idNumberFull"));
        // The portrait comparison never looks at the image. It passes for any non-empty image sent
        // with a certifyId, unless the loan.face.pass property is "false". The score is the
        // loan.face.score property, or 90 when that is unset. A real face-comparison service
        // scores the photo against the person's ID photo.
        boolean photoOk = imageOk && !"false".equals(System.getProperty("loan.face.pass"));
        JsonObject vendor = new JsonObject(), d = new JsonObject();
        vendor.addProperty("code", imageOk ? "200000" : "400001");
        vendor.addProperty("message", imageOk ? "比对完成" : "未采集到人脸");
        vendor.addProperty("chargeStatus", imageOk ? 1 : 0);
        d.addProperty("result", idOk && photoOk ? "01" : "02");
        d.addProperty("idcardResult", idOk ? "01" : "02");
        d.addProperty("photoResult", photoOk ? "01" : "02");
        d.addProperty("idcardMessage", idOk ? "身份信息一致" : "姓名与身份证号与实名信息不一致");
        d.addProperty("photoMessage", photoOk ? "人像比对通过" : "人像比对未通过");
        d.addProperty("photoScore", photoOk ? System.getProperty("loan.face.score", "90") : "0");
        d.addProperty("handleTime", now());
        d.addProperty("orderNo", "F" + System.nanoTime());
        vendor.add("data", d);
        return ok(vendor);
    }

    private JsonObject addFacedAndOcr(LoanServer.Req r, User u) {
        need(r.data != null, "没有要保存的内容");
        if ("1".equals(r.s("isOcr"))) {
            Map<String, String> v = new LinkedHashMap<>();
            r.data.entrySet().forEach(e -> v.put(e.getKey(), e.getValue().getAsString()));
            identity(u, v);
        } else if ("1".equals(r.s("isFace"))) {
            need(u.ocr(), "请先完成实名认证");
            need(!r.s("faceUrl", "").isEmpty(), "缺少人脸照片");
            u.info.addProperty("isFaced", 1);
            u.idCard.put("faceUrl", r.s("faceUrl"));
            u.idCard.put("score", r.s("score", ""));
        } else {
            throw new Refused("isOcr 或 isFace 必须为 1");
        }
        return ok("");
    }

    private JsonObject storedIdentity(User u) {
        JsonObject d = new JsonObject(), front = new JsonObject(), back = new JsonObject();
        d.addProperty("client", 2);
        d.addProperty("jpgZ", u.idCard.getOrDefault("certFrontImageUrl", ""));
        d.addProperty("jpgF", u.idCard.getOrDefault("certBackImageUrl", ""));
        front.addProperty("code", u.ocrFront.isEmpty() ? "1" : "0");
        back.addProperty("code", u.ocrBack.isEmpty() ? "1" : "0");
        JsonObject fr = new JsonObject(), br = new JsonObject();
        u.ocrFront.forEach(fr::addProperty);
        u.ocrBack.forEach((k, v) -> br.addProperty(k, k.equals("validDate") ? v.replace(".", "") : v));
        front.add("result", fr);
        back.add("result", br);
        d.add("idCZ", front);
        d.add("idCF", back);
        return ok(d);
    }

    // ---------------------------------------------------------------- own loan

    private Order ownOrder(User u) {
        Order last = null;
        for (Order o : ordersOf(u)) if (o.kind.equals("own")) last = o;
        return last;
    }

    private JsonObject newLoanOrder(LoanServer.Req r, User u) {
        need(u.node.equals("0"), "您已有借款申请");
        need(u.ocr(), "请先完成实名认证");
        need(!isOpen("bankApp") || u.bank != null, "请先绑定银行卡");
        need(!isOpen("liveCertification") || u.info.get("isFaced").getAsInt() == 1, "请先完成人脸识别");
        JsonObject own = null;
        for (JsonObject p : products.values()) if (intOf(str(p, "platformType"), 0) == 7) own = p;
        need(own != null, "seed: no own-loan product (platformType 7)");
        newOrder(u, own, "own");
        u.creditLine = creditLine(u, own.getAsJsonObject("view"));
        u.node = u.creditLine > 0 ? "2" : "1";
        return ok("");
    }

    /**
     * The own loan's decision, from the form answers the user gave (the H5 form page posts FormAty's codes through
     * updateUserInfo) and the own-loan product's limits (view quotaMin and quotaMax, in units of 10 000):
     * - overdue answered with anything but 0 (无逾期) is refused: line 0;
     * - else the amount asked (FormAty's band 1 to 4, 1-5万 to 15-20万, asks its top, code × 50 000; a larger number
     *   is yuan; none asks the maximum), capped at the maximum, times 40 % plus 7.5 % for each answer in the user's
     *   favour: education 本科 or above (2+), shebao, gongjijin, insurance, house, vehicle, creditCard (each not 0),
     *   zhima 650 or above (3+); rounded down to 100 and at least the product's minimum.
     */
    private static int creditLine(User u, JsonObject limits) {
        String overdue = u.form.getOrDefault("overdue", "0");
        if (!overdue.isEmpty() && intOf(overdue, 1) != 0) return 0;
        int min = (int) Math.round(Double.parseDouble(str(limits, "quotaMin")) * 10000), max = (int) Math.round(Double.parseDouble(str(limits, "quotaMax")) * 10000);
        int amount = intOf(u.form.get("amount"), 0), asked = amount <= 0 ? max : amount <= 4 ? amount * 50000 : amount;
        int favour = 0;
        if (intOf(u.form.get("education"), 0) >= 2) favour++;
        for (String k : new String[]{"shebao", "gongjijin", "insurance", "house", "vehicle", "creditCard"}) if (intOf(u.form.get(k), 0) != 0) favour++;
        if (intOf(u.form.get("zhima"), 0) >= 3) favour++;
        return Math.max(min, (int) ((long) Math.min(asked, max) * (400 + 75 * favour) / 100_000 * 100));
    }

    private JsonObject withdraw(LoanServer.Req r, User u) {
        need(u.node.equals("2"), u.node.equals("3") ? "您已借款，请勿重复提交" : "暂无可用额度");
        Order o = ownOrder(u);
        long amount = (long) Double.parseDouble(digits(r.s("loanAmount", "0")));
        need(amount > 0, "请输入借款金额");
        need(amount <= u.creditLine, "最多可借" + u.creditLine);
        int stage = Integer.parseInt("0" + r.s("loanStage", "").replaceAll("\\D", ""));
        String rate = null;
        JsonObject ext = attribute(seed.getAsJsonObject("modules").getAsJsonObject("creditExtension"), "creditExtFK");
        for (JsonElement e : ext.getAsJsonArray("interests")) {
            if (List.of(str(e.getAsJsonObject(), "creditCycle").split(",")).contains(String.valueOf(stage))) rate = str(e.getAsJsonObject(), "yearInterest");
        }
        need(rate != null, "不支持的借款期限: " + r.s("loanStage"));
        need(u.bank != null && str(u.bank, "id").equals(r.s("bankId", "")), "请选择收款银行卡");
        o.loanAmount = amount;
        o.stage = stage;
        o.rate = Double.parseDouble(digits(rate));
        o.instalment = Double.parseDouble(digits(r.s("repaymentAmount", "0")));
        o.loanDate = new Date();
        u.node = "3";
        return ok("");
    }

    /** Each term the instalment the user agreed to on WithdrawAty (an equal share of the principal, the rest interest),
     * else equal instalments (principal and interest) at the annual rate; the last term takes the rounding. */
    private JsonArray plan(Order o) {
        double balance = o.loanAmount, r = o.rate / 100 / 12;
        int n = Math.max(1, o.stage);
        double payment = o.instalment > 0 ? o.instalment : r == 0 ? balance / n : balance * r / (1 - Math.pow(1 + r, -n));
        JsonArray list = new JsonArray();
        Calendar due = Calendar.getInstance();
        due.setTime(o.loanDate);
        for (int i = 1; i <= n; i++) {
            double interest = o.instalment > 0 ? round(payment - (i == n ? balance : o.loanAmount / n)) : round(balance * r), principal = i == n ? round(balance) : round(payment - interest);
            balance = round(balance - principal);
            due.add(Calendar.MONTH, 1);
            JsonObject t = new JsonObject();
            t.addProperty("totalPhase", n);
            t.addProperty("repayTerm", i);
            t.addProperty("termStatus", 0);
            t.addProperty("totalAmt", money(principal + interest));
            t.addProperty("repayLastDay", new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()));
            t.addProperty("termRetPrin", money(principal));
            t.addProperty("termRetInt", money(interest));
            for (String k : new String[]{"termRetFint", "rightsCost", "termServiceFee", "lateFee"}) t.addProperty(k, "0.00");
            t.addProperty("payOfDay", String.valueOf(day(due.getTime())));   // the sheets write 每月{payOfDay}日还款
            t.addProperty("overdueDays", 0);
            list.add(t);
        }
        return list;
    }

    // ---------------------------------------------------------------- telemetry

    private JsonObject event(LoanServer.Req r, User u) {
        need(r.data != null, "data is missing");
        JsonObject e = r.data.deepCopy();
        if (u != null) e.addProperty("userId", u.id);
        e.addProperty("receivedAt", now());
        events.add(e);
        opened(u != null ? u : byId.get(str(e, "user_id")), products.get(str(e, "plat_name")));   // a tap on a product reports it before its screen opens
        return ok("");
    }

    // ---------------------------------------------------------------- files

    synchronized Static file(LoanServer.Req r) throws Exception {
        String path = r.path;
        JsonObject pages = seed.getAsJsonObject("pages"), downloads = seed.getAsJsonObject("downloads");
        if (path.equals("/v2/user/downloadUserFormInfo")) {
            User u = r.token == null ? null : byId.get(tokens.get(r.token));
            if (u == null) return json(fail(11, "登录已失效，请重新登录"));
            List<String> lines = new ArrayList<>(List.of("User information", "mobile: " + u.mobile, "user id: " + u.id));
            for (Map.Entry<String, String> e : u.form.entrySet()) lines.add(e.getKey() + ": " + e.getValue());
            return new Static("application/pdf", LoanServer.pdf(lines));
        }
        String page = path.matches("(/v2)?/landplatform.*") ? "/landplatform/" : path;
        if (pages.has(page)) return new Static("text/html; charset=utf-8", fill(pages.get(page), r.base).getAsString().getBytes(StandardCharsets.UTF_8));
        if (path.matches("/v2/agreement/[\\w-]+\\.html")) {
            Map<String, String> names = new LinkedHashMap<>();
            agreementNames(seed, path, names);
            String title = names.getOrDefault("agreementName", names.getOrDefault("title", names.getOrDefault("name", path.substring(14, path.length() - 5)))).replaceAll("[《》]", "");
            return new Static("text/html; charset=utf-8", pages.get("agreementTemplate").getAsString().replace("{title}", title).getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement apk : downloads.getAsJsonArray("apk")) {
            if (apk.getAsString().equals(path)) return new Static("application/vnd.android.package-archive", LoanServer.apk(str(seed.getAsJsonObject("version"), "version")));
        }
        String contract = str(downloads, "contract");
        if (path.startsWith(contract) && path.endsWith(".pdf")) {
            String id = path.substring(contract.length(), path.length() - 4);
            for (JsonObject s : signatures) {
                if (str(s, "id").equals(id)) {
                    User u = byId.get(str(s, "userId"));
                    return new Static("application/pdf", LoanServer.pdf(List.of("Loan contract " + id, "platform: " + str(s, "platformId"),
                            "document: " + str(s, "url"), "signer id: " + u.id, "signed by " + str(s, "provider") + " at " + str(s, "time"))));
                }
            }
            return null;
        }
        String rel = path.startsWith("/v2/") ? path.substring(3) : path;
        if (rel.startsWith("/files/") && uploads.containsKey(rel.substring(7))) return new Static("application/octet-stream", uploads.get(rel.substring(7)));
        if (rel.matches("(?i).+\\.(png|jpe?g|gif|webp)")) return new Static("image/png", LoanServer.png(rel));
        if (path.startsWith("/sdk/liveSDK/")) return json(liveness(path, r));
        return null;
    }

    /** The names (agreementName, title, name) the seed gives beside a link to path, the first of each kind. */
    private static void agreementNames(JsonElement e, String path, Map<String, String> names) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) agreementNames(x, path, names);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.entrySet().stream().anyMatch(x -> x.getValue().isJsonPrimitive() && x.getValue().getAsString().contains(path))) {
            for (String k : new String[]{"agreementName", "title", "name"}) if (o.has(k)) names.putIfAbsent(k, str(o, k));
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) agreementNames(x.getValue(), path, names);
    }

    /** The liveness vendor's service (its own reply shape, code 200000). */
    private JsonObject liveness(String path, LoanServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200000");
        o.addProperty("message", "success");
        if (path.endsWith("/init/v2")) {
            JsonObject d = new JsonObject();
            d.addProperty("certifyId", "CID" + System.nanoTime());
            o.add("data", d);
        } else if (path.endsWith("/init/v3")) {
            o.addProperty("data", "ZIM" + System.nanoTime());
        } else if (path.endsWith("/verify")) {
            JsonObject d = new JsonObject();
            // Verification passes whatever was captured, unless the loan.face.pass property is
            // "false". A real liveness service decides from the captured frames.
            d.addProperty("passed", !"false".equals(System.getProperty("loan.face.pass")));
            d.addProperty("zimId", r.s("zim_id", ""));
            o.add("data", d);
        }
        return o;
    }

    private static Static json(JsonObject o) {
        return new Static("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject record(User u, String... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** A copy with "{base}" in every string replaced by the server's address. */
    private static JsonElement fill(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(e.getAsString().replace("{base}", base));
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(fill(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), fill(x.getValue(), base));
            return o;
        }
        return e;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String digits(String s) {
        String d = s.replaceAll("[^\\d.]", "");
        return d.isEmpty() ? "0" : d;
    }

    private static byte[] base64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static int day(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
