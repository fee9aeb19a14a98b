// Replacement of the app's servers for this machine: the real backends can't be reached, so this
// small working server (JDK com.sun.net.httpserver + Gson) answers the app on
// http://localhost:18080, one path per service: /api/sports/v1 (main and flexible UI API), /gcm
// (notification registration), /suggest, /fantasy (Fantasy Feud sign-in), /images (solid-colour
// PNGs), /instagram, /bot, /beacon and /oauth (an oauth provider's sign-in page); /alt/<path>
// answers as /<path> (a second address). It loads made-up data from data.json (BackendData), keeps
// per-device state in memory, and computes every answer from the data, the request, that state and
// the clock (BackendViews). Tests and the start command run it in-process: start(), stop(), reset()
// and a few read accessors of what reached it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.BackendData.Category;
import backend.BackendData.Coach;
import backend.BackendData.Content;
import backend.BackendData.Game;
import backend.BackendData.League;
import backend.BackendData.Player;
import backend.BackendData.Provider;
import backend.BackendData.ProviderGroup;
import backend.BackendData.Team;

import static backend.BackendViews.m;

public final class ReplacementBackend {

    public static final int PORT = 18080;
    public static final String BASE_URL = "http://localhost:" + PORT;
    static final int FEED_PAGE = 10;
    static final int NOTIFICATIONS_PAGE = 20;

    private static ReplacementBackend sRunning;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    // state, guarded by this
    private BackendData mData;
    private final List<String> mRequests = new ArrayList<>();
    private final Map<String, Device> mDevices = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> mGcm = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> mContestEntries = new LinkedHashMap<>();
    private final Map<String, Object> mBotSessions = new HashMap<>();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private int mNextSubscriptionId;

    static final class Sub {
        int id, type, entityId, leagueId;
    }

    static final class ProviderBucket {
        int providerId;
        List<String> keys = new ArrayList<>();
        List<Sub> subs = new ArrayList<>();
    }

    static final class Device {
        final String id;
        final Map<Integer, Sub> subs = new LinkedHashMap<>();
        final Map<Integer, Boolean> categories = new LinkedHashMap<>();
        final Map<Integer, ProviderBucket> providerBuckets = new LinkedHashMap<>();
        final Set<Integer> oauthLinked = new HashSet<>();
        String fantasyAccount;
        Device(String id) { this.id = id; }
    }

    /** A refusal: non-2xx status with a JSON error body. */
    static final class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
    }

    static final class Req {
        String method, rawPath, base;
        List<String> segs = new ArrayList<>();
        Map<String, String> q = new LinkedHashMap<>();
        String body;
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body == null ? "" : body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // falls through to the refusal
            }
            throw new Refusal(400, "body must be a JSON object");
        }
    }

    /**
     * Wall-clock time, like the app's new Date(). Not System.currentTimeMillis(): under
     * Robolectric that call, made from a sandboxed class, returns the fake SystemClock time.
     */
    static long wallClock() {
        return new Date().getTime();
    }

    private ReplacementBackend() throws IOException {
        mData = new BackendData(BackendData.readDataFile(), wallClock());
        mNextSubscriptionId = 1;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        mExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "replacement-backend");
                t.setDaemon(true);
                return t;
            }
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        mServer.start();
    }

    // ---- API for tests and the start command ----

    /** Starts the one server of this JVM on 127.0.0.1:18080, or returns the running one. */
    public static synchronized ReplacementBackend start() {
        if (sRunning == null) {
            try {
                sRunning = new ReplacementBackend();
            } catch (BindException e) {
                throw new IllegalStateException("port " + PORT + " is already in use (another backend in this JVM's other class loader, or another process)", e);
            } catch (IOException e) {
                throw new IllegalStateException("replacement backend could not start: " + e.getMessage(), e);
            }
        }
        return sRunning;
    }

    public void stop() {
        synchronized (ReplacementBackend.class) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            if (sRunning == this) sRunning = null;
        }
    }

    /** Reloads the data (times become relative to now again) and forgets all devices and requests. */
    public synchronized void reset() {
        try {
            mData = new BackendData(BackendData.readDataFile(), wallClock());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mRequests.clear();
        mDevices.clear();
        mGcm.clear();
        mContestEntries.clear();
        mBotSessions.clear();
        mNextSubscriptionId = 1;
    }

    public String baseUrl() { return BASE_URL; }

    /** Requests received, oldest first, as "METHOD /path?query" (raw, as sent). */
    public synchronized List<String> requests() { return new ArrayList<>(mRequests); }

    /** GCM registrations: manId -> {deviceId, platform, version, unread}. */
    public synchronized Map<String, Map<String, String>> gcmRegistrations() {
        Map<String, Map<String, String>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> e : mGcm.entrySet()) {
            Map<String, String> r = new LinkedHashMap<>(e.getValue());
            r.put("unread", String.valueOf(unread(r)));
            r.remove("seen");
            out.put(e.getKey(), r);
        }
        return out;
    }

    /** A device's subscriptions as "type:entityId" (1 team, 2 player, 3 coach, 4 game), own ones first. */
    public synchronized List<String> subscriptions(String deviceId) {
        List<String> out = new ArrayList<>();
        Device dv = mDevices.get(deviceId);
        if (dv == null) return out;
        for (Sub s : allSubs(dv)) out.add(s.type + ":" + s.entityId);
        return out;
    }

    /** A device's categories: category id -> notifications on. */
    public synchronized Map<Integer, Boolean> categories(String deviceId) {
        Device dv = mDevices.get(deviceId);
        return dv == null ? new LinkedHashMap<Integer, Boolean>() : new LinkedHashMap<>(dv.categories);
    }

    /** Contest entries as "contestId:deviceId:email:team". */
    public synchronized List<String> contestEntries() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> e : mContestEntries.values()) {
            out.add(e.get("contestId") + ":" + e.get("deviceId") + ":" + e.get("emailAddress") + ":" + e.get("team"));
        }
        return out;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (this) {
                mRequests.add(r.method + " " + r.rawPath + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
                reply = route(r);
            }
        } catch (Refusal e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.US);
        r.rawPath = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null || host.isEmpty() ? "localhost:" + PORT : host);
        for (String s : r.rawPath.split("/")) {
            if (!s.isEmpty()) r.segs.add(decodePath(s));
        }
        // a second address of the same server, for an endpoint changed in the developer options
        if (!r.segs.isEmpty() && r.segs.get(0).equals("alt")) r.segs.remove(0);
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String pair : rq.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.q.put(decodeQuery(k), decodeQuery(v));
            }
        }
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        r.body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        return r;
    }

    static String decodePath(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            throw new Refusal(400, "bad path segment " + s);
        }
    }

    static String decodeQuery(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            throw new Refusal(400, "bad query value " + s);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply json(Object o) {
        Reply r = new Reply();
        r.body = mGson.toJson(o).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply error(int status, String message) {
        Reply r = json(m("error", message, "status", status));
        r.status = status;
        return r;
    }

    private static Refusal notFound(String what) { return new Refusal(404, what + " not found"); }

    static int intArg(String s, String what) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Refusal(400, what + " must be a number: " + s);
        }
    }

    /** Matches the segments against a pattern where "*" is any one segment. */
    static boolean at(List<String> s, String... pattern) {
        if (s.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!"*".equals(pattern[i]) && !pattern[i].equals(s.get(i))) return false;
        }
        return true;
    }

    private void need(Req r, String method) {
        if (!method.equals(r.method)) throw new Refusal(405, r.method + " not allowed here");
    }

    private BackendViews views(Req r) {
        return new BackendViews(mData, r.base, wallClock());
    }

    // ---- routing ----

    private Reply route(Req r) {
        List<String> s = r.segs;
        if (s.size() >= 3 && at(s.subList(0, 3), "api", "sports", "v1")) {
            return api(r, s.subList(3, s.size()));
        }
        if (at(s, "api", "sports", "teams", "*")) {
            need(r, "GET");
            Team t = team(s.get(3));
            return json("true".equalsIgnoreCase(r.q.get("includeRoster")) ? views(r).teamWithRoster(t) : views(r).team(t));
        }
        String first = s.isEmpty() ? "" : s.get(0);
        List<String> rest = s.isEmpty() ? s : s.subList(1, s.size());
        switch (first) {
            case "gcm": return gcm(r, rest);
            case "suggest": return api(r, rest);
            case "fantasy": return fantasy(r, rest);
            case "images": return image(r);
            case "instagram": return instagram(r, rest);
            case "bot": return bot(r, rest);
            case "beacon": return beacon(r);
            case "oauth": return oauth(r, rest);
            default: throw notFound("path " + r.rawPath);
        }
    }

    private Reply api(Req r, List<String> s) {
        BackendViews v = views(r);
        String head = s.isEmpty() ? "" : s.get(0);
        switch (head) {
            case "appConfig":
                if (at(s, "appConfig", "*")) return appConfig(r, v, s.get(1));
                break;
            case "leagues":
                return leagues(r, v, s);
            case "subscriptionsBuckets":
                if (at(s, "subscriptionsBuckets", "device", "*")) {
                    need(r, "GET");
                    return json(buckets(v, device(s.get(2))));
                }
                if (at(s, "subscriptionsBuckets", "device", "*", "provider", "*", "*")) {
                    return providerBucketAction(r, v, device(s.get(2)), intArg(s.get(4), "provider id"), s.get(5));
                }
                break;
            case "contest":
                if (at(s, "contest", "get")) return contests(r, v);
                if (at(s, "contest", "add")) return contestAdd(r);
                break;
            case "stream":
                if (at(s, "stream", "device", "*")) return stream(r, v, device(s.get(2)));
                break;
            case "schedulenew":
                if (at(s, "schedulenew", "device", "*", "*")) return mySchedule(r, v, device(s.get(2)), s.get(3));
                break;
            case "game":
                if (at(s, "game", "subscriptions")) return subscribe(r, v, true);
                break;
            case "subscriptions":
                if (at(s, "subscriptions")) return subscribe(r, v, false);
                if (at(s, "subscriptions", "provider")) return providers(r, v);
                if (at(s, "subscriptions", "*")) return unsubscribe(r, s.get(1));
                break;
            case "subscriptionsLeagues":
                if (at(s, "subscriptionsLeagues", "device", "*", "provider", "*")) return providerGroups(r, device(s.get(2)), intArg(s.get(4), "provider id"));
                break;
            case "subscriptionsImport":
                if (at(s, "subscriptionsImport", "device", "*", "league", "*")) return importLeagues(r, v, device(s.get(2)), s.get(4));
                break;
            case "content":
                if (s.size() >= 3 && "search".equals(s.get(1))) return search(r, v, s.subList(2, s.size()));
                if (at(s, "content", "*")) {
                    need(r, "GET");
                    Content c = mData.content.get(intArg(s.get(1), "content id"));
                    if (c == null || c.published > v.now) throw notFound("content " + s.get(1));
                    return json(v.content(c));
                }
                break;
            case "categories":
            case "categorygroups":
                return categories(r, v, s);
            case "schedule":
                if (at(s, "schedule", "*")) {
                    need(r, "GET");
                    return json(v.game(game(s.get(1)), null));
                }
                break;
            case "teams":
                return teams(r, v, s);
            case "players":
                return players(r, v, s);
            case "coaches":
                return coaches(r, v, s);
            case "games":
                return games(r, v, s);
            case "autocomplete":
                if (at(s, "autocomplete", "all", "*")) return autocomplete(r, s.get(2));
                break;
            case "notifications":
                if (at(s, "notifications", "device", "*")) return notifications(r, v, device(s.get(2)));
                break;
            default:
                break;
        }
        throw notFound("path " + r.rawPath);
    }

    // ---- lookups ----

    private Team team(String id) { return lookup(mData.teams, id, "team"); }

    private Player player(String id) { return lookup(mData.players, id, "player"); }

    private Coach coach(String id) { return lookup(mData.coaches, id, "coach"); }

    private Game game(String id) { return lookup(mData.games, id, "game"); }

    private League league(String id) { return lookup(mData.leagues, id, "league"); }

    private <T> T lookup(Map<Integer, T> items, String id, String what) {
        T item = items.get(intArg(id, what + " id"));
        if (item == null) throw notFound(what + " " + id);
        return item;
    }

    /** The device's state; a new device starts following the data's newDeviceTeams. */
    private Device device(String id) {
        if (id == null || id.trim().isEmpty()) throw new Refusal(400, "deviceId missing");
        Device dv = mDevices.get(id);
        if (dv == null) {
            dv = new Device(id);
            mDevices.put(id, dv);
            if (mData.root.newDeviceTeams != null) {
                for (int teamId : mData.root.newDeviceTeams) {
                    Team t = mData.teams.get(teamId);
                    if (t != null) addSub(dv, 1, teamId, t.league.id);
                }
            }
        }
        return dv;
    }

    /** Device named by ?deviceId= or, for bodies, by their deviceId. */
    private Device requestDevice(Req r, JsonObject body) {
        String id = r.q.get("deviceId");
        if ((id == null || id.isEmpty()) && body != null && body.has("deviceId") && !body.get("deviceId").isJsonNull()) {
            id = body.get("deviceId").getAsString();
        }
        return device(id);
    }

    private Sub addSub(Device dv, int type, int entityId, int leagueId) {
        for (Sub s : dv.subs.values()) {
            if (s.type == type && s.entityId == entityId) return s;
        }
        Sub s = new Sub();
        s.id = mNextSubscriptionId++;
        s.type = type;
        s.entityId = entityId;
        s.leagueId = leagueId;
        dv.subs.put(s.id, s);
        return s;
    }

    private static List<Sub> allSubs(Device dv) {
        List<Sub> out = new ArrayList<>(dv.subs.values());
        for (ProviderBucket b : dv.providerBuckets.values()) out.addAll(b.subs);
        return out;
    }

    private Set<Integer> followed(Device dv, int type) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Sub s : allSubs(dv)) if (s.type == type) out.add(s.entityId);
        return out;
    }

    /** Teams the device follows directly, or through a followed player or coach. */
    private Set<Team> followedTeams(Device dv) {
        Set<Team> out = new LinkedHashSet<>();
        for (int id : followed(dv, 1)) if (mData.teams.containsKey(id)) out.add(mData.teams.get(id));
        for (int id : followed(dv, 2)) if (mData.players.containsKey(id)) out.add(mData.players.get(id).team);
        for (int id : followed(dv, 3)) if (mData.coaches.containsKey(id)) out.add(mData.coaches.get(id).team);
        return out;
    }

    private boolean followsGame(Device dv, Game g) {
        if (followed(dv, 4).contains(g.id)) return true;
        for (Team t : followedTeams(dv)) if (mData.involves(g, t)) return true;
        return false;
    }

    /** Content tagged with an entity the device follows (a followed team covers its players and coach). */
    private boolean followsContent(Device dv, Content c) {
        Set<Integer> teams = followed(dv, 1);
        for (int id : teams) {
            Team t = mData.teams.get(id);
            if (t != null && mData.taggedWithTeam(c, t)) return true;
        }
        for (int id : followed(dv, 2)) if (c.players.contains(id)) return true;
        for (int id : followed(dv, 3)) if (c.coaches.contains(id)) return true;
        for (int id : followed(dv, 4)) if (c.games.contains(id)) return true;
        return false;
    }

    // ---- Group A: app start ----

    private Reply appConfig(Req r, BackendViews v, String version) {
        need(r, "GET");
        boolean old = compareVersions(version, mData.root.minVersion) < 0;
        List<Object> attrs = new ArrayList<>();
        for (Map<String, String> a : mData.root.appConfig.attributes) {
            attrs.add(m("key", a.get("key"), "name", a.get("name"), "value", v.url(a.get("value"))));
        }
        return json(m("id", 1, "clientVersion", version, "status", old ? "update" : "ok",
                "statusMessage", old ? "Version " + mData.root.minVersion + " or later is needed. Please update the app." : "",
                "lastUpdated", mData.startMs, "leagueLogoUrl", v.url(mData.root.appConfig.leagueLogoUrl),
                "teamlogoUrl", v.url(mData.root.appConfig.teamlogoUrl), "gmt", false, "attributes", attrs));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private Reply leagues(Req r, BackendViews v, List<String> s) {
        need(r, "GET");
        if (at(s, "leagues")) {
            List<Object> out = new ArrayList<>();
            for (League l : mData.leagues.values()) out.add(v.league(l));
            return json(out);
        }
        League l = league(s.get(1));
        if (at(s, "leagues", "*")) return json(v.leagueResponse(l));
        if (at(s, "leagues", "*", "players")) {
            List<Object> ps = new ArrayList<>();
            for (Team t : l.teams) for (Player p : t.players) ps.add(v.player(p));
            return json(m("player", ps));
        }
        if (at(s, "leagues", "*", "feed")) {
            final int id = l.id;
            return feed(r, v, c -> c.league == id, null);
        }
        if (at(s, "leagues", "*", "schedule")) {
            TimeZone tz = TimeZone.getDefault();
            if (r.q.containsKey("timezoneOffset")) {
                int h = intArg(r.q.get("timezoneOffset"), "timezoneOffset");
                tz = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", h));
            }
            return json(v.schedulePeriods(l, tz));
        }
        if (at(s, "leagues", "*", "schedule", "*")) return leagueSchedule(r, v, l, s.get(3));
        if (at(s, "leagues", "*", "standings", "teams")) {
            if (l.isRacing()) throw new Refusal(400, "no team standings in a motorsport league");
            return json(v.teamGroupStandings(l, r.q.get("group")));
        }
        if (at(s, "leagues", "*", "standings", "players")) return json(v.playerStandings(l));
        if (at(s, "leagues", "*", "leaders")) {
            int index = 0;
            String stat = r.q.get("stat");
            if (stat != null && !stat.isEmpty()) {
                index = -1;
                for (int i = 0; i < l.stats.size(); i++) if (l.stats.get(i).key.equalsIgnoreCase(stat)) index = i;
                if (index < 0) throw new Refusal(400, "unknown stat " + stat);
            }
            return json(v.leaders(l, index));
        }
        throw notFound("path " + r.rawPath);
    }

    private Map<String, Object> subscriptionJson(BackendViews v, Sub s, String deviceId) {
        Map<String, Object> j = m("id", s.id, "compositId", s.type * 1000000 + s.entityId, "subscriptionType", s.type,
                "subscriptionId", s.entityId, "leagueId", s.leagueId, "deviceId", deviceId);
        switch (s.type) {
            case 1: if (mData.teams.containsKey(s.entityId)) j.put("team", v.team(mData.teams.get(s.entityId))); break;
            case 2: if (mData.players.containsKey(s.entityId)) j.put("player", v.player(mData.players.get(s.entityId))); break;
            case 3: if (mData.coaches.containsKey(s.entityId)) j.put("coach", v.coach(mData.coaches.get(s.entityId))); break;
            case 4: if (mData.games.containsKey(s.entityId)) j.put("game", v.game(mData.games.get(s.entityId), null)); break;
            default: break;
        }
        return j;
    }

    private Map<String, Object> buckets(BackendViews v, Device dv) {
        String[] names = {"", "Teams", "Players", "Coaches", "Games"};
        List<Object> out = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            List<Object> subs = new ArrayList<>();
            for (Sub s : dv.subs.values()) if (s.type == type) subs.add(subscriptionJson(v, s, dv.id));
            if (!subs.isEmpty()) out.add(m("id", type, "name", names[type], "editable", true, "subscriptions", subs));
        }
        for (ProviderBucket b : dv.providerBuckets.values()) {
            Provider p = mData.provider(b.providerId);
            List<Object> subs = new ArrayList<>();
            for (Sub s : b.subs) subs.add(subscriptionJson(v, s, dv.id));
            String path = v.base + "/api/sports/v1/subscriptionsBuckets/device/" + enc(dv.id) + "/provider/" + p.id;
            out.add(m("id", 100 + p.id, "name", p.name, "editable", false, "logoUrl", v.url(p.logoUrl),
                    "refreshUrl", path + "/refresh", "logoutUrl", path + "/logout", "subscriptions", subs));
        }
        return m("subscriptionBucket", out);
    }

    private Reply contests(Req r, BackendViews v) {
        need(r, "GET");
        List<Object> out = new ArrayList<>();
        for (BackendData.ContestDef c : mData.root.contests) {
            long start = mData.startMs + c.startMin * 60000L;
            long end = mData.startMs + c.endMin * 60000L;
            out.add(m("id", c.id, "typeId", c.league, "type", c.type, "status", v.now >= start && v.now < end ? "active" : "closed",
                    "startTime", start, "endTime", end, "title", c.title, "description", c.description, "desc", c.desc,
                    "terms", c.terms, "termsUrl", v.url(c.termsUrl), "headerLine1", c.headerLine1, "headerLine2", c.headerLine2,
                    "submitButtonLabel", c.submitButtonLabel, "agreementCheckboxLabel", c.agreementCheckboxLabel));
        }
        return json(m("contest", out));
    }

    private Reply gcm(Req r, List<String> s) {
        need(r, "GET");
        if (!s.isEmpty()) throw notFound("path " + r.rawPath);
        String manId = r.q.get("manId");
        if (manId == null || manId.isEmpty()) throw new Refusal(400, "manId missing");
        String action = r.q.get("action");
        if ("add".equals(action)) {
            Map<String, String> reg = mGcm.containsKey(manId) ? mGcm.get(manId) : new LinkedHashMap<String, String>();
            reg.put("deviceId", r.q.containsKey("liqId") ? r.q.get("liqId") : "");
            reg.put("platform", r.q.containsKey("platform") ? r.q.get("platform") : "");
            reg.put("version", r.q.containsKey("version") ? r.q.get("version") : "");
            if (!reg.containsKey("seen")) reg.put("seen", "0");
            mGcm.put(manId, reg);
            return json(m("success", true));
        }
        Map<String, String> reg = mGcm.get(manId);
        if (reg == null) throw notFound("registration " + manId);
        if (!r.q.containsKey("decrement")) throw new Refusal(400, "unknown action " + action);
        int dec = intArg(r.q.get("decrement"), "decrement");
        int total = notificationCount(reg);
        int seen = Integer.parseInt(reg.get("seen"));
        reg.put("seen", String.valueOf(dec == 0 ? total : Math.min(total, seen + Math.max(0, dec))));
        return json(m("success", true, "unread", unread(reg)));
    }

    private int notificationCount(Map<String, String> reg) {
        String id = reg.get("deviceId");
        if (id == null || id.isEmpty() || !mDevices.containsKey(id)) return 0;
        return notificationList(new BackendViews(mData, BASE_URL, wallClock()), mDevices.get(id)).size();
    }

    private int unread(Map<String, String> reg) {
        return Math.max(0, notificationCount(reg) - Integer.parseInt(reg.containsKey("seen") ? reg.get("seen") : "0"));
    }

    // ---- Group B: main screen ----

    static final class Page {
        List<Content> items;
        int count;
        boolean hasMore;
        String next;
    }

    /** Paging of a newest-first list: offset, cid (older than X), cid + direction=up (newer than X). */
    private Page page(Req r, BackendViews v, List<Content> all, String path, String keep) {
        Page p = new Page();
        int start = 0;
        String cid = r.q.get("cid");
        if (cid != null && !cid.isEmpty()) {
            Content x = mData.content.get(intArg(cid, "cid"));
            if (x == null) throw notFound("content " + cid);
            if ("up".equalsIgnoreCase(r.q.get("direction"))) {
                List<Content> newer = new ArrayList<>();
                for (Content c : all) if (BackendData.NEWEST_FIRST.compare(c, x) < 0) newer.add(c);
                boolean gap = newer.size() > FEED_PAGE;
                p.items = gap ? new ArrayList<>(newer.subList(0, FEED_PAGE)) : newer;
                p.count = gap ? -1 : newer.size();
                p.hasMore = gap;
                p.next = "";
                return p;
            }
            while (start < all.size() && BackendData.NEWEST_FIRST.compare(all.get(start), x) <= 0) start++;
        } else if (r.q.containsKey("offset")) {
            start = intArg(r.q.get("offset"), "offset");
            if (start < 0) throw new Refusal(400, "offset must not be negative");
        }
        int end = Math.min(all.size(), start + FEED_PAGE);
        p.items = start >= all.size() ? new ArrayList<Content>() : new ArrayList<>(all.subList(start, end));
        p.count = p.items.size();
        p.hasMore = end < all.size();
        p.next = p.hasMore ? v.base + path + "?" + keep + "offset=" + end : "";
        return p;
    }

    private String keep(Req r, String... names) {
        StringBuilder b = new StringBuilder();
        for (String n : names) {
            if (r.q.containsKey(n)) b.append(n).append('=').append(enc(r.q.get(n))).append('&');
        }
        return b.toString();
    }

    private List<Content> select(BackendViews v, Predicate<Content> keep) {
        List<Content> out = new ArrayList<>();
        for (Content c : mData.publishedContent(v.now)) if (keep.test(c)) out.add(c);
        return out;
    }

    /** A FeedResponse of the matching content, paged. */
    private Reply feed(Req r, BackendViews v, Predicate<Content> keep, String keepParams) {
        need(r, "GET");
        Page p = page(r, v, select(v, keep), r.rawPath, keepParams == null ? "" : keepParams);
        List<Object> items = new ArrayList<>();
        for (Content c : p.items) items.add(v.content(c));
        return json(m("hasMore", p.hasMore, "count", p.count, "nextUrl", p.next, "content", items));
    }

    private Set<Integer> intSet(String csv, String what) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(intArg(x, what));
        return out;
    }

    private Reply stream(Req r, BackendViews v, final Device dv) {
        need(r, "GET");
        final Set<Integer> cats = r.q.containsKey("cats") ? intSet(r.q.get("cats"), "cats") : null;
        final Set<Integer> deviceCats = dv.categories.keySet();
        List<Content> all = select(v, c -> followsContent(dv, c)
                && (deviceCats.isEmpty() || !Collections.disjoint(c.cats, deviceCats))
                && (cats == null || !Collections.disjoint(c.cats, cats)));
        Page p = page(r, v, all, r.rawPath, keep(r, "cats"));
        List<Object> entries = new ArrayList<>();
        for (Content c : p.items) entries.add(m("id", c.id, "content", v.content(c)));
        return json(m("count", p.count, "hasMore", p.hasMore, "nextUrl", p.next, "entry", entries));
    }

    static String dayOf(long t, TimeZone tz) {
        return BackendViews.dayFormat(tz).format(new Date(t));
    }

    static void checkDay(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setLenient(false);
        try {
            f.parse(date);
        } catch (ParseException e) {
            throw new Refusal(400, "date must be yyyy-MM-dd: " + date);
        }
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Refusal(400, "date must be yyyy-MM-dd: " + date);
    }

    private Reply mySchedule(Req r, BackendViews v, Device dv, String date) {
        need(r, "GET");
        checkDay(date);
        List<Game> out = new ArrayList<>();
        for (Game g : mData.games.values()) {
            if (dayOf(g.start, TimeZone.getDefault()).equals(date) && followsGame(dv, g)) out.add(g);
        }
        return json(scheduleJson(v, out, null));
    }

    private Map<String, Object> scheduleJson(BackendViews v, List<Game> games, Team perspective) {
        BackendData.sortByStart(games);
        List<Object> out = new ArrayList<>();
        for (Game g : games) out.add(v.game(g, perspective));
        return m("game", out);
    }

    private Reply subscribe(Req r, BackendViews v, boolean gameCall) {
        need(r, "PUT");
        JsonObject b = r.json();
        Device dv = requestDevice(r, b);
        int type = gameCall && !b.has("subscriptionType") ? 4 : intArg(str(b, "subscriptionType"), "subscriptionType");
        int id = intArg(str(b, "subscriptionId"), "subscriptionId");
        if (gameCall ? type != 4 : type < 1 || type > 3) {
            throw new Refusal(400, "subscriptionType " + type + " not accepted on " + r.rawPath);
        }
        int leagueId;
        switch (type) {
            case 1: leagueId = team(String.valueOf(id)).league.id; break;
            case 2: leagueId = player(String.valueOf(id)).team.league.id; break;
            case 3: leagueId = coach(String.valueOf(id)).team.league.id; break;
            default: leagueId = game(String.valueOf(id)).league.id; break;
        }
        return json(subscriptionJson(v, addSub(dv, type, id, leagueId), dv.id));
    }

    static String str(JsonObject b, String key) {
        if (!b.has(key) || b.get(key).isJsonNull()) throw new Refusal(400, key + " missing");
        return b.get(key).getAsString();
    }

    private Reply unsubscribe(Req r, String id) {
        need(r, "DELETE");
        Device dv = device(r.q.get("deviceId"));
        int subId = intArg(id, "subscription id");
        if (dv.subs.remove(subId) == null) throw notFound("subscription " + id + " of device " + dv.id);
        return json(m("success", true, "id", subId));
    }

    private Reply search(Req r, BackendViews v, List<String> parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) b.append(b.length() == 0 ? "" : "/").append(p);
        final String q = b.toString().trim().toLowerCase(Locale.US);
        if (q.isEmpty()) throw new Refusal(400, "empty search");
        final int lid = r.q.containsKey("lid") && !r.q.get("lid").isEmpty() ? intArg(r.q.get("lid"), "lid") : 0;
        return feed(r, v, c -> (lid == 0 || c.league == lid)
                && (c.title.toLowerCase(Locale.US).contains(q) || c.summary.toLowerCase(Locale.US).contains(q)), keep(r, "lid"));
    }

    private Reply categories(Req r, BackendViews v, List<String> s) {
        if (at(s, "categorygroups")) {
            need(r, "GET");
            List<Object> groups = new ArrayList<>();
            for (BackendData.CatGroup g : mData.root.categoryGroups) {
                List<Object> cats = new ArrayList<>();
                for (Category c : g.category) cats.add(v.category(c));
                groups.add(m("id", g.id, "name", g.name, "order", g.order, "defaultSelected", g.defaultSelected, "category", cats));
            }
            return json(m("group", groups));
        }
        if (at(s, "categories") && "GET".equals(r.method)) {
            List<Object> cats = new ArrayList<>();
            for (Category c : mData.categories.values()) cats.add(v.category(c));
            return json(m("category", cats));
        }
        if (at(s, "categories", "device", "*")) {
            need(r, "GET");
            return json(deviceCategories(v, device(s.get(2))));
        }
        need(r, "PUT");
        JsonObject b = r.json();
        Device dv = requestDevice(r, b);
        if (at(s, "categories") || at(s, "categories", "delete")) {
            Category c = categoryOf(b);
            if (at(s, "categories")) {
                boolean on = b.has("notifications") && b.get("notifications").getAsBoolean();
                dv.categories.put(c.id, on);
                return json(m("id", c.id, "deviceId", dv.id, "category", v.category(c), "notifications", on));
            }
            dv.categories.remove(c.id);
            return json(deviceCategories(v, dv));
        }
        if (at(s, "categories", "batch") || at(s, "categories", "batch", "delete")) {
            if (!b.has("deviceCategory") || !b.get("deviceCategory").isJsonArray()) throw new Refusal(400, "deviceCategory missing");
            Map<Category, Boolean> items = new LinkedHashMap<>();
            for (JsonElement e : b.getAsJsonArray("deviceCategory")) {
                if (!e.isJsonObject()) throw new Refusal(400, "deviceCategory items must be objects");
                JsonObject o = e.getAsJsonObject();
                items.put(categoryOf(o), o.has("notifications") && o.get("notifications").getAsBoolean());
            }
            boolean delete = s.size() == 3;
            for (Map.Entry<Category, Boolean> e : items.entrySet()) {
                if (delete) {
                    dv.categories.remove(e.getKey().id);
                } else {
                    dv.categories.put(e.getKey().id, e.getValue());
                }
            }
            return json(deviceCategories(v, dv));
        }
        throw notFound("path " + r.rawPath);
    }

    private Category categoryOf(JsonObject o) {
        if (!o.has("category") || !o.get("category").isJsonObject()) throw new Refusal(400, "category missing");
        int id = intArg(str(o.getAsJsonObject("category"), "id"), "category id");
        Category c = mData.categories.get(id);
        if (c == null) throw notFound("category " + id);
        return c;
    }

    private Map<String, Object> deviceCategories(BackendViews v, Device dv) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : dv.categories.entrySet()) {
            Category c = mData.categories.get(e.getKey());
            out.add(m("id", c.id, "deviceId", dv.id, "category", v.category(c), "notifications", e.getValue()));
        }
        return m("deviceCategory", out);
    }

    // ---- Group C: detail screens ----

    private Reply leagueSchedule(Req r, BackendViews v, League l, String date) {
        checkDay(date);
        String filter = r.q.get("filter");
        Device dv = null;
        int conf = 0;
        if (filter != null && filter.startsWith("conf:")) {
            conf = intArg(filter.substring(5), "conference id");
        } else if ("followed".equals(filter)) {
            dv = device(r.q.get("deviceId"));
        } else if (filter != null && !filter.isEmpty() && !"all".equals(filter)) {
            throw new Refusal(400, "unknown filter " + filter);
        }
        List<Game> out = new ArrayList<>();
        for (Game g : l.games) {
            if (!dayOf(g.start, TimeZone.getDefault()).equals(date)) continue;
            if (dv != null && !followsGame(dv, g)) continue;
            if (conf != 0 && !l.isRacing() && g.home.div.conf.id != conf && g.away.div.conf.id != conf) continue;
            out.add(g);
        }
        return json(scheduleJson(v, out, null));
    }

    private Reply teams(Req r, BackendViews v, List<String> s) {
        need(r, "GET");
        if (s.size() < 2) throw notFound("path " + r.rawPath);
        final Team t = team(s.get(1));
        if (at(s, "teams", "*")) return json(v.team(t));
        if (at(s, "teams", "*", "feed")) return feed(r, v, c -> mData.taggedWithTeam(c, t), null);
        if (at(s, "teams", "*", "roster")) return json(v.teamWithRoster(t));
        if (at(s, "teams", "*", "schedule", "full")) return json(scheduleJson(v, mData.teamGames(t), t));
        if (at(s, "teams", "*", "schedule", "short")) {
            List<Game> past = new ArrayList<>();
            List<Game> next = new ArrayList<>();
            for (Game g : mData.teamGames(t)) (BackendData.started(g, v.now) ? past : next).add(g);
            List<Game> out = new ArrayList<>(past.subList(Math.max(0, past.size() - 2), past.size()));
            out.addAll(next.subList(0, Math.min(3, next.size())));
            return json(scheduleJson(v, out, t));
        }
        throw notFound("path " + r.rawPath);
    }

    private Reply players(Req r, BackendViews v, List<String> s) {
        need(r, "GET");
        if (s.size() < 2) throw notFound("path " + r.rawPath);
        final Player p = player(s.get(1));
        if (at(s, "players", "*")) return json(v.player(p));
        if (at(s, "players", "*", "feed")) return feed(r, v, c -> c.players.contains(p.id), null);
        if (at(s, "players", "*", "profile")) return json(v.playerSections(p, false));
        if (at(s, "players", "*", "stats")) return json(v.playerSections(p, true));
        throw notFound("path " + r.rawPath);
    }

    private Reply coaches(Req r, BackendViews v, List<String> s) {
        need(r, "GET");
        if (s.size() < 2) throw notFound("path " + r.rawPath);
        final Coach c = coach(s.get(1));
        if (at(s, "coaches", "*")) return json(v.coach(c));
        if (at(s, "coaches", "*", "feed")) return feed(r, v, x -> x.coaches.contains(c.id), null);
        throw notFound("path " + r.rawPath);
    }

    private Reply games(Req r, BackendViews v, List<String> s) {
        need(r, "GET");
        if (s.size() != 3) throw notFound("path " + r.rawPath);
        final Game g = game(s.get(1));
        String what = s.get(2);
        if ("feed".equals(what)) {
            return feed(r, v, c -> c.games.contains(g.id)
                    || (!g.league.isRacing() && c.teams.contains(g.home.id) && c.teams.contains(g.away.id)), null);
        }
        if ("race".equals(what)) {
            if (!g.league.isRacing()) throw new Refusal(400, "game " + g.id + " is not a race");
            return json(v.raceStatus(g));
        }
        if (g.league.isRacing() && Arrays.asList("matchup", "boxscore", "plays").contains(what)) {
            throw new Refusal(400, "game " + g.id + " is a race");
        }
        if ("matchup".equals(what)) return json(v.matchup(g));
        if ("boxscore".equals(what)) return json(v.boxscore(g));
        if ("plays".equals(what)) {
            int offset = r.q.containsKey("offset") ? intArg(r.q.get("offset"), "offset") : 0;
            if (offset < 0) throw new Refusal(400, "offset must not be negative");
            return json(v.plays(g, offset));
        }
        throw notFound("path " + r.rawPath);
    }

    // ---- Group D ----

    private Reply autocomplete(Req r, String query) {
        need(r, "GET");
        String q = query.trim().toLowerCase(Locale.US);
        if (q.isEmpty()) throw new Refusal(400, "empty query");
        int lid = r.q.containsKey("lid") && !r.q.get("lid").isEmpty() ? intArg(r.q.get("lid"), "lid") : 0;
        int offset = r.q.containsKey("offset") && !r.q.get("offset").isEmpty() ? intArg(r.q.get("offset"), "offset") : 0;
        List<Object[]> prefix = new ArrayList<>();
        List<Object[]> inner = new ArrayList<>();
        for (Team t : mData.teams.values()) {
            if (lid == 0 || t.league.id == lid) rank(prefix, inner, q, new Object[]{t.id, t.name, "1", t.league.id, "team"});
        }
        for (Player p : mData.players.values()) {
            if (lid == 0 || p.team.league.id == lid) rank(prefix, inner, q, new Object[]{p.id, p.fullName(), "2", p.team.league.id, "player"});
        }
        for (Coach c : mData.coaches.values()) {
            if (lid == 0 || c.team.league.id == lid) rank(prefix, inner, q, new Object[]{c.id, c.first + " " + c.last, "3", c.team.league.id, "coach"});
        }
        prefix.addAll(inner);
        List<Object> hits = new ArrayList<>();
        for (int i = Math.max(0, offset); i < Math.min(prefix.size(), offset + 10); i++) {
            Object[] e = prefix.get(i);
            hits.add(m("_index", "entities", "_type", e[4], "_id", e[4] + "-" + e[0],
                    "_source", m("id", e[0], "title", e[1], "type", e[2], "league", e[3])));
        }
        return json(m("hits", m("hits", hits)));
    }

    private static void rank(List<Object[]> prefix, List<Object[]> inner, String q, Object[] entry) {
        String title = ((String) entry[1]).toLowerCase(Locale.US);
        boolean wordStart = title.startsWith(q) || title.contains(" " + q);
        if (wordStart) {
            prefix.add(entry);
        } else if (title.contains(q)) {
            inner.add(entry);
        }
    }

    /** Notifications of a device, newest first: followed content in an alert category, followed games' scores. */
    private List<Map<String, Object>> notificationList(BackendViews v, Device dv) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<Integer> alerts = new HashSet<>();
        for (Map.Entry<Integer, Boolean> e : dv.categories.entrySet()) if (e.getValue()) alerts.add(e.getKey());
        for (Content c : mData.publishedContent(v.now)) {
            if (followsContent(dv, c) && !Collections.disjoint(c.cats, alerts)) {
                out.add(m("id", "c" + c.id, "type", "CONTENT", "message", c.title, "timeStamp", c.published, "destination", String.valueOf(c.id)));
            }
        }
        for (Game g : mData.games.values()) {
            String st = BackendData.status(g, v.now);
            if ("scheduled".equals(st) || !followsGame(dv, g)) continue;
            Map<String, Object> gj = v.game(g, null);
            String msg;
            if (g.league.isRacing()) {
                msg = g.raceName + ": " + gj.get("gameInfo") + " (" + gj.get("statusDisplay") + ")";
            } else {
                int[] s = BackendData.totals(g, BackendData.playsSoFar(g, v.now));
                msg = ("closed".equals(st) ? "Final: " : "") + g.away.nick + " " + s[1] + ", " + g.home.nick + " " + s[0]
                        + ("closed".equals(st) ? "" : " (" + gj.get("statusDisplay") + ")");
            }
            long ts = "closed".equals(st) ? g.start + g.durationMs() : g.start;
            out.add(m("id", "g" + g.id + "-" + st, "type", "SCORES", "message", msg, "timeStamp", ts, "destination", String.valueOf(g.id)));
        }
        Collections.sort(out, (a, b) -> Long.compare((Long) b.get("timeStamp"), (Long) a.get("timeStamp")));
        return out;
    }

    private Reply notifications(Req r, BackendViews v, Device dv) {
        need(r, "GET");
        List<Map<String, Object>> all = notificationList(v, dv);
        int offset = r.q.containsKey("offset") ? intArg(r.q.get("offset"), "offset") : 0;
        if (offset < 0) throw new Refusal(400, "offset must not be negative");
        int end = Math.min(all.size(), offset + NOTIFICATIONS_PAGE);
        List<Object> page = offset >= all.size() ? new ArrayList<>() : new ArrayList<Object>(all.subList(offset, end));
        return json(m("count", page.size(), "hasMore", end < all.size(), "notification", page,
                "nextUrl", end < all.size() ? v.base + "/api/sports/v1/notifications/device/" + enc(dv.id) + "?offset=" + end : ""));
    }

    /** An oauth provider's link names the device until the device has signed in there; then it is empty. */
    private Map<String, Object> providerJson(BackendViews v, Provider p, Device dv) {
        String link = p.oauthLink == null || dv.oauthLinked.contains(p.id) ? "" : v.url(p.oauthLink) + "?deviceId=" + enc(dv.id);
        return m("id", p.id, "name", p.name, "alias", p.alias, "type", p.type, "website", v.url(p.website),
                "logoUrl", v.url(p.logoUrl), "oauthLink", link, "attributionImage", v.url(p.attributionImage));
    }

    private Reply providers(Req r, BackendViews v) {
        need(r, "GET");
        Device dv = requestDevice(r, null);
        List<Object> out = new ArrayList<>();
        for (Provider p : mData.root.providers) out.add(providerJson(v, p, dv));
        return json(m("provider", out));
    }

    /** GET /oauth/{providerId}?deviceId=: the provider's sign-in page, opened in the browser; visiting it links the device. */
    private Reply oauth(Req r, List<String> s) {
        need(r, "GET");
        Provider p = s.size() == 1 ? mData.provider(intArg(s.get(0), "provider id")) : null;
        if (p == null || p.oauthLink == null) throw notFound("path " + r.rawPath);
        device(r.q.get("deviceId")).oauthLinked.add(p.id);
        Reply reply = text("<html><body><p>" + p.name + " is linked to Breaking Sports. Go back to the app to pick what to import.</p></body></html>");
        reply.type = "text/html; charset=utf-8";
        return reply;
    }

    private Reply providerGroups(Req r, Device dv, int providerId) {
        need(r, "GET");
        Provider p = mData.provider(providerId);
        if (p == null) throw notFound("provider " + providerId);
        if (p.oauthLink != null && !dv.oauthLinked.contains(p.id)) throw new Refusal(403, "device has not signed in to " + p.name);
        List<Object> out = new ArrayList<>();
        for (ProviderGroup g : p.groups) out.add(m("id", g.id, "name", g.name, "league", g.league, "leagueKey", g.leagueKey));
        return json(out);
    }

    /** Replaces the device's bucket of a provider with subscriptions to the given teams. */
    private void setProviderBucket(Device dv, int providerId, List<String> keys, List<Integer> teamIds) {
        ProviderBucket b = new ProviderBucket();
        b.providerId = providerId;
        b.keys.addAll(keys);
        Set<Integer> seen = new LinkedHashSet<>(teamIds);
        for (int id : seen) {
            Team t = mData.teams.get(id);
            if (t == null) continue;
            Sub s = new Sub();
            s.id = mNextSubscriptionId++;
            s.type = 1;
            s.entityId = id;
            s.leagueId = t.league.id;
            b.subs.add(s);
        }
        dv.providerBuckets.put(providerId, b);
    }

    private Reply importLeagues(Req r, BackendViews v, Device dv, String keyList) {
        need(r, "GET");
        Map<Integer, List<String>> keysByProvider = new LinkedHashMap<>();
        Map<Integer, List<Integer>> teamsByProvider = new LinkedHashMap<>();
        for (String key : keyList.split(",")) {
            if (key.trim().isEmpty()) continue;
            Map<String, Object> found = mData.findProviderGroupByKey(key.trim());
            if (found == null) throw notFound("league key " + key);
            Provider p = (Provider) found.get("provider");
            ProviderGroup g = (ProviderGroup) found.get("group");
            if (!keysByProvider.containsKey(p.id)) {
                keysByProvider.put(p.id, new ArrayList<String>());
                teamsByProvider.put(p.id, new ArrayList<Integer>());
            }
            keysByProvider.get(p.id).add(g.leagueKey);
            teamsByProvider.get(p.id).addAll(g.teams);
        }
        if (keysByProvider.isEmpty()) throw new Refusal(400, "no league key");
        for (int pid : keysByProvider.keySet()) setProviderBucket(dv, pid, keysByProvider.get(pid), teamsByProvider.get(pid));
        return json(buckets(v, dv));
    }

    /** GET refreshUrl / logoutUrl of a provider bucket (plain GETs without deviceId). */
    private Reply providerBucketAction(Req r, BackendViews v, Device dv, int providerId, String action) {
        need(r, "GET");
        Provider p = mData.provider(providerId);
        if (p == null) throw notFound("provider " + providerId);
        ProviderBucket b = dv.providerBuckets.get(providerId);
        if ("logout".equals(action)) {
            if (b == null) throw notFound("bucket of provider " + providerId);
            dv.providerBuckets.remove(providerId);
            dv.oauthLinked.remove(providerId);
            if ("ff".equals(p.alias)) dv.fantasyAccount = null;
            return json(buckets(v, dv));
        }
        if ("refresh".equals(action)) {
            if (b == null) throw notFound("bucket of provider " + providerId);
            List<Integer> teamIds = new ArrayList<>();
            if ("ff".equals(p.alias) && dv.fantasyAccount != null) {
                teamIds.addAll(account(p, dv.fantasyAccount).teams);
            }
            for (String key : b.keys) {
                Map<String, Object> found = mData.findProviderGroupByKey(key);
                if (found != null) teamIds.addAll(((ProviderGroup) found.get("group")).teams);
            }
            setProviderBucket(dv, providerId, b.keys, teamIds);
            return json(buckets(v, dv));
        }
        throw notFound("path " + r.rawPath);
    }

    private static BackendData.Account account(Provider p, String email) {
        for (BackendData.Account a : p.accounts) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Provider fantasyProvider() {
        for (Provider p : mData.root.providers) if ("ff".equals(p.alias)) return p;
        throw notFound("fantasy provider");
    }

    private Reply text(String s) {
        Reply r = new Reply();
        r.body = s.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply fantasy(Req r, List<String> s) {
        need(r, "PUT");
        JsonObject b = r.json();
        Device dv = requestDevice(r, b);
        Provider p = fantasyProvider();
        if (at(s, "subscriptions", "provider", "isloggedin")) return text(String.valueOf(dv.fantasyAccount != null));
        if (at(s, "subscriptions", "provider", "delete")) {
            dv.fantasyAccount = null;
            dv.providerBuckets.remove(p.id);
            return text("true");
        }
        if (at(s, "subscriptions", "provider", "login")) {
            String user = null;
            String pass = null;
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                String k = e.getKey().toLowerCase(Locale.US);
                if (e.getValue().isJsonNull() || !e.getValue().isJsonPrimitive()) continue;
                if (k.contains("pass")) pass = e.getValue().getAsString();
                else if (k.contains("email") || k.contains("user") || k.contains("login")) user = e.getValue().getAsString();
            }
            if (user == null || pass == null) throw new Refusal(400, "email and password needed");
            BackendData.Account a = account(p, user);
            if (a == null || !a.password.equals(pass)) return text("false");
            dv.fantasyAccount = a.email;
            setProviderBucket(dv, p.id, new ArrayList<String>(), a.teams);
            return text("true");
        }
        throw notFound("path " + r.rawPath);
    }

    private Reply contestAdd(Req r) {
        need(r, "PUT");
        JsonObject b = r.json();
        Device dv = requestDevice(r, b);
        int contestId = intArg(str(b, "contestId"), "contestId");
        BackendData.ContestDef c = null;
        for (BackendData.ContestDef x : mData.root.contests) if (x.id == contestId) c = x;
        if (c == null) throw notFound("contest " + contestId);
        long now = wallClock();
        if (now < mData.startMs + c.startMin * 60000L || now >= mData.startMs + c.endMin * 60000L) {
            throw new Refusal(409, "contest " + contestId + " is not open");
        }
        String email = b.has("emailAddress") && !b.get("emailAddress").isJsonNull() ? b.get("emailAddress").getAsString() : "";
        if (!email.contains("@")) throw new Refusal(400, "emailAddress must contain @");
        int teamId = b.has("team") ? intArg(b.get("team").getAsString(), "team") : 0;
        if (teamId != 0) team(String.valueOf(teamId));
        String branch = b.has("branchLink") && !b.get("branchLink").isJsonNull() ? b.get("branchLink").getAsString() : "";
        mContestEntries.put(contestId + ":" + dv.id, m("contestId", contestId, "deviceId", dv.id, "emailAddress", email,
                "team", teamId, "branchLink", branch));
        return json(m("success", true));
    }

    private Reply instagram(Req r, List<String> s) {
        need(r, "GET");
        if (!at(s, "oembed")) throw notFound("path " + r.rawPath);
        String url = r.q.get("url");
        if (url == null || url.isEmpty()) throw new Refusal(400, "url missing");
        String want = normalise(url);
        for (BackendData.InstagramPost p : mData.root.instagram) {
            if (normalise(p.url).equals(want)) {
                // Answers with only media_id and thumbnail_url, from the data's post whose URL
                // matches once query and trailing slashes are dropped and the host is lower-cased;
                // Instagram's public oEmbed endpoint also returns fields such as html,
                // author_name, title, width and height, which this stub never sends.
                return json(m("media_id", p.media_id, "thumbnail_url", p.thumbnail_url.replace("{base}", r.base)));
            }
        }
        throw notFound("post " + url);
    }

    static String normalise(String url) {
        String u = url.trim();
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
        int scheme = u.indexOf("://");
        int slash = u.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String host = slash < 0 ? u : u.substring(0, slash);
        return host.toLowerCase(Locale.US) + (slash < 0 ? "" : u.substring(slash));
    }

    private Reply beacon(Req r) {
        need(r, "GET");
        String action = r.q.get("a");
        if (action == null || action.isEmpty()) throw new Refusal(400, "a (action) missing");
        return json(m("success", true));
    }

    private Reply image(Req r) {
        need(r, "GET");
        if (r.segs.size() < 2) throw notFound("image " + r.rawPath);
        byte[] png = mImages.get(r.rawPath);
        if (png == null) {
            int h = r.rawPath.replaceAll("\\.png$", "").hashCode();
            int rgb = Color.HSBtoRGB((h & 0xffff) / 65536f, 0.45f + ((h >>> 16) & 0xff) / 1024f, 0.75f);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
            mImages.put(r.rawPath, png);
        }
        Reply reply = new Reply();
        reply.type = "image/png";
        reply.body = png;
        return reply;
    }

    // ---- bot ----

    private Reply bot(Req r, List<String> s) {
        need(r, "GET");
        if (!at(s, "ask")) throw notFound("path " + r.rawPath);
        String q = r.q.get("q");
        if (q == null || q.trim().isEmpty()) throw new Refusal(400, "q missing");
        String session = r.q.containsKey("id") ? r.q.get("id") : "";
        BackendViews v = views(r);
        String text = " " + q.toLowerCase(Locale.US).replaceAll("[^a-z0-9' ]", " ") + " ";
        Object entity = findEntity(text);
        if (entity == null) {
            entity = mBotSessions.get(session);
        } else {
            mBotSessions.put(session, entity);
        }
        List<String> out = new ArrayList<>();
        if (entity == null) {
            out.add("Sorry, I didn't catch which team you mean. Try \"When do the Gulls play next?\"");
            return json(out);
        }
        boolean score = has(text, "score", "result", "won", "win", "lost", "beat", "final", "last");
        boolean next = has(text, "next", "when", "play", "schedule", "upcoming");
        boolean record = has(text, "standing", "standings", "record", "rank", "place");
        boolean news = has(text, "news", "latest", "headline", "story");
        if (!score && !next && !record && !news) {
            score = true;
            next = true;
        }
        Team team = entity instanceof Team ? (Team) entity : entity instanceof Player ? ((Player) entity).team : null;
        League league = entity instanceof League ? (League) entity : team.league;
        if (score) out.add(lastResult(v, league, team));
        if (next && out.size() < 3) out.add(nextGame(league, team, v.now));
        if (record && out.size() < 3) out.add(team == null || league.isRacing() ? leader(v, league) : recordLine(team, v.now));
        if (news && out.size() < 3) {
            Content latest = null;
            for (Content c : mData.publishedContent(v.now)) {
                boolean match = entity instanceof Player ? c.players.contains(((Player) entity).id)
                        : team != null ? mData.taggedWithTeam(c, team) : c.league == league.id;
                if (match) {
                    latest = c;
                    break;
                }
            }
            out.add(latest == null ? "No news right now." : "Latest: " + latest.title + ".");
        }
        return json(out);
    }

    private static boolean has(String text, String... words) {
        for (String w : words) if (text.contains(" " + w + " ") || text.contains(" " + w + "s ")) return true;
        return false;
    }

    private Object findEntity(String text) {
        for (Team t : mData.teams.values()) {
            for (String n : new String[]{t.name, t.nick, t.location}) {
                if (text.contains(" " + n.toLowerCase(Locale.US) + " ") || text.contains(" " + n.toLowerCase(Locale.US) + "'s ")) return t;
            }
        }
        for (Player p : mData.players.values()) {
            if (text.contains(" " + p.fullName().toLowerCase(Locale.US) + " ") || text.contains(" " + p.last.toLowerCase(Locale.US) + " ")) return p;
        }
        for (League l : mData.leagues.values()) {
            if (text.contains(" " + l.alias.toLowerCase(Locale.US) + " ") || text.contains(" " + l.name.toLowerCase(Locale.US) + " ")) return l;
        }
        return null;
    }

    private static String when(long t) {
        return new SimpleDateFormat("EEEE, MMMM d 'at' h:mm a", Locale.US).format(new Date(t));
    }

    private String describe(BackendViews v, Game g) {
        String st = BackendData.status(g, v.now);
        if (g.league.isRacing()) {
            Player lead = g.raceOrder.get(0);
            return "closed".equals(st) ? lead.fullName() + " won the " + g.raceName + "."
                    : "Live: " + lead.fullName() + " leads the " + g.raceName + " (" + v.game(g, null).get("statusDisplay") + ").";
        }
        int[] s = BackendData.totals(g, BackendData.playsSoFar(g, v.now));
        if ("closed".equals(st)) {
            Team w = s[0] > s[1] ? g.home : g.away;
            Team l = w == g.home ? g.away : g.home;
            return "The " + w.nick + " beat the " + l.nick + " " + Math.max(s[0], s[1]) + "-" + Math.min(s[0], s[1]) + " on " + when(g.start) + ".";
        }
        return "Live: " + g.away.nick + " " + s[1] + ", " + g.home.nick + " " + s[0] + " (" + v.game(g, null).get("statusDisplay") + ").";
    }

    private String lastResult(BackendViews v, League league, Team team) {
        Game last = null;
        for (Game g : team == null ? league.games : mData.teamGames(team)) {
            if (BackendData.started(g, v.now) && (last == null || g.start >= last.start)) last = g;
        }
        return last == null ? "No games played yet." : describe(v, last);
    }

    private String nextGame(League league, Team team, long now) {
        Game next = null;
        for (Game g : team == null ? league.games : mData.teamGames(team)) {
            if (!BackendData.started(g, now) && (next == null || g.start < next.start)) next = g;
        }
        if (next == null) return "Nothing else is scheduled.";
        if (league.isRacing()) return "The " + next.raceName + " starts " + when(next.start) + " at " + next.venueName + ".";
        if (team == null) return "Next up: " + next.away.nick + " at " + next.home.nick + ", " + when(next.start) + ".";
        Team opp = next.home == team ? next.away : next.home;
        return "The " + team.nick + " play the " + opp.nick + " " + when(next.start) + " at " + next.venueName + ".";
    }

    private String recordLine(Team team, long now) {
        List<Object[]> rows = mData.standings(team.div.teams, now);
        int rank = 0;
        for (int i = 0; i < rows.size(); i++) if (rows.get(i)[0] == team) rank = i + 1;
        int[] wl = mData.record(team, now);
        return "The " + team.nick + " are " + wl[0] + "-" + wl[1] + ", " + ordinal(rank) + " in the " + team.div.name + ".";
    }

    private String leader(BackendViews v, League league) {
        List<Object[]> rows = v.ranking(league, 0);
        if (rows.isEmpty()) return "No standings yet.";
        Player p = (Player) rows.get(0)[0];
        return p.fullName() + " leads the " + league.alias + " with " + ((int[]) rows.get(0)[1])[0] + " " + league.stats.get(0).key + ".";
    }

    private static String ordinal(int n) {
        String[] suffix = {"th", "st", "nd", "rd"};
        return n + (n % 100 >= 11 && n % 100 <= 13 || n % 10 > 3 ? "th" : suffix[n % 10]);
    }
}
