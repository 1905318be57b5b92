/*
 * Stand-in for the shop's web API, API2, e-coupon and CDN hosts, which cannot be had here: a small
 * HTTPS server on 127.0.0.1 that keeps its data in memory, seeded from stubs/server/shop-data.json,
 * and computes each answer from the request and that data. The app reaches it through the system
 * property shop.server (host:port), which ServerConfig reads.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    /** One endpoint: computes the JSON answer from the request and the data. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A request's path, query and form fields, and body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }
    }

    /** Thrown by a handler to answer with an HTTP error status. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final Gson GSON = new Gson();

    public final JsonObject data;
    public final ShopEndpoints shop;
    public final CouponEndpoints coupons;
    public final InfoEndpoints info;
    public final LoginEndpoints login;
    public final StoreEndpoints stores;
    public final FanPageEndpoints fanPages;
    public final NotifyEndpoints notify;
    public final MemberEndpoints memberZone;
    public final CatalogEndpoints catalog;
    public final CartEndpoints cart;
    public final PromotionEndpoints promotions;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpsServer server;
    private String address;

    /** Logged-in sessions: the AUTH cookie's value and the member's entry in the data. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** When each session that a login started ends (ms); past it, the session is gone. */
    public final Map<String, Long> sessionEnds = new HashMap<>();

    /** Loads shop-data.json and each area's data file (stubs/server/*.json) into one object. */
    public ShopServer() throws IOException {
        data = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server"), "*.json")) {
            for (Path file : files) {
                try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                }
            }
        }
        shop = new ShopEndpoints(this);
        coupons = new CouponEndpoints(this);
        info = new InfoEndpoints(this);
        login = new LoginEndpoints(this);
        stores = new StoreEndpoints(this);
        fanPages = new FanPageEndpoints(this);
        notify = new NotifyEndpoints(this);
        memberZone = new MemberEndpoints(this);
        catalog = new CatalogEndpoints(this);
        cart = new CartEndpoints(this);
        promotions = new PromotionEndpoints(this);
    }

    /** The request's AUTH cookie, or null. */
    private static String auth(Request request) {
        for (String cookie : request.headers.getOrDefault("cookie", "").split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("AUTH")) {
                return pair[1];
            }
        }
        return null;
    }

    /** The member whose session the request's AUTH cookie names, or null for a guest or an ended session. */
    public JsonObject member(Request request) {
        String auth = auth(request);
        if (auth != null && sessionEnds.getOrDefault(auth, Long.MAX_VALUE) < System.currentTimeMillis()) {
            sessions.remove(auth);
        }
        return auth == null ? null : sessions.get(auth);
    }

    /** Whether the request carries a session that the server no longer holds (its login expired). */
    public boolean expired(Request request) {
        return auth(request) != null && member(request) == null;
    }

    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(), handler);
    }

    /**
     * Starts on a free port of 127.0.0.1 and points the app at it (system properties shop.server and,
     * for the Graph API, facebook.graph.url).
     */
    public String start() throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(store))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/img/", this::serveImage);
        server.createContext("/", this::serve);
        server.start();
        address = "127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("shop.server", address);
        System.setProperty("facebook.graph.url", "https://" + address + "/graph/v2.6/");
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.body, request.params);
        }
        int status = 200;
        String answer;
        Handler handler = handlers.get(path.toLowerCase());
        try {
            if (handler == null) {
                throw new HttpError(404, "no endpoint " + path);
            }
            Object result = handler.handle(request);
            answer = result instanceof String ? (String) result
                    : result instanceof JsonElement ? result.toString() : GSON.toJson(result);
        } catch (HttpError e) {
            status = e.status;
            answer = e.getMessage();
        }
        // Picture links in the data name this server as {server}.
        answer = answer.replace("//{server}/", "//" + address + "/");
        String answerType = answer.startsWith("<!DOCTYPE html") ? "text/html" : "application/json";
        send(exchange, status, answerType + "; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The pictures that the data links to, from stubs/server/img; a name without extension is a PNG. */
    private void serveImage(HttpExchange exchange) throws IOException {
        String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
        Path file = Paths.get("stubs/server/img", name);
        if (!Files.isRegularFile(file)) {
            file = Paths.get("stubs/server/img", name + ".png");
        }
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
