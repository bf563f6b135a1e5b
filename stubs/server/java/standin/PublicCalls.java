// Part of the stand-in for the app's own server: the calls of the app's PublicApi.kt, each doing its work on the
// server's data and state. Answers are {"code","msg","data"}: code 200 with data AES-encrypted (Aes.encryptData),
// or an error code with the msg the app shows and data null.
package standin;

import static standin.StandInServer.GSON;
import static standin.StandInServer.envelope;
import static standin.StandInServer.now;
import static standin.StandInServer.num;
import static standin.StandInServer.str;
import static standin.StandInServer.withUrls;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import standin.StandInServer.Bottle;
import standin.StandInServer.Letter;
import standin.StandInServer.Opinion;
import standin.StandInServer.Order;
import standin.StandInServer.Ticket;
import standin.StandInServer.User;

final class PublicCalls {
    /** The built-in test account that api/user/token hands out. */
    static final String TEST_MOBILE = "19900000000";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StandInServer server;

    /** An error answer: its code and the msg the app shows. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    PublicCalls(StandInServer server) {
        this.server = server;
    }

    /** Answers one call; path without the leading slash. Called with the server's lock held. */
    JsonObject call(String path, JsonObject body, String base) {
        try {
            User user = server.tokens.get(str(body, "token"));
            String without = str(body, "withoutToken");
            boolean open = path.equals("api/user/token") || path.equals("api/user/bind")
                    || !(without.isEmpty() || without.equals("0"));
            if (user == null && !open) {
                throw new Refused(401, "请先登录");
            }
            JsonElement data = withUrls(run(path, body, user), base);
            String text = data.isJsonPrimitive() ? data.getAsString() : GSON.toJson(data);
            return envelope(200, "请求成功", new JsonPrimitive(Aes.encryptData(text)));
        } catch (Refused r) {
            return envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
        }
    }

    private JsonElement run(String path, JsonObject body, User user) {
        switch (path) {
            case "api/app/switch":
                return new JsonPrimitive(server.settings.get("switch").getAsBoolean());
            case "api/user/token":
                return new JsonPrimitive(testAccountToken());
            case "api/user/bind":
                return loginData(bind(body));
            case "api/user/info":
                return loginData(info(required(user), str(body, "orderSn")));
            case "api/goods/vip":
                return server.vipGoods;
            case "api/goods/single":
                return singleGoods(str(body, "signalMark"));
            case "api/pay/wx":
                return wxPayInfo(newOrder(required(user), body, 1));
            case "api/pay/ali":
                return new JsonPrimitive(aliOrderString(newOrder(required(user), body, 2)));
            case "api/opinion/add":
                return addOpinion(body, user);
            case "api/resource/list":
                return resources((int) num(body, "type", 0), str(body, "category"));
            case "api/noise/list":
                JsonElement noises = server.noises.get(String.valueOf((long) num(body, "typeId", 0)));
                return noises == null ? new JsonArray() : noises;
            case "api/bottle/gain":
                return GSON.toJsonTree(gain(userId(body, user)));
            case "api/bottle/throwAway":
                throwAway((int) num(body, "id", 0));
                return new JsonPrimitive("");
            case "api/text/check":
                return checkText(str(body, "text"));
            case "api/bottle/drift":
                return new JsonPrimitive(String.valueOf(drift(userId(body, user), str(body, "content"))));
            case "api/goods/spendSingleMark":
                return new JsonPrimitive(spendSingleMark(body, user));
            case "api/letter/addRecord":
                addRecord(body, user);
                return new JsonPrimitive("");
            default:
                throw new Refused(404, "接口不存在");
        }
    }

    // ---- users -------------------------------------------------------------------------------

    private String testAccountToken() {
        User u = find(server.users, x -> x.mobile.equals(TEST_MOBILE));
        if (u == null) {
            u = newUser("mobile", 1);
            u.mobile = TEST_MOBILE;
            u.nickname = "测试账号";
        }
        if (u.token.isEmpty()) {
            issueToken(u);
        }
        return u.token;
    }

    /** Finds the user by mobile (or by openid for wx/qq), creating it if new; gives it a fresh token. */
    private User bind(JsonObject body) {
        int loginType = (int) num(body, "loginType", 1);
        String type = str(body, "type");
        if (type.isEmpty()) {
            type = loginType == 2 ? "wx" : loginType == 3 ? "qq" : "mobile";
        }
        String mobile = str(body, "mobile").trim();
        String openid = str(body, "openid");
        User u;
        if (type.equals("mobile")) {
            if (!mobile.matches("1\\d{10}")) {
                throw new Refused(400, "请输入正确的手机号");
            }
            u = find(server.users, x -> x.mobile.equals(mobile));
        } else {
            if (openid.isEmpty()) {
                throw new Refused(400, "授权失败，请重试");
            }
            String t = type;
            u = find(server.users, x -> x.type.equals(t) && x.openid.equals(openid));
        }
        if (u == null) {
            u = newUser(type, loginType);
            u.mobile = mobile;
            u.openid = openid;
            u.unionid = str(body, "unionid");
            u.nickname = type.equals("mobile") ? "用户" + mobile.substring(7)
                    : type.equals("wx") ? "微信用户" : "QQ用户";
        }
        if (!str(body, "nickname").isEmpty()) {
            u.nickname = str(body, "nickname");
        }
        if (!str(body, "avatar").isEmpty()) {
            u.avatar = str(body, "avatar");
        }
        if (!str(body, "deviceId").isEmpty()) {
            u.deviceId = str(body, "deviceId");
        }
        issueToken(u);
        return u;
    }

    private User newUser(String type, int loginType) {
        User u = new User();
        u.id = 10001 + server.users.size();
        u.type = type;
        u.userType = loginType;
        u.shareCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        u.avatar = "/files/avatar_default.png";
        u.createTime = now();
        server.users.add(u);
        return u;
    }

    private void issueToken(User u) {
        u.token = randomText("0123456789abcdef", 32);
        server.tokens.put(u.token, u);
    }

    /**
     * A paid, not yet spent VIP order of this user (the one orderSn names; with an empty orderSn any, as a
     * payment notice would have applied it): the user becomes VIP.
     */
    private User info(User u, String orderSn) {
        Order o = find(server.orders, x -> x.userId == u.id && x.paid && !x.spent && contains(server.vipGoods, x.goodsId)
                && (orderSn.isEmpty() || x.orderSn.equals(orderSn)));
        if (o != null) {
            JsonObject g = goods(o.goodsId);
            int times = Math.max(1, g.get("expTimes").getAsInt());
            LocalDateTime from = isVip(u) && u.vipExpireDate != null
                    ? LocalDateTime.parse(u.vipExpireDate, StandInServer.TIME) : LocalDateTime.now();
            switch (g.get("expDateStr").getAsString()) {
                case "天":
                    from = from.plusDays(times);
                    break;
                case "月":
                    from = from.plusMonths(times);
                    break;
                case "年":
                    from = from.plusYears(times);
                    break;
                default: // 永久
                    from = LocalDateTime.of(2099, 12, 31, 23, 59, 59);
            }
            u.vip = 2;
            u.vipExpireDate = from.format(StandInServer.TIME);
            o.spent = true;
        }
        return u;
    }

    /** VIP whose time has run out falls back to 1. */
    private static boolean isVip(User u) {
        if (u.vip == 2 && u.vipExpireDate != null
                && LocalDateTime.parse(u.vipExpireDate, StandInServer.TIME).isBefore(LocalDateTime.now())) {
            u.vip = 1;
        }
        return u.vip == 2;
    }

    private static JsonElement loginData(User u) {
        isVip(u);
        return GSON.toJsonTree(u);
    }

    // ---- goods and orders --------------------------------------------------------------------

    private JsonArray singleGoods(String signalMark) {
        JsonArray out = new JsonArray();
        for (JsonElement g : server.singleGoods) {
            if (signalMark.isEmpty() || signalMark.equals(g.getAsJsonObject().get("signalMark").getAsString())) {
                out.add(g);
            }
        }
        return out;
    }

    private JsonObject goods(long id) {
        for (JsonArray list : List.of(server.vipGoods, server.singleGoods)) {
            for (JsonElement g : list) {
                if (g.getAsJsonObject().get("id").getAsLong() == id) {
                    return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean contains(JsonArray goods, long id) {
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get("id").getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** A new unpaid order; nothing here ever marks it paid. */
    private Order newOrder(User u, JsonObject body, int payType) {
        long goodsId = (long) num(body, "goodsId", -1);
        JsonObject g = goods(goodsId);
        if (g == null) {
            throw new Refused(400, "商品不存在或已下架");
        }
        Order o = new Order();
        o.orderSn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + randomText("0123456789", 6);
        o.userId = u.id;
        o.goodsId = goodsId;
        o.payType = payType;
        o.amount = g.get("disPrice").getAsDouble();
        o.createTime = now();
        server.orders.add(o);
        return o;
    }

    private JsonObject wxPayInfo(Order o) {
        JsonObject wx = server.settings.getAsJsonObject("wxPay");
        String appid = wx.get("appid").getAsString();
        String partnerid = wx.get("partnerid").getAsString();
        // In WeChat Pay the prepayid comes from WeChat's own order call. Here it is made up from
        // the orderSn and random hex, so no real payment can start from it.
        String prepayid = "wx" + o.orderSn + randomText("0123456789abcdef", 8);
        String noncestr = randomText("0123456789abcdef", 32);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat's app-pay sign: MD5 of the sorted fields and the merchant key, upper case
        String sign = hex(digest("MD5", "appid=" + appid + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                + partnerid + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key="
                + wx.get("key").getAsString())).toUpperCase(Locale.ROOT);
        JsonObject info = new JsonObject();
        info.addProperty("orderSn", o.orderSn);
        info.addProperty("appid", appid);
        info.addProperty("partnerid", partnerid);
        info.addProperty("prepayid", prepayid);
        info.addProperty("packageValue", "Sign=WXPay");
        info.addProperty("noncestr", noncestr);
        info.addProperty("timestamp", timestamp);
        info.addProperty("sign", sign);
        return info;
    }

    /** An Alipay app-pay order string carrying the orderSn; its sign is a digest (no merchant RSA key here). */
    private String aliOrderString(Order o) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderSn);
        biz.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", o.amount));
        biz.addProperty("subject", goods(o.goodsId).get("title").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Alipay's SDK URL-encodes each value of the order string it builds. Here the values stay
        // raw, including biz_content's JSON and the timestamp with its space.
        String text = "app_id=" + server.settings.getAsJsonObject("aliPay").get("app_id").getAsString()
                + "&biz_content=" + GSON.toJson(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        return text + "&sign=" + Base64.getEncoder().encodeToString(digest("SHA-256", text));
    }

    /** A ticket for one letter: VIP users get it freely, others spend a paid order of that single goods. */
    private String spendSingleMark(JsonObject body, User user) {
        int uid = userId(body, user);
        String mark = str(body, "signalMark");
        User u = user != null ? user : find(server.users, x -> x.id == uid);
        String orderSn = "";
        if (u == null || !isVip(u)) {
            Order o = find(server.orders, x -> x.userId == uid && x.paid && !x.spent && contains(singleGoods(mark), x.goodsId));
            if (uid <= 0 || o == null) {
                throw new Refused(400, "暂未查询到付款信息");
            }
            o.spent = true;
            orderSn = o.orderSn;
        }
        Ticket t = new Ticket();
        t.ticket = randomText("0123456789abcdef", 24);
        t.userId = uid;
        t.signalMark = mark;
        t.orderSn = orderSn;
        server.tickets.put(t.ticket, t);
        return t.ticket;
    }

    private void addRecord(JsonObject body, User user) {
        Ticket t = server.tickets.get(str(body, "ticke"));
        if (t == null || t.used) {
            throw new Refused(400, "寄信凭证无效，请先完成支付");
        }
        t.used = true;
        Letter l = new Letter();
        l.userId = userId(body, user);
        l.mode = str(body, "mode");
        l.address = str(body, "address");
        l.status = str(body, "status");
        l.ticket = t.ticket;
        l.sendTime = str(body, "sendTime");
        l.content = str(body, "content");
        l.sign = str(body, "sign");
        l.createTime = now();
        server.letters.add(l);
    }

    // ---- content -----------------------------------------------------------------------------

    private JsonObject addOpinion(JsonObject body, User user) {
        if (str(body, "message").trim().isEmpty()) {
            throw new Refused(400, "请填写反馈内容");
        }
        Opinion o = new Opinion();
        o.userId = userId(body, user);
        o.userName = str(body, "userName");
        o.contact = str(body, "contact");
        o.message = str(body, "message");
        o.createTime = now();
        server.opinions.add(o);
        return new JsonObject();
    }

    private JsonArray resources(int type, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.resources) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("type").getAsInt() == type && r.get("category").getAsString().equals(category)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "url", "isVip"}) {
                    item.add(key, r.get(key));
                }
                out.add(item);
            }
        }
        return out;
    }

    private Bottle gain(int uid) {
        if (uid <= 0) {
            throw new Refused(401, "请先登录");
        }
        List<Bottle> sea = new ArrayList<>();
        for (Bottle b : server.bottles) {
            if (b.catchUserId == 0) {
                sea.add(b);
            }
        }
        if (sea.isEmpty()) {
            throw new Refused(400, "海里暂时没有漂流瓶");
        }
        Bottle b = sea.get(RANDOM.nextInt(sea.size()));
        b.catchUserId = uid;
        return b;
    }

    private void throwAway(int id) {
        Bottle b = find(server.bottles, x -> x.id == id);
        if (b == null) {
            throw new Refused(400, "漂流瓶不存在");
        }
        b.catchUserId = 0;
    }

    private int drift(int uid, String content) {
        if (content.trim().isEmpty()) {
            throw new Refused(400, "漂流瓶内容不能为空");
        }
        Bottle b = new Bottle();
        for (Bottle x : server.bottles) {
            b.id = Math.max(b.id, x.id);
        }
        b.id++;
        b.userId = uid;
        b.content = content;
        b.createTime = now();
        server.bottles.add(b);
        return b.id;
    }

    private JsonObject checkText(String text) {
        String banned = null;
        for (String w : server.bannedWords) {
            if (text.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT))) {
                banned = w;
                break;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("conclusion", banned == null ? "合规" : "不合规");
        r.addProperty("msg", banned == null ? "" : "内容含有违规词“" + banned + "”，请修改后再试");
        r.addProperty("conclusionType", banned == null ? "1" : "2");
        return r;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static User required(User user) {
        if (user == null) {
            throw new Refused(401, "请先登录");
        }
        return user;
    }

    /** The token's user if the token is valid, else the userId field. */
    private static int userId(JsonObject body, User user) {
        return user != null ? user.id : (int) num(body, "userId", 0);
    }

    private static <T> T find(List<T> list, Predicate<T> p) {
        for (T x : list) {
            if (p.test(x)) {
                return x;
            }
        }
        return null;
    }

    private static String randomText(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
