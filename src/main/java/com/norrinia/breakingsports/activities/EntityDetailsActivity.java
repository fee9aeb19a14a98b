/*
 * Detail screen for one team, player or coach, chosen by the entityId and entityType intent
 * extras. refresh picks the loader for the type. Each loader puts an icon into the action bar
 * through Picasso, fetches the entity from the service, and looks up its league in LeaguesManager.
 * Tabs are built from the league's tab definitions only once both the entity and its league are
 * known. If the leagues are not loaded yet, the LEAGUES_LOADED broadcast supplies the league
 * later, and whichever of the two arrives second triggers the build. A follow item in the options
 * menu subscribes or unsubscribes through the service and keeps SubscriptionsManager in step.
 */
package com.norrinia.breakingsports.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.EntityFeedFragment;
import com.norrinia.breakingsports.activities.fragments.ParentTabFragment;
import com.norrinia.breakingsports.activities.fragments.PlayerProfileFragment;
import com.norrinia.breakingsports.activities.fragments.PlayerStatsFragment;
import com.norrinia.breakingsports.activities.fragments.TeamRosterFragment;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.api.models.Coach;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EntityDetailsActivity extends BSTabActivity {
    private static final String TAG = "EntityDetailsActivity";

    /**
     * Built once, when setupViewIfNecessary first gets both entity and league.
     */
    private TabPagerAdapter mPagerAdapter;

    /**
     * Source of the tab definitions; it stays null until LeaguesManager can resolve the entity's
     * league id.
     */
    private League mLeague;
    /**
     * Only the field that matches mEntityType is set, by its loader; the other two stay null.
     */
    private Team mTeamEntity;
    private Player mPlayerEntity;
    private Coach mCoachEntity;

    /**
     * Both values are read from the intent once in onCreate.
     */
    private int mEntityId;
    private int mEntityType;

    /**
     * Guard that keeps the tabs from being built a second time.
     */
    private boolean viewIsSetup;

    /**
     * Kept in a field because Picasso holds targets only weakly; a local target could be collected
     * before the image arrives.
     */
    private Target mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Missing extras default to 0.
        mEntityId = i.getIntExtra("entityId", 0);
        mEntityType = i.getIntExtra("entityType", 0);

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Entity Details")
                .putContentId(String.valueOf(mEntityId))
                .putContentType(String.valueOf(mEntityType))
        );

        // A loaded bitmap becomes the action bar icon. On failure, or while a placeholder shows,
        // the icon is left as it is.
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setIcon(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.entity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.follow_item);
        // Any editable subscription for this id and type counts as following and selects the
        // filled icon.
        ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(mEntityId, mEntityType);
        if (subscriptions.size() > 0) {
            item.setIcon(R.drawable.ic_menu_following);
        } else {
            item.setIcon(R.drawable.ic_menu_follow);
        }

        // The follow item is shown only after one of the three entities has loaded.
        if (mCoachEntity != null || mPlayerEntity != null || mTeamEntity != null) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            case R.id.follow_item: {
                ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(mEntityId, mEntityType);
                // Each matching subscription gets its own unsubscribe request. The item is
                // disabled while they run, and the first response back enables it again.
                if (subscriptions.size() > 0) { //User already following, remove subscription
                    item.setEnabled(false);
                    for (final Subscription subscription : subscriptions) {

                        BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                            @Override
                            public void success(Response response) {
                                // The local copy is dropped only after the server confirms.
                                // Invalidating the menu makes onPrepareOptionsMenu recompute the
                                // icon.
                                SubscriptionsManager.getInstance().removeSubscription(subscription);
                                item.setEnabled(true);
                                invalidateOptionsMenu();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                error.printStackTrace();
                                item.setEnabled(true);
                                invalidateOptionsMenu();
                            }
                        });
                    }
                } else {

                    // The request names the device by its Android ID and the entity by id and
                    // type, both sent as strings.
                    SubscribeRequest subscribeRequest = new SubscribeRequest();
                    subscribeRequest.deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    subscribeRequest.subscriptionId = String.valueOf(mEntityId);
                    subscribeRequest.subscriptionType = String.valueOf(mEntityType);
                    item.setEnabled(false);
                    BreakingSportsApplication.instance().getBreakngSportsService().subscribe(subscribeRequest, new Callback<Subscription>() {
                        @Override
                        public void success(Subscription result, Response response) {

                            // The returned subscription is linked to the loaded entity of the
                            // matching type before it is stored. An unmatched type links nothing.
                            switch (mEntityType) {
                                case Entity.ENTITY_TYPE_PLAYER:
                                    result.realmSet$player(mPlayerEntity);break;
                                case Entity.ENTITY_TYPE_TEAM:
                                    result.realmSet$team(mTeamEntity);break;
                                case Entity.ENTITY_TYPE_COACH:
                                    result.realmSet$coach(mCoachEntity);break;
                            }

                            SubscriptionsManager.getInstance().addSubscription(result);
                            item.setEnabled(true);
                            invalidateOptionsMenu();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // On failure the item is enabled again and the menu redrawn, so the
                            // icon keeps its earlier state.
                            error.printStackTrace();
                            item.setEnabled(true);
                            invalidateOptionsMenu();
                        }
                    });
                }
                retVal = true;
                break;
            }
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    private void setupViewIfNecessary() {
        // Returns while the league or every entity is still missing, or once the tabs exist. Both
        // the loaders and the broadcast receiver call it, and whichever completes the pair builds
        // the tabs.
        if (mLeague == null || (mPlayerEntity == null && mTeamEntity == null && mCoachEntity == null) || viewIsSetup) return;

        // Set before building, so a later call returns even if the type turns out to have no tab
        // list.
        viewIsSetup = true;
        // Redraws the menu so the follow item becomes visible now that an entity is known.
        invalidateOptionsMenu();

        ArrayList<TabPagerAdapter.TabSection> sections = new ArrayList<>();
        RealmList<Tab> tabs;

        // The league keeps a separate tab list for each entity type; an unmatched type returns
        // with no adapter set.
        switch (mEntityType) {
            case Entity.ENTITY_TYPE_PLAYER: {
                tabs = mLeague.realmGet$playerTab();
                break;
            }
            case Entity.ENTITY_TYPE_TEAM: {
                tabs = mLeague.realmGet$teamTab();
                break;
            }
            case Entity.ENTITY_TYPE_COACH: {
                tabs = mLeague.realmGet$coachTab();
                break;
            }
            default: return;
        }

        // Each tab's type string picks its fragment, and unknown types are skipped, so there may
        // be fewer pages than tabs. For example, "parent", "feed" and "xyz" give two pages.
        for (Tab tab : tabs) {
            switch (tab.realmGet$type()) {
                case "parent": {
                    Fragment fragment = ParentTabFragment.newInstance(tab, mEntityId);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                case "schedule": {
                    // Schedule tabs use the same fragment as parent tabs.
                    Fragment fragment = ParentTabFragment.newInstance(tab, mEntityId);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                case "rosters": {
                    Fragment fragment = TeamRosterFragment.newInstance(tab, mEntityId);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                case "feed": {
                    Fragment fragment = EntityFeedFragment.newInstance(tab,mEntityId, mEntityType);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                case "player_stats": {
                    // Stats and profile pages receive the loaded Player object itself, not the id.
                    Fragment fragment = PlayerStatsFragment.newInstance(tab, mPlayerEntity);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                case "player_profile": {
                    Fragment fragment = PlayerProfileFragment.newInstance(tab, mPlayerEntity);
                    sections.add(new TabPagerAdapter.TabSection(fragment, tab.realmGet$title()));
                    break;
                }
                default: break;
            }
        }
        // Pages keep the league's tab order, and setPagerAdapter ties the tab strip to them.
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), sections);
        setPagerAdapter(mPagerAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Get tracker.
        Tracker t = BreakingSportsApplication.getTracker(EntityDetailsActivity.this);

        // Set screen name.
        t.setScreenName("/entity");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        // The follow icon is recomputed from SubscriptionsManager each time the screen starts.
        invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first keeps the receiver from being registered twice;
        // LocalBroadcastManager ignores unregistering a receiver it does not hold.
        LocalBroadcastManager.getInstance(EntityDetailsActivity.this).unregisterReceiver(leagueLoadedReceiver);
        LocalBroadcastManager.getInstance(EntityDetailsActivity.this).registerReceiver(leagueLoadedReceiver, new IntentFilter("com.breakingsports.LEAGUES_LOADED"));
    }
    @Override
    public void onPause() {
        super.onPause();
        // The receiver listens only between onResume and onPause.
        LocalBroadcastManager.getInstance(EntityDetailsActivity.this).unregisterReceiver(leagueLoadedReceiver);
    }


    private BroadcastReceiver leagueLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An entity that arrived before the leagues gets its league now.
            if (mLeague == null && mTeamEntity != null) {
                // Only the first non-null entity, tried in the order team, player, coach, gives
                // the league id.
                mLeague = LeaguesManager.getInstance().getLeagueFromId(mTeamEntity.realmGet$leagueId());
            } else if (mLeague == null && mPlayerEntity != null) {
                mLeague = LeaguesManager.getInstance().getLeagueFromId(mPlayerEntity.getLeagueId());
            } else if (mLeague == null && mCoachEntity != null) {
                mLeague = LeaguesManager.getInstance().getLeagueFromId(mCoachEntity.realmGet$leagueId());
            }
            // Called even if the league is still unknown; setupViewIfNecessary then returns early.
            setupViewIfNecessary();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the new intent; mEntityId and mEntityType were read from
        // the intent in onCreate.
        setIntent(intent);
    }

    @Override
    public void refresh() {

        // A type that matches no case loads nothing.
        switch (mEntityType) {
            case Entity.ENTITY_TYPE_TEAM:{
                loadTeamDetails(mEntityId);
                break;
            }
            case Entity.ENTITY_TYPE_PLAYER: {
                loadPlayerDetails(mEntityId);
                break;
            }
            case Entity.ENTITY_TYPE_COACH: {
                loadCoachDetails(mEntityId);
                break;
            }
        }
    }

    private void loadTeamDetails(int teamId) {
        // The loading title and progress bar appear only when no team is held yet, so a refresh
        // keeps the current title.
        if (mTeamEntity == null) {
            setTitle("Loading...");
            getToolbarProgress().setVisibility(View.VISIBLE);
        }

        // The team logo is fitted inside the icon size, while player and coach images are cropped
        // into a circle.
        Picasso.with(EntityDetailsActivity.this)
                .load(BreakingSportsApplication.getTeamLogoUrl(mEntityId))
                .resizeDimen(R.dimen.medium_icon_size,R.dimen.medium_icon_size)
                .centerInside()
                .into(mTarget);

        BreakingSportsApplication.instance().getBreakngSportsService().loadTeamDetails(teamId, new Callback<Team>() {
            @Override
            public void success(Team result, Response response) {
                setTitle(result.realmGet$name());
                getToolbarProgress().setVisibility(View.GONE);
                // The entity is stored before the league lookup and the build, which both read it.
                // The lookup can still return null if the leagues have not loaded, and then the
                // broadcast finishes the job.
                mTeamEntity = result;
                if (mLeague == null) {
                    mLeague = LeaguesManager.getInstance().getLeagueFromId(mTeamEntity.realmGet$leagueId());
                }
                setupViewIfNecessary();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                // The error goes to showNetworkError, and any previously loaded team is kept.
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    private void loadPlayerDetails(int playerId) {
        if (mPlayerEntity == null) {
            setTitle("Loading...");
            getToolbarProgress().setVisibility(View.VISIBLE);
        }

        Picasso.with(EntityDetailsActivity.this)
                .load(BreakingSportsApplication.getPlayerImageUrl(mEntityId))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.medium_icon_size,R.dimen.medium_icon_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(mTarget);

        BreakingSportsApplication.instance().getBreakngSportsService().loadPlayerDetails(playerId, new Callback<Player>() {
            @Override
            public void success(Player result, Response response) {
                setTitle(result.realmGet$firstName() + " " + result.realmGet$lastName());
                getToolbarProgress().setVisibility(View.GONE);
                mPlayerEntity = result;
                // The player is also saved to the default Realm in a transaction.
                // copyToRealmOrUpdate inserts it or replaces the stored copy with the same primary
                // key, and the instance is closed afterwards.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(mPlayerEntity);
                realm.commitTransaction();
                realm.close();

                if (mLeague == null) {
                    // Same league lookup as for teams. If the league is null here, the
                    // leagues-loaded broadcast supplies it later.
                    mLeague = LeaguesManager.getInstance().getLeagueFromId(mPlayerEntity.getLeagueId());
                }
                setupViewIfNecessary();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    private void loadCoachDetails(int coachId) {
        if (mCoachEntity == null) {
            setTitle("Loading...");
            getToolbarProgress().setVisibility(View.VISIBLE);
        }

        Picasso.with(EntityDetailsActivity.this)
                .load(BreakingSportsApplication.getCoachImageUrl(mEntityId))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.medium_icon_size,R.dimen.medium_icon_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(mTarget);

        BreakingSportsApplication.instance().getBreakngSportsService().loadCoachDetails(coachId, new Callback<Coach>() {
            @Override
            public void success(Coach result, Response response) {
                setTitle(result.realmGet$firstName() + " " + result.realmGet$lastName());
                getToolbarProgress().setVisibility(View.GONE);
                // Stored before the league lookup and setupViewIfNecessary, which both read this
                // field.
                mCoachEntity = result;
                if (mLeague == null) {
                    mLeague = LeaguesManager.getInstance().getLeagueFromId(mCoachEntity.realmGet$leagueId());
                }
                setupViewIfNecessary();
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

}
