/*
 * Keeps players as JSON objects in in-memory maps by id, msisdn and token. find-by-msisdn returns
 * the known player or creates a new one. Every other /users/{id}/{action} call, except a GET for a
 * stored avatar, must carry the player's current x-auth token, which sendUser returns as a header
 * and logout replaces. Player u1 is created when register runs.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the trivia game (XUP) server and the CPI log endpoint: keeps players in memory by
 * msisdn and id, hands each an x-auth token (a header of every player answer), takes the name,
 * picture, referral code, extra life and logout the app sends, and gives every player the one
 * coming show. Player u1 (promo code CW1) is there from the start to refer others.
 */
public final class XupServer {

    /**
     * Every player gets this one show with fixed times. current_server_time is a literal here
     * rather than the server's clock, so it never advances between calls.
     */
    private static final String SHOW = "{_id:'show1',name:'Cricket Trivia Night',start_date:'2026-12-18 21:00',"
            + "current_server_time:'2026-12-18 20:55',duration:900,is_active:true,winning_price:10000,"
            + "live_stream_url:'http://127.0.0.1/live/trivia.m3u8',allowed_telcos:['mobilink','zong'],questions_array:["
            + "{question:'How many balls are there in an over?',options:['5','6','8'],answer:1},"
            + "{question:'How many players does a team field?',options:['9','10','11'],answer:2},"
            + "{question:'What is a score of zero called?',options:['A duck','A maiden','A bye'],answer:0}]}";

    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, String> idsByMsisdn = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, byte[]> avatars = new HashMap<>();

    private XupServer() {
    }

    public static void register(HttpServer server) {
        newUser("03000000001");
        server.createContext("/users/", XupServer::handle);
        server.createContext("/api/v1/cpi_logs", exchange -> LocalServers.send(exchange, 200, "{\"status\":1}"));
    }

    private static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }

    private static JsonObject newUser(String msisdn) {
        int n = users.size() + 1;
        JsonObject user = json(String.format("{_id:'u%d',name:'Player %d',login_type:'msisdn',lives:1,promo_code:'CW%d',"
                + "balance:0,rank:0,isNewUser:true,show:%s}", n, n, n, SHOW)).getAsJsonObject();
        users.put("u" + n, user);
        tokens.put("u" + n, UUID.randomUUID().toString());
        if (msisdn != null) idsByMsisdn.put(msisdn, "u" + n);
        return user;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String id = path[2];
        String action = path.length > 3 ? path[3] : "";
        if (id.equals("find-by-msisdn")) {
            Map<String, String> params = LocalServers.params(exchange);
            String msisdn = params.get("msisdn");
            JsonObject user = idsByMsisdn.containsKey(msisdn) ? users.get(idsByMsisdn.get(msisdn)) : newUser(msisdn);
            user.addProperty("fcm_token", params.get("fcm_token"));
            sendUser(exchange, user);
            return;
        }
        JsonObject user = users.get(id);
        if (avatars.containsKey(id) && exchange.getRequestMethod().equals("GET") && action.equals("avatar")) {
            exchange.sendResponseHeaders(200, avatars.get(id).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(avatars.get(id));
            }
            return;
        }
        if (user == null || !tokens.get(id).equals(exchange.getRequestHeaders().getFirst("x-auth"))) {
            error(exchange, 401, "Please sign in again");
            return;
        }
        switch (action) {
            case "avatar":
                byte[] body = exchange.getRequestBody().readAllBytes();
                String text = new String(body, StandardCharsets.ISO_8859_1);
                avatars.put(id, Arrays.copyOfRange(body, text.indexOf("\r\n\r\n") + 4, text.lastIndexOf("\r\n--")));
                user.addProperty("avatar", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/users/" + id + "/avatar");
                break;
            case "referral":
                String code = json(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("promo_code").getAsString();
                if (user.has("invitee_code")) {
                    error(exchange, 400, "You have already used a referral code");
                    return;
                }
                if (code.equals(user.get("promo_code").getAsString()) || users.values().stream().noneMatch(u -> code.equals(u.get("promo_code").getAsString()))) {
                    error(exchange, 400, "Invalid referral code");
                    return;
                }
                user.addProperty("invitee_code", code);
                break;
            case "use-life":
                if (user.get("lives").getAsInt() == 0) {
                    error(exchange, 400, "No extra lives left");
                    return;
                }
                user.addProperty("lives", user.get("lives").getAsInt() - 1);
                break;
            case "logout":
                tokens.put(id, UUID.randomUUID().toString());
                LocalServers.send(exchange, 200, "{\"status\":1}");
                return;
            default:
                Map<String, String> params = LocalServers.params(exchange);
                for (String field : new String[]{"name", "fcm_token"}) {
                    if (params.containsKey(field)) user.addProperty(field, params.get(field));
                }
        }
        sendUser(exchange, user);
    }

    private static void sendUser(HttpExchange exchange, JsonObject user) throws IOException {
        exchange.getResponseHeaders().set("x-auth", tokens.get(user.get("_id").getAsString()));
        LocalServers.send(exchange, 200, "{\"status\":1,\"user\":" + user + "}");
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        LocalServers.send(exchange, code, "{\"status\":0,\"message\":\"" + message + "\"}");
    }
}
