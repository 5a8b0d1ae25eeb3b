package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cricket content server (BuildConfig.BASE_URL), which can't be had here: a small
 * working replacement that serves, from its data file content.json, the content endpoints the app
 * calls. Lists page by page and per_page (pages count from 1, 10 items by default), items are
 * looked up by id (404 when unknown), and lists are filtered by the query sent (ranking type,
 * match, tag, older than a timeline id, followings by msisdn).
 */
public final class ContentServer {

    private static final int TIMELINE_PAGE = 10;

    private static JsonObject raw;
    private static JsonObject db;

    private ContentServer() {
    }

    private interface Route {
        /** The answer to a request, or null for 404. rest holds the path segments after the route. */
        JsonElement answer(Map<String, String> q, String[] rest);
    }

    public static void register(HttpServer server) {
        raw = new JsonParser().parse(new InputStreamReader(ContentServer.class.getResourceAsStream("content.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        db = resolve(raw).getAsJsonObject();
        JsonArray matches = db.getAsJsonArray("matches");

        route(server, "/api/v2/main/live_matches", (q, rest) -> data(matches));
        route(server, "/api/v2/landing_screen", (q, rest) -> page(db.getAsJsonArray("landing"), q));
        route(server, "/userapi/home_videos", (q, rest) -> db.get("home_videos"));
        route(server, "/api/articles", (q, rest) -> rest.length == 0
                ? data(page(db.getAsJsonArray("articles"), q)) : find(db.getAsJsonArray("articles"), rest[0]));
        route(server, "/api/news", (q, rest) -> rest.length == 0
                ? data(page(db.getAsJsonArray("news"), q)) : data(find(db.getAsJsonArray("news"), rest[0])));
        route(server, "/api/v2/series", (q, rest) -> data(page(db.getAsJsonArray("series"), q)));
        route(server, "/api/v1/user_api/get_videos_by_series", (q, rest) -> seriesVideos(q));
        route(server, "/api/v1/user_api/get_new_series", (q, rest) -> {
            JsonObject latest = new JsonObject();
            latest.addProperty("title", "Latest videos");
            latest.add("data", page(db.getAsJsonArray("videos"), q));
            return latest;
        });
        route(server, "/api/v1/user_api/get_single_video", (q, rest) -> {
            JsonObject video = find(db.getAsJsonArray("videos"), q.get("id"));
            if (video == null) return null;
            JsonObject one = new JsonObject();
            one.add("title", video.get("title"));
            one.add("data", list(video));
            return one;
        });
        route(server, "/api/ranking", (q, rest) -> ranking(String.valueOf(q.get("type"))));
        route(server, "/api/v1/main/recent_matches", (q, rest) -> {
            JsonArray over = new JsonArray();
            for (JsonElement match : matches)
                if (match.getAsJsonObject().get("match_state").getAsString().equals("Over")) over.add(match);
            return data(over);
        });
        route(server, "/api/teams", (q, rest) -> data(page(db.getAsJsonArray("teams"), q)));
        route(server, "/api/following/user", (q, rest) -> data(db.getAsJsonObject("followings").has(String.valueOf(q.get("msisdn")))
                ? db.getAsJsonObject("followings").get(q.get("msisdn")) : new JsonArray()));
        route(server, "/api/follow/match", (q, rest) -> {
            JsonObject done = new JsonObject();
            done.addProperty("status_code", 1);
            done.addProperty("message", "You will get the alerts you chose.");
            return done;
        });
        route(server, "/api/v1/matches/match_scorecards", (q, rest) -> find(matches, rest[0]));
        for (JsonElement match : matches) {
            String id = match.getAsJsonObject().get("id").getAsString();
            route(server, "/api/" + id + "/graph_data", (q, rest) -> match);
        }
        route(server, "/api/v2/user_api/get_new_timeline_items", (q, rest) -> timeline(q, Integer.MAX_VALUE));
        route(server, "/api/v2/user_api/fetch_new_timeline_previous",
                (q, rest) -> timeline(q, Integer.parseInt(q.get("timeline_id"))));
        route(server, "/api/v3/matches", (q, rest) -> summary(find(matches, rest[0])));
        route(server, "/api/trivia_help", (q, rest) -> db.get("trivia_help"));
    }

    private static void route(HttpServer server, String path, Route route) {
        server.createContext(path, exchange -> {
            String rest = exchange.getRequestURI().getPath().substring(path.length()).replaceAll("^/+|/+$", "");
            JsonElement answer;
            try {
                answer = route.answer(LocalServers.params(exchange), rest.isEmpty() ? new String[0] : rest.split("/"));
            } catch (RuntimeException e) {
                answer = null;
            }
            LocalServers.send(exchange, answer == null ? 404 : 200, answer == null ? "{\"message\":\"Not found\"}" : answer.toString());
        });
    }

    /** Replaces the data file's "@table..." references by the items they name. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(resolve(item));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
                out.add(entry.getKey(), resolve(entry.getValue()));
            return out;
        }
        if (!e.isJsonPrimitive() || !e.getAsString().startsWith("@")) return e;
        String[] ref = e.getAsString().substring(1).split("[:=]", 2);
        JsonArray out = new JsonArray();
        if (ref[0].equals("ranking")) {
            for (String type : ref[1].split(",")) out.add(ranking(type));
            return out;
        }
        JsonArray table = resolve(raw.get(ref[0])).getAsJsonArray();
        if (ref.length == 1) return table;
        if (e.getAsString().contains("=")) return find(table, ref[1]);
        for (String id : ref[1].split(",")) out.add(find(table, id));
        return out;
    }

    private static JsonObject find(JsonArray list, String id) {
        int wanted = Integer.parseInt(id);
        for (JsonElement item : list)
            if (item.getAsJsonObject().get("id").getAsInt() == wanted) return item.getAsJsonObject();
        return null;
    }

    private static JsonArray page(JsonArray all, Map<String, String> q) {
        int perPage = number(q, "per_page", number(q, "page_size", 10));
        int page = Math.max(1, number(q, "page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) out.add(all.get(i));
        return out;
    }

    private static int number(Map<String, String> q, String key, int otherwise) {
        return q.containsKey(key) ? Integer.parseInt(q.get(key)) : otherwise;
    }

    private static JsonObject data(JsonElement data) {
        if (data == null) return null;
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) out.add(item);
        return out;
    }

    /** The teams ranked in a format (odi, t20, test), best first. */
    private static JsonObject ranking(String type) {
        String key = type.toLowerCase() + "_ranking";
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement team : raw.getAsJsonArray("teams"))
            if (team.getAsJsonObject().has(key)) ranked.add(team.getAsJsonObject());
        ranked.sort((a, b) -> a.get(key).getAsInt() - b.get(key).getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.add("data", list(ranked.toArray(new JsonElement[0])));
        return out;
    }

    /** A series' video tabs, each tab's videos paged. */
    private static JsonObject seriesVideos(Map<String, String> q) {
        JsonObject series = find(db.getAsJsonArray("series"), q.get("series_id"));
        if (series == null) return null;
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : series.getAsJsonArray("tabs")) {
            JsonObject paged = new JsonObject();
            paged.add("title", tab.getAsJsonObject().get("title"));
            paged.add("data", page(tab.getAsJsonObject().getAsJsonArray("data"), q));
            tabs.add(paged);
        }
        return data(tabs);
    }

    /** A match's timeline entries, newest first; null for an unknown match. */
    private static List<JsonObject> entries(String matchId) {
        JsonArray all = db.getAsJsonObject("timelines").getAsJsonArray(matchId);
        if (all == null) return null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement entry : all) out.add(entry.getAsJsonObject());
        out.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return out;
    }

    /** The next page of a match's timeline older than the given id, with the given tag when one is sent. */
    private static JsonObject timeline(Map<String, String> q, int before) {
        List<JsonObject> all = entries(q.get("match_id"));
        if (all == null) return null;
        int tag = number(q, "tag_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject entry : all)
            if (out.size() < TIMELINE_PAGE && entry.get("id").getAsInt() < before && (tag == 0 || hasTag(entry, tag)))
                out.add(entry);
        return timelines(out);
    }

    private static boolean hasTag(JsonObject entry, int tag) {
        for (JsonElement t : entry.getAsJsonArray("tags"))
            if (t.getAsJsonObject().get("id").getAsInt() == tag) return true;
        return false;
    }

    private static JsonObject timelines(JsonArray entries) {
        JsonObject out = new JsonObject();
        out.add("timelines", entries);
        return out;
    }

    /**
     * The match summary: the match, its latest timeline page, its overs (oldest first, built from
     * the timeline's balls), the timeline entries with videos, and the tweet and articles of the
     * data file.
     */
    private static JsonObject summary(JsonObject match) {
        if (match == null) return null;
        List<JsonObject> all = entries(match.get("id").getAsString());
        JsonArray latest = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonObject entry : all) {
            if (latest.size() < TIMELINE_PAGE) latest.add(entry);
            if (entry.has("video")) videos.add(entry);
        }
        JsonArray overs = new JsonArray();
        JsonObject over = null;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject ball = all.get(i).getAsJsonObject("ball");
            int number = (int) Double.parseDouble(ball.get("title").getAsString()) + 1;
            if (over == null || over.get("over_number").getAsInt() != number) {
                over = new JsonObject();
                over.addProperty("over_number", number);
                over.addProperty("runs", 0);
                over.addProperty("wickets", 0);
                overs.add(over);
            }
            over.addProperty("runs", over.get("runs").getAsInt() + runs(ball));
            over.addProperty("wickets", over.get("wickets").getAsInt() + (ball.has("wicket") && ball.get("wicket").getAsBoolean() ? 1 : 0));
        }
        JsonObject out = new JsonObject();
        out.add("match", match);
        out.add("timeline_videos", timelines(latest));
        out.add("overs", overs);
        out.add("videos", timelines(videos));
        for (Map.Entry<String, JsonElement> extra : db.getAsJsonObject("summaries").getAsJsonObject(match.get("id").getAsString()).entrySet())
            out.add(extra.getKey(), extra.getValue());
        return out;
    }

    private static int runs(JsonObject ball) {
        int runs = 0;
        for (String key : new String[]{"runs_scored", "extra_bye", "extra_leg_bye", "extra_penalty_runs", "extra_wide_runs"})
            if (ball.has(key)) runs += ball.get(key).getAsInt();
        return runs;
    }
}
