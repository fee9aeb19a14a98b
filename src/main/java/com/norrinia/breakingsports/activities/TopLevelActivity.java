/*
 * Hosts the navigation drawer shared by top-level screens and routes incoming launch and
 * notification intents to other screens. On a launcher start, when preferences say the last
 * top-level screen was LeagueActivity, it reopens that league and finishes itself. Notification
 * extras are dispatched by type to game details, the feed, a browser or a web view. It registers
 * an in-vehicle awareness fence whose broadcasts reach FenceReceiver, which offers driving mode.
 * Local broadcasts about league loading trigger rebuildDrawer, and onDestroy unregisters what
 * onCreate registered.
 */
package com.norrinia.breakingsports.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.sbstrm.appirater.Appirater;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.adapters.DrawerAdapter;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.FeedPayloadData;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.db.models.DrawerItem;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.services.gcm.GcmIntentService;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TopLevelActivity extends BSActivity {

    /**
     * Inner, non-static receiver: it needs TopLevelActivity.this to build the dialog and to start
     * DrivingModeActivity. It is registered in onCreate for the same action that mPendingIntent
     * carries.
     */
    public class FenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Any broadcast whose action is not the fence action is logged and ignored.
            if (!TextUtils.equals(FENCE_RECEIVER_ACTION, intent.getAction())) {
                Log.d("blah", "Received an unsupported action in FenceReceiver: action="
                        + intent.getAction());
                return;
            }

            // The state information for the given fence is carried in the intent
            FenceState fenceState = FenceState.extract(intent);

            // Only the fence registered in setupFences under FENCE_KEY is handled; states for
            // other keys are dropped without logging.
            if (TextUtils.equals(fenceState.getFenceKey(), FENCE_KEY)) {
                String fenceStateStr;
                // Only TRUE, meaning the device is detected in a vehicle, shows the prompt; FALSE
                // and UNKNOWN are only logged.
                switch (fenceState.getCurrentState()) {
                    case FenceState.TRUE:
                        fenceStateStr = "true";
                        // The dialog is attached to this activity, so it can only appear while the
                        // activity is alive. "Not now" has a null listener and just dismisses.
                        new AlertDialog.Builder(TopLevelActivity.this)
                                .setTitle("Driving Detected")
                                .setMessage("It looks like you might be driving. Would you like to enter driving mode?")
                                .setNegativeButton("Not now", null)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(TopLevelActivity.this, DrivingModeActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .create()
                                .show();
                        break;
                    case FenceState.FALSE:
                        fenceStateStr = "false";
                        break;
                    case FenceState.UNKNOWN:
                        fenceStateStr = "unknown";
                        break;
                    default:
                        fenceStateStr = "unknown value";
                        break;
                }
                Log.d("blah", "Fence state: " + fenceStateStr);
            }
        }
    }
    /**
     * Request code passed to startActivityForResult for SettingsActivity and matched in
     * onActivityResult.
     */
    private static final int SETTINGS_REQUEST_CODE = 99;
    private FenceReceiver mFenceReceiver;
    private GoogleApiClient mApiClient;
    /**
     * The same string is used for the PendingIntent and for the IntentFilter, so fence broadcasts
     * reach mFenceReceiver.
     */
    private final String FENCE_RECEIVER_ACTION = "com.norrinia.breakingsports" + "FENCE_RECEIVER_ACTION";
    private final String FENCE_KEY = "fence_key";
    private ArrayList<DrawerItem> mItems;
    private DrawerLayout mDrawerLayout;
    private DrawerAdapter mDrawerAdapter;
    private PendingIntent mPendingIntent;
    /**
     * getClass() gives the runtime class, so subclasses log under their own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * setIntent makes later getIntent() calls return the new intent, then its extras are
     * dispatched the same way as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rating listener callbacks are left empty, so no rating choice triggers any action
        // here.
        Appirater.appLaunched(this, new Appirater.RatingButtonListener(){

            @Override
            public void onRate() {

            }

            @Override
            public void onLater() {

            }

            @Override
            public void onDeclined() {

            }
        });
        // Runs before onPostCreate builds the drawer, so a dev_mode value changed by the launch
        // URI is already saved when rebuildDrawer reads it.
        checkForUrlScheme(getIntent());
        setTitle("");
        mItems = new ArrayList<DrawerItem>();
        if(getIntent() != null) {
            String action = getIntent().getAction();
            // Only launcher starts (ACTION_MAIN) may be redirected; starts from notifications or
            // links stay on this screen.
            if(action != null && action.equals(Intent.ACTION_MAIN)) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                String lastTopLevel = sp.getString("last_top_level", "");
                // The stored value is the simple class name written at the end of onCreate, so it
                // must match the string "LeagueActivity" exactly, apart from case.
                if(!lastTopLevel.isEmpty() && lastTopLevel.equalsIgnoreCase("LeagueActivity")) {
                    // on a cold start the list is only in Realm yet
                    LeaguesManager.getInstance().getLeagues();
                    League currentLeague = LeaguesManager.getInstance().getCurrentLeague();
                    // If the manager has no current league, there is no redirect and this screen
                    // shows normally.
                    if(currentLeague != null) {
                        Intent intent = new Intent(this, LeagueActivity.class);
                        intent.putExtra("league", currentLeague.realmGet$id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        // finish() does not stop onCreate, so the drawer, fence and receiver setup
                        // below still run. NO_ANIMATION together with overridePendingTransition(0,
                        // 0) makes the switch invisible.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }
            // Notification extras are handled even after a redirect has been started.
            handleIntent(getIntent());
        }
        // Created here because rebuildDrawer, called from onPostCreate and the broadcast
        // receivers, fills this adapter.
        mDrawerAdapter = new DrawerAdapter(this);
        mApiClient = new GoogleApiClient.Builder(this).addApi(Awareness.API).build();
        // connect() is asynchronous; setupFences is called right after it, without waiting for the
        // connection callback.
        mApiClient.connect();
        // A broadcast PendingIntent with request code 0 and no flags, carrying only the fence
        // action; it is what the fence API fires.
        mPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(FENCE_RECEIVER_ACTION), 0);
        mFenceReceiver = new FenceReceiver();
        // A context-registered receiver, paired with unregisterReceiver in onDestroy.
        registerReceiver(mFenceReceiver, new IntentFilter(FENCE_RECEIVER_ACTION));
        setupFences();

        // Records the runtime class as the last top-level screen. The launcher redirect above
        // reads this value on the next launch.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor e = sp.edit();
        e.putString("last_top_level", getClass().getSimpleName());
        // commit() writes synchronously, so the value is stored before any redirect on a later
        // launch.
        e.commit();

        // Local broadcasts for league loading success and failure rebuild the drawer with league
        // rows or with a retry row.
        LocalBroadcastManager.getInstance(this).registerReceiver(leaguesLoadedReceiver,
                new
                        IntentFilter("com.breakingsports.LEAGUES_LOADED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(leaguesFailedReceiver,
                new
                        IntentFilter("com.breakingsports.LEAGUES_FAILED"));
    }

    /**
     * Checks the "type" extra in order: scores, grouped, action. Only when none of these match is
     * a non-empty "contentId" used. Intents without extras are ignored.
     */
    private void handleIntent(Intent activityIntent) {
        if(activityIntent.getExtras() == null) {
            return;
        }
        final Bundle extras = activityIntent.getExtras();
        if(extras.getString("type") != null && extras.getString("type")
                .equalsIgnoreCase("scores")) {
            Intent intent = new Intent(this, GameDetailsActivity.class);
            // gameId arrives as a string; if it is missing, the default "0" is used, and a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            intent.putExtra("gameId", Integer.parseInt(extras.getString("gameId", "0")));
            startActivity(intent);
        } else if(extras.getString("type") != null && extras.getString("type")
                .equalsIgnoreCase("grouped")) {
            Intent intent = new Intent(this, FeedActivity.class);
            // Opens the feed with NEW_TASK and CLEAR_TOP, then finishes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // The notification id defaults to "0" when absent, so clearCount(0) is called in that
            // case.
            GcmIntentService.clearCount(Integer.parseInt(extras.getString("nId",
                    "0")));
        } else if(extras.getString("type") != null && extras.getString("type")
                .equalsIgnoreCase("action")) {
            // Opens the "url" extra with ACTION_VIEW. Tracking is reported only when a non-empty
            // tracking_url is present.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("url"))));
            if(!extras.getString("tracking_url", "").isEmpty()) {
                BreakingSportsApplication.instance().notificationTracking(extras
                                .getString("tracking_url"), "clicked", "notification",
                        extras.getString("url"));
            }
            GcmIntentService.clearCount(Integer.parseInt(extras.getString("nId",
                    "0")));
        } else if (extras.getString("contentId") != null &&
                !extras.getString("contentId").isEmpty()) {
            GcmIntentService.clearCount(Integer.parseInt(extras.getString
                    ("nId","0")));
            BreakingSportsApplication.instance().getBreakngSportsService()
                    .loadContent(Integer.parseInt(extras.getString("contentId")), new
                            Callback<FeedContent>() {
                                @Override
                                public void success(FeedContent feedContent, Response response)
                                {
                                    Gson gson = new Gson();
                                    // If the content, its payload or the payload data is null, the
                                    // callback does nothing and nothing is shown.
                                    if(feedContent != null && feedContent.realmGet$payload() !=
                                            null &&
                                            feedContent.realmGet$payload().realmGet$data()
                                                    != null) {
                                        // The payload data is parsed with Gson into
                                        // FeedPayloadData, and its url and title are passed to the
                                        // web view.
                                        FeedPayloadData content = gson
                                                .fromJson(feedContent.realmGet$payload()
                                                        .realmGet$data(), FeedPayloadData.class);
                                        Intent intent = new Intent(TopLevelActivity.this,
                                                WebViewActivity.class);
                                        intent.putExtra("url", content.url);
                                        intent.putExtra("title", content.title);
                                        // The button extras are forwarded only when the
                                        // notification carried a non-empty "url"; extras is final
                                        // so the callback can read it.
                                        if(!extras.getString("url", "").isEmpty()) {
                                            intent.putExtra("button_url", extras.getString("url"));
                                            intent.putExtra("tracking_url", extras.getString
                                                    ("tracking_url"));
                                            intent.putExtra("button_label", extras.getString
                                                    ("button_label"));
                                            intent.putExtra("button_image", extras.getString
                                                    ("button_image"));
                                        }
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void failure(RetrofitError retrofitError) {
                                    // On a network or parse failure, only a short toast with the
                                    // error message is shown.
                                    Toast.makeText(TopLevelActivity.this, retrofitError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }

    /**
     * Runs after the subclass's onCreate has set the layout, so the toolbar and the drawer views
     * exist. The toolbar navigation icon opens the drawer.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            getActionBarToolbar().setNavigationOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            });
        }

        // setupNavDrawer must run first: it assigns mDrawerLayout, which the navigation click
        // listener uses, and fills the adapter that setupNavView attaches.
        setupNavDrawer();
        setupNavView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result from Settings. With RESULT_OK, data and its extras
        // are expected to be non-null.
        if(requestCode == SETTINGS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if(data.getExtras().getBoolean("recreate_activity", false)) {
                // Recreating the activity rebuilds the drawer and the theme, so changed settings
                // are shown.
                recreate();
            }
        }
    }

    public void setupNavDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        // On open and on close the options menu is invalidated so it can be redrawn for the drawer
        // state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                getActionBarToolbar(),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                supportInvalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                supportInvalidateOptionsMenu();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // If leagues are already cached, they are listed at once; otherwise a loading row is shown
        // until a LEAGUES_LOADED or LEAGUES_FAILED broadcast rebuilds the drawer.
        if (LeaguesManager.getInstance().getLeagues().size() > 0) {
            rebuildDrawer(false, false);
        } else {
            rebuildDrawer(false, true);
        }
    }

    public void setupNavView() {
        ListView drawerListView = (ListView) findViewById(R.id.drawer_list);
        // The header takes list position 0, which shifts every adapter item down by one row.
        View headerView = this.getLayoutInflater().inflate(R.layout.drawer_header, null);

        drawerListView.addHeaderView(headerView);

        drawerListView.setAdapter(mDrawerAdapter);
        drawerListView.setFooterDividersEnabled(false);
        drawerListView.setHeaderDividersEnabled(false);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(position == 0) {
                    // Header clicked, do nothing
                    return;
                }
                // Offsets the header: list position 1 is adapter item 0, the Feed entry.
                DrawerItem item = mDrawerAdapter.getItem(position-1);
                // SEPARATOR, SUBHEADER and LOADING rows have no case here, so tapping them does
                // nothing.
                switch(item.viewType) {
                    case MENUITEM:
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences
                                (TopLevelActivity.this);
                        // Menu rows are identified by their icon resource id, so each icon here
                        // must match the one given to that row in rebuildDrawer.
                        switch(item.resourceId) {
                            case R.drawable.ic_developer_mode_white:
                                Intent developerIntent = new Intent(TopLevelActivity.this, DeveloperActivity.class);
                                startActivity(developerIntent);
                                break;
                            case R.drawable.ic_list_white_24dp:
                                Intent intent = new Intent(TopLevelActivity.this, SubscriptionsActivity
                                        .class);
                                startActivity(intent);
                                break;
                            case R.drawable.ic_drive_eta_white_24dp:
                                Intent driveIntent = new Intent(TopLevelActivity.this, DrivingModeActivity
                                        .class);
                                startActivity(driveIntent);
                                break;
                            case R.drawable.ic_filter_list_white_24dp:
                                Intent filterIntent = new Intent(TopLevelActivity.this,
                                        FiltersActivity.class);
                                startActivity(filterIntent);
                                break;
                            case R.drawable.ic_notifications_white_24dp:
                                Intent nIntent = new Intent(TopLevelActivity.this, NotificationsActivity.class);
                                startActivity(nIntent);
                                break;
                            case R.drawable.ic_settings_white_24dp:
                                Intent settingsIntent = new Intent(TopLevelActivity.this, SettingsActivity.class);
                                // Started for a result so onActivityResult can recreate this
                                // screen after settings change.
                                startActivityForResult(settingsIntent, SETTINGS_REQUEST_CODE);
                                break;
                            case R.drawable.notification_icon:
                                // Feed replaces this screen without animation instead of stacking
                                // on top of it.
                                Intent feedIntent = new Intent(TopLevelActivity.this, FeedActivity
                                        .class);
                                feedIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(feedIntent);
                                finish();
                                overridePendingTransition(0, 0);
                                break;
                        }
                        break;
                    case LEAGUE:
                        League league = item.league;
                        // The chosen league is stored in the manager before LeagueActivity opens,
                        // and the league id is also passed as an extra.
                        LeaguesManager.getInstance().setLeague(league.realmGet$id());
                        Intent intent = new Intent(TopLevelActivity.this, LeagueActivity.class);
                        intent.putExtra("league", league.realmGet$id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0,0);
                        break;
                    case RETRY:
                        // Shows the loading row at once. The load result then arrives through
                        // leaguesLoadedReceiver or leaguesFailedReceiver.
                        rebuildDrawer(false, true);
                        LeaguesManager.getInstance().loadLeagues();
                        break;
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so the status bar is transparent again after returning from
        // other screens.
        setStatusBarColor(ContextCompat.getColor(this, android.R
                .color.transparent));
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate and disconnects the awareness client before
        // the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leaguesLoadedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leaguesFailedReceiver);
        unregisterReceiver(mFenceReceiver);
        mApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Any launch URI with a host sets dev_mode: true when the host is "dev", compared without case
     * (so "DEV" works), and false for any other host. URIs without a host leave the preference
     * unchanged.
     */
    private void checkForUrlScheme(Intent intent) {
        Uri scheme = intent.getData();
        if(scheme != null && scheme.getHost() != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor e = sp.edit();
            if(scheme.getHost().equalsIgnoreCase("dev")) {
                e.putBoolean("dev_mode", true);
            } else {
                e.putBoolean("dev_mode", false);
            }
            e.commit();
            // Local broadcast so listeners can react to the dev_mode change.
            Intent broadcastIntent = new Intent("com.breakingsports.DEV_PREFERENCE_CHANGED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Field initialisers run when the object is constructed, so both receivers exist before
     * onCreate registers them.
     */
    private BroadcastReceiver leaguesLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            rebuildDrawer(false, false);
        }
    };

    private BroadcastReceiver leaguesFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            rebuildDrawer(true, false);
        }
    };

    /**
     * Builds the rows in order: six menu items, an optional Developer Options item, a separator,
     * the league subheader, then one state block, then a closing separator. showRetry wins over
     * isLoading. Example: dev mode off and 3 leagues gives 6 + 1 + 1 + 3 + 1 = 12 rows, 13 with
     * the list header.
     */
    public void rebuildDrawer(boolean showRetry, boolean isLoading) {
        mItems = new ArrayList<DrawerItem>();
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, getString(R.string.title_feed),
                R.drawable.notification_icon));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, getString(R.string
                .title_subscriptions), R.drawable.ic_list_white_24dp));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, getString(R.string.title_filters),
                R.drawable.ic_filter_list_white_24dp));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, "Notifications",
                R.drawable.ic_notifications_white_24dp));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, "Driving Mode",
                R.drawable.ic_drive_eta_white_24dp));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, "Settings",
                R.drawable.ic_settings_white_24dp));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if(sp.getBoolean("dev_mode", false)) {
            mItems.add(new DrawerItem(DrawerItem.DrawerType.MENUITEM, "Developer Options",
                    R.drawable.ic_developer_mode_white));
        }

        mItems.add(new DrawerItem(DrawerItem.DrawerType.SEPARATOR, "", 0));
        mItems.add(new DrawerItem(DrawerItem.DrawerType.SUBHEADER, getString(R.string
                .title_league_news).toUpperCase(), 0));

        if (showRetry) {
            mItems.add(new DrawerItem(DrawerItem.DrawerType.RETRY, getString(R.string
                    .league_loading_retry), 0));
        } else if (isLoading) {
            mItems.add(new DrawerItem(DrawerItem.DrawerType.LOADING, "", 0));
        } else {
            // Reads the manager's current list; league rows appear only when neither retry nor
            // loading is requested.
            for (League league : LeaguesManager.getInstance().getLeagues()) {
                DrawerItem item = new DrawerItem(DrawerItem.DrawerType.LEAGUE,
                        league.realmGet$alias().toUpperCase(), 0);
                item.league = league;
                mItems.add(item);
            }
        }
        mItems.add(new DrawerItem(DrawerItem.DrawerType.SEPARATOR, "", 0));

        // Replaces the adapter contents completely, so repeated rebuilds never duplicate rows.
        mDrawerAdapter.clear();
        mDrawerAdapter.addAll(mItems);
        mDrawerAdapter.notifyDataSetChanged();
    }

    private void setupFences()
    {
        // A fence that is true while the detected activity is being in a vehicle.
        AwarenessFence drivingFence = DetectedActivityFence.during(DetectedActivityFence.IN_VEHICLE);

        // Registers the fence under FENCE_KEY with mPendingIntent, so state changes arrive at
        // FenceReceiver. The result only decides which log line is written.
        Awareness.FenceApi.updateFences(
                mApiClient,
                new FenceUpdateRequest.Builder()
                        .addFence(FENCE_KEY, drivingFence, mPendingIntent)
                        .build())
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            Log.i(TAG, "Fence was successfully registered.");
                        } else {
                            Log.e(TAG, "Fence could not be registered: " + status);
                        }
                    }
                });
    }
}
