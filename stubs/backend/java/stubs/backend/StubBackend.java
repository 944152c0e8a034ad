/*
 * Stand-in for the app's backend, which cannot be had: it replaces the gateway that
 * api/LiveBookApi.kt calls under BuildConfig.BASE_URL (".../gw/"), the Fuel upload endpoint
 * ".../gw/Files/File/AddFileAndroid" and the file host whose "host/path" addresses the app turns
 * into "https://host/path". It is a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver +
 * Gson) that serves only the endpoints the app calls and computes every answer from in-memory state
 * seeded from seed.json. File addresses it hands out look like "127.0.0.1:<port>/files/<name>".
 * Start: StubBackend.start(port) in tests, or main() with -Dstub.port=8090.
 */
package stubs.backend;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Wires the in-memory modules into one loopback HTTP server and runs each request through a single
 * dispatcher: the constructor loads the seed, builds every module, and only then has each register
 * its routes before the server starts. A path under /files/ is answered from the stored file
 * bytes. Any other path must begin with /gw/; its segments are matched against the route templates
 * without regard to case, with {name} segments captured into Req. A path that matches but with the
 * wrong method gives 405, and one that matches nothing gives 404. Handlers run while holding this
 * instance's lock, as do the public test hooks, so all shared state is read and changed under that
 * one monitor. A thrown Fail becomes an error envelope carrying its status, and any other
 * RuntimeException becomes a 500 error envelope.
 */
public final class StubBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSS");

    final JsonObject seed;
    final Accounts accounts;
    final Catalog catalog;
    final Bookmarks bookmarks;
    final QaExams qaExams;
    final StubFiles files;

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private int nextId = 1000;

    private StubBackend(int port) throws IOException {
        seed = loadSeed();
        files = new StubFiles(this);
        accounts = new Accounts(this);
        catalog = new Catalog(this);
        bookmarks = new Bookmarks(this);
        qaExams = new QaExams(this);
        accounts.routes();
        catalog.routes();
        bookmarks.routes();
        qaExams.routes();
        files.routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The Retrofit base URL that points the app at this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/gw/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last OTP issued for a phone number, or null. */
    public synchronized String lastOtp(String phone) {
        return accounts.lastOtp(phone);
    }

    /**
     * What a finished sign-up leaves (for tests of jobs behind the login): a user with the phone
     * number and one profile of the given duty ("Student" or "Teacher") in grade section 1, grade 5,
     * major 1. Returns the profile's token.
     */
    public synchronized String signedUpProfile(String phone, String name, String duty) {
        return accounts.signedUpProfile(phone, name, duty);
    }

    /** Events received by Logs/Log/AddEvent, oldest first (title, body, sessionId, actor). */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(accounts.events);
    }

    /** Reports received (type, targetId, reasonId, actor), oldest first. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(catalog.reports);
    }

    /** The posts of the catalog, seeded and uploaded, oldest first. */
    public synchronized List<JsonObject> posts() {
        return new ArrayList<>(catalog.posts);
    }

    /** What a store release does: the version (and the lowest version still allowed) that the update check reports. */
    public synchronized void releaseVersion(String store, int versionCode, int minVersionCode) {
        JsonObject v = find(objects(seedArray("appVersions")), x -> store.equalsIgnoreCase(s(x, "store")));
        v.addProperty("versionCode", versionCode);
        v.addProperty("minVersionCode", minVersionCode);
    }

    /** A question with its answers, likes and votes as GetQuestion shows it to a guest, or null. */
    public synchronized JsonObject question(String id) {
        JsonObject q = qaExams.question(id);
        return q == null ? null : qaExams.questionJson(q, null, true);
    }

    /** A post with its likes as a guest sees it, or null. */
    public synchronized JsonObject post(int id) {
        JsonObject p = catalog.post(id);
        return p == null ? null : catalog.postJson(p, null);
    }

    /** What the exam web page would do: records the answers (1-4, 0 = none) of an exam sheet. */
    public synchronized void submitExamAnswers(int examCode, int... answers) {
        qaExams.submitAnswers(examCode, answers);
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start(Integer.parseInt(System.getProperty("stub.port", "8090")));
        System.out.println("stub backend listening at " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        JsonElement handle(Req r);
    }

    private record Route(String method, String[] parts, Handler handler) { }

    /** Registers a handler for a LiveBookApi path such as "Books/Book/GetABook/{bookId}". */
    void route(String method, String template, Handler h) {
        routes.add(new Route(method, template.split("/"), h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/files/")) {
                byte[] data;
                String type;
                synchronized (this) {
                    String name = decode(raw.substring(7));
                    data = files.bytes(name);
                    type = files.contentType(name);
                }
                if (data == null) {
                    send(ex, 404, "application/json", error(404, "No such file").toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : data, data.length);
                }
                return;
            }
            JsonElement out;
            int status = 200;
            try {
                if (!raw.startsWith("/gw/")) throw new Fail(404, "Not found");
                String rel = raw.substring(4);
                while (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
                String[] segs = rel.split("/", -1);
                Req r = null;
                boolean pathKnown = false;
                for (Route route : routes) {
                    Map<String, String> vars = match(route.parts, segs);
                    if (vars == null) continue;
                    pathKnown = true;
                    if (!route.method.equals(ex.getRequestMethod())) continue;
                    r = new Req(this, ex, vars);
                    synchronized (this) {
                        out = route.handler.handle(r);
                    }
                    send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
            } catch (Fail f) {
                status = f.http;
                out = error(f.http, f.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = error(500, String.valueOf(e));
            }
            send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> match(String[] parts, String[] segs) {
        if (parts.length != segs.length) return null;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i]));
            else if (!parts[i].equalsIgnoreCase(segs[i])) return null;
        }
        return vars;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, body.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, int length) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- requests

    /** A failed request: the HTTP status and the message put in the JSON error body. */
    static final class Fail extends RuntimeException {
        final int http;

        Fail(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    static final class Req {
        final StubBackend backend;
        final Map<String, String> vars;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String contentType;
        final byte[] raw;
        final String authorization;
        private JsonObject body;

        Req(StubBackend backend, HttpExchange ex, Map<String, String> vars) {
            this.backend = backend;
            this.vars = vars;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = decodeQuery(i < 0 ? kv : kv.substring(0, i));
                String v = i < 0 ? "" : decodeQuery(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            } catch (IOException e) {
                throw new Fail(400, "Unreadable body");
            }
        }

        private static String decodeQuery(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String path(String name) {
            return vars.get(name);
        }

        int pathInt(String name) {
            return toInt(vars.get(name), name);
        }

        /** A query value, or null when absent. */
        String q(String name) {
            for (Map.Entry<String, List<String>> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        List<String> qAll(String name) {
            List<String> all = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) all.addAll(e.getValue());
            return all;
        }

        /** A query value used as a filter: null when absent, empty, "null", "0" or "-1". */
        String filter(String name) {
            String v = q(name);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || v.equals("null") || v.equals("0") || v.equals("-1") ? null : v;
        }

        Boolean qBool(String name) {
            String v = q(name);
            return v == null || v.isBlank() ? null : Boolean.parseBoolean(v.trim());
        }

        /** The JSON body; keys are read without regard to case, as the app mixes "Name" and "name". */
        JsonObject body() {
            if (body == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) body = new JsonObject();
                else try {
                    JsonElement e = JsonParser.parseString(s);
                    if (!e.isJsonObject()) throw new Fail(400, "A JSON object is expected");
                    body = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    if (e instanceof Fail f) throw f;
                    throw new Fail(400, "Malformed JSON body");
                }
            }
            return body;
        }

        JsonElement field(String... names) {
            return get(body(), names);
        }

        String str(String... names) {
            JsonElement e = field(names);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String... names) {
            String v = str(names);
            if (v == null || v.isBlank()) throw new Fail(400, names[0] + " is required");
            return v.trim();
        }

        int needInt(String... names) {
            return toInt(need(names), names[0]);
        }

        Integer optInt(String... names) {
            String v = str(names);
            return v == null || v.isBlank() ? null : toInt(v, names[0]);
        }

        /** The session of the Authorization header ("Bearer <token>"), or null. */
        Accounts.Session session() {
            return backend.accounts.session(authorization);
        }

        /** A signed-in user's session; 401 without a valid user token. */
        Accounts.Session user() {
            Accounts.Session s = session();
            if (s == null || s.user == null) throw new Fail(401, "Unauthorized");
            return s;
        }

        /** A session with a selected profile; 401 without a user token, 403 before a profile is chosen. */
        Accounts.Session profile() {
            Accounts.Session s = user();
            if (s.profile == null) throw new Fail(403, "Select a profile first");
            return s;
        }

        /** The key of whoever acts (profile, else user), or null for guests. */
        String actor() {
            Accounts.Session s = session();
            return s == null || s.user == null ? null : s.actor();
        }

        String needActor() {
            return user().actor();
        }
    }

    static JsonElement get(JsonObject o, String... names) {
        for (String n : names)
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
        return null;
    }

    static int toInt(String v, String name) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, name + " must be a number");
        }
    }

    // ---------------------------------------------------------------- answers

    static JsonObject envelope(int code, String message, boolean isError) {
        JsonObject o = new JsonObject();
        o.addProperty("version", "1.0");
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        o.addProperty("isError", isError);
        o.add("responseException", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = envelope(code, message, true);
        o.add("result", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject ok(Object result) {
        return okMsg("Success", result);
    }

    static JsonObject okMsg(String message, Object result) {
        JsonObject o = envelope(200, message, false);
        o.add("result", json(result));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(v);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One page of a list, in the paging shape the app's models share. */
    static JsonObject page(Req r, List<? extends JsonElement> all) {
        int size = Math.max(1, r.q("pageSize") == null ? 15 : toInt(r.q("pageSize"), "pageSize"));
        int number = Math.max(1, r.q("pageNumber") == null ? 1 : toInt(r.q("pageNumber"), "pageNumber"));
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonObject p = new JsonObject();
        p.addProperty("pageNumber", number);
        p.addProperty("pageSize", size);
        p.addProperty("firstPage", "?pageNumber=1&pageSize=" + size);
        p.addProperty("nextPage", number < pages ? "?pageNumber=" + (number + 1) + "&pageSize=" + size : null);
        p.addProperty("previousPage", number > 1 ? "?pageNumber=" + (number - 1) + "&pageSize=" + size : null);
        p.addProperty("lastPage", "?pageNumber=" + Math.max(1, pages) + "&pageSize=" + size);
        p.addProperty("totalPages", pages);
        p.addProperty("totalRecords", total);
        int from = Math.min(total, (number - 1) * size);
        p.add("items", array(all.subList(from, Math.min(total, from + size))));
        return p;
    }

    // ---------------------------------------------------------------- shared helpers

    synchronized int newId() {
        return ++nextId;
    }

    String host() {
        return "127.0.0.1:" + port();
    }

    /** A file address as the app expects it: host and path, no scheme. */
    String fileAddress(String name) {
        return name == null ? null : host() + "/files/" + name;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** "yyyy/MM/dd" in the Persian calendar for a createdAt time. */
    static String persianDate(String createdAt) {
        LocalDateTime t = LocalDateTime.parse(createdAt, TIME);
        int gy = t.getYear(), gm = t.getMonthValue(), gd = t.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    JsonArray seedArray(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static Comparator<JsonObject> byInt(String key) {
        return Comparator.comparingInt(o -> i(o, key));
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path p = Path.of(System.getProperty("stub.seed", "stubs/backend/resources/seed.json"));
            in = Files.newInputStream(p);
        }
        try (Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(rd).getAsJsonObject();
        }
    }
}
