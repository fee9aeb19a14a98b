/*
 * Robolectric tests of the main feed screen, reached through the package's launcher intent, and of
 * WebViewActivity on its own. Before each test, pending network work is drained, first_time is
 * cleared and cached feeds are deleted from Realm, so every launch loads from the backend. Tests
 * read the backend's request log from a saved count through requestsSince, which drops image
 * fetches. Some tests point an API endpoint preference at an address that cannot be reached and
 * call setupApiServices to make loads fail, then remove the preference and call it again to
 * restore the default.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.activities.FiltersActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.LeagueActivity;
import com.norrinia.breakingsports.activities.SubscriptionsActivity;
import com.norrinia.breakingsports.activities.TutorialActivity;
import com.norrinia.breakingsports.activities.WebViewActivity;
import com.norrinia.breakingsports.activities.fragments.MyFeedFragment;
import com.norrinia.breakingsports.activities.fragments.MyScoresFragment;
import com.norrinia.breakingsports.db.models.CachedFeed;
import com.norrinia.breakingsports.db.models.DrawerItem;
import com.norrinia.breakingsports.managers.LeaguesManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        // Unlike LeagueTest, the backend is not reset here, so every request count is taken as an
        // offset into a growing log.
        Harness.setUpDevice();
    }

    @Before
    public void notFirstRunAndNoCachedFeed() {
        // Draining calls left from a previous test first keeps them from writing a cached feed
        // after the delete below.
        Harness.waitForNetwork();
        PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit().putBoolean("first_time", false).commit();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With no CachedFeed rows, the launch shows only what the backend returns.
        realm.delete(CachedFeed.class);
        realm.commitTransaction();
    }

    private static FeedActivity launch() throws Exception {
        Intent intent = BreakingSportsApplication.instance().getPackageManager().getLaunchIntentForPackage("com.norrinia.breakingsports");
        return (FeedActivity) Harness.launch(intent);
    }

    private static <T extends Fragment> T fragment(FeedActivity activity, Class<T> type) {
        // Only top-level fragments are searched; the feed's tab fragments are found without
        // descending into child managers.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The app's calls to the backend since the given count, images left out. */
    private static List<String> requestsSince(int from) {
        // Requests are recorded as strings starting with the method and path, for example GET
        // /images/..., which the prefix check drops. from must not exceed the log's size.
        List<String> calls = new ArrayList<>();
        List<String> all = Harness.backend().requests();
        for (String request : all.subList(from, all.size())) {
            if (!request.startsWith("GET /images/")) {
                calls.add(request);
            }
        }
        return calls;
    }

    @Test
    public void launchShowsTheFourTabsReopensTheLastOneAndTheMenuStartsScreens() throws Exception {
        // Stored position 2 must come back as the pager's current item, the Articles tab.
        PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit().putInt("myfeeds_tab_position", 2).commit();
        FeedActivity activity = launch();

        assertEquals("Feed", activity.getSupportActionBar().getTitle().toString());
        List<String> tabs = Harness.visibleTexts(activity.findViewById(R.id.tabs));
        // The News tab's text is shown in capitals, so it is normalised before comparing.
        assertEquals("[News, Scores, Articles, Video]", tabs.toString().replace("NEWS", "News"));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // Each menu item starts its own screen, read back from the shadow in order.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(FiltersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(SubscriptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerListsTheScreensThenTheLeaguesInSortOrderAndRetriesAFailedLoad() throws Exception {
        FeedActivity activity = launch();
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < drawer.getCount(); i++) {
            rows.add(((DrawerItem) drawer.getItemAtPosition(i)).text);
        }
        // Twelve rows follow position 0. Worked example: position 10 is rows[9], PFL, so clicking
        // it must make league 3 current.
        assertEquals("[Feed, Subscriptions, Filters, Notifications, Driving Mode, Settings, , LEAGUES, NBL, PFL, GPR, ]", rows.toString());

        drawer.performItemClick(null, 10, 10);
        Intent league = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeagueActivity.class.getName(), league.getComponent().getClassName());
        assertEquals(3, LeaguesManager.getInstance().getLeague());

        // the leagues can't be loaded: the drawer offers Retry, which loads them again
        BreakingSportsApplication app = BreakingSportsApplication.instance();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.api_endpoint_preference), "http://localhost:1/api").commit();
        app.setupApiServices();
        LeaguesManager.getInstance().loadLeagues();
        Harness.waitForNetwork();
        // After the failure, the Retry row sits second to last, the position GPR held in the list
        // above.
        int retry = drawer.getCount() - 2;
        assertEquals(DrawerItem.DrawerType.RETRY, ((DrawerItem) drawer.getItemAtPosition(retry)).viewType);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .remove(app.getString(R.string.api_endpoint_preference)).commit();
        app.setupApiServices();
        int before = Harness.backend().requests().size();
        drawer.performItemClick(null, retry, retry);
        Harness.waitForNetwork();
        // The first non-image call after the tap must be the leagues request. Once it succeeds,
        // GPR is back second to last.
        assertTrue(requestsSince(before).toString(), requestsSince(before).get(0).startsWith("GET /api/sports/v1/leagues?"));
        assertEquals("GPR", ((DrawerItem) drawer.getItemAtPosition(drawer.getCount() - 2)).text);
    }

    @Test
    public void newsShowsTheStreamPagesDownOpensStoriesAndEntities() throws Exception {
        FeedActivity activity = launch();
        MyFeedFragment news = fragment(activity, MyFeedFragment.class);
        RecyclerView list = list(news);
        List<String> texts = Harness.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Comets coach shakes up the starting five"));

        int before = Harness.backend().requests().size();
        // Reaching the last row asks for the next page. offset=10 shows that the first page held
        // ten stories.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Harness.waitForNetwork();
        assertTrue(requestsSince(before).toString(), requestsSince(before).get(0).contains("offset=10"));
        assertEquals(14, list.getAdapter().getItemCount()); // 13 stories and the ad slot

        list.scrollToPosition(0);
        Harness.waitForNetwork();
        View row = list.getLayoutManager().findViewByPosition(0);
        // The content holder opens the story in WebViewActivity with the story's headline as its
        // title.
        row.findViewById(R.id.content_holder).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Comets coach shakes up the starting five", story.getStringExtra("title"));

        ((ViewGroup) row.findViewById(R.id.subscription_icon_holder)).getChildAt(0).performClick();
        Intent entity = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntityDetailsActivity.class.getName(), entity.getComponent().getClassName());
        assertTrue(entity.getIntExtra("entityId", 0) > 0);
    }

    @Test
    public void aStoryTaggedWithAGameStillSharesFromItsRow() throws Exception {
        FeedActivity activity = launch();
        View row = Harness.row(list(fragment(activity, MyFeedFragment.class)), "Gulls running back breaks loose early");

        // Sharing starts a chooser; the wrapped intent in EXTRA_INTENT carries the headline in
        // EXTRA_TEXT.
        row.findViewById(R.id.action_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Gulls running back breaks loose early"));
    }

    @Test
    public void newsPagesDownAgainAfterAFailedPage() throws Exception {
        FeedActivity activity = launch();
        RecyclerView list = list(fragment(activity, MyFeedFragment.class));

        // the next page can't be loaded
        BreakingSportsApplication app = BreakingSportsApplication.instance();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.flexible_api_endpoint_preference), "http://localhost:1/api").commit();
        app.setupApiServices();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Harness.waitForNetwork();
        // The failed page adds no rows, leaving 11.
        assertEquals(11, list.getAdapter().getItemCount());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .remove(app.getString(R.string.flexible_api_endpoint_preference)).commit();
        app.setupApiServices();
        Harness.row(list, "Comets coach shakes up the starting five"); // back up, then down again
        Harness.waitForNetwork();
        // After the endpoint is restored, the next scroll to the end must load the page and reach
        // the same 14 rows as a normal load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Harness.waitForNetwork();
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aStoryInACustomTabSharesItsOwnTitleAndUrl() throws Exception {
        // Registering a service for the custom tabs connection action makes the package manager
        // report a browser that supports custom tabs, so stories open in one.
        ResolveInfo browser = new ResolveInfo();
        browser.serviceInfo = new ServiceInfo();
        browser.serviceInfo.packageName = "com.example.browser";
        browser.serviceInfo.name = "com.example.browser.TabsService";
        shadowOf(BreakingSportsApplication.instance().getPackageManager())
                .addResolveInfoForIntent(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), browser);
        FeedActivity activity = launch();
        RecyclerView list = list(fragment(activity, MyFeedFragment.class));

        List<String> shared = new ArrayList<>();
        // Two different rows are opened so each share must carry its own story, not the first one
        // reused.
        for (int i = 0; i < 2; i++) {
            list.getLayoutManager().findViewByPosition(i).findViewById(R.id.content_holder).performClick();
            // The custom tab's action button holds a PendingIntent; the shadow exposes the intent
            // saved in it.
            Bundle button = shadowOf(activity).getNextStartedActivity().getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
            PendingIntent share = button.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
            shared.add(shadowOf(share).getSavedIntent().getStringExtra(Intent.EXTRA_TEXT));
        }
        // The shared text is the headline, a space, then the story's URL.
        assertTrue(shared.toString(), shared.get(0).startsWith("Comets coach shakes up the starting five http"));
        assertTrue(shared.toString(), shared.get(1).startsWith("Gulls running back breaks loose early http"));
    }

    @Test
    public void newsGetsNewerStoriesOnResumeAndIsCachedForTheNextLaunch() throws Exception {
        ActivityController<FeedActivity> controller = Robolectric.buildActivity(FeedActivity.class).setup();
        Harness.waitForNetwork();
        RecyclerView list = list(fragment(controller.get(), MyFeedFragment.class));
        int count = list.getAdapter().getItemCount();

        int before = Harness.backend().requests().size();
        // A full stop and restart cycle ends in a resume that must ask for newer stories with
        // direction=up.
        controller.pause().stop().restart().start().resume();
        Harness.waitForNetwork();
        assertTrue(requestsSince(before).toString(), requestsSince(before).toString().contains("direction=up"));

        Realm realm = Realm.getDefaultInstance();
        // The feed is cached under id cache_myfeed with as many items as the list had before the
        // resume.
        CachedFeed cached = realm.where(CachedFeed.class).equalTo("id", "cache_myfeed").findFirst();
        assertEquals(count, cached.realmGet$items().size());
    }

    @Test
    public void articlesAndVideoAskTheStreamForTheirCategories() throws Exception {
        // The mark is taken before launch, so the initial loads of all tabs are included.
        int before = Harness.backend().requests().size();
        launch();
        String requests = requestsSince(before).toString();
        // Each of these two tabs must send its own category value, cats=111 and cats=13, in its
        // stream request.
        assertTrue(requests, requests.contains("cats=111"));
        assertTrue(requests, requests.contains("cats=13"));
    }

    @Test
    public void scoresShowTodaysFollowedGamesFollowAndOpenAGame() throws Exception {
        FeedActivity activity = launch();
        // the Gulls' live game, a followed team's
        View row = Harness.gameRow(fragment(activity, MyScoresFragment.class).getView(), "Harbor City Gulls (3-0)");
        ToggleButton follow = (ToggleButton) row.findViewById(R.id.follow_button);
        follow.performClick();
        Harness.waitForNetwork();
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).toString(),
                Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:30010"));
        follow.performClick();
        Harness.waitForNetwork();
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:30010"));

        row.findViewById(R.id.item_group).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(30010, game.getIntExtra("gameId", 0));
    }

    @Test
    public void aLiveGameWhoseScoresHaveNotArrivedCanBeFollowed() throws Exception {
        FeedActivity activity = launch();
        // the Comets' live game at the Pelicans, its score list still empty
        View row = Harness.gameRow(fragment(activity, MyScoresFragment.class).getView(), "Bay Ridge Pelicans (3-0)");
        ToggleButton follow = (ToggleButton) row.findViewById(R.id.follow_button);
        follow.performClick();
        Harness.waitForNetwork();
        assertTrue(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:50010"));
        follow.performClick();
        Harness.waitForNetwork();
        assertFalse(Harness.backend().subscriptions(Harness.DEVICE_ID).contains("4:50010"));
    }

    @Test
    public void anUpcomingGameOffersTicketsThatOpenItsLink() throws Exception {
        FeedActivity activity = launch();
        // The row is found by its Tickets text, and the game id is taken from the details intent
        // so the ticket link can be built from it.
        View row = Harness.gameRow(fragment(activity, MyScoresFragment.class).getView(), "Tickets");
        row.findViewById(R.id.item_group).performClick();
        int game = shadowOf(activity).getNextStartedActivity().getIntExtra("gameId", 0);

        row.findViewById(R.id.buy_button).performClick();
        Intent tickets = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tickets.getAction());
        // The link is the backend's base URL plus /tickets/ plus the game id, opened with
        // ACTION_VIEW.
        assertEquals(Harness.backend().baseUrl() + "/tickets/" + game, tickets.getDataString());
    }

    @Test
    public void firstRunSetsTheDefaultCategoriesShowsTheTutorialThenSubscriptions() throws Exception {
        // Setting first_time to true overrides the value written in the @Before method for this
        // test only.
        PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit().putBoolean("first_time", true).commit();
        FeedActivity activity = launch();
        // The tutorial is started for a result. The default categories are already stored on the
        // backend before it returns.
        Intent tutorial = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertFalse(Harness.backend().categories(Harness.DEVICE_ID).isEmpty());

        // Returning RESULT_OK from the tutorial makes the feed start the subscriptions screen
        // next.
        shadowOf(activity).receiveResult(tutorial, Activity.RESULT_OK, null);
        assertEquals(SubscriptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webViewShowsTheActionButtonThatOpensAndReportsItsUrl() throws Exception {
        // The tracking URL holds bracketed fields that the app fills; action becomes clicked and
        // location becomes webview, as the last check requires.
        Intent intent = new Intent(BreakingSportsApplication.instance(), WebViewActivity.class)
                .putExtra("url", "http://localhost:18080/stories/1")
                .putExtra("title", "A story")
                .putExtra("button_url", "http://localhost:18080/promo/1")
                .putExtra("button_label", "Bet now")
                .putExtra("tracking_url", "http://localhost:18080/beacon?a=[action]&l=[location]&u=[url]&d=[device_id]&p=[platform]&c=1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("A story", activity.getSupportActionBar().getTitle().toString());

        int before = Harness.backend().requests().size();
        activity.findViewById(R.id.action_button).performClick();
        // The action button opens button_url at once; the beacon request is sent in the background
        // and checked after the wait.
        assertEquals("http://localhost:18080/promo/1", shadowOf(activity).getNextStartedActivity().getDataString());
        Harness.waitForNetwork();
        assertTrue(requestsSince(before).toString(), requestsSince(before).get(0).startsWith("GET /beacon?a=clicked&l=webview"));
    }
}
