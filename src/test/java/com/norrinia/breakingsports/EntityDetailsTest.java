/*
 * Robolectric tests of the detail screen for teams, players and coaches (types 1, 2 and 3, as the
 * tests open them) and of the team roster screen, run against the harness backend. Each test opens
 * a screen by id and type after the network settles. It then reads the toolbar, tabs or pages
 * through helpers that collect shown texts, find a view by its text, climb to its list row and
 * render sticky headers. The backend's request log and subscriptions show what the screens fetched
 * or changed.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.TeamRosterActivity;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Team, player and coach screens (EntityDetailsActivity) and the team roster screen. */
@RunWith(RobolectricTestRunner.class)
public class EntityDetailsTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        Harness.setUpDevice();
    }

    private static EntityDetailsActivity open(int id, int type) throws Exception {
        // Lets startup loads such as the leagues finish first; the test for late leagues shows
        // that the tabs depend on them.
        Harness.waitForNetwork();
        return (EntityDetailsActivity) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), EntityDetailsActivity.class)
                .putExtra("entityId", id).putExtra("entityType", type));
    }

    private static List<String> tabTitles(EntityDetailsActivity a) {
        List<String> out = new ArrayList<>();
        TabLayout tabs = a.getTabLayout();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static View page(EntityDetailsActivity a, int position) {
        // Selecting the page lets the pager create its fragment and lets the fragment load its
        // data before its view is read from the adapter.
        a.getViewPager().setCurrentItem(position);
        Harness.waitForNetwork();
        return ((TabPagerAdapter) a.getViewPager().getAdapter()).getItem(position).getView();
    }

    private static List<String> texts(View v) {
        return Harness.visibleTexts(v);
    }

    /** The first shown view under root whose text is text. */
    private static TextView withText(View root, String text) {
        // Checks the root before its children, so the first match is found depth-first in child
        // order. Matches that are not shown are skipped.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that holds v. */
    private static View row(View v) {
        ViewParent p = v.getParent();
        // v must have a RecyclerView ancestor; without one, the climb passes the top of the tree
        // and fails on a null parent.
        while (!(p instanceof RecyclerView)) {
            v = (View) p;
            p = p.getParent();
        }
        return v;
    }

    /** The sticky header text the list's adapter gives the row at position. */
    @SuppressWarnings("unchecked")
    private static String header(RecyclerView list, int position) {
        // The adapter must implement the sticky-header interface. A fresh holder is created and
        // bound on each call, so the result does not depend on what is on screen.
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> headers = (StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = headers.onCreateHeaderViewHolder(list);
        headers.onBindHeaderViewHolder(holder, position);
        return String.valueOf(((TextView) holder.itemView.findViewById(R.id.section_text)).getText());
    }

    private static int count(String requestPrefix) {
        int n = 0;
        // Prefix match on recorded requests: "GET /api/sports/v1/teams/301?" counts every load of
        // team 301, whatever its query string.
        for (String r : Harness.backend().requests()) if (r.startsWith(requestPrefix)) n++;
        return n;
    }

    @Test
    public void teamLoadsWithItsNameLogoAndTheLeaguesTeamTabs() throws Exception {
        EntityDetailsActivity a = open(301, 1);

        assertEquals("Harbor City Gulls", a.getTitle());
        // At least one detail request for team 301 went out.
        assertTrue(count("GET /api/sports/v1/teams/301?") > 0);
        assertEquals("[News, Roster, Schedule]", tabTitles(a).toString());
        // Picasso delivers its results in batches 200 ms apart: move the clock, then let them arrive
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.waitForNetwork();
        // Once the image batches arrive, the toolbar has a logo.
        assertNotNull(a.getActionBarToolbar().getLogo());
    }

    @Test
    public void anEntityThatArrivesBeforeTheLeaguesGetsItsTabsWhenTheyLoad() throws Exception {
        Harness.waitForNetwork();
        // Clears the private static singleton through reflection, so getInstance then builds a
        // manager that holds no leagues.
        Field instance = LeaguesManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a new process: no league list in memory yet
        EntityDetailsActivity a = open(301, 1);
        // Without leagues, the team screen shows no tabs.
        assertEquals("[]", tabTitles(a).toString());

        LeaguesManager.getInstance().loadLeagues();
        Harness.waitForNetwork();
        // Loading the leagues later fills in the tabs of the screen that is already open.
        assertEquals("[News, Roster, Schedule]", tabTitles(a).toString());
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorWhoseRetryLoadsAgain() throws Exception {
        EntityDetailsActivity a = open(99999, 1);
        View screen = a.getWindow().getDecorView();

        // The backend answers the unknown id with a 404, and the screen shows that status text.
        assertTrue(texts(screen).contains("404 Not Found"));
        assertEquals(1, count("GET /api/sports/v1/teams/99999?"));
        withText(screen, "Retry").performClick();
        Harness.waitForNetwork();
        // Retry sends exactly one more request for the same team.
        assertEquals(2, count("GET /api/sports/v1/teams/99999?"));
    }

    @Test
    public void followAndUnfollowFromTheMenu() throws Exception {
        EntityDetailsActivity a = open(3012, 2);
        Menu menu = a.getActionBarToolbar().getMenu();
        // Baseline of DELETE requests, since the backend log may already hold some.
        int deletes = count("DELETE /api/sports/v1/subscriptions/");
        assertTrue(menu.findItem(R.id.follow_item).isVisible());

        menu.performIdentifierAction(R.id.follow_item, 0);
        // The item stays disabled while the follow request is in flight.
        assertFalse(menu.findItem(R.id.follow_item).isEnabled());
        Harness.waitForNetwork();
        // The backend records a subscription as type:id, here 2:3012.
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("2:3012"));
        assertEquals("Players", SubscriptionsManager.getInstance().getSubscriptionBucket(2).name);
        assertEquals(1, SubscriptionsManager.getInstance().getEditableSubscriptions(3012, 2).size());
        assertTrue(menu.findItem(R.id.follow_item).isEnabled());

        menu.performIdentifierAction(R.id.follow_item, 0);
        Harness.waitForNetwork();
        // Unfollowing sends exactly one DELETE.
        assertEquals(deletes + 1, count("DELETE /api/sports/v1/subscriptions/"));
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("2:3012"));
        assertEquals(0, SubscriptionsManager.getInstance().getEditableSubscriptions(3012, 2).size());
    }

    @Test
    public void coachFeedShowsTheCoachsStories() throws Exception {
        EntityDetailsActivity a = open(3010, 3);

        assertEquals("Nico Rutherwood", a.getTitle());
        assertEquals("[News]", tabTitles(a).toString());
        // Page 0 is the News tab.
        List<String> feed = texts(page(a, 0));
        assertTrue(feed.contains("Gulls coach: 'We are still finding our rhythm'"));
        // The coach feed holds the coach's story but not the quarterback's.
        assertFalse(feed.contains("Gulls quarterback named player of the week"));
    }

    @Test
    public void rosterListsPlayersWithFollowTogglesAndOpensAPlayer() throws Exception {
        EntityDetailsActivity team = open(301, 1);
        List<String> tab = texts(page(team, 1));
        // Each roster row begins with the name, the position, the status and a Follow toggle.
        assertEquals("[Avery Dunmore, QB, Active, Follow]", tab.subList(0, 4).toString());

        Harness.waitForNetwork();
        Activity a = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), TeamRosterActivity.class)
                .putExtra("teamId", 301).putExtra("teamName", "Harbor City Gulls"));
        View screen = a.getWindow().getDecorView();
        assertEquals("Harbor City Gulls", a.getTitle());
        // The roster screen shows the same texts as the team's Roster tab.
        assertEquals(tab, texts(screen.findViewById(R.id.recycler_view)));

        View first = row(withText(screen, "Avery Dunmore"));
        first.findViewById(R.id.follow_button).performClick();
        Harness.waitForNetwork();
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("2:3011"));
        // The row is looked up again after the reply instead of reusing the earlier view.
        first = row(withText(screen, "Avery Dunmore"));
        first.findViewById(R.id.follow_button).performClick();
        Harness.waitForNetwork();
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("2:3011"));

        // After the two toggles, a tap on the row opens player 3011 with type 2.
        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EntityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3011, next.getIntExtra("entityId", 0));
        assertEquals(2, next.getIntExtra("entityType", 0));
    }

    @Test
    public void schedulesShowPastAndUpcomingThenTheSeasonByMonthAndOpenAGame() throws Exception {
        EntityDetailsActivity a = open(301, 1);
        View schedule = page(a, 2);

        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.recycler_view);
        // In the default view, the first row's header is PAST GAMES and the last row's is UPCOMING
        // GAMES.
        assertEquals("PAST GAMES", header(list, 0));
        assertEquals("UPCOMING GAMES", header(list, list.getAdapter().getItemCount() - 1));
        assertTrue(texts(list).contains("vs Dusty Plains Coyotes"));
        // The default view leaves out "at Stonebridge Rams"; only Full Season lists it.
        assertFalse(texts(list).contains("at Stonebridge Rams"));

        withText(schedule, "Full Season").performClick();
        Harness.waitForNetwork();
        // The list is fetched again after the switch.
        list = (RecyclerView) schedule.findViewById(R.id.recycler_view);
        // With Full Season, the headers become a month name and a four-digit year.
        assertTrue(header(list, 0).matches("[A-Z][a-z]+ \\d{4}"));
        assertTrue(texts(list).contains("at Stonebridge Rams"));

        row(withText(list, "at Stonebridge Rams")).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Integer division: any gameId from 30000 to 39999 gives 3.
        assertEquals(3, next.getIntExtra("gameId", 0) / 10000);
    }

    @Test
    public void playerProfileAndStatsShowTheSummaryThenTheSectionsInOrder() throws Exception {
        EntityDetailsActivity a = open(3011, 2);
        assertEquals("Avery Dunmore", a.getTitle());
        assertEquals("[News, Profile, Stats]", tabTitles(a).toString());

        List<String> profile = texts(page(a, 1));
        assertEquals("[Quarterback, HARBOR CITY GULLS]", profile.subList(0, 2).toString());
        // The PROFILE section comes after the two summary lines.
        assertTrue(profile.indexOf("PROFILE") > 2);

        View statsPage = page(a, 2);
        List<String> stats = texts(statsPage);
        List<String> sections = Arrays.asList("Quarterback", "HARBOR CITY GULLS", "PROFILE", "SEASON TOTALS", "LIVE", "GAME LOG");
        LinkedHashSet<String> labels = new LinkedHashSet<>();
        // Cuts each text at its first colon, so "SEASON TOTALS: 2" counts as SEASON TOTALS. The
        // set drops repeats and keeps first-seen order, so it lists the sections in the order they
        // first appear.
        for (String t : stats) if (sections.contains(t.replaceAll(":.*", ""))) labels.add(t.replaceAll(":.*", ""));
        assertEquals(sections, new ArrayList<>(labels));

        ((View) withText(statsPage, "W 34-27").getParent()).performClick();
        // The click on the parent of the W 34-27 text started the game screen for a game id in the
        // 30000s.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("gameId", 0) / 10000);
    }

    @Test
    public void aProfileSummaryWithoutStatsShowsTheProfile() throws Exception {
        EntityDetailsActivity a = open(3015, 2); // a newcomer: the summary comes without its stat list

        List<String> profile = texts(page(a, 1));
        assertTrue(profile.toString(), profile.contains("PROFILE"));
        // The PROFILE section still appears, and no PTS stat column is rendered for a summary
        // without stats.
        assertFalse(profile.contains("PTS"));
    }
}
