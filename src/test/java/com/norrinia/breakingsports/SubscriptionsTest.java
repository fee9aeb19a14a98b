/*
 * Robolectric tests that drive the subscriptions screen and the teams list screen through their
 * views, menus and dialogs, then check what the replacement backend recorded (subscriptions,
 * contest entries, requests) along with toasts, dialogs, started intents and preferences. Most
 * tests begin with freshDevice, which sets a new ANDROID_ID and loads its buckets, so the device
 * starts from the backend's default follows, [1:301, 1:501] in the assertions. The helpers find
 * views by their shown text and climb to the enclosing R.id.list_item row. Each click or tap ends
 * with Harness.waitForNetwork, so the next assertion sees the backend's answer. Some tests hold
 * the backend object's monitor in a synchronized block so a request stays pending while a screen
 * or dialog is closed.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.FiltersActivity;
import com.norrinia.breakingsports.activities.SubscriptionsActivity;
import com.norrinia.breakingsports.activities.TeamRosterActivity;
import com.norrinia.breakingsports.activities.TeamsListActivity;
import com.norrinia.breakingsports.activities.fragments.SubscriptionsFragment;
import com.norrinia.breakingsports.api.models.SubscriptionBucket;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions (the followed list, providers) and TeamsListActivity (add teams, drivers, search, contest). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        // Runs once for the whole class; each test's device state comes from freshDevice instead.
        Harness.setUpDevice();
    }

    // ---- job 1: the followed list ----

    @Test
    public void followedRowsUnfollowAndFollowAgain() throws Exception {
        String device = freshDevice("subs-rows");
        Activity activity = launch(SubscriptionsActivity.class);
        View root = activity.getWindow().getDecorView();
        assertTrue(Harness.visibleTexts(root).containsAll(Arrays.asList("Harbor City Gulls", "Maple Heights Comets")));

        // The row is looked up once and its button is clicked three times. Starting from [1:501,
        // 1:301] as the backend lists them, the first click drops 1:301, the second appends it at
        // the end, and the third drops it again.
        View follow = followButton(root, "Harbor City Gulls");
        click(follow);
        assertEquals("[1:501]", Harness.backend().subscriptions(device).toString());
        click(follow);
        assertEquals("[1:501, 1:301]", Harness.backend().subscriptions(device).toString());
        click(follow);
        assertEquals("[1:501]", Harness.backend().subscriptions(device).toString());
    }

    @Test
    public void rowsAndMenuLeadToTheirScreensAndNothingFollowedOffersAddTeams() throws Exception {
        freshDevice("subs-empty");
        Activity activity = launch(SubscriptionsActivity.class);
        View root = activity.getWindow().getDecorView();

        // The team row opens EntityDetailsActivity with entityId 301 and entityType 1, the same
        // pair that appears as "1:301" in the backend's subscription strings.
        rowOf(root, "Harbor City Gulls").performClick();
        Intent team = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntityDetailsActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(301, team.getIntExtra("entityId", 0));
        assertEquals(1, team.getIntExtra("entityType", 0));
        // getNextStartedActivity returns each started intent once, so every check has to follow
        // its own click, in the same order.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(TeamsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(FiltersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Unfollowing both default teams empties this device's list. The fragment is then
        // refreshed by hand and the network is awaited before the empty-state text "No
        // Subscriptions" and its "Add Teams/Players" link are checked.
        click(followButton(root, "Harbor City Gulls"));
        click(followButton(root, "Maple Heights Comets"));
        ((SubscriptionsFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.subscriptions_fragment)).refresh();
        Harness.waitForNetwork();
        assertTrue(Harness.visibleTexts(root).contains("No Subscriptions"));
        textView(root, "Add Teams/Players").performClick();
        assertEquals(TeamsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 2: add teams and players ----

    @Test
    public void teamsOfTheChosenLeagueAreListedAndFollowed() throws Exception {
        String device = freshDevice("teams-follow");
        Activity activity = launch(TeamsListActivity.class);
        View root = activity.getWindow().getDecorView();
        // The assertion shows that the screen opens on the NBL league before any league is chosen.
        assertTrue(Harness.visibleTexts(root).containsAll(Arrays.asList("NBL", "Port Aurora Tides", "Bay Ridge Pelicans")));

        click(followButton(root, "Port Aurora Tides"));
        // The check uses contains instead of the whole list, so the place where 1:502 is inserted
        // does not matter.
        assertTrue(Harness.backend().subscriptions(device).contains("1:502"));

        // Switching to PFL reloads the list with that league's teams.
        chooseLeague(activity, "PFL");
        assertTrue(Harness.visibleTexts(root).containsAll(Arrays.asList("PFL", "Harbor City Gulls", "Redwood Lumberjacks")));
    }

    @Test
    public void aDriverLeagueListsItsDriversToFollow() throws Exception {
        String device = freshDevice("drivers");
        Activity activity = launch(TeamsListActivity.class);
        View root = activity.getWindow().getDecorView();
        // GPR is a driver league: the teams_segment button reads "Drivers", and the team "Velocity
        // Racing" is not among the shown texts.
        chooseLeague(activity, "GPR");
        List<String> texts = Harness.visibleTexts(root);
        assertEquals("Drivers", ((RadioButton) activity.findViewById(R.id.teams_segment)).getText().toString());
        assertFalse(texts.contains("Velocity Racing"));

        // The first driver is the text shown right after the "Teams" label, so no driver name is
        // written into the test. The backend records the follow as 2:8011, after the two defaults.
        String driver = texts.get(texts.indexOf("Teams") + 1);
        click(followButton(root, driver));
        assertEquals("[1:301, 1:501, 2:8011]", Harness.backend().subscriptions(device).toString());

        // After the players_segment button is clicked, the team "Velocity Racing" becomes visible.
        activity.findViewById(R.id.players_segment).performClick();
        Harness.waitForNetwork();
        assertTrue(Harness.visibleTexts(root).contains("Velocity Racing"));
    }

    @Test
    public void searchOpensTheHitAndATeamOpensItsScreenOrItsRoster() throws Exception {
        // There is no freshDevice call here because nothing is followed, so the test runs with
        // whatever device id is already set.
        Activity activity = launch(TeamsListActivity.class);
        View root = activity.getWindow().getDecorView();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Passing false to setQuery types "tid" without submitting it. The hit is then looked for
        // only inside R.id.search_suggestions, which is filled after the network wait.
        search.setQuery("tid", false);
        Harness.waitForNetwork();
        rowOf(root.findViewById(R.id.search_suggestions), "Port Aurora Tides").performClick();
        Intent hit = shadowOf(activity).getNextStartedActivity();
        assertEquals(502, hit.getIntExtra("entityId", 0));
        assertEquals(1, hit.getIntExtra("entityType", 0));
        // The query is cleared before the team rows are looked up in the whole decor view.
        search.setQuery("", false);

        rowOf(root, "Bay Ridge Pelicans").performClick();
        assertEquals(EntityDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // In the players segment, tapping the same team opens TeamRosterActivity with teamId 505
        // instead of the details screen.
        activity.findViewById(R.id.players_segment).performClick();
        Harness.waitForNetwork();
        rowOf(root, "Bay Ridge Pelicans").performClick();
        Intent roster = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamRosterActivity.class.getName(), roster.getComponent().getClassName());
        assertEquals(505, roster.getIntExtra("teamId", 0));
    }

    // ---- job 3: contest ----

    @Test
    public void followingATeamOfTheRunningContestsLeagueEntersTheContest() throws Exception {
        // In PFL, following Redwood Lumberjacks (302 in the entry below) shows a DialogFragment
        // tagged "dialog" with the contest's welcome texts.
        String device = freshDevice("contest-enter");
        FragmentActivity activity = (FragmentActivity) launch(TeamsListActivity.class);
        chooseLeague(activity, "PFL");
        click(followButton(activity.getWindow().getDecorView(), "Redwood Lumberjacks"));

        View welcome = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // Only the start of the text list is compared, so any texts after the description are not
        // pinned.
        assertTrue(Harness.visibleTexts(welcome).toString().startsWith("[X, Kickoff Sweepstakes, Win a signed game ball, "
                + "Follow your favourite Pioneer Football League team and enter your email for a chance to win a signed game ball."));
        ((EditText) welcome.findViewById(R.id.email)).setText("fan@example.com");
        ((CheckBox) welcome.findViewById(R.id.agree_cb)).setChecked(true);
        // The email is filled in and the agreement box is checked before submitting.
        click(welcome.findViewById(R.id.submit));

        // The entry string joins the values the backend recorded: 1, the device id, the email and
        // the followed team 302.
        assertEquals("[1:" + device + ":fan@example.com:302]", Harness.backend().contestEntries().toString());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(Harness.visibleTexts(thanks.getWindow().getDecorView()).contains("Thank you!"));
        // The app stores that this contest was entered under the key contest_subscribed1 in the
        // default SharedPreferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("contest_subscribed1", false));
    }

    @Test
    public void theContestNeedsTheAgreementAndSkipKeepsItFromReturning() throws Exception {
        freshDevice("contest-skip");
        FragmentActivity activity = (FragmentActivity) launch(TeamsListActivity.class);
        chooseLeague(activity, "PFL");
        View root = activity.getWindow().getDecorView();
        click(followButton(root, "Redwood Lumberjacks"));
        View welcome = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) welcome.findViewById(R.id.email)).setText("fan@example.com");
        // With the agreement box left unchecked, submitting only shows this toast and the dialog
        // stays open, so its skip button can still be clicked.
        click(welcome.findViewById(R.id.submit));
        assertEquals("You must accept the Terms and Conditions.", ShadowToast.getTextOfLatestToast());

        click(welcome.findViewById(R.id.skip));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // After skip, following another PFL team brings the dialog back no more, and no entry
        // exists for this device id.
        click(followButton(root, "Stonebridge Rams"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(Harness.backend().contestEntries().toString().contains("contest-skip"));
    }

    @Test
    public void followingATeamAndLeavingBeforeTheAnswerIsQuiet() throws Exception {
        String device = freshDevice("follow-left");
        // The activity is built through ActivityController rather than launch, so the test can
        // pause, stop and destroy it.
        ActivityController<TeamsListActivity> screen = Robolectric.buildActivity(TeamsListActivity.class).setup();
        Harness.waitForNetwork();
        chooseLeague(screen.get(), "PFL");
        synchronized (Harness.backend()) { // the follow waits for the backend until the screen is gone
            followButton(screen.get().getWindow().getDecorView(), "Redwood Lumberjacks").performClick();
            screen.pause().stop().destroy();
        }
        Harness.waitForNetwork();
        // The follow made before the screen was destroyed still reaches the backend. The test
        // passes as long as nothing throws on the late answer.
        assertTrue(Harness.backend().subscriptions(device).contains("1:302"));
    }

    @Test
    public void aContestEntryAnsweredAfterTheDialogWasClosedIsKept() throws Exception {
        String device = freshDevice("contest-closed");
        FragmentActivity activity = (FragmentActivity) launch(TeamsListActivity.class);
        chooseLeague(activity, "PFL");
        click(followButton(activity.getWindow().getDecorView(), "Redwood Lumberjacks"));
        synchronized (Harness.backend()) { // the entry waits for the backend until the dialog is closed
            // enterAndClose submits the entry and closes the dialog while the backend still holds
            // the request.
            enterAndClose(activity);
        }
        Harness.waitForNetwork();
        // The entry is stored and the preference is set even though the dialog was gone when the
        // answer came.
        assertTrue(Harness.backend().contestEntries().contains("1:" + device + ":fan@example.com:302"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("contest_subscribed1", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        Harness.backend().reset(); // forgets the entry, which the other contest tests count
    }

    @Test
    public void aContestEntryRefusedAfterTheDialogWasClosedIsStillReported() throws Exception {
        freshDevice("contest-refused");
        FragmentActivity activity = (FragmentActivity) launch(TeamsListActivity.class);
        chooseLeague(activity, "PFL");
        click(followButton(activity.getWindow().getDecorView(), "Redwood Lumberjacks"));
        noDeviceId(); // the backend refuses a request without a device id
        synchronized (Harness.backend()) {
            enterAndClose(activity);
        }
        Harness.waitForNetwork();
        // The refusal is still reported as a toast after the dialog was closed, and no entry is
        // recorded.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry there was an error."));
        assertFalse(Harness.backend().contestEntries().toString().contains("contest-refused"));
    }

    // ---- job 4: providers ----

    @Test
    public void fantasyFeudSignInAddsItsTeamsAsABucket() throws Exception {
        String device = freshDevice("ff-right");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        // The "secret" password signs in, and its teams 303 and 503 are appended to the defaults
        // and shown in the list.
        signInToFantasyFeud(activity, "secret");
        assertTrue(Harness.visibleTexts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Stonebridge Rams", "Granite Falls Summit")));
        assertEquals("[1:301, 1:501, 1:303, 1:503]", Harness.backend().subscriptions(device).toString());
    }

    @Test
    public void aWrongFantasyFeudPasswordShowsTheError() throws Exception {
        String device = freshDevice("ff-wrong");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        // With a wrong password, the error appears in an AlertDialog and the subscriptions stay at
        // the two defaults.
        signInToFantasyFeud(activity, "guess");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Harness.visibleTexts(error.getWindow().getDecorView()).toString().contains("Sorry there was an error signing into your Fantasy Feud account."));
        assertEquals("[1:301, 1:501]", Harness.backend().subscriptions(device).toString());
    }

    @Test
    public void aFantasyFeudSignInThatFailsSaysSo() throws Exception {
        freshDevice("ff-failed");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        chooseProvider(activity, "Fantasy Feud");
        AlertDialog signIn = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) signIn.findViewById(R.id.email)).setText("fan@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText("secret");
        // The sign-in dialog is filled in first, and the device id is removed just before
        // submitting. The failed request gives the same message as a wrong password.
        noDeviceId();
        click(signIn.getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Harness.visibleTexts(error.getWindow().getDecorView()).toString().contains("Sorry there was an error signing into your Fantasy Feud account."));
    }

    @Test
    public void anOauthProviderSignsInOnTheWebThenImportsTheTickedLeagues() throws Exception {
        String device = freshDevice("oauth");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        // The first choice of this provider starts an ACTION_VIEW intent for its sign-in URL
        // instead of opening a dialog.
        chooseProvider(activity, "Pick'em Pals");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        new URL(web.getDataString()).openStream().close(); // the browser shows the provider's sign-in page

        // After that page has been fetched, choosing the provider again opens a dialog of its
        // leagues. Ticking "Office Pool" and importing appends 304 and 306.
        chooseProvider(activity, "Pick'em Pals");
        View teams = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((CheckBox) rowOf(teams, "Office Pool").findViewById(R.id.checkbox)).performClick();
        click(teams.findViewById(R.id.import_button));
        assertEquals("[1:301, 1:501, 1:304, 1:306]", Harness.backend().subscriptions(device).toString());
        assertTrue(Harness.visibleTexts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Dusty Plains Coyotes", "Silver Lake Otters")));
    }

    @Test
    public void anImportRefusedAfterTheDialogWasClosedIsStillReported() throws Exception {
        freshDevice("oauth-closed");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        chooseProvider(activity, "Pick'em Pals");
        new URL(shadowOf(activity).getNextStartedActivity().getDataString()).openStream().close();
        chooseProvider(activity, "Pick'em Pals");
        View teams = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((CheckBox) rowOf(teams, "Office Pool").findViewById(R.id.checkbox)).performClick();
        noDeviceId();
        synchronized (Harness.backend()) {
            teams.findViewById(R.id.import_button).performClick();
            teams.findViewById(R.id.close).performClick();
            // idle runs the main-thread work posted by the two clicks while the backend still
            // holds the import request.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Harness.waitForNetwork();
        // The failed import is reported by toast even though the dialog was already closed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error importing teams."));
    }

    @Test
    public void aProviderBucketsHeaderRefreshesItOrSignsOut() throws Exception {
        String device = freshDevice("ff-header");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        signInToFantasyFeud(activity, "secret");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        View header = rowOf(list, "Stonebridge Rams");
        // Offsets are given in dp and scaled by density. The point 10dp above the bucket's first
        // row lands on its sticky header. Tapping 55dp from the right edge makes the refresh
        // request, and 15dp signs out. For example, at density 2 in a 720px list, the refresh tap
        // is at x = 720 − 110 = 610.
        float density = activity.getResources().getDisplayMetrics().density;
        tap(list, list.getWidth() - 55 * density, header.getTop() - 10 * density);
        assertTrue(Harness.backend().requests().contains("GET /api/sports/v1/subscriptionsBuckets/device/ff-header/provider/1/refresh"));
        tap(list, list.getWidth() - 15 * density, header.getTop() - 10 * density);
        // Signing out removes 303 and 503 from the backend and the Stonebridge Rams row from the
        // list.
        assertEquals("[1:301, 1:501]", Harness.backend().subscriptions(device).toString());
        assertFalse(Harness.visibleTexts(list).contains("Stonebridge Rams"));
    }

    @Test
    public void aProviderBucketsHeaderFindsItsBucketBehindOneWithoutSubscriptions() throws Exception {
        freshDevice("ff-behind");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        signInToFantasyFeud(activity, "secret");
        // An empty SubscriptionBucket is put at index 0 of the manager's bucket list. The loaded
        // broadcast then makes the list show it ahead of the Fantasy Feud bucket, which its header
        // must still resolve to provider 1.
        SubscriptionsManager.getInstance().getSubscriptionBuckets().add(0, new SubscriptionBucket());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.breakingsports.SUBSCRIPTIONS_LOADED"));
        tapRefresh((RecyclerView) activity.findViewById(R.id.recycler_view));
        assertTrue(Harness.backend().requests().contains("GET /api/sports/v1/subscriptionsBuckets/device/ff-behind/provider/1/refresh"));
    }

    @Test
    public void aProviderBucketsHeaderStillWorksWhenTheListIsShownAgain() throws Exception {
        freshDevice("ff-again");
        FragmentActivity activity = (FragmentActivity) launch(SubscriptionsActivity.class);
        signInToFantasyFeud(activity, "secret");
        // A second SubscriptionsFragment is added, detached and attached again, so its list view
        // is created anew. The header of that new list must still send the refresh request.
        SubscriptionsFragment again = new SubscriptionsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(again).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(again).commitNow();
        Harness.waitForNetwork();
        tapRefresh((RecyclerView) again.getView().findViewById(R.id.recycler_view));
        assertTrue(Harness.backend().requests().contains("GET /api/sports/v1/subscriptionsBuckets/device/ff-again/provider/1/refresh"));
    }

    // ---- helpers ----

    /** Gives the device a new ANDROID_ID that follows the backend's default teams, and loads its buckets. */
    private static String freshDevice(String id) {
        // The wait comes first so that requests left by an earlier step finish before the device
        // id changes.
        Harness.waitForNetwork();
        Settings.Secure.putString(BreakingSportsApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        // Loading happens after the id is set, so the buckets belong to the new device.
        SubscriptionsManager.getInstance().loadSubscriptions();
        Harness.waitForNetwork();
        return id;
    }

    /** The device loses its ANDROID_ID, so the backend refuses its next requests. */
    private static void noDeviceId() {
        // An empty ANDROID_ID is all the backend needs to refuse the device's requests.
        Settings.Secure.putString(BreakingSportsApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID, "");
    }

    /** Fills in the shown contest dialog, submits it and closes it before the answer. */
    private static void enterAndClose(FragmentActivity activity) {
        View welcome = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) welcome.findViewById(R.id.email)).setText("fan@example.com");
        ((CheckBox) welcome.findViewById(R.id.agree_cb)).setChecked(true);
        welcome.findViewById(R.id.submit).performClick();
        welcome.findViewById(R.id.close).performClick();
        // idle runs main-thread tasks posted by the submit and close clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the refresh zone of the Fantasy Feud bucket's header. */
    private static void tapRefresh(RecyclerView list) {
        View header = rowOf(list, "Stonebridge Rams");
        float density = list.getResources().getDisplayMetrics().density;
        tap(list, list.getWidth() - 55 * density, header.getTop() - 10 * density);
    }

    private static Activity launch(Class<? extends Activity> screen) throws Exception {
        return Harness.launch(new Intent(BreakingSportsApplication.instance(), screen));
    }

    private static void click(View view) {
        // Every click waits for the network, so callers can assert on the backend's state right
        // away.
        view.performClick();
        Harness.waitForNetwork();
    }

    private static TextView textView(View root, String text) {
        // The search is depth-first, and the first shown TextView whose whole text equals the
        // given one wins. The method returns null when no view matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (R.id.list_item) that shows the text. */
    private static View rowOf(View root, String text) {
        View view = textView(root, text);
        // If the text is not shown, textView gives null and this loop throws NullPointerException.
        // The loop stops at the nearest ancestor whose id is R.id.list_item.
        while (view.getId() != R.id.list_item) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View followButton(View root, String name) {
        return rowOf(root, name).findViewById(R.id.follow_button);
    }

    private static void chooseLeague(Activity activity, String alias) {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinner_nav);
        // The loop does not break, so if several entries match the alias, the last one is
        // selected. If none match, the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (alias.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
            }
        }
        Harness.waitForNetwork();
    }

    private static void chooseProvider(FragmentActivity activity, String name) throws Exception {
        // The action_link menu item opens the provider dialog tagged "dialog". The click goes to
        // the parent of the provider's name text.
        shadowOf(activity).clickMenuItem(R.id.action_link);
        Harness.waitForNetwork();
        View link = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        click((View) textView(link, name).getParent());
    }

    private static void signInToFantasyFeud(FragmentActivity activity, String password) throws Exception {
        chooseProvider(activity, "Fantasy Feud");
        AlertDialog signIn = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) signIn.findViewById(R.id.email)).setText("fan@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        click(signIn.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Draws the list (the sticky headers find their places when drawn), then taps it at x, y. */
    private static void tap(View list, float x, float y) {
        // Advancing the main looper by one second lets pending layout and posted work run before
        // the list is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list is drawn into a bitmap of its own size so the sticky headers take their places
        // before the touch.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Harness.waitForNetwork();
    }
}
