/*
 * Shows one game as tabs whose set depends on the game's league and its current status. onCreate
 * reads the game id and calls fetchGame, whose callback keeps the game, saves it to Realm,
 * resolves the league and builds the tabs. The pager is built once, when both game and league are
 * known; if the league is not loaded yet, a leagues-loaded broadcast finishes the job later. While
 * the screen is resumed, a scores-update broadcast refetches the game. The follow menu item
 * subscribes to or unsubscribes from the game, and its icon comes from SubscriptionsManager.
 */
package com.norrinia.breakingsports.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.GameFeedFragment;
import com.norrinia.breakingsports.activities.fragments.GameScoringFragment;
import com.norrinia.breakingsports.activities.fragments.GameStatsFragment;
import com.norrinia.breakingsports.activities.fragments.MatchupFragment;
import com.norrinia.breakingsports.activities.fragments.RaceStatusFragment;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.GameTab;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.db.models.RealmString;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GameDetailsActivity extends BSTabActivity {
    /**
     * Null until the first successful fetch; each later fetch replaces it.
     */
    public Game mGame;
    /**
     * Kept so broadcasts can refetch the same game; 0 means no usable id was passed.
     */
    public int mGameId;
    /**
     * Becomes non-null once the pager is built, which stops setupViewPagerIfNecessary from
     * building it again.
     */
    private TabPagerAdapter mPagerAdapter;
    private League mLeague;
    private static final String TAG = "GameDetailsActivity";
    /**
     * Local broadcast action that makes a resumed screen reload the game.
     */
    public static final String UPDATE_SCORES = "com.norrinia.breakingsports.UPDATE_SCORES";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is missing, and the check below treats that as no game.
        int gameId = extras.getInt("gameId");
        mGameId = gameId;

        if (gameId > 0) {
            fetchGame(gameId);

            // Log event to answers
            ContentViewEvent cve = new ContentViewEvent().putContentName("Game Details").putContentId(String.valueOf(gameId));
            if (mLeague != null) {
                cve.putContentType(mLeague.realmGet$name());
            }
            Answers.getInstance().logContentView(cve);
        }
    }

    private void setupViewPagerIfNecessary() {
        // Game and league are both needed to choose tabs, and the null-adapter check builds tabs
        // only once, so later refetches keep the tabs as first built.
        if ((mLeague != null) && (mGame != null) && (mPagerAdapter == null)) {

            setTitle(mGame.realmGet$name());

            ArrayList<TabPagerAdapter.TabSection> fragmentTabSections = new ArrayList<>();

            Bundle bundleDetails = new Bundle();
            bundleDetails.putString("type", "scoring");
            Bundle bundleStandings = new Bundle();
            bundleStandings.putString("type", "plays");

            // Tabs follow the league's configured order. A tab is shown only when the game's
            // status is in its gameStates, and its type, compared ignoring case, picks the
            // fragment. Example: a tab of type "PBP" whose only state is "closed" yields a
            // GameScoringFragment for a game with status "Closed" and is skipped for any other
            // status.
            for (GameTab tab : mLeague.realmGet$gameDetails().realmGet$tabs()) {
                if (hasGameStatus(mGame.realmGet$status(), tab.realmGet$gameStates())) {
                    Fragment fragment = null;
                    if (tab.realmGet$type().equalsIgnoreCase("feed")) {
                        fragment = GameFeedFragment.newInstance(mGame.realmGet$id(), tab);
                    } else if (tab.realmGet$type().equalsIgnoreCase("pbp")) {
                        fragment = GameScoringFragment.newInstance(mGame.realmGet$id(), tab);
                    } else if (tab.realmGet$type().equalsIgnoreCase("stats")) {
                        fragment = GameStatsFragment.newInstance(mGame.realmGet$id(), tab);
                    } else if (tab.realmGet$type().equalsIgnoreCase("stats_3")) {
                        fragment = RaceStatusFragment.newInstance(mGame.realmGet$id(), tab);
                    } else if (tab.realmGet$type().equalsIgnoreCase("matchup")) {
                        fragment = MatchupFragment.newInstance(mGame.realmGet$id(), mGame, tab);
                    }

                    // A tab of any other type produces no fragment and is dropped.
                    if (fragment != null) {
                        TabPagerAdapter.TabSection section = new TabPagerAdapter.TabSection(fragment, tab.realmGet$title());
                        fragmentTabSections.add(section);
                    }
                }
            }

            mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentTabSections);
            setPagerAdapter(mPagerAdapter);
        }
    }

    /**
     * Linear, case-insensitive search of a tab's allowed states; an empty list gives false, so
     * that tab is never shown.
     */
    private boolean hasGameStatus(final String gameStatus, final RealmList<RealmString> gameStates) {
        boolean hasIt = false;

        for (RealmString gameState : gameStates) {
            if (gameState.getValue().equalsIgnoreCase(gameStatus)) {
                hasIt = true;
                break;
            }
        }

        return hasIt;
    }

    @Override
    protected void onStart() {
        super.onStart();

        Tracker tracker = BreakingSportsApplication.getTracker(this);
        tracker.setScreenName("/gameDetails");
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are active only between onResume and onPause, so broadcasts sent while the
        // screen is paused are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateScoresReceiver, new IntentFilter(UPDATE_SCORES));
        LocalBroadcastManager.getInstance(this).registerReceiver(leagueLoadedReceiver, new IntentFilter("com.breakingsports.LEAGUES_LOADED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters both receivers registered in onResume, so each registration has a matching
        // unregister.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateScoresReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leagueLoadedReceiver);
    }

    private BroadcastReceiver updateScoresReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Refetches only when a valid id came with the launching intent.
            if (mGameId > 0) {
                fetchGame(mGameId);
            }
        }
    };

    private BroadcastReceiver leagueLoadedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // for scores when we don't know the league when loading the screen but we have game and only
            // get league from disk after we load it
            if ((mLeague == null) && (mGame != null)) {
                mLeague = LeaguesManager.getInstance().getLeagueFromId(mGame.getLeagueId());
            }
            // Safe to call while the league is still unknown; it does nothing until game and
            // league are both set.
            setupViewPagerIfNecessary();
        }
    };

    private void fetchGame(final int gameId) {
        // The loading state shows only for the first fetch, so a refresh keeps the current title
        // and tabs on screen.
        if (mGame == null) {
            setTitle("Loading...");
            getToolbarProgress().setVisibility(View.VISIBLE);
        }
        // Retrofit delivers these callbacks on the main thread, so they update fields and views
        // directly.
        BreakingSportsApplication.instance().getBreakngSportsService().loadGameDetails(gameId, new Callback<Game>() {
            @Override
            public void success(final Game result, final Response response) {
                Log.d(TAG, response.toString());
                setTitle(result.realmGet$name());
                getToolbarProgress().setVisibility(View.GONE);

                mGame = result;
                // Invalidating the menu re-runs onPrepareOptionsMenu, which now has a game to set
                // the follow item from.
                invalidateOptionsMenu();

                // copyToRealmOrUpdate writes the game inside a transaction and replaces a stored
                // game with the same primary key; the instance is closed at once to release it.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(result);
                realm.commitTransaction();
                realm.close();

                // The league is looked up again on every fetch; if it is not there yet, the
                // leagues-loaded receiver tries again later.
                mLeague = LeaguesManager.getInstance().getLeagueFromId(mGame.getLeagueId());
                setupViewPagerIfNecessary();
            }

            @Override
            public void failure(final RetrofitError error) {
                Log.d(TAG, error.toString());

                getToolbarProgress().setVisibility(View.GONE);

                // Retry calls fetchGame again with the same id, so the request can repeat until
                // one succeeds.
                Snackbar.make(findViewById(android.R.id.content), error.getLocalizedMessage(), Snackbar.LENGTH_LONG).setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        fetchGame(gameId);
                    }
                }).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.entity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        boolean consumed;
        // Until the game arrives, the follow item is left as inflated.
        if (mGame == null) {
            consumed = super.onPrepareOptionsMenu(menu);
        } else {
            MenuItem menuItem = menu.findItem(R.id.follow_item);
            // A closed game cannot be followed, so its item is hidden; otherwise the icon shows
            // whether any editable subscription exists for this game.
            if (mGame.realmGet$status().equalsIgnoreCase("closed")) {
                menuItem.setVisible(false);
            } else {
                ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(mGame.realmGet$id(), Entity.ENTITY_TYPE_GAME);
                if (subscriptions.size() > 0) {
                    menuItem.setIcon(R.drawable.ic_menu_following);
                } else {
                    menuItem.setIcon(R.drawable.ic_menu_follow);
                }
                menuItem.setVisible(true);
            }
            consumed = super.onPrepareOptionsMenu(menu);
        }
        return consumed;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home finishes at once. For the follow item, the same subscription check as the icon
        // picks unfollow or follow, and the call then falls through to the superclass, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.follow_item:
                ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(mGame.realmGet$id(), Entity.ENTITY_TYPE_GAME);
                if (subscriptions.size() > 0) {
                    gameUnfollow();
                } else {
                    gameFollow();
                }
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a subscribe request from the device's ANDROID_ID and the game's id and type as
     * strings. On success the new subscription is recorded locally, and in either outcome the menu
     * is invalidated so the icon is recomputed.
     */
    public void gameFollow() {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        subscribeRequest.subscriptionId = String.valueOf(mGame.realmGet$id());
        subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_GAME);

        BreakingSportsApplication.instance().getBreakngSportsService().subscribeToGame(subscribeRequest, new Callback<Subscription>() {
            @Override
            public void success(final Subscription result, final Response response) {
                SubscriptionsManager.getInstance().addSubscription(result);

                invalidateOptionsMenu();
            }

            @Override
            public void failure(final RetrofitError error) {
                error.printStackTrace();

                invalidateOptionsMenu();
            }
        });

    }

    /**
     * Sends one unsubscribe call for each editable subscription of this game. Each success removes
     * only its own subscription, and every response invalidates the menu so the icon is
     * recomputed.
     */
    public void gameUnfollow() {
        ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(mGame.realmGet$id(), Entity.ENTITY_TYPE_GAME);
        for (final Subscription subscription : subscriptions) {

            BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {

                @Override
                public void success(final Response response) {
                    SubscriptionsManager.getInstance().removeSubscription(subscription);

                    invalidateOptionsMenu();
                }

                @Override
                public void failure(final RetrofitError error) {
                    error.printStackTrace();

                    invalidateOptionsMenu();
                }
            });
        }
    }
}
