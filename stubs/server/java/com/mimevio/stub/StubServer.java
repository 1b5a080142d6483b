// Local stand-in for the app's backend: an in-process HTTP server answering the app's endpoints from in-memory data.
package com.mimevio.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The backend the app talks to, run in the same JVM. {@link #start()} binds 127.0.0.1 on a free
 * port and sets the JVM's http.proxyHost/http.proxyPort to it, so every http:// host the app calls
 * (API, diary, upload, log hosts) arrives here; requests are routed by the end of their path.
 * Data lives in memory, seeded from the test resource stub-seed.json. Each part adds its
 * endpoints in its own class with {@code public static void register(StubServer s)}.
 */
public class StubServer {

    /** Parts whose endpoints are registered at start, when present on the class path. */
    private static final String[] PARTS = {
            "CoreApi", "StartAccountApi", "HomeMineApi", "ProductsApi", "LiveApi",
            "DiaryMediaApi", "MsgOrderApi", "ProductWarehouseApi"};

    public static final String SEED = "stub-seed.json";
    public static final int STATUS_OK = 200;
    /** Status the app's re-login path reacts to (ReLogin.checkLogin). */
    public static final int STATUS_RELOGIN = 401;
    /** Status of an ordinary failure whose Msg the app shows. */
    public static final int STATUS_FAIL = 500;
    static final String FILES_PATH = "/stubfiles/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private static StubServer instance;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Raw> files = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private JsonObject root;

    private static class Route {
        final String host;
        final String path;
        final Handler handler;

        Route(String host, String path, Handler handler) {
            this.host = host;
            this.path = path;
            this.handler = handler;
        }
    }

    /**
     * Starts the one server of this JVM (later calls return it) and points the JVM's HTTP proxy
     * settings at it.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
            instance.registerParts();
            // Started from a daemon thread so the server's own threads are daemons too and
            // never keep the JVM alive.
            Thread starter = new Thread(instance.server::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        instance.pointProxy();
        return instance;
    }

    public static synchronized StubServer get() {
        return instance;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        root = loadSeed();
    }

    private void pointProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
    }

    private void registerParts() {
        for (String part : PARTS) {
            Class<?> c;
            try {
                c = Class.forName("com.mimevio.stub." + part);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method m = c.getMethod("register", StubServer.class);
                m.invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + part, e);
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The stub's own address, "http://127.0.0.1:port" (no trailing slash). */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    // ---------------------------------------------------------------- routes

    /**
     * Adds an endpoint. {@code path} is matched case-insensitively against the end of the request
     * path at a '/' boundary ("authapi/login" matches "/api/authapi/login"); the longest match wins.
     */
    public synchronized void route(String path, Handler h) {
        route(null, path, h);
    }

    /** Like {@link #route(String, Handler)}, only for requests addressed to {@code host} (no port). */
    public synchronized void route(String host, String path, Handler h) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String hostKey = host == null ? null : host.toLowerCase(Locale.ROOT);
        for (Route r : routes) {
            if (r.path.equals(p) && (r.host == null ? hostKey == null : r.host.equals(hostKey))) {
                System.err.println("[stub] route registered twice, the first one answers: " + path);
            }
        }
        routes.add(new Route(hostKey, p, h));
    }

    private synchronized Route find(String host, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.endsWith("/") && p.length() > 1) {
            p = p.substring(0, p.length() - 1);
        }
        Route best = null;
        for (Route r : routes) {
            if (r.host != null && !r.host.equals(host)) {
                continue;
            }
            boolean match = r.path.isEmpty() ? true
                    : p.equals("/" + r.path) || p.endsWith("/" + r.path) || p.equals(r.path);
            if (!match) {
                continue;
            }
            if (best == null || r.path.length() > best.path.length()
                    || (r.path.length() == best.path.length() && best.host == null && r.host != null)) {
                best = r;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- data

    /** The whole data tree (top-level keys of stub-seed.json plus those added since). */
    public synchronized JsonObject root() {
        return root;
    }

    /** Top-level object {@code key} of the data, created empty if absent. */
    public synchronized JsonObject data(String key) {
        JsonElement e = root.get(key);
        if (e == null || e.isJsonNull()) {
            e = new JsonObject();
            root.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** Top-level array {@code key} of the data, created empty if absent. */
    public synchronized JsonArray list(String key) {
        JsonElement e = root.get(key);
        if (e == null || e.isJsonNull()) {
            e = new JsonArray();
            root.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** First object of array {@code key} whose field {@code field} equals {@code value} (as text, ignoring case). */
    public synchronized JsonObject find(String key, String field, String value) {
        return Json.find(list(key), field, value);
    }

    /** Objects of array {@code key} whose field {@code field} is {@code value}, in data order. */
    public synchronized List<JsonObject> findAll(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(list(key))) {
            if (Json.str(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The object of array {@code key} whose {@code field} is {@code id} and whose {@code ownerField}
     * is {@code userId}; when there is none, a failure with {@code msg} (null when msg is null).
     */
    public synchronized JsonObject own(String key, String field, String id, String ownerField, String userId, String msg) {
        JsonObject o = find(key, field, id);
        if (o != null && userId.equals(Json.str(o, ownerField))) {
            return o;
        }
        if (msg == null) {
            return null;
        }
        throw new StubError(STATUS_FAIL, msg);
    }

    /** Next free number for {@code kind}, above every id seeded so far (starts at 1000). */
    public synchronized int nextId(String kind) {
        int n = ids.containsKey(kind) ? ids.get(kind) + 1 : 1000;
        ids.put(kind, n);
        return n;
    }

    /**
     * One more than the largest number in field {@code field} of array {@code key} (at least
     * 1000), for new records of that array.
     */
    public synchronized int nextId(String key, String field) {
        return nextId(list(key), field);
    }

    /** One more than the largest number in field {@code field} of the array (at least 1000). */
    public static int nextId(JsonArray a, String field) {
        long max = 999;
        for (JsonElement e : a) {
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (f != null && f.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Long.parseLong(f.getAsString().trim()));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids do not count
                }
            }
        }
        return (int) max + 1;
    }

    /** Reloads the seed data and forgets tokens, uploads and the request log. */
    public synchronized void reset() {
        root = loadSeed();
        tokens.clear();
        files.clear();
        ids.clear();
        requests.clear();
    }

    private JsonObject loadSeed() {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) {
            in = StubServer.class.getResourceAsStream("/" + SEED);
        }
        if (in == null) {
            return new JsonObject();
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    /** The backend keeps Beijing time, whatever the zone of the machine it runs on. */
    public static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    /** The server's clock in the wrapper's ServerTime format (yyyy-MM-dd HH:mm:ss, Beijing time). */
    public static String now() {
        return format(new Date());
    }

    /** A time in the ServerTime format. */
    public static String format(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(ZONE);
        return f.format(d);
    }

    public Gson gson() {
        return gson;
    }

    /** Any object as a Gson tree. */
    public JsonElement toJson(Object o) {
        return gson.toJsonTree(o);
    }

    // ---------------------------------------------------------------- accounts and tokens

    /** Seller account (array "accounts") with this UserId, or null. */
    public JsonObject account(String userId) {
        return find("accounts", "UserId", userId);
    }

    /** The UserId of an account record. */
    public static String userId(JsonObject account) {
        return account.get("UserId").getAsString();
    }

    /** The account's LoginID (its UserId when it has no CurrentAccountInfo). */
    public static String loginName(JsonObject account) {
        JsonElement info = account.get("CurrentAccountInfo");
        return info != null && info.isJsonObject() ? Json.str(info.getAsJsonObject(), "LoginID") : userId(account);
    }

    /** The UserId of the logged-in caller (see {@link #requireLogin}). */
    public String me(Request req) {
        return userId(requireLogin(req));
    }

    /** Hands out a new access token for the user; later calls carry it as AccessToken. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Makes a token invalid (log out). */
    public synchronized void revokeToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    /** The user a token was issued to, or null. */
    public synchronized String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * The account the request's token (parameter or header AccessToken) belongs to. A missing or
     * unknown token fails with {@link #STATUS_RELOGIN}, which sends the app to its re-login prompt.
     */
    public JsonObject requireLogin(Request req) {
        String token = req.paramOrHeader("AccessToken");
        String userId = userOfToken(token);
        if (userId == null) {
            throw new StubError(STATUS_RELOGIN, "账户登录信息已失效，请重新登录");
        }
        JsonObject account = account(userId);
        if (account == null) {
            throw new StubError(STATUS_RELOGIN, "账户登录信息已失效，请重新登录");
        }
        return account;
    }

    // ---------------------------------------------------------------- sensitive words

    /** Words of the product rules' list (productConfig SensitiveWords) found in the texts, each once. */
    public List<String> sensitive(String... texts) {
        return Json.wordsIn(Json.arr(data("productConfig").get("SensitiveWords")), texts);
    }

    /** Words of the list "sensitiveWords" (messages, comments, replies, profile) found in the text. */
    public JsonArray forbidden(String text) {
        return toJson(Json.wordsIn(list("sensitiveWords"), text)).getAsJsonArray();
    }

    // ---------------------------------------------------------------- uploads

    /** Keeps an uploaded file and returns the URL the stub serves it back at. */
    public synchronized String storeFile(String name, byte[] bytes) {
        String clean = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = nextId("file") + "-" + clean;
        files.put(key, Raw.bytes(contentTypeOf(clean), bytes));
        return address() + FILES_PATH + key;
    }

    /** Bytes of a stored upload given its URL (or null). */
    public synchronized byte[] storedFile(String url) {
        int i = url == null ? -1 : url.indexOf(FILES_PATH);
        if (i < 0) {
            return null;
        }
        Raw r = files.get(url.substring(i + FILES_PATH.length()));
        return r == null ? null : r.body;
    }

    private static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- request log

    /** Requests received so far, oldest first (a copy). */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Received requests whose path ends with {@code path} (ignoring case). */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        String p = path.toLowerCase(Locale.ROOT);
        for (Request r : requests()) {
            if (r.path.toLowerCase(Locale.ROOT).endsWith(p)) {
                out.add(r);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request req = read(ex);
            requests.add(req);
            Raw answer = answer(req);
            byte[] body = answer.body;
            int status = answer.httpStatus;
            // A byte range of a file is answered as a file host does: 206 with those bytes, 416 past the end.
            Matcher range = RANGE.matcher(req.headers.getOrDefault("Range", ""));
            if (status == 200 && range.matches()) {
                long from = Long.parseLong(range.group(1));
                long to = range.group(2).isEmpty() ? body.length - 1 : Math.min(Long.parseLong(range.group(2)), body.length - 1);
                if (from >= body.length) {
                    status = 416;
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                    body = new byte[0];
                } else if (from <= to) {
                    status = 206;
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    body = Arrays.copyOfRange(body, (int) from, (int) to + 1);
                }
            }
            ex.getResponseHeaders().set("Content-Type", answer.contentType);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] b = wrap(STATUS_FAIL, String.valueOf(t), null).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private Raw answer(Request req) {
        if (req.path.startsWith(FILES_PATH)) {
            Raw f;
            synchronized (this) {
                f = files.get(req.path.substring(FILES_PATH.length()));
            }
            return f != null ? f : Raw.notFound();
        }
        Route r = find(req.host, req.path);
        if (r == null) {
            System.err.println("[stub] no route for " + req.method + " " + req.host + req.path);
            return new Raw(404, "application/json; charset=utf-8",
                    wrap(404, "stub: no endpoint " + req.path, null).getBytes(StandardCharsets.UTF_8));
        }
        Object result;
        try {
            synchronized (this) {
                result = r.handler.handle(req);
            }
        } catch (StubError e) {
            return Raw.text("application/json; charset=utf-8", wrap(e.status, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            return new Raw(500, "application/json; charset=utf-8",
                    wrap(STATUS_FAIL, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8));
        }
        if (result instanceof Raw) {
            return (Raw) result;
        }
        if (result instanceof Reply) {
            Reply reply = (Reply) result;
            return Raw.text("application/json; charset=utf-8", wrap(reply.status, reply.msg, reply.result));
        }
        return Raw.text("application/json; charset=utf-8", wrap(STATUS_OK, "", result));
    }

    /** The wrapper the app parses: {"Status":..,"Msg":..,"ServerTime":..,"Result":..}. */
    public String wrap(int status, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg == null ? "" : msg);
        o.addProperty("ServerTime", now());
        o.add("Result", result == null ? null : (result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result)));
        return gson.toJson(o);
    }

    private Request read(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":")) {
                host = host.substring(0, host.lastIndexOf(':'));
            }
        }
        host = host == null ? "" : host.toLowerCase(Locale.ROOT);
        String path = uri.getRawPath() == null ? "/" : uri.getPath();
        path = path.replaceAll("/{2,}", "/");
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey(), e.getValue().get(0));
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String enc = headers.get("Content-Encoding");
        if (enc != null && enc.toLowerCase(Locale.ROOT).contains("gzip") && body.length > 0) {
            body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        }
        return new Request(ex.getRequestMethod(), host, path, uri.getRawQuery(), headers, body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** URL-encodes a query value (UTF-8). */
    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
