// Part of the replacement of the app's servers for this machine (see ReplacementBackend.java):
// builds the JSON answers (as maps and lists; keys are the Java field names of the app's model
// classes in com.norrinia.breakingsports.api.models) from the data, the clock and the request.
package backend;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;

import backend.BackendData.Category;
import backend.BackendData.Coach;
import backend.BackendData.Conf;
import backend.BackendData.Content;
import backend.BackendData.Div;
import backend.BackendData.Game;
import backend.BackendData.League;
import backend.BackendData.Play;
import backend.BackendData.Player;
import backend.BackendData.StatDef;
import backend.BackendData.Team;

final class BackendViews {

    static final int PLAYS_PAGE = 20;

    final BackendData d;
    final String base;
    final long now;
    private final Gson gson = new Gson();

    BackendViews(BackendData d, String base, long now) {
        this.d = d;
        this.base = base;
        this.now = now;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    String url(String s) {
        return s == null ? null : s.replace("{base}", base);
    }

    String image(String folder, int id) {
        return base + "/images/" + folder + "/" + id + ".png";
    }

    // ---- leagues and tabs ----

    Map<String, Object> league(League l) {
        BackendData.TabSet set = d.root.tabSets.get(l.tabs);
        List<Object> seasons = new ArrayList<>();
        seasons.add(m("value", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                "display", Calendar.getInstance().get(Calendar.YEAR) + " Season", "current", true));
        List<Object> stats = new ArrayList<>();
        for (int i = 0; i < l.stats.size(); i++) {
            stats.add(m("id", l.stats.get(i).key, "name", l.stats.get(i).name, "order", i + 1));
        }
        return m("id", l.id, "uid", "league-" + l.id, "alias", l.alias, "name", l.name,
                "imageurl", image("leagues", l.id), "type", l.type, "sortOrder", l.sortOrder,
                "tab", expand(set.tab, l.id), "teamTab", expand(set.teamTab, l.id),
                "playerTab", expand(set.playerTab, l.id), "coachTab", expand(set.coachTab, l.id),
                "gameDetails", m("id", "L" + l.id + "-game", "showScoringSummary", !l.isRacing(),
                        "tabs", expand(set.gameTabs, l.id)),
                "statsSelection", m("league", l.id, "seasons", seasons, "stats", stats));
    }

    /** Copies a tab template, putting the league id into "{L}" and making whole numbers ints. */
    @SuppressWarnings("unchecked")
    static Object expand(Object o, int leagueId) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                out.put(e.getKey(), expand(e.getValue(), leagueId));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) o) out.add(expand(x, leagueId));
            return out;
        }
        if (o instanceof String) return ((String) o).replace("{L}", String.valueOf(leagueId));
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return ((Double) o).intValue();
        return o;
    }

    Map<String, Object> leagueResponse(League l) {
        List<Object> confs = new ArrayList<>();
        for (Conf c : l.conferences) {
            List<Object> divs = new ArrayList<>();
            for (Div dv : c.divisions) {
                List<Object> ts = new ArrayList<>();
                for (Team t : dv.teams) ts.add(team(t));
                divs.add(m("id", dv.id, "uid", "division-" + dv.id, "name", dv.name, "alias", dv.name, "teams", ts));
            }
            confs.add(m("id", c.id, "uid", "conference-" + c.id, "alias", c.alias, "name", c.name, "type", "conference", "divisions", divs));
        }
        return m("id", l.id, "uid", "league-" + l.id, "alias", l.alias, "name", l.name, "conference", confs);
    }

    // ---- entities ----

    Map<String, Object> team(Team t) {
        int[] wl = d.record(t, now);
        return m("id", t.id, "leagueId", t.league.id, "league", t.league.alias, "sport", t.league.sport,
                "uid", "team-" + t.id, "name", t.name, "alias", t.nick, "abbreviation", t.abbreviation,
                "location", t.location, "logoUrl", image("teams", t.id), "color", t.color,
                "teamInfo", t.league.isRacing() ? "" : "(" + wl[0] + "-" + wl[1] + ")",
                "wins", wl[0], "losses", wl[1], "betURL", "");
    }

    Map<String, Object> teamWithRoster(Team t) {
        Map<String, Object> j = team(t);
        List<Object> roster = new ArrayList<>();
        for (Player p : t.players) roster.add(player(p));
        List<Object> coach = new ArrayList<>();
        coach.add(coach(t.coach));
        j.put("roster", roster);
        j.put("coach", coach);
        return j;
    }

    Map<String, Object> player(Player p) {
        return m("id", p.id, "team", p.team.id, "leagueId", p.team.league.id, "firstName", p.first, "lastName", p.last,
                "position", p.pos, "positionDisplay", p.posDisplay, "jerseyNumber", p.jersey, "status", "Active",
                "playerOrder", p.order, "profileImage", image("players", p.id), "height", p.height, "weight", p.weight,
                "age", p.age, "hometown", p.team.location);
    }

    Map<String, Object> coach(Coach c) {
        return m("id", c.id, "leagueId", c.team.league.id, "firstName", c.first, "lastName", c.last,
                "position", c.team.league.isRacing() ? "Team Principal" : "Head Coach");
    }

    Map<String, Object> category(Category c) {
        return m("id", c.id, "name", c.name, "color", c.color, "group", c.groupDef.group);
    }

    static String dateDisplay(long t) {
        return new SimpleDateFormat("EEE, MMM d", Locale.US).format(new Date(t));
    }

    // ---- games ----

    Map<String, Object> venue(Game g) {
        return m("id", g.venueId, "name", g.venueName, "city", g.venueCity, "country", "Norrinia");
    }

    /** A game as of now; perspective (a team) turns name and scoreDisplay into that team's view. */
    Map<String, Object> game(Game g, Team perspective) {
        League l = g.league;
        String st = BackendData.status(g, now);
        Map<String, Object> j = m("id", g.id, "gameId", String.valueOf(g.id), "league", l.id, "leagueId", l.id,
                "leaguetype", l.type, "scheduled", g.start, "gameDate", g.start, "week", 0, "status", st,
                "diamondPic", 0, "betUrl", "", "ticketUrl", "scheduled".equals(st) ? base + "/tickets/" + g.id : "",
                "venue", venue(g), "winnerTeam", 0, "currentTeam", 0);
        List<Object> score = new ArrayList<>();
        j.put("score", score);
        j.put("odds", new ArrayList<>());
        if (l.isRacing()) {
            j.put("name", g.raceName);
            int laps = BackendData.lapsDone(g, now);
            j.put("statusDisplay", "scheduled".equals(st) ? dateDisplay(g.start)
                    : "inprogress".equals(st) ? "Lap " + laps + " of " + l.laps : "Final");
            if (!"scheduled".equals(st)) {
                Player leader = g.raceOrder.get(0);
                j.put("gameInfo", ("closed".equals(st) ? "Winner: " : "Leader: ") + leader.fullName());
                j.put("gameInfo2", leader.team.name);
            } else {
                j.put("gameInfo", g.venueName + ", " + g.venueCity);
            }
            if (perspective != null && !"scheduled".equals(st)) {
                int best = 0;
                for (Player p : perspective.players) {
                    int pos = BackendData.racePosition(g, p);
                    if (pos > 0 && (best == 0 || pos < best)) best = pos;
                }
                j.put("scoreDisplay", "closed".equals(st) ? "P" + best : "Lap " + laps + "/" + l.laps);
            }
            return j;
        }
        j.put("homeTeam", team(g.home));
        j.put("awayTeam", team(g.away));
        if (perspective == null) {
            j.put("name", g.away.nick + " at " + g.home.nick);
        } else {
            j.put("name", perspective == g.home ? "vs " + g.away.name : "at " + g.home.name);
        }
        if ("scheduled".equals(st)) {
            j.put("statusDisplay", dateDisplay(g.start));
            j.put("gameInfo", g.venueName + ", " + g.venueCity);
            Random r = new Random(g.id);
            boolean homeFav = r.nextBoolean();
            String fav = "-" + (110 + r.nextInt(90));
            String dog = "+" + (100 + r.nextInt(120));
            List<Object> odds = new ArrayList<>();
            odds.add(m("id", g.id * 10 + 1, "schedule", g.id, "team", g.away.id, "type", "moneyline",
                    "payout", homeFav ? dog : fav, "payoutstr", homeFav ? dog : fav));
            odds.add(m("id", g.id * 10 + 2, "schedule", g.id, "team", g.home.id, "type", "moneyline",
                    "payout", homeFav ? fav : dog, "payoutstr", homeFav ? fav : dog));
            j.put("odds", odds);
            return j;
        }
        List<Play> plays = BackendData.playsSoFar(g, now);
        int[] s = BackendData.totals(g, plays);
        boolean live = "inprogress".equals(st);
        int periods = live ? BackendData.currentPeriod(g, now) + 1 : l.periods.size();
        if (!d.root.awaitingScoreFeed.contains(g.id)) {
            score.add(score(g, g.away, plays, periods, s[1]));
            score.add(score(g, g.home, plays, periods, s[0]));
        }
        if (live) {
            String clock = BackendData.liveClock(g, now);
            String period = l.periods.get(BackendData.currentPeriod(g, now));
            j.put("statusDisplay", period + " " + clock);
            j.put("clock", clock);
            j.put("currentPeriod", period);
            Play last = null;
            for (Play p : plays) if (p.points > 0) last = p;
            j.put("currentTeam", last == null ? g.home.id : (last.team == g.home ? g.away.id : g.home.id));
            j.put("gameInfo", last == null ? "Underway at " + g.venueName : "Last score: " + last.text + " (" + last.team.abbreviation + ")");
            j.put("gameInfo2", g.venueName);
        } else {
            j.put("statusDisplay", "Final");
            j.put("winnerTeam", s[0] > s[1] ? g.home.id : g.away.id);
            j.put("gameInfo", "Final at " + g.venueName);
        }
        if (perspective == null) {
            j.put("scoreDisplay", s[1] + "-" + s[0]);
        } else {
            int mine = perspective == g.home ? s[0] : s[1];
            int theirs = perspective == g.home ? s[1] : s[0];
            j.put("scoreDisplay", (live ? "" : mine > theirs ? "W " : "L ") + mine + "-" + theirs);
        }
        return j;
    }

    private Map<String, Object> score(Game g, Team t, List<Play> plays, int periods, int total) {
        List<Object> ps = new ArrayList<>();
        for (int i = 0; i < periods; i++) {
            int pts = 0;
            for (Play p : plays) if (p.period == i && p.team == t) pts += p.points;
            ps.add(m("id", g.id * 100 + t.id % 100 * 10 + i, "name", g.league.periods.get(i), "label", g.league.periods.get(i),
                    "number", i + 1, "sequence", i + 1, "points", pts, "pointsStr", String.valueOf(pts),
                    "type", "quarter", "bold", false));
        }
        return m("id", g.id * 10 + (t == g.home ? 2 : 1), "gameId", String.valueOf(g.id), "teamId", t.id,
                "points", total, "pointsStr", String.valueOf(total), "period", ps);
    }

    // ---- content ----

    static int tagId(int type, int entityId) {
        return 1000000000 + type * 1000000 + entityId;
    }

    Map<String, Object> content(Content c) {
        List<String> src = d.root.contentSources.get(c.id % d.root.contentSources.size());
        Map<String, Object> data = m("title", c.title, "summary", c.summary, "url", base + "/stories/" + c.id,
                "sourcename", src.get(0), "sourcehandle", src.get(1), "thumbnail", image("content", c.id),
                "type", c.video ? "video" : "article", "video", c.video ? base + "/videos/" + c.id + ".mp4" : null);
        List<Object> cats = new ArrayList<>();
        for (int id : c.cats) {
            Category cat = d.categories.get(id);
            if (cat != null) cats.add(category(cat));
        }
        List<Object> tags = new ArrayList<>();
        for (int id : c.teams) tags.add(m("id", tagId(1, id), "subscriptionType", 1, "subscriptionId", id, "leagueId", c.league));
        for (int id : c.players) tags.add(m("id", tagId(2, id), "subscriptionType", 2, "subscriptionId", id, "leagueId", c.league));
        for (int id : c.coaches) tags.add(m("id", tagId(3, id), "subscriptionType", 3, "subscriptionId", id, "leagueId", c.league));
        for (int id : c.games) tags.add(m("id", tagId(4, id), "subscriptionType", 4, "subscriptionId", id, "leagueId", c.league));
        List<Object> links = new ArrayList<>();
        if (c.link) {
            links.add(m("type", "bet", "title", "See the odds", "urlAndroid", base + "/promo/" + c.id, "url", base + "/promo/" + c.id));
        }
        return m("id", c.id, "leagueId", c.league, "category", cats,
                "payload", m("id", c.id, "data", gson.toJson(data), "timeStamp", c.published),
                "subscription", tags, "link", links);
    }

    // ---- game detail tabs ----

    Map<String, Object> matchup(Game g) {
        boolean started = BackendData.started(g, now);
        League l = g.league;
        List<Object> pairs = new ArrayList<>();
        for (int i = 0; i < Math.min(3, l.stats.size()); i++) {
            Object[] a = best(g, g.away, i, started);
            Object[] h = best(g, g.home, i, started);
            if (a == null || h == null) continue;
            List<Object> pair = new ArrayList<>();
            pair.add(m("id", ((Player) a[0]).id, "label", ((Player) a[0]).shortName(), "stat", a[1] + " " + l.stats.get(i).key, "type", 2));
            pair.add(m("id", ((Player) h[0]).id, "label", ((Player) h[0]).shortName(), "stat", h[1] + " " + l.stats.get(i).key, "type", 2));
            pairs.add(m("pair", pair));
        }
        List<Object> sections = new ArrayList<>();
        if (started) {
            List<Play> plays = BackendData.playsSoFar(g, now);
            int periods = "inprogress".equals(BackendData.status(g, now)) ? BackendData.currentPeriod(g, now) + 1 : l.periods.size();
            List<Object> header = new ArrayList<>();
            for (int i = 0; i < periods; i++) header.add(m("id", 0, "label", l.periods.get(i)));
            header.add(m("id", 0, "label", "T"));
            List<Object> rows = new ArrayList<>();
            for (Team t : new Team[]{g.away, g.home}) {
                List<String> v = new ArrayList<>();
                int sum = 0;
                for (int i = 0; i < periods; i++) {
                    int pts = 0;
                    for (Play p : plays) if (p.period == i && p.team == t) pts += p.points;
                    sum += pts;
                    v.add(String.valueOf(pts));
                }
                v.add(String.valueOf(sum));
                rows.add(m("id", t.id, "label", t.abbreviation, "label2", t.nick, "value", v));
            }
            sections.add(m("order", 2, "title", "Scoring", "header", m("style", "default", "type", 1, "header", header),
                    "body", m("type", -1, "row", rows)));
        }
        List<Object> header = new ArrayList<>();
        header.add(m("id", g.away.id, "label", g.away.abbreviation));
        header.add(m("id", g.home.id, "label", g.home.abbreviation));
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < l.stats.size(); i++) {
            List<String> v = new ArrayList<>();
            v.add(teamStat(g, g.away, i, started));
            v.add(teamStat(g, g.home, i, started));
            rows.add(m("id", 0, "label", l.stats.get(i).name, "value", v));
        }
        sections.add(m("order", 3, "title", started ? "Team Stats" : "Season Averages",
                "header", m("style", "default", "type", 1, "header", header), "body", m("type", 0, "row", rows)));
        return m("gameInfo", game(g, null),
                "headToHead", pairs.isEmpty() ? null : m("order", 1, "name", started ? "Top Performers" : "Players to Watch",
                        "type", "pairs", "data", m("playerPairs", pairs)),
                "section", sections);
    }

    /** Best player of a team for stat i: this game's value if started, else the season total. */
    private Object[] best(Game g, Team t, int i, boolean started) {
        Object[] best = null;
        for (Player p : t.players) {
            int v = started ? d.gameStats(g, p, now)[i] : d.seasonTotals(p, now)[i];
            if (best == null || v > (Integer) best[1]) best = new Object[]{p, v};
        }
        return best;
    }

    private String teamStat(Game g, Team t, int i, boolean started) {
        if (started) {
            int sum = 0;
            for (Player p : t.players) sum += d.gameStats(g, p, now)[i];
            return String.valueOf(sum);
        }
        int sum = 0;
        int games = 0;
        for (Game x : d.teamGames(t)) {
            if (!"closed".equals(BackendData.status(x, now))) continue;
            games++;
            for (Player p : t.players) sum += d.gameStats(x, p, now)[i];
        }
        return games == 0 ? "-" : String.format(Locale.US, "%.1f", sum / (double) games);
    }

    Map<String, Object> statsArray(League l, int[] v) {
        List<Object> stats = new ArrayList<>();
        for (int i = 0; i < v.length; i++) {
            stats.add(m("id", i + 1, "stat", l.stats.get(i).key, "value", String.valueOf(v[i]), "statOrder", i + 1,
                    "categoryOrder", 1, "category", "game"));
        }
        return m("stats", stats);
    }

    Map<String, Object> boxscore(Game g) {
        boolean started = BackendData.started(g, now);
        Map<String, Object> j = m("id", g.id, "gameId", String.valueOf(g.id), "league", g.league.alias,
                "status", BackendData.status(g, now), "scheduled", g.start, "gameDate", g.start, "message", "");
        for (Team t : new Team[]{g.away, g.home}) {
            List<Object> roster = new ArrayList<>();
            for (Player p : t.players) {
                Map<String, Object> pj = player(p);
                pj.put("stats", statsArray(g.league, d.gameStats(g, p, now)));
                roster.add(pj);
            }
            List<Object> labels = new ArrayList<>();
            if (started) labels.add(m("labelname", "Players", "labelorder", 1, "roster", roster));
            j.put(t == g.home ? "homeTeam" : "awayTeam", m("id", t.id, "uid", "team-" + t.id, "name", t.name,
                    "logoUrl", image("teams", t.id), "location", t.location,
                    "message", started ? "" : "The box score is available once the game starts.", "labels", labels));
        }
        return j;
    }

    Map<String, Object> plays(Game g, int offset) {
        List<Play> so = BackendData.playsSoFar(g, now);
        List<Object> all = new ArrayList<>();
        int[] s = new int[2];
        for (Play p : so) {
            s[p.team == g.home ? 0 : 1] += p.points;
            String msg = p.points > 0 ? p.text + " (" + g.away.abbreviation + " " + s[1] + ", " + g.home.abbreviation + " " + s[0] + ")" : p.text;
            all.add(m("period", g.league.periods.get(p.period), "time", p.clock, "score", p.points > 0,
                    "team", String.valueOf(p.team.id), "message", msg, "timeStamp", g.start + p.offset));
        }
        Collections.reverse(all);
        List<String> periods = new ArrayList<>();
        if (!so.isEmpty()) {
            for (int i = 0; i <= so.get(so.size() - 1).period; i++) periods.add(g.league.periods.get(i));
        }
        int end = Math.min(all.size(), offset + PLAYS_PAGE);
        List<Object> page = offset >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(offset, end));
        String message = all.isEmpty() ? (BackendData.started(g, now) ? "No plays yet." : "The game has not started yet.") : "";
        return m("message", message, "play", page, "periods", periods,
                "nextUrl", end < all.size() ? base + "/api/sports/v1/games/" + g.id + "/plays?offset=" + end : "");
    }

    Map<String, Object> raceStatus(Game g) {
        League l = g.league;
        String st = BackendData.status(g, now);
        boolean started = BackendData.started(g, now);
        int laps = BackendData.lapsDone(g, now);
        List<Object> order = new ArrayList<>();
        List<Player> running = started ? g.raceOrder : g.grid;
        for (int i = 0; i < running.size(); i++) {
            Player p = running.get(i);
            int[] v = d.gameStats(g, p, now);
            List<Object> stats = new ArrayList<>();
            stats.add(m("id", 1, "stat", "POS", "value", started ? String.valueOf(i + 1) : "-", "statOrder", 1));
            stats.add(m("id", 2, "stat", "LAPS", "value", String.valueOf(laps), "statOrder", 2));
            stats.add(m("id", 3, "stat", "PTS", "value", String.valueOf(v[0]), "statOrder", 3));
            Map<String, Object> pj = player(p);
            pj.put("stats", m("stats", stats));
            order.add(pj);
        }
        List<Object> grid = new ArrayList<>();
        for (int i = 0; i < g.grid.size(); i++) {
            Map<String, Object> pj = player(g.grid.get(i));
            List<Object> stats = new ArrayList<>();
            stats.add(m("id", 1, "stat", "GRID", "value", String.valueOf(i + 1), "statOrder", 1));
            pj.put("stats", m("stats", stats));
            grid.add(pj);
        }
        List<Object> tabs = new ArrayList<>();
        List<Object> l1 = new ArrayList<>();
        l1.add(m("labelname", "Drivers", "labelorder", 1, "roster", order));
        tabs.add(m("id", 1, "uid", "race-" + g.id + "-order", "name", "closed".equals(st) ? "Results" : started ? "Running Order" : "Entry List",
                "location", g.venueName, "selected", "true", "orderNum", 1, "labels", l1));
        List<Object> l2 = new ArrayList<>();
        l2.add(m("labelname", "Drivers", "labelorder", 1, "roster", grid));
        tabs.add(m("id", 2, "uid", "race-" + g.id + "-grid", "name", "Starting Grid", "location", g.venueName,
                "selected", "false", "orderNum", 2, "labels", l2));
        Map<String, Object> gj = game(g, null);
        return m("id", g.id, "league", l.id, "gameId", String.valueOf(g.id), "name", g.raceName, "scheduled", g.start,
                "status", st, "statusDisplay", gj.get("statusDisplay"), "tab", tabs);
    }

    // ---- players ----

    private Map<String, Object> attr(String name, String value, int order, int row) {
        return m("name", name, "value", value, "display_order", order, "row", row);
    }

    /** Player with its stat sections: profile (summary + profile) or stats (all five); a newcomer's summary has no stat list. */
    Map<String, Object> playerSections(Player p, boolean all) {
        League l = p.team.league;
        Map<String, Object> j = player(p);
        List<Game> played = d.playedGames(p, now);
        int[] tot = d.seasonTotals(p, now);
        int gp = played.size();
        List<Object> summary = new ArrayList<>();
        for (int i = 0; i < tot.length; i++) {
            summary.add(attr(l.stats.get(i).key, l.isRacing() ? String.valueOf(tot[i]) : avg(tot[i], gp), i + 1, 1));
        }
        j.put("sectionSummary", m("label", l.isRacing() ? "Season" : "Per Game", "section_order", 1,
                "attribute", d.root.newcomers.contains(p.id) ? null : summary, "games", new ArrayList<>()));
        List<Object> profile = new ArrayList<>();
        profile.add(attr("Position", p.posDisplay, 1, 1));
        profile.add(attr("Number", String.valueOf(p.jersey), 2, 1));
        profile.add(attr("Team", p.team.name, 3, 1));
        profile.add(attr("Height", p.height / 12 + "' " + p.height % 12 + "\"", 4, 1));
        profile.add(attr("Weight", p.weight + " lbs", 5, 1));
        profile.add(attr("Age", String.valueOf(p.age), 6, 1));
        j.put("sectionProfile", m("label", "Profile", "section_order", 2, "attribute", profile, "games", new ArrayList<>()));
        if (!all) return j;
        List<Object> season = new ArrayList<>();
        season.add(attr(l.isRacing() ? "Starts" : "GP", String.valueOf(gp), 0, 1));
        for (int i = 0; i < tot.length; i++) {
            season.add(attr(l.stats.get(i).key, String.valueOf(tot[i]), i + 1, 1));
            if (!l.isRacing()) season.add(attr(l.stats.get(i).key + "/G", avg(tot[i], gp), i + 1, 2));
        }
        j.put("sectionSeason", m("label", "Season Totals", "section_order", 3, "attribute", season, "games", new ArrayList<>()));
        List<Object> log = new ArrayList<>();
        int order = 0;
        for (int k = played.size() - 1; k >= 0; k--) {
            Game g = played.get(k);
            String st = BackendData.status(g, now);
            if ("inprogress".equals(st)) {
                int[] v = d.gameStats(g, p, now);
                List<Object> cur = new ArrayList<>();
                for (int i = 0; i < v.length; i++) cur.add(attr(l.stats.get(i).key, String.valueOf(v[i]), i + 1, 1));
                String opp = l.isRacing() ? g.raceName : (g.home == p.team ? "vs " + g.away.abbreviation : "at " + g.home.abbreviation);
                j.put("sectionCurrentGame", m("label", "Live: " + opp, "section_order", 4, "attribute", cur, "games", new ArrayList<>()));
                continue;
            }
            Map<String, Object> gj = game(g, p.team);
            int[] v = d.gameStats(g, p, now);
            List<Object> attrs = new ArrayList<>();
            attrs.add(attr(l.isRacing() ? "Race" : "Game", l.isRacing() ? g.raceName
                    : (g.home == p.team ? "vs " : "at ") + (g.home == p.team ? g.away.abbreviation : g.home.abbreviation), 0, 1));
            attrs.add(attr(l.isRacing() ? "Pos" : "Result", l.isRacing() ? "P" + BackendData.racePosition(g, p)
                    : String.valueOf(gj.get("scoreDisplay")), 1, 1));
            for (int i = 0; i < v.length; i++) attrs.add(attr(l.stats.get(i).key, String.valueOf(v[i]), i + 2, 1));
            log.add(m("gameId", g.id, "date", g.start, "league", l.id, "display_order", ++order, "attribute", attrs));
        }
        j.put("sectionPastGames", m("label", "Game Log", "section_order", 5, "attribute", new ArrayList<>(), "games", log));
        return j;
    }

    private static String avg(int total, int games) {
        return games == 0 ? "0.0" : String.format(Locale.US, "%.1f", total / (double) games);
    }

    // ---- standings and leaders ----

    List<Object> teamGroupStandings(League l, String group) {
        List<Object> out = new ArrayList<>();
        List<Object[]> groups = new ArrayList<>();
        if ("league".equalsIgnoreCase(group)) {
            groups.add(new Object[]{l.name, 0, "league-" + l.id, l.teams});
        } else {
            for (Conf c : l.conferences) {
                for (Div dv : c.divisions) groups.add(new Object[]{dv.name, c.id, String.valueOf(dv.id), dv.teams});
            }
        }
        int listorder = 0;
        for (Object[] gr : groups) {
            @SuppressWarnings("unchecked")
            List<Object[]> rows = d.standings((List<Team>) gr[3], now);
            List<Object> ts = new ArrayList<>();
            int lw = rows.isEmpty() ? 0 : (Integer) rows.get(0)[1];
            int ll = rows.isEmpty() ? 0 : (Integer) rows.get(0)[2];
            for (int i = 0; i < rows.size(); i++) {
                Team t = (Team) rows.get(i)[0];
                int w = (Integer) rows.get(i)[1];
                int lo = (Integer) rows.get(i)[2];
                double gb = ((lw - w) + (lo - ll)) / 2.0;
                List<Object> attrs = new ArrayList<>();
                attrs.add(m("key", "W", "name", "W", "value", String.valueOf(w)));
                attrs.add(m("key", "L", "name", "L", "value", String.valueOf(lo)));
                attrs.add(m("key", "PCT", "name", "PCT", "value", pctString(w, lo)));
                attrs.add(m("key", "GB", "name", "GB", "value", gb == 0 ? "-" : gb == Math.rint(gb) ? String.valueOf((int) gb) : String.valueOf(gb)));
                ts.add(m("id", t.id, "rank", i + 1, "team", team(t), "attribute", attrs, "groupid", gr[2], "league", l.id));
            }
            out.add(m("name", gr[0], "listorder", ++listorder, "conference", gr[1], "teamStanding", ts));
        }
        return out;
    }

    static String pctString(int w, int l) {
        if (w + l == 0) return ".000";
        String s = String.format(Locale.US, "%.3f", BackendData.pct(w, l));
        return s.startsWith("0") ? s.substring(1) : s;
    }

    /** Players ranked by season total of stat index i (race points for motorsport). */
    List<Object[]> ranking(League l, int i) {
        List<Object[]> rows = new ArrayList<>();
        for (Team t : l.teams) {
            for (Player p : t.players) rows.add(new Object[]{p, d.seasonTotals(p, now), d.playedGames(p, now).size()});
        }
        final int k = i;
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                int va = ((int[]) a[1])[k];
                int vb = ((int[]) b[1])[k];
                return va != vb ? vb - va : ((Player) a[0]).id - ((Player) b[0]).id;
            }
        });
        return rows;
    }

    Map<String, Object> playerStandings(League l) {
        List<Object> out = new ArrayList<>();
        List<Object[]> rows = ranking(l, 0);
        for (int r = 0; r < rows.size(); r++) {
            Player p = (Player) rows.get(r)[0];
            int[] tot = (int[]) rows.get(r)[1];
            List<Object> attrs = new ArrayList<>();
            attrs.add(m("key", "TEAM", "name", "TEAM", "value", p.team.abbreviation));
            for (int i = 0; i < tot.length; i++) attrs.add(m("key", l.stats.get(i).key, "name", l.stats.get(i).key, "value", String.valueOf(tot[i])));
            attrs.add(m("key", "GP", "name", l.isRacing() ? "STARTS" : "GP", "value", String.valueOf(rows.get(r)[2])));
            out.add(m("id", p.id, "rank", r + 1, "league", l.id, "player", player(p), "attribute", attrs));
        }
        return m("standing", out);
    }

    Map<String, Object> leaders(League l, int statIndex) {
        StatDef s = l.stats.get(statIndex);
        List<Object> out = new ArrayList<>();
        List<Object[]> rows = ranking(l, statIndex);
        for (int r = 0; r < Math.min(10, rows.size()); r++) {
            int v = ((int[]) rows.get(r)[1])[statIndex];
            if (v <= 0) break;
            out.add(m("order", r + 1, "stats", v + " " + s.key, "player", player((Player) rows.get(r)[0])));
        }
        return m("label", s.name, "message", out.isEmpty() ? "No statistics yet." : "", "leaders", out);
    }

    // ---- league schedule ----

    static SimpleDateFormat dayFormat(TimeZone tz) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(tz);
        return f;
    }

    Map<String, Object> schedulePeriods(League l, TimeZone tz) {
        SimpleDateFormat day = dayFormat(tz);
        SimpleDateFormat label = new SimpleDateFormat("EEE, MMM d", Locale.US);
        label.setTimeZone(tz);
        TreeMap<String, Integer> counts = new TreeMap<>();
        Map<String, Long> times = new LinkedHashMap<>();
        for (Game g : l.games) {
            String v = day.format(new Date(g.start));
            counts.put(v, counts.containsKey(v) ? counts.get(v) + 1 : 1);
            times.put(v, g.start);
        }
        String today = day.format(new Date(now));
        List<Object> periods = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            periods.add(m("value", e.getKey(), "label", label.format(new Date(times.get(e.getKey()))),
                    "current", e.getKey().equals(today), "eventCount", e.getValue()));
        }
        return m("type", "daily", "url", "api/sports/v1/leagues/" + l.id + "/schedule/{value}", "period", periods);
    }
}
