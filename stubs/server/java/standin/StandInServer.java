// Stand-in for the app's own server (there is none here): a small HTTP server on 127.0.0.1 that speaks the
// app's protocol. The public API (PublicApi.kt) answers {"code","msg","data"} with data AES-encrypted (see Aes,
// PublicCalls); the advert calls and the sleep call answer plain JSON; /page/*.html and /files/* are served from
// the pages and files folders. Fixed content comes from the JSON files in <dir>/data; what the calls create
// (users, tokens, orders, bottles, feedback, tickets, letters, advert counts) lives in memory in the public
// fields below, so tests can read it. Every URL it hands out is built from the request's Host header.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A user account; serialized as the app's LoginData (the transient fields stay on the server). */
    public static class User {
        public int deviceType = 1;
        public String shareCode = "";
        public String openid = "";
        public String mobile = "";
        public String avatar = "";
        public String deviceId = "";
        public String token = "";
        public String vipExpireDate;
        public String createTime;
        public String nickname = "";
        public int id;
        public int userType;
        /** 2 = VIP, 1 = not. */
        public int vip = 1;
        /** "mobile", "wx" or "qq": how the account signed up; openid is looked up within it. */
        public transient String type = "mobile";
        public transient String unionid = "";
    }

    public static class Order {
        public String orderSn;
        public int userId;
        public long goodsId;
        /** 1 WeChat Pay, 2 Alipay. */
        public int payType;
        public double amount;
        /** No call sets it: orders stay unpaid unless code outside the server flips it. */
        public volatile boolean paid;
        /** A paid order's goods were given (VIP applied, or a single goods turned into a ticket). */
        public boolean spent;
        public String createTime;
    }

    /** A drift bottle, serialized as the app's DriftBottle; catchUserId 0 = floating in the sea. */
    public static class Bottle {
        public int catchUserId;
        public String content;
        public String createTime;
        public int id;
        public int userId;
    }

    public static class Opinion {
        public int userId;
        public String userName;
        public String contact;
        public String message;
        public String createTime;
    }

    /** Issued by spendSingleMark, used up by letter/addRecord. */
    public static class Ticket {
        public String ticket;
        public int userId;
        public String signalMark;
        /** The order spent for it; "" when the user got it as VIP. */
        public String orderSn;
        public boolean used;
    }

    public static class Letter {
        public int userId;
        public String mode;
        public String address;
        public String status;
        public String ticket;
        public String sendTime;
        public String content;
        public String sign;
        public String createTime;
    }

    // Fixed content, read from <dir>/data at start
    public final Path dir;
    public final JsonArray vipGoods;
    public final JsonArray singleGoods;
    public final JsonArray resources;
    /** typeId -> list of Noise. */
    public final JsonObject noises;
    /** parent_id -> list of SleepSourceBean. */
    public final JsonObject sleepSources;
    public final JsonArray adverts;
    /** switch, appSet, wxPay, aliPay. */
    public final JsonObject settings;
    public final List<String> bannedWords = new CopyOnWriteArrayList<>();

    // State
    public final List<User> users = new CopyOnWriteArrayList<>();
    /** Every token issued -> its user. */
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<Bottle> bottles = new CopyOnWriteArrayList<>();
    public final List<Opinion> opinions = new CopyOnWriteArrayList<>();
    public final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    public final List<Letter> letters = new CopyOnWriteArrayList<>();
    /** "codeId|kind" -> count, from /api/advert/clickRate. */
    public final Map<String, Integer> clickRates = new ConcurrentHashMap<>();
    /** "aid|kind" -> count, from /api/advert/record. */
    public final Map<String, Integer> advertRecords = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final PublicCalls publicCalls = new PublicCalls(this);

    private StandInServer(Path dir, int port) throws IOException {
        this.dir = dir;
        JsonObject goods = read("goods.json").getAsJsonObject();
        vipGoods = goods.getAsJsonArray("vip");
        singleGoods = goods.getAsJsonArray("single");
        resources = read("resources.json").getAsJsonArray();
        noises = read("noises.json").getAsJsonObject();
        sleepSources = read("sleep.json").getAsJsonObject();
        adverts = read("adverts.json").getAsJsonArray();
        settings = read("settings.json").getAsJsonObject();
        for (JsonElement w : read("banned_words.json").getAsJsonArray()) {
            bannedWords.add(w.getAsString());
        }
        for (Bottle b : GSON.fromJson(read("bottles.json"), Bottle[].class)) {
            b.catchUserId = 0;
            bottles.add(b);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = a free port), data from the folder in system property standin.dir. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(Paths.get(System.getProperty("standin.dir", "stubs/server")), port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080"));
        StandInServer server = start(port);
        System.out.println("Stand-in server: http://127.0.0.1:" + server.port() + "/  (data: "
                + server.dir.toAbsolutePath().normalize() + ")");
        Thread.currentThread().join();
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve("data").resolve(name), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            if ("GET".equals(method) && path.startsWith("/page/")) {
                serveFile(ex, dir.resolve("pages"), path.substring(6));
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(ex, dir.resolve("files"), path.substring(7));
            } else if (!"POST".equals(method)) {
                send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/advert/")) {
                sendJson(ex, envelope(200, "", withUrls(advert(path.substring(12), jsonBody(ex)), base)));
            } else if (path.equals("/api/sleep")) {
                sendJson(ex, sleep(ex, base));
            } else {
                JsonObject body = jsonBody(ex);
                JsonObject out;
                synchronized (this) {
                    out = publicCalls.call(path.substring(1), body, base);
                }
                sendJson(ex, out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, envelope(500, "服务器开小差了，请稍后再试", JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    // ---- adverts: plain JSON -------------------------------------------------------------------

    private JsonElement advert(String call, JsonObject body) {
        switch (call) {
            case "list":
                return adverts;
            case "appSet":
                return settings.get("appSet");
            case "clickRate":
                clickRates.merge(str(body, "codeId") + "|" + str(body, "kind"), 1, Integer::sum);
                return JsonNull.INSTANCE;
            case "record":
                advertRecords.merge(str(body, "aid") + "|" + str(body, "kind"), 1, Integer::sum);
                return JsonNull.INSTANCE;
            default:
                throw new IllegalArgumentException("no advert call " + call);
        }
    }

    // ---- sleep sources: APIDATA form field (AES/CBC), plain JSON answer ---------------------------

    private JsonObject sleep(HttpExchange ex, String base) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String apiData = null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("APIDATA")) {
                apiData = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(Aes.decryptApiData(apiData)).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(400, "参数错误", JsonNull.INSTANCE);
        }
        JsonElement list = sleepSources.get(String.valueOf((long) num(params, "parent_id", 0)));
        return envelope(200, "", withUrls(list == null ? new JsonArray() : list, base));
    }

    // ---- pages and files ---------------------------------------------------------------------

    private void serveFile(HttpExchange ex, Path folder, String name) throws IOException {
        Path file = folder.resolve(name);
        if (!name.matches("[A-Za-z0-9_.-]+") || name.startsWith(".") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        if (name.endsWith(".html")) {
            type = "text/html; charset=utf-8";
        } else if (name.endsWith(".wav")) {
            type = "audio/wav";
        } else if (type == null) {
            type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
        }
        send(ex, 200, type, Files.readAllBytes(file));
    }

    // ---- helpers -----------------------------------------------------------------------------

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** A copy of e in which every string "/files/.." or "/page/.." becomes an absolute URL on base. */
    static JsonElement withUrls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), withUrls(en.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withUrls(x, base));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/page/")) {
                return new JsonPrimitive(base + s);
            }
        }
        return e;
    }

    /** A field as text: "" when absent or null; numbers as written (1, not 1.0, for whole numbers). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : e.getAsString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number, whether sent as a number or as text; def when absent or not a number. */
    static double num(JsonObject o, String key, double def) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (com.google.gson.JsonParseException e) {
            return new JsonObject();
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
