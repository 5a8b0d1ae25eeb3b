package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in host for the servers the app talks to, which can't be had here: one HTTP server on
 * loopback that serves the cricket content server (ContentServer), the carrier subscription
 * server (SubscriptionServer) and the trivia (XUP) server with its CPI log (XupServer).
 * start() sets the system property {@link #PROPERTY}, which CricketApp reads in place of every
 * base URL, so that no run calls the addresses that BuildConfig names.
 */
public final class LocalServers {

    public static final String PROPERTY = "cricket.server";

    private static HttpServer server;

    private LocalServers() {
    }

    /** Starts the servers once per class loader and returns their base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ContentServer.register(server);
            SubscriptionServer.register(server);
            XupServer.register(server);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** The query string (and, for form posts, the body) as a map of decoded values. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), map);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), map);
        }
        return map;
    }

    private static void parse(String raw, Map<String, String> map) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Sends a JSON body with the given status code. */
    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
