/*
 * Answers the subscription endpoints with JSON through handle, which reads the request params via
 * LocalServers and encodes each Answer's map with Gson, while /cg returns a fixed HTML form.
 * Subscriptions exist only in the in-memory SUBSCRIBED map keyed by udid, and the test-set flags
 * paid, lowBalance, freeTrial and autoReadPinDu shape the answers.
 */
package localserver;

import com.google.gson.Gson;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the carrier subscription (billing) server, which can't be had: app start, send
 * pin, confirm pin, unsubscribe, update phone by udid, and the carriers' web sign-up page. It
 * answers unpaid: no one is charged, so no one becomes subscribed. Only test code sets
 * {@link #paid}; then a confirmed pin (or web sign-up) subscribes that udid with its phone.
 */
public final class SubscriptionServer {

    public static volatile boolean paid;
    /** Like paid, set by test code only: a subscriber's low balance (status 3), a free trial, du's PIN reading. */
    public static volatile boolean lowBalance, freeTrial, autoReadPinDu;

    /** Subscribed phone by udid. */
    private static final Map<String, String> SUBSCRIBED = new ConcurrentHashMap<>();

    public static void register(HttpServer server) {
        handle(server, p -> appStart(p), "/main/find_sub_by_udid", "/userapi/appstart");
        handle(server, p -> map("status_code", 1, "message", "A PIN has been sent to " + p.get("phone")),
                "/main/send_pin", "/userapi/send_pin_sms", "/userapi/resend_pin_du");
        // The submitted pin is never read, so any pin passes or fails alike and only paid decides,
        // unlike a billing server that checks the PIN it sent.
        handle(server, p -> subscribe(p.get("udid"), p.get("phone"))
                        ? map("status_code", 1, "message", "You are subscribed.")
                        : map("status_code", 0, "message", "Subscription failed: your balance is insufficient."),
                "/main/confirm_pin_n_sub", "/userapi/confirm/pin");
        handle(server, p -> {
            unsubscribe(p);
            return map("status", 1, "user", map("phone", p.get("phone"), "status", 0, "subscribe_status", 0));
        }, "/main/unsubscribe");
        handle(server, p -> {
            unsubscribe(p);
            return map("status_code", 1);
        }, "/userapi/api_unsubscribe");
        handle(server, p -> map("status_code", subscribe(p.get("udid"), p.get("phone")) ? 1 : 0),
                "/userapi/update_phone_by_udid");
        server.createContext("/cg", exchange -> {
            byte[] page = ("<html><body><input id=p placeholder=Phone><input id=c placeholder=PIN>"
                    + "<button onclick=\"Android.getSubsribtionStatus(c.value,p.value)\">Subscribe</button>"
                    + "<script>function setPin(pin){c.value=pin}</script></body></html>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
    }

    private interface Answer {
        Object answer(Map<String, String> params);
    }

    private static void handle(HttpServer server, Answer answer, String... paths) {
        HttpHandler handler = exchange -> LocalServers.send(exchange, 200,
                new Gson().toJson(answer.answer(LocalServers.params(exchange))));
        for (String path : paths) server.createContext(path, handler);
    }

    private static Map<String, Object> appStart(Map<String, String> p) {
        String phone = SUBSCRIBED.get(String.valueOf(p.get("udid")));
        int status = phone == null ? 0 : lowBalance ? 3 : 1;
        Map<String, Object> user = map("udid", p.get("udid"), "phone", phone == null ? "" : phone,
                "telco", p.get("telco"), "telco_id", telcoId(p.get("telco")), "status", status, "subscribe_status", status,
                "free_trial", freeTrial ? 1 : 0, "welcome_free_trial", "Enjoy your free trial.",
                "free_trial_over_msg", "Your free trial is over. Subscribe to watch live matches and videos.",
                "enter_number_msg", "Enter your mobile number to subscribe.");
        return map("status", 1, "status_code", 1, "user", user, "auto_read_pin_du", autoReadPinDu ? 1 : 0, "pp_" + p.get("telco"), "1.50 a day",
                "cg_urls", new Object[]{map("telco", p.get("telco"), "url",
                        System.getProperty(LocalServers.PROPERTY) + "cg")});
    }

    /** 7 for this build's telco, another id for each other telco. */
    private static int telcoId(String telco) {
        return BuildConfig.Telco.equals(telco) ? 7 : 8 + TelcoEnum.valueOf(telco).ordinal();
    }

    private static boolean subscribe(String udid, String phone) {
        if (paid && udid != null && phone != null) SUBSCRIBED.put(udid, phone);
        return paid;
    }

    private static void unsubscribe(Map<String, String> p) {
        SUBSCRIBED.values().removeIf(phone -> phone.equals(p.get("phone")));
        if (p.get("udid") != null) SUBSCRIBED.remove(p.get("udid"));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
