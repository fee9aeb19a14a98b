// Part of the replacement of the app's servers for this machine (see ReplacementBackend.java):
// the made-up sports data loaded from data.json, and what is derived from it and the clock
// (schedules, game states, scoring plays, player game stats, standings).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class BackendData {

    // ---- shapes of data.json (Gson fills the non-transient fields) ----

    static final class Root {
        String minVersion;
        Names names;
        List<League> leagues;
        Map<String, TabSet> tabSets;
        List<CatGroup> categoryGroups;
        List<Content> content;
        List<List<String>> contentSources;
        List<Provider> providers;
        List<ContestDef> contests;
        AppConfig appConfig;
        List<InstagramPost> instagram;
        List<Integer> newDeviceTeams;
        List<Integer> newcomers;
        List<Integer> awaitingScoreFeed;
    }

    static final class Names { List<String> first; List<String> last; }

    static final class League {
        int id, type, sortOrder, periodMinutes, gameMinutes, playsPerPeriod, laps;
        String alias, name, sport, tabs;
        List<String> periods;
        int[] scoring;
        int[] points;
        JsonObject playText;
        String[][] positions;
        List<StatDef> stats;
        List<Conf> conferences;
        List<String> slots;
        List<RaceDef> races;
        transient List<Team> teams = new ArrayList<>();
        transient List<Game> games = new ArrayList<>();
        boolean isRacing() { return type == 2; }
    }

    static final class StatDef { String key, name, from; int max; }
    static final class Conf { int id; String name, alias; List<Div> divisions; transient League league; }
    static final class Div { int id; String name; List<Team> teams; transient Conf conf; }

    static final class Team {
        int id;
        String name, nick, abbreviation, location, venue, color;
        transient League league;
        transient Div div;
        transient List<Player> players = new ArrayList<>();
        transient Coach coach;
    }

    static final class RaceDef { String slot, name, venue, city; int venueId; }

    static final class Player {
        int id, jersey, order, height, weight, age;
        String first, last, pos, posDisplay;
        Team team;
        String fullName() { return first + " " + last; }
        String shortName() { return first.charAt(0) + ". " + last; }
    }

    static final class Coach { int id; String first, last; Team team; }

    static final class Game {
        int id;
        League league;
        Team home, away;
        long start;
        String raceName, venueName, venueCity;
        int venueId;
        List<Play> plays = new ArrayList<>();
        List<Player> raceOrder = new ArrayList<>();   // finishing order
        List<Player> grid = new ArrayList<>();        // starting order
        long durationMs() { return league.gameMinutes * 60000L; }
    }

    static final class Play {
        long offset;
        int period;
        String clock, text;
        Team team;
        Player player;
        int points;
    }

    static final class TabSet {
        List<Map<String, Object>> tab, teamTab, playerTab, coachTab, gameTabs;
    }

    static final class CatGroup { int id, order; String name, group; boolean defaultSelected; List<Category> category; }
    static final class Category { int id; String name, color; transient CatGroup groupDef; }

    static final class Content {
        int id, min, league;
        List<Integer> cats, teams, players, coaches, games;
        String title, summary;
        boolean video, link;
        transient long published;
    }

    static final class Provider {
        int id;
        String name, alias, type, website, logoUrl, oauthLink, attributionImage;
        List<ProviderGroup> groups;
        List<Account> accounts;
    }
    static final class ProviderGroup { int id; String name, league, leagueKey; List<Integer> teams; }
    static final class Account { String email, password; List<Integer> teams; }

    static final class ContestDef {
        int id, league;
        long startMin, endMin;
        String type, status, title, description, headerLine1, headerLine2, desc, terms, termsUrl, agreementCheckboxLabel, submitButtonLabel;
    }

    static final class AppConfig { String leagueLogoUrl, teamlogoUrl; List<Map<String, String>> attributes; }
    static final class InstagramPost { String url, media_id, thumbnail_url; }

    // ---- loaded and derived state ----

    final Root root;
    final long startMs;
    final Map<Integer, League> leagues = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Player> players = new LinkedHashMap<>();
    final Map<Integer, Coach> coaches = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Content> content = new LinkedHashMap<>();

    static String readDataFile() throws IOException {
        InputStream in = ReplacementBackend.class.getResourceAsStream("data.json");
        if (in == null) {
            File f = new File("stubs/backend/data.json");
            if (!f.exists()) {
                throw new IOException("backend/data.json is neither on the class path nor at " + f.getAbsolutePath());
            }
            in = new FileInputStream(f);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    BackendData(String json, long startMs) {
        this.root = new Gson().fromJson(json, Root.class);
        this.startMs = startMs;
        int nameIndex = 0;
        for (League l : root.leagues) {
            leagues.put(l.id, l);
            for (Conf c : l.conferences) {
                c.league = l;
                for (Div d : c.divisions) {
                    d.conf = c;
                    for (Team t : d.teams) {
                        t.league = l;
                        t.div = d;
                        t.players = new ArrayList<>();
                        l.teams.add(t);
                        teams.put(t.id, t);
                    }
                }
            }
        }
        // rosters and coaches: ids team*10+n and team*10, names from the pools
        for (Team t : teams.values()) {
            Random r = new Random(t.id);
            for (int i = 0; i < t.league.positions.length; i++) {
                Player p = new Player();
                p.id = t.id * 10 + i + 1;
                p.team = t;
                p.first = name(root.names.first, nameIndex * 7);
                p.last = name(root.names.last, nameIndex * 11 + 3);
                nameIndex++;
                p.pos = t.league.positions[i][0];
                p.posDisplay = t.league.positions[i][1];
                p.jersey = 1 + r.nextInt(98);
                p.order = i + 1;
                p.height = 68 + r.nextInt(16);
                p.weight = 160 + r.nextInt(110);
                p.age = 20 + r.nextInt(15);
                t.players.add(p);
                players.put(p.id, p);
            }
        }
        int coachIndex = 0;
        for (Team t : teams.values()) {
            Coach c = new Coach();
            c.id = t.id * 10;
            c.team = t;
            c.first = name(root.names.first, coachIndex * 5 + 13);
            c.last = name(root.names.last, coachIndex * 3 + 17);
            coachIndex++;
            t.coach = c;
            coaches.put(c.id, c);
        }
        for (League l : root.leagues) {
            if (l.isRacing()) {
                buildRaces(l);
            } else {
                buildGames(l);
            }
        }
        for (CatGroup g : root.categoryGroups) {
            for (Category c : g.category) {
                c.groupDef = g;
                categories.put(c.id, c);
            }
        }
        for (Content c : root.content) {
            c.published = startMs + c.min * 60000L;
            if (c.cats == null) c.cats = new ArrayList<>();
            if (c.teams == null) c.teams = new ArrayList<>();
            if (c.players == null) c.players = new ArrayList<>();
            if (c.coaches == null) c.coaches = new ArrayList<>();
            if (c.games == null) c.games = new ArrayList<>();
            content.put(c.id, c);
        }
    }

    private static String name(List<String> pool, int i) {
        return pool.get(((i % pool.size()) + pool.size()) % pool.size());
    }

    /** "-3d19:00" = 3 days from the start day at 19:00 local; "now-50" = 50 minutes before start; "/n" = count. */
    long slotTime(String slot) {
        String s = slot.contains("/") ? slot.substring(0, slot.indexOf('/')) : slot;
        if (s.startsWith("now")) {
            return startMs + Long.parseLong(s.substring(3).replace("+", "")) * 60000L;
        }
        int d = s.indexOf('d');
        int days = Integer.parseInt(s.substring(0, d).replace("+", ""));
        String[] hm = s.substring(d + 1).split(":");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startMs);
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static int slotCount(String slot, int full) {
        return slot.contains("/") ? Integer.parseInt(slot.substring(slot.indexOf('/') + 1)) : full;
    }

    /** Round-robin (circle method) pairings, consumed slot after slot. */
    private void buildGames(League l) {
        List<Team> ts = l.teams;
        int n = ts.size();
        int m = n - 1;
        List<Team[]> pairs = new ArrayList<>();
        for (int round = 0; pairs.size() < 200; round++) {
            int r = round % m;
            boolean swap = (round / m) % 2 == 1;
            for (int k = 0; k < n / 2; k++) {
                Team a = k == 0 ? ts.get(0) : ts.get(1 + (k + r) % m);
                Team b = ts.get(1 + ((k == 0 ? 0 : m - k) + r) % m);
                boolean aHome = ((round + k) % 2 == 0) != swap;
                pairs.add(aHome ? new Team[]{a, b} : new Team[]{b, a});
            }
        }
        int cursor = 0;
        int seq = 1;
        for (String slot : l.slots) {
            int count = slotCount(slot, n / 2);
            long t = slotTime(slot);
            for (int i = 0; i < count; i++) {
                Team[] p = pairs.get(cursor++);
                Game g = new Game();
                g.id = l.id * 10000 + seq++;
                g.league = l;
                g.home = p[0];
                g.away = p[1];
                g.start = t;
                g.venueId = g.home.id;
                g.venueName = g.home.venue;
                g.venueCity = g.home.location;
                makePlays(g);
                l.games.add(g);
                games.put(g.id, g);
            }
        }
    }

    private void buildRaces(League l) {
        int seq = 1;
        List<Player> drivers = new ArrayList<>();
        for (Team t : l.teams) drivers.addAll(t.players);
        for (RaceDef rd : l.races) {
            Game g = new Game();
            g.id = l.id * 10000 + seq++;
            g.league = l;
            g.start = slotTime(rd.slot);
            g.raceName = rd.name;
            g.venueId = rd.venueId;
            g.venueName = rd.venue;
            g.venueCity = rd.city;
            g.grid = new ArrayList<>(drivers);
            Collections.shuffle(g.grid, new Random(g.id));
            g.raceOrder = new ArrayList<>(drivers);
            Collections.shuffle(g.raceOrder, new Random(g.id * 31L));
            l.games.add(g);
            games.put(g.id, g);
        }
    }

    private void makePlays(Game g) {
        League l = g.league;
        Random r = new Random(g.id);
        int periods = l.periods.size();
        long periodMs = g.durationMs() / periods;
        for (int p = 0; p < periods; p++) {
            int scoring = Math.max(1, l.playsPerPeriod - 1 + r.nextInt(3));
            for (int i = 0; i < scoring + 2; i++) {
                Play play = new Play();
                play.period = p;
                play.offset = p * periodMs + (long) (r.nextDouble() * (periodMs - 1000));
                play.team = r.nextBoolean() ? g.home : g.away;
                play.player = play.team.players.get(r.nextInt(play.team.players.size()));
                play.points = i < scoring ? l.scoring[r.nextInt(l.scoring.length)] : 0;
                play.text = playText(l, play, r);
                g.plays.add(play);
            }
        }
        int[] s = totals(g, g.plays);
        if (s[0] == s[1]) {
            Play play = new Play();
            play.period = periods - 1;
            play.offset = g.durationMs() - 90000;
            play.team = g.home;
            play.player = g.home.players.get(0);
            play.points = l.scoring[0];
            play.text = playText(l, play, r);
            g.plays.add(play);
        }
        Collections.sort(g.plays, new Comparator<Play>() {
            @Override
            public int compare(Play a, Play b) {
                return Long.compare(a.offset, b.offset);
            }
        });
        for (Play play : g.plays) {
            long inPeriod = play.offset - play.period * periodMs;
            play.clock = clock(l, inPeriod, periodMs);
        }
    }

    private static String playText(League l, Play p, Random r) {
        JsonElement e = l.playText.get(String.valueOf(p.points));
        String t = e == null ? "{player} scores" : e.isJsonArray()
                ? e.getAsJsonArray().get(r.nextInt(e.getAsJsonArray().size())).getAsString() : e.getAsString();
        return t.replace("{player}", p.player.shortName()).replace("{team}", p.team.nick);
    }

    /** Remaining time on the period clock, "m:ss". */
    static String clock(League l, long inPeriodMs, long periodMs) {
        long total = l.periodMinutes * 60L;
        long left = Math.max(0, total - (long) (total * (double) inPeriodMs / periodMs));
        return (left / 60) + ":" + (left % 60 < 10 ? "0" : "") + (left % 60);
    }

    // ---- state of a game at a time ----

    static String status(Game g, long now) {
        long e = now - g.start;
        return e < 0 ? "scheduled" : e < g.durationMs() ? "inprogress" : "closed";
    }

    static boolean started(Game g, long now) { return now >= g.start; }

    static List<Play> playsSoFar(Game g, long now) {
        List<Play> out = new ArrayList<>();
        long e = now - g.start;
        for (Play p : g.plays) {
            if (p.offset <= e) out.add(p);
        }
        return out;
    }

    /** {home, away} points of the given plays. */
    static int[] totals(Game g, List<Play> plays) {
        int[] s = new int[2];
        for (Play p : plays) {
            s[p.team == g.home ? 0 : 1] += p.points;
        }
        return s;
    }

    static int currentPeriod(Game g, long now) {
        int periods = g.league.periods.size();
        long e = Math.max(0, now - g.start);
        return (int) Math.min(periods - 1, e / (g.durationMs() / periods));
    }

    static String liveClock(Game g, long now) {
        long periodMs = g.durationMs() / g.league.periods.size();
        int p = currentPeriod(g, now);
        return clock(g.league, (now - g.start) - p * periodMs, periodMs);
    }

    static double progress(Game g, long now) {
        return Math.max(0, Math.min(1, (now - g.start) / (double) g.durationMs()));
    }

    static int lapsDone(Game g, long now) {
        return (int) Math.floor(g.league.laps * progress(g, now));
    }

    boolean involves(Game g, Team t) {
        if (g.league.isRacing()) return t.league == g.league;
        return g.home == t || g.away == t;
    }

    /** Games of a team (races of its league for racing teams), in time order. */
    List<Game> teamGames(Team t) {
        List<Game> out = new ArrayList<>();
        for (Game g : t.league.games) {
            if (involves(g, t)) out.add(g);
        }
        sortByStart(out);
        return out;
    }

    static void sortByStart(List<Game> list) {
        Collections.sort(list, new Comparator<Game>() {
            @Override
            public int compare(Game a, Game b) {
                return a.start != b.start ? Long.compare(a.start, b.start) : a.id - b.id;
            }
        });
    }

    /** Finishing (or running) position of a driver, 1-based; 0 if none. */
    static int racePosition(Game g, Player p) {
        int i = g.raceOrder.indexOf(p);
        return i + 1;
    }

    /** A player's values for the league's stats in one game, as of now (zeros before the start). */
    int[] gameStats(Game g, Player p, long now) {
        League l = g.league;
        int[] v = new int[l.stats.size()];
        if (!started(g, now)) return v;
        if (l.isRacing()) {
            boolean closed = "closed".equals(status(g, now));
            int pos = racePosition(g, p);
            for (int i = 0; i < v.length; i++) {
                String from = l.stats.get(i).from;
                if ("racepoints".equals(from)) v[i] = closed && pos >= 1 && pos <= l.points.length ? l.points[pos - 1] : 0;
                if ("wins".equals(from)) v[i] = closed && pos == 1 ? 1 : 0;
            }
            return v;
        }
        if (g.home != p.team && g.away != p.team) return v;
        List<Play> plays = playsSoFar(g, now);
        double f = progress(g, now);
        for (int i = 0; i < v.length; i++) {
            StatDef s = l.stats.get(i);
            if ("points".equals(s.from)) {
                for (Play pl : plays) if (pl.player == p) v[i] += pl.points;
            } else if (s.from != null && s.from.startsWith("count:")) {
                int pts = Integer.parseInt(s.from.substring(6));
                for (Play pl : plays) if (pl.player == p && pl.points == pts) v[i]++;
            } else {
                Random r = new Random(g.id * 7919L + p.id * 31L + i);
                v[i] = (int) Math.round(r.nextInt(s.max + 1) * f);
            }
        }
        return v;
    }

    /** Games of the player's team (or races of the league) that have started, in time order. */
    List<Game> playedGames(Player p, long now) {
        List<Game> out = new ArrayList<>();
        for (Game g : teamGames(p.team)) {
            if (started(g, now)) out.add(g);
        }
        return out;
    }

    int[] seasonTotals(Player p, long now) {
        int[] sum = new int[p.team.league.stats.size()];
        for (Game g : playedGames(p, now)) {
            int[] v = gameStats(g, p, now);
            for (int i = 0; i < sum.length; i++) sum[i] += v[i];
        }
        return sum;
    }

    /** Wins and losses of a team from its closed games: {w, l}. */
    int[] record(Team t, long now) {
        int[] wl = new int[2];
        if (t.league.isRacing()) return wl;
        for (Game g : teamGames(t)) {
            if (!"closed".equals(status(g, now))) continue;
            int[] s = totals(g, g.plays);
            boolean homeWon = s[0] > s[1];
            boolean won = (g.home == t) == homeWon;
            wl[won ? 0 : 1]++;
        }
        return wl;
    }

    /** Standing rows of a group of teams, best first: team, w, l. */
    List<Object[]> standings(List<Team> group, long now) {
        List<Object[]> rows = new ArrayList<>();
        for (Team t : group) {
            int[] wl = record(t, now);
            rows.add(new Object[]{t, wl[0], wl[1]});
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                double pa = pct((Integer) a[1], (Integer) a[2]);
                double pb = pct((Integer) b[1], (Integer) b[2]);
                if (pa != pb) return Double.compare(pb, pa);
                if (!a[1].equals(b[1])) return (Integer) b[1] - (Integer) a[1];
                return ((Team) a[0]).id - ((Team) b[0]).id;
            }
        });
        return rows;
    }

    static double pct(int w, int l) {
        return w + l == 0 ? 0 : w / (double) (w + l);
    }

    /** Content visible now, newest first (published desc, then id desc). */
    List<Content> publishedContent(long now) {
        List<Content> out = new ArrayList<>();
        for (Content c : content.values()) {
            if (c.published <= now) out.add(c);
        }
        Collections.sort(out, NEWEST_FIRST);
        return out;
    }

    static final Comparator<Content> NEWEST_FIRST = new Comparator<Content>() {
        @Override
        public int compare(Content a, Content b) {
            if (a.published != b.published) return Long.compare(b.published, a.published);
            return b.id - a.id;
        }
    };

    /** Content ids tagged with a team, directly or through one of its players (and coach). */
    boolean taggedWithTeam(Content c, Team t) {
        if (c.teams.contains(t.id)) return true;
        for (Player p : t.players) if (c.players.contains(p.id)) return true;
        return t.coach != null && c.coaches.contains(t.coach.id);
    }

    Map<String, Object> findProviderGroupByKey(String key) {
        for (Provider p : root.providers) {
            for (ProviderGroup g : p.groups) {
                if (g.leagueKey.equalsIgnoreCase(key)) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("provider", p);
                    m.put("group", g);
                    return m;
                }
            }
        }
        return null;
    }

    Provider provider(int id) {
        for (Provider p : root.providers) if (p.id == id) return p;
        return null;
    }
}
