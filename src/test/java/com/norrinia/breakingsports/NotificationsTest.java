/*
 * Drives the app's notification features under Robolectric against the test backend reached
 * through Harness: the notifications list screen, push messages turned into system notifications,
 * taps on those notifications, push token refresh, and the install referrer broadcast. The class
 * setup resets the backend and sets up the device once. Before each test the first-time flag is
 * cleared and pending network calls are allowed to finish. Push messages go through push(), which
 * broadcasts the receive intent, runs the GcmIntentService that starts, and reads back the posted
 * notification by id. tap() replays a PendingIntent's saved intent as an activity and collects the
 * activities that then start.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.iid.FirebaseInstanceId;
import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.NotificationsActivity;
import com.norrinia.breakingsports.activities.WebViewActivity;
import com.norrinia.breakingsports.activities.fragments.NotificationsFragment;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.DeviceCategory;
import com.norrinia.breakingsports.api.models.NotificationsResponse;
import com.norrinia.breakingsports.api.models.SubscribeCategoryRequest;
import com.norrinia.breakingsports.services.fcm.BSFirebaseInstanceIDService;
import com.norrinia.breakingsports.services.gcm.GcmIntentService;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Application of the current test, taken fresh in setUp before every test.
     */
    private Application mApp;

    @BeforeClass
    public static void setUpDevice() throws Exception {
        // Reset before device setup, so this class starts from a reset backend rather than one
        // left over by earlier classes.
        Harness.backend().reset();
        Harness.setUpDevice();
    }

    @AfterClass
    public static void forgetTheAlertCategories() {
        // Reset again so the categories subscribed here do not carry into later test classes.
        Harness.backend().reset();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // no tutorial when a tap opens the feed
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("first_time", false).commit();
        // Lets requests started at launch finish before a test acts on the screens.
        Harness.waitForNetwork();
    }

    // ---- job 1: the notifications screen ----

    @Test
    public void notificationsScreenListsPagesAndOpensAStory() throws Exception {
        // Alerts for these categories are turned on before the screen opens, so the list's first
        // load already includes their rows.
        alertsOn(101, 102);
        Activity activity = Harness.launch(new Intent(mApp, NotificationsActivity.class));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // One page holds 20 rows; the next page is requested with offset 20, as checked after the
        // scroll below.
        assertEquals(20, list.getAdapter().getItemCount());

        // row() searches only attached children, so the "News Alert" row must be on screen after
        // the first load.
        View story = row(list, "News Alert");
        String title = ((TextView) story.findViewById(R.id.message)).getText().toString();
        story.performClick();
        Harness.waitForNetwork();
        // Tapping a story must start the web view screen with the row's message text as its
        // "title" extra.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(title, opened.getStringExtra("title"));

        // Scrolling far past the end triggers the next page; its request must carry the count
        // already shown as the offset.
        list.scrollBy(0, 100000);
        Harness.waitForNetwork();
        assertTrue(requested("/notifications/device/" + Harness.DEVICE_ID + "?offset=20"));
        assertTrue(list.getAdapter().getItemCount() > 20);
    }

    @Test
    public void aScoresRowOpensTheGameALinkOpensTheUrlAndOpenedRowsAreTinted() throws Exception {
        alertsOn(101, 102);
        // A controller is kept so the same activity instance can later be driven through stop and
        // restart.
        ActivityController<NotificationsActivity> controller = Robolectric.buildActivity(NotificationsActivity.class).setup();
        Harness.waitForNetwork();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        View scores = row(list, "Scoring Alert");
        String message = ((TextView) scores.findViewById(R.id.message)).getText().toString();
        scores.performClick();
        Intent game = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), game.getComponent().getClassName());
        // 0 is the fallback when the extra is missing, so a positive value proves a real game id
        // was passed.
        assertTrue(game.getIntExtra("gameId", 0) > 0);

        // A URL-type item is built by hand and handed straight to the fragment's onItemClick, so
        // no such row has to exist in the list; it must open ACTION_VIEW with the destination as
        // its data.
        NotificationsResponse.Notification link = new NotificationsResponse.Notification();
        link.id = "u1";
        link.type = "URL";
        link.destination = Harness.backend().baseUrl() + "/promo/1";
        ((NotificationsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.notifications_fragment)).onItemClick(link);
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link.destination, view.getDataString());

        // A full stop/restart cycle reloads the list; after it, only rows whose message equals the
        // opened scores row should carry the tint.
        controller.pause().stop().restart().start().resume();
        Harness.waitForNetwork();
        int tint = mApp.getResources().getColor(R.color.section_header_background);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            boolean opened = message.equals(((TextView) r.findViewById(R.id.message)).getText().toString());
            // Any background that is not a ColorDrawable counts as 0, so untinted rows compare
            // equal to 0.
            int color = r.getBackground() instanceof ColorDrawable ? ((ColorDrawable) r.getBackground()).getColor() : 0;
            assertEquals(opened ? tint : 0, color);
        }
    }

    @Test
    public void afterComingBackEveryPageCanBeReachedAgain() throws Exception {
        // Changes the ANDROID_ID the app reads, so the follows and alerts below are made under a
        // different id from the other tests' device.
        Settings.Secure.putString(mApp.getContentResolver(), Settings.Secure.ANDROID_ID, "notifications-pages");
        // Ten followed teams plus six alert categories are meant to yield more than two pages of
        // 20 rows.
        for (int team : new int[] {302, 303, 304, 305, 306, 502, 503, 504, 505, 506}) {
            Harness.follow(team);
        }
        alertsOn(101, 102, 111, 13, 121, 122);
        ActivityController<NotificationsActivity> controller = Robolectric.buildActivity(NotificationsActivity.class).setup();
        Harness.waitForNetwork();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        int all = scrollToTheEnd(list);
        // More than 40 rows means at least a third page of 20 was loaded.
        assertTrue("three pages or more: " + all, all > 40);

        controller.pause().stop().restart().start().resume();
        Harness.waitForNetwork();
        // After coming back only the first page of 20 is shown again.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling again must reach the same total, so paging restarts from the first page rather
        // than stopping early.
        assertEquals(all, scrollToTheEnd(list));
    }

    @Test
    public void leavingTheScreenWhileTheListLoadsIsQuiet() throws Exception {
        synchronized (Harness.backend()) { // the list's request waits for the backend until the screen is gone
            Robolectric.buildActivity(NotificationsActivity.class).setup().pause().stop().destroy();
        }
        // Once the monitor is released the held request completes against a destroyed screen; the
        // test passes only if nothing throws and the request was sent.
        Harness.waitForNetwork();
        assertTrue(requested("/notifications/device/" + Harness.DEVICE_ID));
    }

    // ---- job 2: a push message shows a notification ----

    @Test
    public void aPushMessageShowsANotificationAndMoreOfItsGroupStack() throws Exception {
        // A deleted_messages message type posts nothing under the id.
        assertNull(push(201, "message_type", "deleted_messages", "nId", "201", "message", "dropped"));

        // The first message of group 201 shows its own title and text, with the button label as
        // the first action and Share as the second.
        Notification one = push(201, "nId", "201", "contentId", "2", "title", "Comets news", "message", "Comets hand the keys",
                "url", Harness.backend().baseUrl() + "/promo/2", "button_label", "See the odds");
        assertEquals("Comets news", one.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Comets hand the keys", one.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("See the odds", one.actions[0].title.toString());
        assertEquals("Share", one.actions[1].title.toString());

        // Seven more pushes to the same nId make eight items in one group.
        Notification group = null;
        for (int i = 2; i <= 8; i++) {
            group = push(201, "nId", "201", "message", "Story " + i);
        }
        // Eight grouped items give the count "8 new feed items" and the summary "+1 more", with
        // the newest line first.
        assertEquals("8 new feed items", group.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("+1 more", group.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals("Story 8", group.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)[0].toString());
        // Every push here used id 201, so one notification means each push updated it in place.
        assertEquals(1, shadowOf(notificationManager()).size());
    }

    @Test
    public void theChannelTakesTheSoundAndVibrationSettingsAndTheLeagueSounds() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("sound_preference", true).commit();
        // With sound on, a league 3 push gets a channel whose sound is a raw resource URI of the
        // app package.
        NotificationChannel race = channel(push(202, "nId", "202", "league", "3", "message", "Velocity Racing unveils its new car"));
        assertEquals("android.resource://" + mApp.getPackageName() + "/2131623939", String.valueOf(race.getSound()));
        assertTrue(race.shouldShowLights());
        assertTrue(race.shouldVibrate());
        // Without a league the channel has no sound even though sound is on.
        assertNull(channel(push(203, "nId", "203", "message", "A story of no league")).getSound());

        // With sound and vibration both off, the channel has no sound, no lights and no vibration.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("sound_preference", false)
                .putBoolean("vibration_preference", false).commit();
        NotificationChannel quiet = channel(push(204, "nId", "204", "league", "3", "message", "Velocity Racing tests again"));
        assertNull(quiet.getSound());
        assertFalse(quiet.shouldShowLights());
        assertFalse(quiet.shouldVibrate());
        Resources res = mApp.getResources();
        // These assertions tie the numeric resource ids used above to their entry names, so the
        // league 3 URI check is anchored to sound_league_3.
        assertEquals("sound_league_1", res.getResourceEntryName(2131623937));
        assertEquals("sound_league_2", res.getResourceEntryName(2131623936));
        assertEquals("sound_league_3", res.getResourceEntryName(2131623939));
        assertEquals("sound_league_4", res.getResourceEntryName(2131623938));
    }

    // ---- job 3: tapping a notification ----

    @Test
    public void tappingAGroupOpensTheFeedAndClearsThatGroup() throws Exception {
        // Two pushes to the same nId make a group notification whose tap opens the feed.
        push(301, "nId", "301", "message", "First story");
        Notification group = push(301, "nId", "301", "message", "Second story");
        Intent opened = tap(group.contentIntent).get(0);
        assertEquals(FeedActivity.class.getName(), opened.getComponent().getClassName());

        // The tap cleared the group, so the next push starts a new count of one and shows its own
        // text.
        Notification next = push(301, "nId", "301", "message", "Third story");
        assertEquals("1 new feed item", next.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Third story", next.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tappingAScoresAnActionOrAStoryOpensTheGameTheUrlOrTheStory() throws Exception {
        // A scores push is posted under its gameId, and its tap opens the game with that id as an
        // int extra.
        Notification scores = push(30010, "type", "scores", "gameId", "30010", "league", "3", "message", "Final: Gulls 24, Foundrymen 17");
        Intent game = tap(scores.contentIntent).get(0);
        assertEquals(GameDetailsActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(30010, game.getIntExtra("gameId", 0));

        String url = Harness.backend().baseUrl() + "/promo/2";
        String tracking = Harness.backend().baseUrl() + "/beacon?a=[action]&l=[location]&u=[url]&d=[device_id]&p=[platform]";
        Notification story = push(302, "nId", "302", "contentId", "2", "message", "Comets hand the keys",
                "url", url, "tracking_url", tracking, "button_label", "See the odds");
        // Posting another group's story first checks that the earlier story's action PendingIntent
        // is not canceled by the new post.
        push(303, "nId", "303", "message", "The next group's story");
        assertFalse(shadowOf(story.actions[0].actionIntent).isCanceled());
        Intent link = tap(story.actions[0].actionIntent).get(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(url, link.getDataString());
        // The tracking URL's placeholders are filled in, with action "clicked" and location
        // "notification", and the result is requested from the backend.
        assertTrue(requested("/beacon?a=clicked&l=notification&u="));

        Intent web = tap(story.contentIntent).get(0);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected title is not the pushed message text, so it does not come from the push's
        // message.
        assertEquals("Comets hand the keys to their young point guard", web.getStringExtra("title"));
        // The button's URL and label travel with the story into the web view screen.
        assertEquals(url, web.getStringExtra("button_url"));
        assertEquals("See the odds", web.getStringExtra("button_label"));
    }

    // ---- job 4: token refresh ----

    /** The service as built with uses_fcm on. */
    public static class FcmOnService extends BSFirebaseInstanceIDService {
        @Override
        public Resources getResources() {
            Resources res = super.getResources();
            // Wraps the real resources so getBoolean can be answered here; assets, metrics and
            // configuration are taken from the real ones.
            return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    // Reports true for uses_fcm whatever the resource says; all other ids fall
                    // through to the real value.
                    return id == R.bool.uses_fcm || super.getBoolean(id);
                }
            };
        }
    }

    @Test
    public void tokenRefreshRegistersTheFcmTokenOnlyWhenFcmIsOn() {
        // The stock service does not force uses_fcm, so no registration should be recorded for the
        // token.
        refreshToken(BSFirebaseInstanceIDService.class);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNull(Harness.backend().gcmRegistrations().get(token));

        // With uses_fcm forced on, the same token must be registered at the backend under the
        // device id.
        refreshToken(FcmOnService.class);
        assertEquals(Harness.DEVICE_ID, Harness.backend().gcmRegistrations().get(token).get("deviceId"));
    }

    /** Delivers a token refresh as the platform does: a start of the service with its action. */
    private static void refreshToken(Class<? extends BSFirebaseInstanceIDService> service) {
        // Flags 0 and start id 1 deliver the intent once, as a single platform start.
        Robolectric.buildService(service, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        Harness.waitForNetwork();
    }

    // ---- job 5: install referrer ----

    @Test
    public void theInstallReferrerReachesTheCampaignReceiver() {
        mApp.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=notifications_test"));
        // Idling the main looper delivers the broadcast to its receiver before the referrer is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=notifications_test", CampaignTrackingReceiver.getLastReferrer());
    }

    // ---- helpers ----

    /** Delivers a push message as the platform does, runs the service it starts, returns the notification posted as id. */
    private Notification push(int id, String... extras) throws Exception {
        // The package name as category addresses the broadcast to this app's receiver.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(mApp.getPackageName());
        // Extras come as key, value pairs; an odd count fails at the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            message.putExtra(extras[i], extras[i + 1]);
        }
        mApp.sendBroadcast(message);
        // Runs the receiver, which must start the service for the message.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // The service is built with exactly the intent the receiver started, then created and
        // started once.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1).get();
        // IntentService does its work on its own handler thread, stored in mServiceLooper; idling
        // that looper runs the message handling that posts the notification.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        // Null when nothing was posted under this id, as for the dropped message.
        return shadowOf(notificationManager()).getNotification(id);
    }

    /** Opens what the tapped PendingIntent names and returns the activities it then started. */
    @SuppressWarnings("unchecked")
    private List<Intent> tap(PendingIntent pendingIntent) throws Exception {
        // The intent saved in the PendingIntent is what the platform would open on a tap.
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        // Launches the activity class named in that intent, passing the intent itself, and takes
        // it through setup.
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        Harness.waitForNetwork();
        List<Intent> started = new ArrayList<>();
        // Drains every activity started from the app, in order, until none remain.
        for (Intent next = shadowOf(mApp).getNextStartedActivity(); next != null; next = shadowOf(mApp).getNextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    private NotificationChannel channel(Notification notification) {
        return notificationManager().getNotificationChannel(notification.getChannelId());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Turns on alerts for these categories, as the filters screen does. */
    private static void alertsOn(int... categoryIds) {
        for (int id : categoryIds) {
            SubscribeCategoryRequest request = new SubscribeCategoryRequest();
            // The same device id the app uses, so the subscriptions belong to this device.
            request.deviceId = BreakingSportsApplication.instance().getAndroidId();
            request.notifications = true;
            request.category = new Category();
            request.category.realmSet$id(id);
            BreakingSportsApplication.instance().getBreakngSportsService().subscribeToCategory(request, new Callback<DeviceCategory>() {
                @Override
                public void success(DeviceCategory deviceCategory, Response response) {
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed subscription throws the RetrofitError from the callback instead of
                    // being ignored.
                    throw error;
                }
            });
        }
        // Lets all subscriptions reach the backend before a screen loads.
        Harness.waitForNetwork();
    }

    /** Scrolls to the end until no more pages come, and returns the number of rows. */
    private static int scrollToTheEnd(RecyclerView list) {
        // Starting at -1 makes the loop run at least once, even for an empty list. For example,
        // counts 20, 40, 45, 45 stop at the repeat and return 45.
        int count = -1;
        while (count != list.getAdapter().getItemCount()) {
            count = list.getAdapter().getItemCount();
            list.scrollBy(0, 100000);
            Harness.waitForNetwork();
        }
        return count;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // Matches the row's title view, not its message, and only among visible children.
            if (title.equals(((TextView) r.findViewById(R.id.title)).getText().toString())) {
                return r;
            }
        }
        // The failure lists the visible texts, to show what was on screen instead.
        throw new AssertionError("no row " + title + " in " + Harness.visibleTexts(list));
    }

    private static boolean requested(String part) {
        // Substring match over every request line the backend recorded.
        for (String request : Harness.backend().requests()) {
            if (request.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
