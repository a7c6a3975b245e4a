// Stand-in for the app's backend (written from the app's calls): the HTTP server, its start command and its routes.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the calls the app makes under consumer/v2/ and public/v2/ on this machine's loopback
 * address, and the documents and pictures its data names. Data files are read at start (pictures
 * when asked); accounts, tokens and reservations live in memory.
 */
public final class StubServer {
    private static final int DEFAULT_PER_PAGE = 5;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Catalog catalog;
    private final Bookings bookings;

    /** A status and a JSON body (null for no body). */
    record Reply(int status, JsonElement body) {
    }

    /** Ends a request with the error body the app reads: {"errors":[{"code","detail"},..]}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonObject body;

        ApiError(int status, String code, String detail) {
            this(status, List.of(Json.error(code, detail)));
        }

        ApiError(int status, List<JsonObject> errors) {
            super(errors.toString(), null, false, false);
            this.status = status;
            this.body = Json.obj("errors", Json.arr(errors));
        }

        Reply toReply() {
            return new Reply(status, body);
        }
    }

    private StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        base = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        catalog = new Catalog(base);
        bookings = new Bookings(catalog, base);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ ; the app appends consumer/v2/ and public/v2/. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts the server (port from the first argument, default 8080) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        boolean get = "GET".equals(ex.getRequestMethod());
        String title = get ? catalog.documentTitle(base + path.substring(1)) : null;
        if (title != null) {
            send(ex, "application/pdf", Json.pdf(title));
            return;
        }
        String picture = path.replaceFirst("/-/.*", ""); // less the image operations the app appends: /-/scale_crop/..
        byte[] image = get ? image(picture) : null;
        if (image != null) {
            send(ex, picture.endsWith(".png") ? "image/png" : "image/jpeg", image);
            return;
        }
        Reply reply;
        try {
            reply = route(ex);
        } catch (ApiError e) {
            reply = e.toReply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new ApiError(500, "server", String.valueOf(e)).toReply();
        }
        if (Boolean.getBoolean("stubs.log")) {
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        }
        byte[] bytes = reply.body() == null ? new byte[0] : Json.GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file the server answers as it is (a document or a picture), status 200. */
    private static void send(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The picture for an image URL the data names (/img/...): the placeholder file of the same path in the data
     * folder (stubs/server/data/img/...), or null. It is served as it is, neither scaled nor converted.
     */
    private static byte[] image(String path) {
        return path.matches("/img/[\\w./-]+\\.(jpg|png)") && !path.contains("..") ? Json.bytes(path.substring(1)) : null;
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, List<String>> q = query(rawQuery);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        if (s.length == 4 && "public/v2/reservations".equals(s[0] + "/" + s[1] + "/" + s[2]) && "GET".equals(method)) {
            return ok(bookings.byKey(decode(s[3])));
        }
        if (s.length < 3 || !"consumer".equals(s[0]) || !"v2".equals(s[1])) throw notFound(path);
        String id = s.length > 3 ? decode(s[3]) : null;
        String shape = s[2] + (s.length > 3 ? (s[2].equals("authentication") ? "/" + s[3] : "/{}") : "")
            + (s.length > 4 ? "/" + String.join("/", List.of(s).subList(4, s.length)) : "");
        switch (method + " " + shape) {
            case "GET regions": return ok(catalog.regionsJson());
            case "GET cuisines": return ok(catalog.cuisinesJson(Catalog.first(q, "region_id")));
            case "GET neighborhoods": return ok(catalog.neighborhoodsJson(Catalog.first(q, "region_id")));
            case "GET promotional_groups": return ok(catalog.promoGroupsJson(Catalog.first(q, "region_id")));
            case "GET restaurants": return ok(restaurants(path, rawQuery, q));
            case "GET restaurants/{}": return ok(catalog.restaurantDetail(catalog.restaurant(id)));
            case "GET restaurants/{}/time_slots": return ok(bookings.timeSlots(id, q));
            case "POST authentication": return ok(bookings.login(body(ex)));
            case "POST authentication/signup": return bookings.signUp(body(ex));
            case "POST password_reset": return ok(bookings.passwordReset(body(ex)));
            case "PUT me": return ok(bookings.updateMe(bookings.auth(auth), auth, body(ex)));
            case "DELETE users/{}": return bookings.deleteUser(bookings.auth(auth), id);
            case "GET reservations": return ok(bookings.list(bookings.auth(auth), Catalog.first(q, "start_time_gte")));
            case "POST reservations": return bookings.create(bookings.auth(auth), body(ex));
            case "PATCH reservations/{}": return ok(bookings.patch(bookings.auth(auth), id, body(ex)));
            default: throw notFound(method + " " + path);
        }
    }

    /**
     * One page of the matching restaurants. page/per_page page through them (limit asks for that
     * many in one page); links.next repeats the query with the next page, "ALL_DONE" on the last.
     */
    private JsonObject restaurants(String path, String rawQuery, Map<String, List<String>> q) {
        List<JsonObject> all = catalog.find(q);
        int perPage = positive(Catalog.first(q, "limit"), positive(Catalog.first(q, "per_page"), DEFAULT_PER_PAGE));
        int page = positive(Catalog.first(q, "page"), 1);
        int from = (int) Math.min((long) (page - 1) * perPage, all.size());
        int to = (int) Math.min((long) from + perPage, all.size());
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject r : all.subList(from, to)) data.add(catalog.restaurantJson(r));
        String self = base + path.substring(1) + (rawQuery == null ? "" : "?" + rawQuery);
        String others = rawQuery == null ? "" : rawQuery.replaceAll("(^|&)page=[^&]*", "").replaceAll("^&", "");
        String next = to >= all.size() ? "ALL_DONE"
            : base + path.substring(1) + "?" + (others.isEmpty() ? "" : others + "&") + "page=" + (page + 1);
        return Json.obj("data", Json.arr(data), "links", Json.obj("self", self, "next", next));
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "route", "no such endpoint: " + what);
    }

    private static int positive(String v, int fallback) {
        try {
            int n = v == null ? fallback : Integer.parseInt(v.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new ApiError(400, "body", "is not a JSON object");
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
