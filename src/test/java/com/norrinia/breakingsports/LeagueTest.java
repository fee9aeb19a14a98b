/*
 * Robolectric tests drive the league screen through the shared Harness. Each test stores a league
 * id in the default shared preferences, launches LeagueActivity, selects tabs, and then checks
 * visible texts, started intents and the request log kept by the harness backend. That log is
 * reset only once for the class. The requested() check therefore matches any call made since then,
 * not just the current test's calls; only standingsLeftForAnotherTabLoadNoMore slices the log. The
 * helpers walk shown views and nested fragment managers, and showTab idles the main looper before
 * waiting on the network so the pager has settled.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.LeagueActivity;
import com.norrinia.breakingsports.activities.fragments.LeagueScheduleFragment;
import com.norrinia.breakingsports.activities.fragments.ParentTabFragment;
import com.norrinia.breakingsports.activities.fragments.PlayerStandingsFragment;
import com.norrinia.breakingsports.activities.fragments.StatsLeaderFragment;
import com.norrinia.breakingsports.adapters.StatsLeadersAdapter;
import com.norrinia.breakingsports.db.models.DrawerItem;
import com.norrinia.breakingsports.managers.LeaguesManager;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The league screen (issue 5): tabs, news search, schedule, standings, stat leaders, reopening. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

    /**
     * Runs once for the class. No per-test reset follows, so recorded requests and subscriptions
     * carry over from test to test.
     */
    @BeforeClass
    public static void setUpDevice() throws Exception {
        Harness.setUpDevice();
        Harness.backend().reset();
    }

    @Test
    public void drawerRowOpensTheLeagueWithSortedTabsAndItsLastTab() throws Exception {
        // With first_time false the feed opens directly instead of starting the first-run tutorial
        // that MainScreenTest exercises.
        prefs().putBoolean("first_time", false).commit();
        Activity feed = Harness.launch(new Intent(BreakingSportsApplication.instance(), FeedActivity.class));
        ListView drawer = (ListView) feed.findViewById(R.id.drawer_list);
        // Position 0 is skipped, as in MainScreenTest's drawer walk. Clicking the GPR row records
        // a started intent, which is launched next.
        for (int i = 1; i < drawer.getCount(); i++) {
            if ("GPR".equals(((DrawerItem) drawer.getItemAtPosition(i)).text)) {
                drawer.performItemClick(null, i, 0);
            }
        }
        Activity league = Harness.launch(shadowOf(feed).getNextStartedActivity());

        // the backend lists the Leaders tab (order 4) first
        assertEquals("[News, Races, Standings, Leaders]", tabTitles(league).toString());
        // Selecting the last tab here is what open(8) must restore below.
        showTab(league, 3);
        assertEquals("GPR", league.getTitle());
        assertNotNull(((Toolbar) league.findViewById(R.id.toolbar)).getLogo()); // the league's icon
        // League 8 reopens on position 3, the tab chosen above, while league 5 opens on position
        // 0, so the remembered tab is kept per league id.
        assertEquals(3, ((ViewPager) open(8).findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(0, ((ViewPager) open(5).findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void newsSearchesTheLeagueAndClosingTheSearchBringsTheFeedBack() throws Exception {
        // The first tab is News, so the league's stories show without selecting a tab.
        Activity league = open(5);
        assertTrue(texts(league).contains("Comets coach shakes up the starting five"));

        SearchView search = (SearchView) league.findViewById(R.id.action_search);
        // Expanding the view first lets setQuery with submit true run the search.
        search.setIconified(false);
        search.setQuery("Pelicans", true);
        Harness.waitForNetwork();
        // The query becomes a path segment and the league id travels as lid.
        assertTrue(requested("/content/search/Pelicans?lid=5&"));
        assertTrue(texts(league).contains("Comets visit the Pelicans at Pier Pavilion"));
        // Search results replace the league feed rather than adding to it.
        assertFalse(texts(league).contains("Comets coach shakes up the starting five"));

        search.findViewById(R.id.search_close_btn).performClick(); // clears the query
        search.findViewById(R.id.search_close_btn).performClick(); // closes the search
        Harness.waitForNetwork();
        // Closing the search reloads the league's own news.
        assertTrue(texts(league).contains("Comets coach shakes up the starting five"));
    }

    @Test
    public void aSearchWithReservedCharactersStaysOneQueryOfTheLeague() throws Exception {
        Activity league = open(5);
        SearchView search = (SearchView) league.findViewById(R.id.action_search);
        search.setIconified(false);
        // Worked example: the space becomes %20, not +, and ? becomes %3F. The question mark
        // therefore cannot start the query string, and lid=5 stays the request's first parameter.
        search.setQuery("Pier Pavilion?", true);
        Harness.waitForNetwork();
        assertTrue(requested("/content/search/Pier%20Pavilion%3F?lid=5&"));
    }

    @Test
    public void scheduleOpensOnTodayAndTheSubTabSpinnerFiltersTheGames() throws Exception {
        Activity league = open(5);
        showTab(league, 1);
        TimeZone zone = TimeZone.getDefault();
        // Today is formatted in the default zone with Locale.US so the digits stay ASCII and match
        // the app's request path.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The offset is milliseconds including daylight time, divided as an int into whole hours.
        // For example, -18000000 / 3600000 gives -5, and a +5:30 zone's 19800000 truncates to 5.
        // URLEncoder turns spaces in the display name into +.
        assertTrue(requested("/leagues/5/schedule?timezoneOffset=" + zone.getOffset(System.currentTimeMillis()) / 3600000
                + "&timezoneName=" + URLEncoder.encode(zone.getDisplayName(Locale.US), "UTF-8") + "&"));
        assertTrue(requested("/leagues/5/schedule/" + today + "?filter=all&"));
        // the Tides are not followed, the Comets are
        View schedule = fragment(league, LeagueScheduleFragment.class).getView();
        Harness.gameRow(schedule, "Port Aurora Tides (2-1)");

        ((Spinner) schedule.findViewById(R.id.spinner)).setSelection(1); // My Teams
        Harness.waitForNetwork();
        // Choosing the spinner's second entry switches the filter parameter from all to followed.
        assertTrue(requested("?filter=followed&"));
        // Harness.row returns null when no row has the text, so the Tides' game is gone from the
        // filtered list.
        assertNull(Harness.row((RecyclerView) schedule.findViewById(R.id.recycler_view), "Port Aurora Tides (2-1)"));
        Harness.gameRow(schedule, "Maple Heights Comets (0-3)");
    }

    @Test
    public void aScheduledGameIsFollowedUnfollowedAndOpened() throws Exception {
        Activity league = open(5);
        showTab(league, 1);
        View schedule = fragment(league, LeagueScheduleFragment.class).getView();
        // the Tides' next game
        View row = Harness.gameRow(schedule, "Port Aurora Tides (2-1)");

        // Tapping the item group starts GameDetailsActivity. Its gameId extra builds the
        // subscription key checked below.
        row.findViewById(R.id.item_group).performClick();
        Intent details = shadowOf(league).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The key format is the prefix 4: before the game id, the same form as 4:30010 in
        // MainScreenTest.
        String game = "4:" + details.getIntExtra("gameId", 0);

        // The first tap follows the game; the second tap below, on the row found again, unfollows
        // it.
        row.findViewById(R.id.follow_button).performClick();
        Harness.waitForNetwork();
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).contains(game));
        Harness.gameRow(schedule, "Port Aurora Tides (2-1)").findViewById(R.id.follow_button).performClick();
        Harness.waitForNetwork();
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains(game));
    }

    @Test
    public void standingsShowATablePerGroupSwitchBySegmentAndOpenATeam() throws Exception {
        Activity league = open(5);
        showTab(league, 2);
        List<String> texts = texts(league);
        // The default segment shows one table per division, each titled in capitals.
        assertTrue(texts.contains("EASTERN DIVISION") && texts.contains("WESTERN DIVISION"));

        // click() climbs from the label to its clickable ancestor. Choosing the League segment
        // requests group=league and replaces the division tables with a single league table.
        click(league, "League");
        assertTrue(requested("/leagues/5/standings/teams?group=league&"));
        assertTrue(texts(league).contains("NORTHERN BASKETBALL LEAGUE"));
        assertFalse(texts(league).contains("EASTERN DIVISION"));

        // A team name opens that team's details. entityType 1 and entityId 505 are the values the
        // app puts in the intent for this team.
        click(league, "Bay Ridge Pelicans");
        Intent team = shadowOf(league).getNextStartedActivity();
        assertEquals(505, team.getIntExtra("entityId", 0));
        assertEquals(1, team.getIntExtra("entityType", 0));
    }

    @Test
    public void standingsKeepTheirSegmentsWhenTheirViewIsMadeAgain() throws Exception {
        AppCompatActivity league = (AppCompatActivity) open(5);
        showTab(league, 2);
        ParentTabFragment standings = fragment(league, ParentTabFragment.class);
        // Detaching and attaching the same instance destroys and rebuilds only its view. The
        // segment labels and division tables must come back from state the fragment still holds.
        league.getSupportFragmentManager().beginTransaction().detach(standings).commitNow();
        league.getSupportFragmentManager().beginTransaction().attach(standings).commitNow();
        Harness.waitForNetwork();

        List<String> texts = texts(league);
        // Passing the texts as the message shows what was on screen when the check fails.
        assertTrue(texts.toString(), texts.contains("Division") && texts.contains("League"));
        assertTrue(texts.toString(), texts.contains("EASTERN DIVISION"));
    }

    @Test
    public void standingsLeftForAnotherTabLoadNoMore() throws Exception {
        prefs().putInt("league_id", 5).commit();
        // A controller is used so the test can pause and resume this same activity.
        ActivityController<LeagueActivity> controller = Robolectric.buildActivity(LeagueActivity.class).setup();
        Harness.waitForNetwork();
        showTab(controller.get(), 2);
        showTab(controller.get(), 0); // the Standings page is let go

        // Only requests sent after this mark are checked, because the log holds every earlier
        // call.
        int before = Harness.backend().requests().size();
        // Resuming reloads the pages that are still attached. No /standings/ call may appear,
        // since that page was dropped.
        controller.pause().resume();
        Harness.waitForNetwork();
        List<String> sent = Harness.backend().requests();
        assertFalse(sent.subList(before, sent.size()).toString(), sent.subList(before, sent.size()).toString().contains("/standings/"));
    }

    @Test
    public void aDriverLeagueShowsDriverStandingsWithoutSubTabsAndOpensADriver() throws Exception {
        Activity league = open(8);
        showTab(league, 2);
        // League 8's standings list drivers under a DRIVER header instead of team tables.
        assertTrue(texts(league).contains("DRIVER"));
        assertEquals(View.GONE, league.findViewById(R.id.segmented_group).getVisibility());

        // The first driver's name is taken as the sixth visible text after the header, so any
        // change to the texts in the header row shifts this offset.
        click(league, texts(league).get(texts(league).indexOf("DRIVER") + 6)); // the first driver's name
        Intent driver = shadowOf(league).getNextStartedActivity();
        assertEquals(2, driver.getIntExtra("entityType", 0));
        // Integer division checks the thousands of the driver id; for example, an id of 8042 gives
        // 8, the league's id.
        assertEquals(8, driver.getIntExtra("entityId", 0) / 1000);
    }

    @Test
    public void racesShowBeforeTheAppConfigHasArrived() throws Exception {
        // Letting pending calls finish first keeps a late answer from setting the config again
        // after it is cleared.
        Harness.waitForNetwork();
        BreakingSportsApplication.instance().setAppConfig(null); // not answered yet, none stored
        Activity league = open(8);
        showTab(league, 1);
        Harness.gameRow(fragment(league, LeagueScheduleFragment.class).getView(), "Desert Sprint"); // a race row
    }

    @Test
    public void driverStandingsAnsweredAfterTheTabHasGoneAreDropped() throws Exception {
        Activity league = open(8);
        showTab(league, 2);
        PlayerStandingsFragment standings = fragment(league, PlayerStandingsFragment.class);

        // refresh sends a request, and the fragment is removed before the answer is handled. The
        // test passes if handling that late answer does not fail with no context.
        standings.refresh();
        standings.getFragmentManager().beginTransaction().remove(standings).commitNow();
        Harness.waitForNetwork(); // the answer arrives after the fragment has left the screen
        assertNull(standings.getContext());
    }

    @Test
    public void leadersFollowTheChosenSeasonAndStatAndOpenAPlayer() throws Exception {
        Activity league = open(5);
        showTab(league, 3);
        // The season is the current year in the default calendar, which the first leaders request
        // must name.
        String season = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(requested("/leagues/5/leaders?stat=PTS&season=" + season + "&"));
        assertTrue(texts(league).contains(season + " Season"));
        assertTrue(texts(league).contains("Points"));

        StatsLeaderFragment leaders = fragment(league, StatsLeaderFragment.class);
        // The selectors are the fragment view's first child; their second child is the stat
        // spinner, whose entry 1 is Rebounds.
        ViewGroup selectors = (ViewGroup) ((ViewGroup) leaders.getView()).getChildAt(0);
        ((Spinner) selectors.getChildAt(1)).setSelection(1); // Rebounds
        Harness.waitForNetwork();
        assertTrue(requested("/leagues/5/leaders?stat=REB&season=" + season + "&"));
        assertTrue(texts(league).contains("Rebounds"));
        RecyclerView list = leaders.getRecyclerView();
        // Each leader row's stat text ends with the chosen stat's code, here REB.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.stat)).getText().toString().endsWith(" REB"));

        list.getChildAt(0).performClick();
        Intent player = shadowOf(league).getNextStartedActivity();
        assertEquals(2, player.getIntExtra("entityType", 0));
        // realmGet$id reads the player's id from the Realm model, and it must match the entityId
        // passed to the player screen.
        assertEquals(((StatsLeadersAdapter) list.getAdapter()).getItem(0).player.realmGet$id(), player.getIntExtra("entityId", 0));
    }

    @Test
    public void theLauncherReopensTheLastLeagueOnAColdStart() throws Exception {
        Harness.waitForNetwork(); // the leagues are stored
        // Clearing the static instance field through reflection drops LeaguesManager's in-memory
        // league list, as a new process would start. The stored leagues from the wait above
        // remain.
        Field instance = LeaguesManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // a new process: no league list in memory yet
        prefs().putInt("league_id", 8).putString("last_top_level", "LeagueActivity").putBoolean("first_time", false).commit();

        // The launcher intent goes through the app's normal start path. The launched activity must
        // be LeagueActivity for league 8, titled GPR.
        Activity app = Harness.launch(BreakingSportsApplication.instance().getPackageManager()
                .getLaunchIntentForPackage(BreakingSportsApplication.instance().getPackageName()));

        assertEquals(LeagueActivity.class, app.getClass());
        assertEquals("GPR", app.getTitle());
    }

    // ---- helpers ----

    private static SharedPreferences.Editor prefs() {
        // Returns a fresh editor; every caller must commit for the values to be stored.
        return PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit();
    }

    /** Chooses the league as the drawer does and opens its screen. */
    private static Activity open(int leagueId) throws Exception {
        prefs().putInt("league_id", leagueId).commit();
        // Launching after the commit makes the screen read the id just written.
        return Harness.launch(new Intent(BreakingSportsApplication.instance(), LeagueActivity.class));
    }

    private static void showTab(Activity league, int position) {
        ((TabLayout) league.findViewById(R.id.tabs)).getTabAt(position).select();
        // After the idle, waitForNetwork lets the newly shown page finish its loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll
        Harness.waitForNetwork();
    }

    private static List<String> tabTitles(Activity league) {
        TabLayout tabs = (TabLayout) league.findViewById(R.id.tabs);
        // Titles are read in tab order, giving the list form the first test compares.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTabAt(i).getText().toString());
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        return Harness.visibleTexts(activity.getWindow().getDecorView());
    }

    private static boolean requested(String part) {
        // A substring match over the whole log: true if any request sent since the class's reset
        // contains the part.
        for (String request : Harness.backend().requests()) {
            if (request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // The list is copied so that child fragments can be appended while it is walked. This
        // makes a breadth-first search through nested managers.
        List<Fragment> all = new ArrayList<>(((AppCompatActivity) activity).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            // Only added fragments have a child manager that can be read, so removed ones are not
            // descended into.
            if (all.get(i).isAdded()) {
                all.addAll(all.get(i).getChildFragmentManager().getFragments()); // sub tabs
            }
        }
        // Failing with an assertion names the missing fragment type in the test report.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the shown text, or the row that holds it, and waits for the calls it makes. */
    private static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // If no shown view has the text, find returns null and this loop throws a
        // NullPointerException.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Harness.waitForNetwork();
    }

    private static View find(View v, String text) {
        // contentEquals compares by characters, so styled or spanned text still matches a plain
        // String.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The search is depth-first in child order over shown views only, so hidden pages and gone
        // views never match.
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
