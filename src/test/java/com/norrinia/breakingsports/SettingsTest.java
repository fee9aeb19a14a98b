/*
 * Checks the settings screen, the developer options screen and the dev deep link on the real
 * activities under Robolectric, using a 1000dp-tall screen so more preference rows are laid out.
 * Rows are found by their visible text and tapped through the enclosing RecyclerView child.
 * Dialogs are read through ShadowDialog. Drawer navigation goes through the drawer ListView and
 * returns the intent of the screen it starts. After each action the main looper runs for 200 ms,
 * so posted work finishes before assertions. Results flow back to the feed through receiveResult,
 * so a changed theme recreates that activity.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrinia.breakingsports.activities.DeveloperActivity;
import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.activities.SettingsActivity;
import com.norrinia.breakingsports.db.models.DrawerItem;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Settings (night mode, notification sound and vibration), developer options, the dev link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        // Sets up the device once for all tests in the class.
        Harness.setUpDevice();
    }

    @Test
    public void nightThemeChosenInSettingsRecreatesTheDrawerScreenAtNight() throws Exception {
        // The feed opens first, and settings is reached through its drawer, so the result can be
        // delivered back with the intent the feed started.
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class).setup();
        Harness.waitForNetwork();
        Intent settingsIntent = clickDrawerRow(feed.get(), "Settings");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();

        clickRow(settings, "Theme");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1); // Day, Night
        // Lets the dialog's choice reach the preference before its summary is read.
        idle();
        // The theme row's summary must now show Night.
        assertTrue(Harness.visibleTexts(settings.getWindow().getDecorView()).contains("Night"));

        ShadowActivity result = shadowOf(settings);
        // A theme change ends settings with RESULT_OK, which is what makes the feed react.
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        FeedActivity before = feed.get();
        shadowOf(before).receiveResult(settingsIntent, result.getResultCode(), result.getResultIntent());
        idle();
        // The feed must be a new instance, recreated in night mode.
        assertNotSame(before, feed.get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                feed.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void soundAndVibrationAreKeptForTheNotificationsWithoutRecreatingTheScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // One tap flips each switch: sound ends true and vibration false. The read defaults are
        // the opposite values, so a missing key fails.
        clickRow(settings, "Sound");
        clickRow(settings, "Vibration");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertTrue(prefs.getBoolean("sound_preference", false));
        assertFalse(prefs.getBoolean("vibration_preference", true));
        // These switches leave the result canceled, so the feed is not recreated for them.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void developerOptionsShowAndCopyTheIdsAndMoveTheApiToANewAddress() throws Exception {
        // Lets the push registration finish so registration_id is stored before it is read.
        Harness.waitForNetwork();
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        String regId = PreferenceManager.getDefaultSharedPreferences(developer).getString("registration_id", "");
        List<String> texts = Harness.visibleTexts(developer.getWindow().getDecorView());
        assertTrue(texts.contains(regId) && texts.contains(Harness.DEVICE_ID));

        // Tapping the device id row copies it to the clipboard and shows it in a dialog.
        clickRow(developer, "Device id");
        ClipboardManager clipboard = (ClipboardManager) developer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Harness.DEVICE_ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains(Harness.DEVICE_ID));
        clickRow(developer, "Push registration id");
        assertEquals(regId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A new API base path on the same test backend.
        String address = Harness.backend().baseUrl() + "/alt/api/sports/v1";
        editRow(developer, "API endpoint", address);
        assertTrue(Harness.visibleTexts(developer.getWindow().getDecorView()).contains(address));
        // Opening Filters makes the app fetch category groups, and that request must use the new
        // base path with the full query.
        Harness.launch(clickDrawerRow(developer, "Filters"));
        assertTrue(String.valueOf(Harness.backend().requests()), Harness.backend().requests().contains(
                "GET /alt/api/sports/v1/categorygroups?deviceType=Android&deviceId=" + Harness.DEVICE_ID + "&clientVersion=1.0&buildvariant=defaultAndroid"));
    }

    @Test
    public void aNewNotificationEndpointGetsThePushRegistrationAgain() throws Exception {
        Harness.waitForNetwork();
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        // A new notifications endpoint must trigger the push registration again at that endpoint,
        // with the stored registration id and the device id.
        editRow(developer, "Notifications endpoint", Harness.backend().baseUrl() + "/alt/gcm");
        Harness.waitForNetwork();
        String regId = PreferenceManager.getDefaultSharedPreferences(developer).getString("registration_id", "");
        assertTrue(Harness.backend().requests().contains("GET /alt/gcm/?action=add&platform=android&manId=" + regId
                + "&liqId=" + Harness.DEVICE_ID + "&version=1.0"));
    }

    @Test
    public void aDevLinkShowsDeveloperOptionsInTheDrawerAndAnotherLinkHidesIt() throws Exception {
        // The dev deep link adds Developer Options to the drawer, and its row opens the developer
        // screen.
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("breakingsports://dev"))).setup().get();
        Harness.waitForNetwork();
        assertTrue(drawerTexts(feed).contains("Developer Options"));
        assertEquals(DeveloperActivity.class.getName(), clickDrawerRow(feed, "Developer Options").getComponent().getClassName());

        // A feed opened by any other link hides that row but keeps the normal Settings row.
        FeedActivity other = Robolectric.buildActivity(FeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("breakingsports://feed"))).setup().get();
        Harness.waitForNetwork();
        assertFalse(drawerTexts(other).contains("Developer Options"));
        assertTrue(drawerTexts(other).contains("Settings"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the preference row with that title. */
    private static void clickRow(Activity activity, String title) {
        View view = find(activity.getWindow().getDecorView(), title);
        // Climbs from the text view to the RecyclerView's direct child, the row that takes the
        // click. The title must be visible inside a RecyclerView row, or the walk fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the endpoint row, types the text into its dialog and presses OK. */
    private static void editRow(Activity activity, String title, String text) {
        clickRow(activity, title);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first view whose text matches exactly, or null if none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> drawerTexts(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        idle();
        return Harness.visibleTexts(activity.findViewById(R.id.drawer_list));
    }

    /** Taps the drawer row with that text and returns the intent of the screen it starts. */
    private static Intent clickDrawerRow(Activity activity, String text) {
        ListView list = (ListView) activity.findViewById(R.id.drawer_list);
        // Position 0 is never matched. If no row matches, nothing is clicked and the started
        // intent may be null.
        for (int i = 1; i < list.getCount(); i++) {
            if (text.equals(((DrawerItem) list.getItemAtPosition(i)).text)) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any TutorialActivity started before the target screen.
        while (next != null && next.getComponent().getClassName().endsWith("TutorialActivity")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
