/*
 * Opens the game details screen for several game ids served by the replacement backend and checks
 * its title, tabs, pages, started intents and the requests it sends. The backend is reset only
 * once for the class, so tests share its request log and subscriptions. That is why most request
 * checks count matching requests before and after an action rather than expecting a fixed total.
 * The page helper selects a pager position and takes that position's fragment from
 * TabPagerAdapter. The count helper matches request prefixes, withText searches the view tree, and
 * nextStarted takes the next intent the activity started.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.fragments.GameScoringFragment;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Game details (issue 4): games 30010 live football, 30001 and 50001 finished, 30012 scheduled, 50010 live basketball, 80003 live race. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        Harness.setUpDevice();
        // Reset here only, not before each test, so state built by one test is seen by later ones.
        Harness.backend().reset();
    }

    private static GameDetailsActivity launch(int gameId) throws Exception {
        // The screen reads the game to show from the "gameId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("gameId", gameId);
        return (GameDetailsActivity) Harness.launch(intent);
    }

    /** The page's fragment, after the pager has shown it. */
    private static Fragment page(GameDetailsActivity activity, int position) {
        // Selecting the page first and then waiting lets that page's own loads finish before the
        // fragment is returned.
        activity.getViewPager().setCurrentItem(position);
        Harness.waitForNetwork();
        return ((TabPagerAdapter) activity.getViewPager().getAdapter()).getItem(position);
    }

    private static List<String> tabs(GameDetailsActivity activity) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < activity.getTabLayout().getTabCount(); i++) {
            out.add(String.valueOf(activity.getTabLayout().getTabAt(i).getText()));
        }
        return out;
    }

    /**
     * Matches by prefix, so a request counts whatever query string follows it.
     */
    private static int count(String request) {
        int n = 0;
        for (String r : Harness.backend().requests()) {
            if (r.startsWith(request)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given one, shown or
     * hidden, or null if none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(GameDetailsActivity activity) {
        // Takes the intent off the shadow's queue, so two calls in a row return two different
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadNamesTheGameStoresItAndShowsTheTabsOfItsStatus() throws Exception {
        GameDetailsActivity activity = launch(30010);

        // After a successful load the title names the teams and the toolbar spinner is hidden.
        assertEquals("Gulls at Foundrymen", activity.getTitle().toString());
        assertEquals(View.GONE, activity.getToolbarProgress().getVisibility());
        assertEquals("[Matchup, Plays, Box Score, News]", tabs(activity).toString());
        // The loaded game is also written to Realm with the status the backend sent.
        assertEquals("inprogress", Realm.getDefaultInstance().where(Game.class).equalTo("id", 30010).findFirst().realmGet$status());
    }

    @Test
    public void matchupShowsHeaderAndSectionsOpensEntitiesAndRefreshesEvery20s() throws Exception {
        GameDetailsActivity activity = launch(30010);
        View view = page(activity, 0).getView();

        List<String> texts = Harness.visibleTexts(view);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbor City Gulls", "Ironvale Foundrymen",
                "Forge Stadium", "Top Performers", "SCORING", "TEAM STATS", "Touchdowns")));

        // Tapping the away logo opens the team: entityId 301 with entityType 1.
        view.findViewById(R.id.away_team_logo).performClick();
        Intent team = nextStarted(activity);
        assertEquals(EntityDetailsActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(301, team.getIntExtra("entityId", 0));
        assertEquals(1, team.getIntExtra("entityType", 0));
        view.findViewById(R.id.player1_image).performClick();
        Intent player = nextStarted(activity);
        // The player's id is only checked after dividing by 10, so any player id from 3010 to 3019
        // passes.
        assertEquals(301, player.getIntExtra("entityId", 0) / 10);
        assertEquals(2, player.getIntExtra("entityType", 0));

        // Advancing the looper's clock 20 seconds must send exactly one more matchup request.
        int before = count("GET /api/sports/v1/games/30010/matchup");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Harness.waitForNetwork();
        assertEquals(before + 1, count("GET /api/sports/v1/games/30010/matchup"));
    }

    @Test
    public void playsShowScoringInBoldAndEachRefreshReloadsThisGame() throws Exception {
        GameDetailsActivity activity = launch(30010);
        Fragment plays = page(activity, 1);
        RecyclerView list = (RecyclerView) plays.getView().findViewById(R.id.recycler_view);

        // scoring plays carry the score, e.g. "R. Jessup touchdown (HCG 0, IVF 10)", and are bold
        int scoring = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
            // A TextView may have no typeface set; bold is then read as false, otherwise from the
            // style's BOLD bit.
            boolean bold = name.getTypeface() != null && (name.getTypeface().getStyle() & Typeface.BOLD) != 0;
            // Per row, bold must be on exactly when the text holds the ", IVF " score part.
            assertEquals(name.getText().toString(), name.getText().toString().contains(", IVF "), bold);
            scoring += bold ? 1 : 0;
        }
        // Both kinds of play must be present, so the check above covers bold and plain rows.
        assertTrue(scoring > 0 && scoring < list.getChildCount());

        // UPDATE_SCORES from the tab reloads game 30010, never game 0
        int before = Harness.backend().requests().size();
        ((GameScoringFragment) plays).refresh();
        Harness.waitForNetwork();
        List<String> sent = Harness.backend().requests();
        // Keeps only the requests sent after the refresh.
        sent = sent.subList(before, sent.size());
        assertTrue(sent.toString(), sent.toString().contains("GET /api/sports/v1/schedule/30010?"));
        assertFalse(sent.toString(), sent.toString().contains("GET /api/sports/v1/schedule/0?"));
    }

    @Test
    public void playsPageOnThroughNextUrl() throws Exception {
        // Counted before launch, because an earlier test may already have asked for this page.
        int before = count("GET /api/sports/v1/games/50001/plays?offset=20");
        GameDetailsActivity activity = launch(50001);
        RecyclerView list = (RecyclerView) page(activity, 1).getView().findViewById(R.id.recycler_view);
        // The first page holds 20 plays; scrolling to the last one loads the next URL, offset=20,
        // giving 40.
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(19);
        Harness.waitForNetwork();

        assertEquals(before + 1, count("GET /api/sports/v1/games/50001/plays?offset=20"));
        assertEquals(40, list.getAdapter().getItemCount());
    }

    @Test
    public void playsPageOnAfterARefreshReplacedTheLongerList() throws Exception {
        GameDetailsActivity activity = launch(50001);
        GameScoringFragment plays = (GameScoringFragment) page(activity, 1);
        RecyclerView list = (RecyclerView) plays.getView().findViewById(R.id.recycler_view);
        list.scrollToPosition(19);
        Harness.waitForNetwork();
        assertEquals(40, list.getAdapter().getItemCount());

        plays.refresh();
        Harness.waitForNetwork();
        // The refresh brings the list back to its first 20 plays.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to the top and idling 50 ms before going back to item 19 makes this a new
        // reach of the end, which loads offset=20 again (40 items); item 39 then loads offset=40.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.scrollToPosition(19);
        Harness.waitForNetwork();
        assertEquals(40, list.getAdapter().getItemCount());
        int before = count("GET /api/sports/v1/games/50001/plays?offset=40");
        list.scrollToPosition(39);
        Harness.waitForNetwork();
        assertEquals(before + 1, count("GET /api/sports/v1/games/50001/plays?offset=40"));
    }

    /**
     * The hdpi qualifier gives a density factor of 1.5, so padding set in dp becomes pixels as 10
     * × 1.5 = 15.
     */
    @Test
    @Config(qualifiers = "hdpi")
    public void matchupScoreTableScalesByTheScreenDensity() throws Exception {
        GameDetailsActivity activity = launch(30010);
        View view = page(activity, 0).getView();
        // 10 dp at 240 dpi
        assertEquals(15, view.findViewById(R.id.away_team_row).getPaddingLeft());
    }

    @Test
    public void boxScoreSwitchesTeamsAndOpensThePlayer() throws Exception {
        GameDetailsActivity activity = launch(30010);
        View view = page(activity, 2).getView();
        ViewGroup content = (ViewGroup) view.findViewById(R.id.content);

        List<String> texts = Harness.visibleTexts(content);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("PLAYERS", "PTS", "TD", "YDS", "TKL")));
        // The sixth shown text is kept as a marker from the away team's table.
        String awayFirst = texts.get(5);

        // Choosing the home team's segment replaces the table, so the marker is gone.
        withText(view.findViewById(R.id.segmented_group), "Ironvale Foundrymen").performClick();
        assertFalse(Harness.visibleTexts(content).contains(awayFirst));

        // The sixth text of the new table sits in a TableRow; tapping that row opens a player
        // whose id / 10 is 305.
        TableRow row = (TableRow) withText(content, Harness.visibleTexts(content).get(5)).getParent();
        row.performClick();
        Intent player = nextStarted(activity);
        assertEquals(EntityDetailsActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(305, player.getIntExtra("entityId", 0) / 10);
        assertEquals(2, player.getIntExtra("entityType", 0));
    }

    @Test
    public void raceStatusListsDriversPerRaceTabAndOpensTheDriver() throws Exception {
        GameDetailsActivity activity = launch(80003);
        // A race shows only two tabs.
        assertEquals("[Race, News]", tabs(activity).toString());
        View view = page(activity, 0).getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Child 0 is the header row and child 1 the first driver, whose second text is "1".
        assertEquals("[POS, LAPS, PTS]", Harness.visibleTexts(list.getChildAt(0)).toString());
        assertEquals("1", Harness.visibleTexts(list.getChildAt(1)).get(1));

        // The Starting Grid segment loads another list whose header has only GRID.
        withText(view.findViewById(R.id.segmented_group), "Starting Grid").performClick();
        Harness.waitForNetwork();
        assertEquals("[GRID]", Harness.visibleTexts(list.getChildAt(0)).toString());

        list.getChildAt(1).performClick();
        Intent driver = nextStarted(activity);
        assertEquals(EntityDetailsActivity.class.getName(), driver.getComponent().getClassName());
        // The driver's id is only checked after dividing by 100.
        assertEquals(80, driver.getIntExtra("entityId", 0) / 100);
        assertEquals(2, driver.getIntExtra("entityType", 0));
    }

    @Test
    public void gameNewsShowsTheGamesFeed() throws Exception {
        // One feed request is expected for this game's news page.
        int before = count("GET /api/sports/v1/games/50010/feed?deviceType");
        GameDetailsActivity activity = launch(50010);
        View view = page(activity, 3).getView();

        assertTrue(Harness.visibleTexts(view).contains("Comets visit the Pelicans at Pier Pavilion"));
        assertEquals(before + 1, count("GET /api/sports/v1/games/50010/feed?deviceType"));
    }

    @Test
    public void followThenUnfollowTheGameFromTheMenu() throws Exception {
        // Both counts are taken before launch because the request log is shared across tests.
        int puts = count("PUT /api/sports/v1/game/subscriptions");
        int deletes = count("DELETE /api/sports/v1/subscriptions/");
        GameDetailsActivity activity = launch(30010);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.follow_item).isVisible());

        // The first click sends a PUT; the backend then holds "4:30010" and the local manager one
        // editable subscription for id 30010 and type 4.
        shadowOf(activity).clickMenuItem(R.id.follow_item);
        Harness.waitForNetwork();
        assertEquals(puts + 1, count("PUT /api/sports/v1/game/subscriptions"));
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:30010"));
        assertEquals(1, SubscriptionsManager.getInstance().getEditableSubscriptions(30010, 4).size());

        // The second click sends a DELETE and both lists lose the entry.
        shadowOf(activity).clickMenuItem(R.id.follow_item);
        Harness.waitForNetwork();
        assertEquals(deletes + 1, count("DELETE /api/sports/v1/subscriptions/"));
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:30010"));
        assertEquals(0, SubscriptionsManager.getInstance().getEditableSubscriptions(30010, 4).size());
    }

    @Test
    public void tabsAndFollowFollowTheGameStatus() throws Exception {
        // A scheduled game shows two tabs.
        GameDetailsActivity scheduled = launch(30012);
        assertEquals("[Matchup, News]", tabs(scheduled).toString());

        GameDetailsActivity closed = launch(30001);
        assertEquals("[Matchup, Plays, Box Score, News]", tabs(closed).toString());
        // A finished game shows four tabs but hides the follow item.
        assertFalse(((Toolbar) closed.findViewById(R.id.toolbar)).getMenu().findItem(R.id.follow_item).isVisible());
    }

    @Test
    public void aFailedLoadKeepsLoadingAndRetryAsksAgain() throws Exception {
        int before = count("GET /api/sports/v1/schedule/39999");
        // This game's load fails: the title stays "Loading...", the spinner is hidden and Retry is
        // shown.
        GameDetailsActivity activity = launch(39999);

        assertEquals("Loading...", activity.getTitle().toString());
        assertEquals(View.GONE, activity.getToolbarProgress().getVisibility());
        View retry = withText(activity.getWindow().getDecorView(), "Retry");
        assertNotNull(retry);

        retry.performClick();
        Harness.waitForNetwork();
        // Two requests in all: the one from launch and the one from Retry.
        assertEquals(before + 2, count("GET /api/sports/v1/schedule/39999"));
    }
}
