/*
 * Stand-in for every web service the app calls (main API, user API, sign-in server, search index,
 * traffic events, plan files, station images and the three SignalR hubs), run on 127.0.0.1.
 * One port serves it all: a small front socket hands WebSocket upgrades to the hub server (Hubs)
 * and everything else to the HTTP server, whose routes are declared in TransitRoutes and UserRoutes.
 * Start: java stubserver.StubServer [port (0 = free)] [path of network.json]; it prints the base URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    /** A request as the handlers see it: path groups, query, body and bearer token. */
    static final class Req {
        final String method; final String path; final Map<String, String> query; final String body;
        final String authorization; final List<String> groups = new ArrayList<>();

        Req(String method, String path, Map<String, String> query, String body, String authorization) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.authorization = authorization;
        }

        String q(String name) { return query.getOrDefault(name, ""); }

        int qi(String name, int otherwise) { return q(name).isEmpty() ? otherwise : Integer.parseInt(q(name).trim()); }

        double qd(String name) { return Double.parseDouble(q(name).trim()); }

        boolean qb(String name) { return Boolean.parseBoolean(q(name).trim()) || "1".equals(q(name).trim()); }

        int gi(int i) { return Integer.parseInt(groups.get(i)); }

        JsonObject json() {
            JsonElement e = body.isEmpty() ? null : new JsonParser().parse(body);
            if (e == null || !e.isJsonObject()) throw new Fail(400);
            return e.getAsJsonObject();
        }

        /** The token after "Bearer ", or "" when there is none. */
        String bearer() {
            String a = authorization == null ? "" : authorization.trim();
            return a.regionMatches(true, 0, "Bearer", 0, 6) ? a.substring(6).trim() : "";
        }
    }

    /** A finished answer that is not a JSON envelope: an HTTP status, a content type and the bytes. */
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Reply json(int status, JsonElement e) { return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }
    }

    /** A business outcome other than success: answered as HTTP 200 with {"StatusCode": status}, or with that HTTP status when http. */
    static final class Fail extends RuntimeException {
        final int status; final boolean http;
        Fail(int status) { this(status, false); }
        private Fail(int status, boolean http) { super("status " + status, null, false, false); this.status = status; this.http = http; }
        static Fail http(int status) { return new Fail(status, true); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final Handler handler;
        Route(String method, Pattern pattern, Handler handler) { this.method = method; this.pattern = pattern; this.handler = handler; }
    }

    private final List<Route> routes = new ArrayList<>();
    final Network network;
    final Map<String, JsonObject> plannedTrips = new java.util.concurrent.ConcurrentHashMap<>();
    private final ServerSocket front;
    private final HttpServer http;
    final Hubs hubs;
    private final ExecutorService pipes = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-front");
        t.setDaemon(true);
        return t;
    });
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private volatile String androidVersion;

    private StubServer(int port, String networkPath) throws IOException {
        network = Network.load(networkPath);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        }));
        hubs = new Hubs(new InetSocketAddress(loopback, 0), this);
        front = new ServerSocket(port, 50, loopback);
        new TransitRoutes(this).register();
        new UserRoutes(this).register();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with stubs/stubserver/network.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, "stubs/stubserver/network.json");
    }

    public static StubServer start(int port, String networkPath) throws IOException {
        StubServer server = new StubServer(port, networkPath);
        server.http.start();
        server.hubs.startAndWait();
        Thread accept = new Thread(server::acceptLoop, "stubserver-accept");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "stubs/stubserver/network.json");
        System.out.println(server.baseUrl());
        System.out.println("hubs: " + server.hubUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() { return "http://127.0.0.1:" + front.getLocalPort() + "/"; }

    /** The URL to give the SignalR client: it swaps http for ws and opens its socket on this same port. */
    public String hubUrl() { return baseUrl() + "signalr"; }

    /** Sends the AndroidVersion response header with this value on every HTTP answer; null (the default) sends none. */
    public void setAndroidVersion(String version) { androidVersion = version; }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket socket : open) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        http.stop(0);
        hubs.shutdown();
        pipes.shutdownNow();
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile("/" + regex), handler));
    }

    // ---- front socket: WebSocket upgrades to the hubs, the rest to the HTTP server --------------

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pipes.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        open.add(client);
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n' || n > 65536) break;
            }
            boolean upgrade = head.toString("ISO-8859-1").toLowerCase(Locale.ROOT).matches("(?s).*\r\nupgrade:\\s*websocket.*");
            int target = upgrade ? hubs.getPort() : http.getAddress().getPort();
            try (Socket back = new Socket(InetAddress.getLoopbackAddress(), target)) {
                back.getOutputStream().write(head.toByteArray());
                pipes.execute(() -> copy(back, c));
                copy(c, back);
            }
        } catch (IOException ignored) {
            // the peer went away
        } finally {
            open.remove(client);
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    // ---- HTTP dispatch --------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            Req req = new Req(exchange.getRequestMethod(), path, parseQuery(exchange.getRequestURI().getRawQuery()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"));
            if (req.body.length() > 0 && String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                req.query.putAll(parseQuery(req.body));
            }
            reply = dispatch(req);
        } catch (Exception e) {
            reply = Reply.json(500, object("StatusCode", 500, "Message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (androidVersion != null) exchange.getResponseHeaders().set("AndroidVersion", androidVersion);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req req) throws Exception {
        String path = URLDecoder.decode(req.path.replace("+", "%2B"), "UTF-8");
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) req.groups.add(m.group(i));
            try {
                Object result = route.handler.handle(req);
                return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
            } catch (Fail f) {
                return Reply.json(f.http ? f.status : 200, object("StatusCode", f.status));
            } catch (RuntimeException e) { // unreadable numbers, dates, ids or bodies
                return Reply.json(200, object("StatusCode", 400, "Message", String.valueOf(e.getMessage())));
            }
        }
        return Reply.json(pathKnown ? 405 : 404, object("StatusCode", pathKnown ? 405 : 404, "Message", "no route " + req.method + " " + path));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    // ---- JSON building --------------------------------------------------------------------------

    /** {"k1": v1, "k2": v2, ...}; null values are left out, as Gson leaves them out. */
    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object value) {
        return value == null ? JsonNull.INSTANCE : value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    /** The usual envelope {"StatusCode": 200, "Data": data}. */
    static JsonObject ok(Object data) { return object("StatusCode", 200, "Data", data); }
}
