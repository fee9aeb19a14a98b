/*
 * Drives the filters screen and the search screen under Robolectric against the replacement
 * backend that Harness exposes. Each test then checks three things: which rows the screen shows,
 * which category flags the backend holds for the test device, and which texts are on screen. Every
 * test starts by draining the looper and resetting the backend, so no earlier test's stored
 * categories are present. The helpers find a row by its name label, click a checkbox in it and
 * wait for the calls that follow, or type a query into the toolbar's SearchView. The backend's
 * category map is compared as a sorted TreeMap string, so the order of its ids is fixed.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.activities.FeedSearchActivity;
import com.norrinia.breakingsports.activities.FiltersActivity;
import com.norrinia.breakingsports.activities.fragments.MyFeedFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FiltersAndSearchTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        // Runs once before any test, so the ANDROID_ID that Harness installs is in place before
        // the Application first reads it.
        Harness.setUpDevice();
    }

    @Before
    public void newDevice() {
        // Waits before resetting, so that calls still in flight from the earlier test finish first
        // instead of reaching the backend after the reset.
        Harness.waitForNetwork();
        Harness.backend().reset();
    }

    @Test
    public void simpleModeGroupCheckboxSubscribesTheGroupAndTheNewsFeedFollowsIt() throws Exception {
        Harness.follow(304); // the Coyotes, whose only story is an injury report
        Activity filters = launch(FiltersActivity.class);
        // Simple mode lists three groups; rowNames reads the rows in on-screen order.
        assertEquals("[Important, Stories, Rumors & Injuries]", rowNames(filters).toString());

        // One click on the group's feed box stores two category ids, both true, and the same row's
        // alerts box then shows checked too.
        check(filters, "Rumors & Injuries", R.id.feed_checkbox);
        assertEquals("{121=true, 122=true}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());
        assertTrue(box(filters, "Rumors & Injuries", R.id.alerts_checkbox).isChecked());

        // The feed fragment is refreshed by hand so that it asks the backend again after the
        // category change; the wait then lets the reply reach the views.
        Activity feed = launch(FeedActivity.class);
        for (Fragment f : ((FeedActivity) feed).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFeedFragment) {
                ((MyFeedFragment) f).refresh();
            }
        }
        Harness.waitForNetwork();
        List<String> news = Harness.visibleTexts(feed.getWindow().getDecorView());
        assertTrue(news.toString(), news.contains("Coyotes running back listed as day-to-day"));
        // Only the followed team's story may appear, so the feed is filtered by the subscription
        // made above.
        assertFalse(news.contains("Gulls quarterback named player of the week"));
    }

    @Test
    public void advancedModeShowsEveryCategoryAndChangesOneAtATime() throws Exception {
        Activity filters = launch(FiltersActivity.class);
        // Turning the switch lists each category on its own row and stores the advanced-mode
        // preference.
        filters.findViewById(R.id.advanced_switch).performClick();
        Harness.waitForNetwork();
        assertEquals("[Breaking News, Final Scores, Articles, Videos, Injuries, Trade Rumors]", rowNames(filters).toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(filters).getBoolean("pref_advanced_notifications", false));

        // Each click changes one category: the feed box gives {13=true}, the alerts box turns it
        // to {13=false}, and the feed box again removes the entry, leaving {}.
        check(filters, "Videos", R.id.feed_checkbox);
        assertEquals("{13=true}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());
        check(filters, "Videos", R.id.alerts_checkbox);
        assertEquals("{13=false}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());
        check(filters, "Videos", R.id.feed_checkbox);
        assertEquals("{}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());
    }

    @Test
    public void switchingBackToSimpleAsksThenResetsToTheDefaultGroups() throws Exception {
        // Set before launch so the screen opens in advanced mode.
        PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit()
                .putBoolean("pref_advanced_notifications", true).commit();
        Activity filters = launch(FiltersActivity.class);
        check(filters, "Injuries", R.id.feed_checkbox);

        // Turning the switch off asks first; the negative button keeps advanced mode, so Injuries
        // stays checked and the backend still holds only {121=true}.
        filters.findViewById(R.id.advanced_switch).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Harness.waitForNetwork();
        assertTrue(box(filters, "Injuries", R.id.feed_checkbox).isChecked());
        assertEquals("{121=true}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());

        // The positive button replaces the stored categories with four defaults, shows the three
        // groups again unchecked and clears the preference.
        filters.findViewById(R.id.advanced_switch).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.waitForNetwork();
        assertEquals("{13=true, 101=true, 102=true, 111=true}", new TreeMap<>(Harness.backend().categories(Harness.DEVICE_ID)).toString());
        assertEquals("[Important, Stories, Rumors & Injuries]", rowNames(filters).toString());
        assertFalse(box(filters, "Rumors & Injuries", R.id.feed_checkbox).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(filters).getBoolean("pref_advanced_notifications", true));
    }

    @Test
    public void aFailedLoadOfTheDeviceCategoriesOffersRetry() throws Exception {
        // With an empty ANDROID_ID the device's categories do not load: no rows are shown and the
        // Snackbar offers Retry.
        Settings.Secure.putString(BreakingSportsApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        Activity filters = launch(FiltersActivity.class);
        assertEquals(0, rowNames(filters).size());
        assertTrue(Harness.visibleTexts(filters.getWindow().getDecorView()).contains("Retry"));

        // The id is restored before Retry is pressed, so the second load succeeds and the three
        // groups appear.
        Settings.Secure.putString(filters.getContentResolver(), Settings.Secure.ANDROID_ID, Harness.DEVICE_ID);
        filters.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Harness.waitForNetwork();
        assertEquals("[Important, Stories, Rumors & Injuries]", rowNames(filters).toString());
    }

    @Test
    public void afterComingBackToTheScreenTheRowsStillFollowTheServer() throws Exception {
        ActivityController<FiltersActivity> screen = Robolectric.buildActivity(FiltersActivity.class).setup();
        Harness.waitForNetwork();
        // Takes the running screen through a full stop and restart before it is used.
        screen.pause().stop().restart().start().resume();
        Harness.waitForNetwork();

        check(screen.get(), "Rumors & Injuries", R.id.feed_checkbox);
        // A click after the restart still updates the backend and the row's other box, so the rows
        // are still bound to the server state.
        assertTrue(box(screen.get(), "Rumors & Injuries", R.id.alerts_checkbox).isChecked());
    }

    @Test
    public void theSwitchCanBeUsedBeforeTheGroupsHaveLoaded() throws Exception {
        ActivityController<FiltersActivity> screen;
        synchronized (Harness.backend()) { // the groups wait for the backend until the switch is turned
            screen = Robolectric.buildActivity(FiltersActivity.class).setup();
            screen.get().findViewById(R.id.advanced_switch).performClick();
        }
        // Releasing the lock lets the held load finish; the six categories show, so the switch
        // turned during loading decides the mode.
        Harness.waitForNetwork();
        assertEquals("[Breaking News, Final Scores, Articles, Videos, Injuries, Trade Rumors]", rowNames(screen.get()).toString());

        // Same, but the switch is turned back at once and the dialog confirmed before the groups
        // arrive; the three groups are shown.
        synchronized (Harness.backend()) {
            screen = Robolectric.buildActivity(FiltersActivity.class).setup();
            screen.get().findViewById(R.id.advanced_switch).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        Harness.waitForNetwork();
        assertEquals("[Important, Stories, Rumors & Injuries]", rowNames(screen.get()).toString());
    }

    @Test
    public void aFailedLoadAfterLeavingTheScreenIsQuiet() throws Exception {
        Settings.Secure.putString(BreakingSportsApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        synchronized (Harness.backend()) { // the load waits for the backend until the screen is gone
            Robolectric.buildActivity(FiltersActivity.class).setup().pause().stop().destroy();
        }
        Harness.waitForNetwork();
        // The failed reply arrives after destroy; the test passes if that raises nothing, and it
        // only checks that the request was sent.
        assertTrue(Harness.backend().requests().toString().contains("/categories/device/"));
    }

    @Test
    public void searchShowsTheMatchingStoriesAsAFeed() throws Exception {
        Activity search = launch(FeedSearchActivity.class);
        // Before any query the screen shows its hint text.
        assertTrue(Harness.visibleTexts(search.getWindow().getDecorView()).contains("search news"));

        List<String> texts = search(search, "lumberjacks");
        // The query goes into the request path; the "?" shows that query parameters follow it.
        assertTrue(Harness.backend().requests().toString().contains("GET /api/sports/v1/content/search/lumberjacks?"));
        assertTrue(texts.toString(), texts.contains("Gulls and Lumberjacks open the Pioneer season"));
        assertTrue(texts.contains("Lumberjacks quarterback limited in practice"));
        // The hint is gone once results are shown.
        assertFalse(texts.contains("search news"));
    }

    @Test
    public void searchWithoutAMatchSaysSo() throws Exception {
        Activity search = launch(FeedSearchActivity.class);
        List<String> texts = search(search, "curling");
        // A query without matches shows the empty-state text instead of rows.
        assertTrue(texts.toString(), texts.contains("No Content"));
    }

    private static Activity launch(Class<? extends Activity> screen) throws Exception {
        // Harness also follows an activity that forwards to another one and finishes.
        return Harness.launch(new Intent(BreakingSportsApplication.instance(), screen));
    }

    /**
     * Reads only the children laid out now, so rows scrolled off screen are not listed.
     */
    private static List<String> rowNames(Activity filters) {
        RecyclerView list = (RecyclerView) filters.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the box from the first row whose name matches; an absent row fails the test and
     * lists the rows that were found.
     */
    private static CheckBox box(Activity filters, String name, int id) {
        RecyclerView list = (RecyclerView) filters.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return (CheckBox) row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + name + " in " + rowNames(filters));
    }

    private static void check(Activity filters, String name, int id) {
        box(filters, name, id).performClick();
        // Waits so that the backend update and the screen's reply handling finish before the
        // caller asserts.
        Harness.waitForNetwork();
    }

    private static List<String> search(Activity search, String query) {
        Toolbar toolbar = (Toolbar) search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
        Harness.waitForNetwork();
        return Harness.visibleTexts(search.getWindow().getDecorView());
    }
}
