// Stand-in for the app's backend server (the real one cannot be had): a loopback HTTP server on the JDK's
// com.sun.net.httpserver that answers the app's /api/ endpoints from the sample data in stubs/server/data.json,
// encrypting every body the way the app's ResponseDecryptInterceptor reads it, and serves small placeholder
// files under /files/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is HTTP 200 with {code, msg, message, data}; code 200 is success, anything else an error
 * with its message, and data always has the endpoint's declared shape. A non-empty Authorization header
 * the server does not know answers 10001 (the app then refreshes its token through v1/temporary_login).
 */
public final class StubServer {
    /** Request headers kept with each recorded call, under "@" + name. */
    private static final String[] HEADERS = {"Authorization", "version-name", "version-code", "product-id", "channel", "smDeviceID", "packageName"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    enum Shape { LIST, OBJECT, STRING, NUMBER }

    interface Handler {
        JsonElement handle(Call c);
    }

    private static final class Route {
        final Shape shape;
        final boolean needUser;
        final Handler handler;

        Route(Shape shape, boolean needUser, Handler handler) {
            this.shape = shape;
            this.needUser = needUser;
            this.handler = handler;
        }
    }

    /** Thrown by handlers: answered as that code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as a handler sees it. */
    final class Call {
        final Map<String, String> p;
        final JsonObject user;
        final String host;

        Call(Map<String, String> p, JsonObject user, String host) {
            this.p = p;
            this.user = user;
            this.host = host;
        }

        StubServer s() {
            return StubServer.this;
        }

        StubData d() {
            return data;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Math.round(Double.parseDouble(p(k)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        JsonObject user() {
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }

        /** A path on this server as an absolute URL, as the app reached it. */
        String url(String path) {
            return "http://" + host + path;
        }
    }

    final StubData data;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> gptTasks = new HashMap<>();
    final List<JsonObject> videos;
    private int nextUserId = 1000;
    private int sequence = 1;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        data = StubData.load();
        videos = StubData.objects(data.root.getAsJsonArray("videos").deepCopy());
        for (JsonObject u : data.list("users")) {
            JsonObject user = blankUser(u.get("device_id").getAsString());
            for (Map.Entry<String, JsonElement> e : u.entrySet()) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
            users.put(user.get("id").getAsInt(), user);
        }
        for (JsonObject o : data.list("orders")) {
            JsonObject order = o.deepCopy();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("order_status", StubData.n(o, "status") > 0 ? 1 : 0);
            orders.put(StubData.s(o, "order_no"), order);
        }
        AccountApi.register(this);
        SchoolApi.register(this);
        MajorCareerApi.register(this);
        RecommendApi.register(this);
        SearchGptApi.register(this);
        ScoreApi.register(this);
        MediaApi.register(this);
        PayApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * The calls received on a path ("v3/login" or "/api/v3/login"), oldest first: each the form, query or
     * JSON fields, plus "@method", the headers of interest as "@Authorization" etc., and "@sc" the decrypted sc.
     */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : received.getOrDefault(key(path), Collections.emptyList())) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    /** The SMS code last issued to a phone by v1/send_code_new (also printed to the log), or null. */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** The order_no of the user's newest order of a kind (vip, expert, group, chat), or null. */
    public synchronized String latestOrder(int uid, String kind) {
        return PayApi.latestOrder(this, uid, kind);
    }

    /** Marks an order paid, as the payment provider would; nothing in the API pays an order, only a test's own call. */
    public synchronized void markPaid(String orderNo) {
        PayApi.markPaid(this, orderNo);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/ (API under /api/)");
        Thread.currentThread().join();
    }

    // ---- routing ----

    void route(String path, Shape shape, boolean needUser, Handler handler) {
        routes.put(path, new Route(shape, needUser, handler));
    }

    private static String key(String path) {
        int i = path.indexOf("/api/");
        String k = i >= 0 ? path.substring(i + 5) : path.startsWith("api/") ? path.substring(4) : path;
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        return k;
    }

    private static JsonElement empty(Shape shape) {
        switch (shape) {
            case LIST:
                return new JsonArray();
            case STRING:
                return new JsonPrimitive("");
            case NUMBER:
                return new JsonPrimitive(0);
            default:
                return new JsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + port();
            }
            Map<String, String> params = params(ex);
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    received.computeIfAbsent(path.substring(1), k -> new ArrayList<>()).add(params);
                }
                file(ex, path);
                return;
            }
            String key = key(path);
            JsonObject body = new JsonObject();
            synchronized (this) {
                received.computeIfAbsent(key, k -> new ArrayList<>()).add(params);
                answer(key, params, host, body);
            }
            String json = gson.toJson(body).replace("\"/files/", "\"http://" + host + "/files/");
            send(ex, 200, "application/json; charset=utf-8", StubCrypto.encrypt(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String json = gson.toJson(StubData.obj("code", 500, "msg", "服务器错误", "message", "服务器错误", "data", new JsonObject()));
            send(ex, 200, "application/json; charset=utf-8", StubCrypto.encrypt(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(String key, Map<String, String> params, String host, JsonObject body) {
        Route r = routes.get(key);
        int code = 200;
        String msg = "ok";
        JsonElement out;
        if (r == null) {
            code = 404;
            msg = "接口不存在：" + key;
            out = new JsonObject();
        } else {
            String token = params.getOrDefault("@Authorization", "").trim();
            JsonObject user = token.isEmpty() ? null : userByToken(token);
            if (user == null && !token.isEmpty() && !key.equals("v1/temporary_login")) {
                code = 10001;
                msg = "登录已过期，请重新登录";
                out = empty(r.shape);
            } else if (user == null && r.needUser) {
                code = 401;
                msg = "请先登录";
                out = empty(r.shape);
            } else {
                try {
                    out = r.handler.handle(new Call(params, user, host));
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                    out = empty(r.shape);
                }
            }
        }
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("message", msg);
        body.add("data", out);
    }

    /** Query, then form-urlencoded or JSON body, then the headers of interest and the method. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    String s = v.isJsonNull() ? "" : !v.isJsonPrimitive() ? v.toString()
                            : v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == Math.rint(v.getAsDouble())
                            ? String.valueOf(v.getAsLong()) : v.getAsString();
                    p.put(e.getKey(), s);
                }
            } catch (RuntimeException ignored) {
                p.put("@body", text);
            }
        } else {
            decodeForm(text, p);
        }
        p.put("@method", ex.getRequestMethod());
        for (String h : HEADERS) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null) {
                p.put("@" + h, v);
            }
        }
        return p;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            send(ex, 200, "image/png", PNG);
        } else if (name.endsWith(".html")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                    + name + "</h3><p>示例页面（后端替身）</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".apk")) {
            sendRange(ex, "application/vnd.android.package-archive", ("stub apk " + path).getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", ("stub video " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", ("stub file " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A download, in part when the request asks for a byte range ("Range: bytes=from-[to]"), as file servers answer. */
    private static void sendRange(HttpExchange ex, String type, byte[] bytes) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches() || Long.parseLong(m.group(1)) >= bytes.length) {
            send(ex, 200, type, bytes);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- shared state helpers ----

    JsonObject userByToken(String token) {
        for (JsonObject u : users.values()) {
            if (StubData.s(u, "token").equals(token)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (StubData.s(u, key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    JsonObject blankUser(String deviceNo) {
        return StubData.obj("id", 0, "token", "", "device_id", deviceNo, "province", "", "subject", "", "xuanke", "",
                "score", 0, "rank", 0, "batch", "", "is_vip", 0, "is_svip", 0, "vip_end", "", "is_pay_zj", 0,
                "phone", "", "weixin", "", "login_type", 0, "gifts", 0,
                "free_left", data.cfg().get("free_evaluations").getAsInt(), "liked", new JsonArray(),
                "volunteer", "", "create_time", now());
    }

    JsonObject newUser(String deviceNo) {
        JsonObject u = blankUser(deviceNo);
        int id = nextUserId++;
        u.addProperty("id", id);
        u.addProperty("token", StubCrypto.randomChars(32));
        users.put(id, u);
        return u;
    }

    String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", sequence++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
