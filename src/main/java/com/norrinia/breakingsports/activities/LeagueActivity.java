/*
 * Shows one league as a tabbed screen. The league is LeaguesManager's current league, and each of
 * its tabs with a recognised type becomes a pager page whose fragment depends on that type. Setup
 * is tried on every resume and again when a leagues-loaded local broadcast arrives, but the
 * viewIsSetup flag builds the title, action-bar icon and pager only once per activity instance.
 * The selected tab position is saved to default shared preferences on each selection and restored
 * when the pager is built. Selections are also reported to Answers and passed on to fragments that
 * implement BSTabInterface.
 */
package com.norrinia.breakingsports.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.BSTabInterface;
import com.norrinia.breakingsports.activities.fragments.LeagueNewsFragment;
import com.norrinia.breakingsports.activities.fragments.LeagueScheduleFragment;
import com.norrinia.breakingsports.activities.fragments.ParentTabFragment;
import com.norrinia.breakingsports.activities.fragments.StatsLeaderFragment;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LeagueActivity extends TopLevelActivity {

    /**
     * Prefix of the preference key for the last selected tab. The value returned by
     * LeaguesManager.getLeague() is appended to it, so each such value keeps its own saved
     * position.
     */
    private final static String PREF_LEAGUE_TAB_POSITION = "pref_league_tab_position";

    private ViewPager mViewPager;
    private TabPagerAdapter mPagerAdapter;
    private League mLeague;
    /**
     * Set true once setupView has built the screen, so later calls from onResume or the receiver
     * do nothing and the pager is not rebuilt.
     */
    private boolean viewIsSetup;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target; a local one could
     * be collected before the icon arrives.
     */
    private Target mTarget;

    /**
     * Covers the case where no current league was available at resume: when the leagues-loaded
     * broadcast arrives, it reloads the current league and retries setup, which still runs at most
     * once.
     */
    private BroadcastReceiver leagueLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mLeague = LeaguesManager.getInstance().getCurrentLeague();
            setupView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Only the layout is set here; the title, icon and pager need the current league and are
        // built later from onResume or the receiver.
        setContentView(R.layout.activity_drawer_tabs);
    }

    /**
     * Needs a non-null league with a non-null tab list; if either is missing, nothing happens and
     * the flag stays false, so a later call can try again.
     */
    private void setupView(){
        if(mLeague != null && mLeague.realmGet$tab() != null && !viewIsSetup){
            viewIsSetup = true;

            mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if(getSupportActionBar() != null) {
                        getSupportActionBar().setIcon(new BitmapDrawable(getResources(), bitmap));
                    }
                }

                // A failed load leaves the action-bar icon as it was.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            if (mLeague != null) {

                this.setTitle(mLeague.realmGet$alias().toUpperCase());
                // Loads the league image, scaled to fit within the medium icon size, and sets it
                // as the action-bar icon when it arrives, if there is an action bar.
                Picasso.with(this)
                        .load(mLeague.realmGet$imageurl())
                        .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                        .centerInside()
                        .into(mTarget);
            }

            mViewPager = (ViewPager) findViewById(R.id.viewpager);
            // The pager is set up only if the layout contains it, since setupViewPager calls
            // methods on it directly.
            if (mViewPager != null) {
                setupViewPager();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
        Tracker t = BreakingSportsApplication.getTracker(this);
        t.setScreenName("/league");
        t.send(new HitBuilders.AppViewBuilder().build());

        // mLeague is first assigned in onResume, which runs after onStart, so this event is
        // skipped on the first start of a new instance; later restarts report the league already
        // held.
        if(mLeague != null) {
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(mLeague.realmGet$name())
                    .putContentType("League Activity")
                    .putContentId(String.valueOf(mLeague.realmGet$id())));
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        mLeague = LeaguesManager.getInstance().getCurrentLeague();
        setupView();

        // Unregistering first means the receiver is never registered twice; onPause removes it
        // again, so broadcasts are handled only while the activity is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leagueLoadedReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(leagueLoadedReceiver, new IntentFilter("com.breakingsports.LEAGUES_LOADED"));
    }

    @Override
    public void onPause(){
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leagueLoadedReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one; nothing here
        // rebuilds the screen for it.
        setIntent(intent);
    }

    public void setupViewPager() {
        if(mLeague != null && mLeague.realmGet$tab() != null) {

            // Keeps one page on each side of the current page alive.
            mViewPager.setOffscreenPageLimit(1);

            // Sort tabs based on "order"
            Realm realm = Realm.getDefaultInstance();
            // Collections.sort reorders the league's own tab list in place, so it runs inside a
            // write transaction on the default Realm, which is closed straight after.
            realm.beginTransaction();
            Collections.sort(mLeague.realmGet$tab(), new Comparator<Tab>(){

                @Override
                public int compare(Tab t1, Tab t2) {
                    // Sorts in ascending order: for tabs with orders 3 and 1, 3 - 1 = 2, so the
                    // order-1 tab comes first.
                    return t1.realmGet$order() - t2.realmGet$order();
                }});
            realm.commitTransaction();
            realm.close();

            ArrayList<TabPagerAdapter.TabSection> sections = new ArrayList<>();
            // Each kept tab becomes a section titled with its own title. The types feed, schedule,
            // parent and leader, compared ignoring case, choose the fragment. A tab of any other
            // type gets no page, so page positions count only the kept tabs.
            for (Tab tab : mLeague.realmGet$tab()) {

                // Check to see if it is valid tab to be displayed

                if (tab.realmGet$type().equalsIgnoreCase("feed")) {
                    sections.add(new TabPagerAdapter.TabSection(LeagueNewsFragment.newInstance(mLeague.realmGet$id(), tab), tab.realmGet$title()));
                } else if (tab.realmGet$type().equalsIgnoreCase("schedule")) {
                    sections.add(new TabPagerAdapter.TabSection(LeagueScheduleFragment.newInstance(mLeague.realmGet$id(), tab), tab.realmGet$title()));
                } else if (tab.realmGet$type().equalsIgnoreCase("parent")) {
                    sections.add(new TabPagerAdapter.TabSection(ParentTabFragment.newInstance(tab, mLeague.realmGet$id()), tab.realmGet$title()));
                } else if (tab.realmGet$type().equalsIgnoreCase("leader")) {
                    sections.add(new TabPagerAdapter.TabSection(StatsLeaderFragment.newInstance(tab, mLeague.realmGet$id()), tab.realmGet$title()));
                }


            }

            // The adapter gets the activity's fragment manager and the sections in sorted order.
            mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), sections);

            if (mViewPager != null) {
                mViewPager.setAdapter(mPagerAdapter);
            }

            // Gives the tab strip a wrap-content width, full height, weight 1 and horizontal
            // centring, applied after it is bound to the pager.
            AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(
                    AppBarLayout.LayoutParams.WRAP_CONTENT,
                    AppBarLayout.LayoutParams.MATCH_PARENT
            );
            params.weight = 1;
            params.gravity = Gravity.CENTER_HORIZONTAL;

            TabLayout newTabLayout = (TabLayout)this.findViewById(R.id.tabs);
            newTabLayout.setupWithViewPager(mViewPager);
            newTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            newTabLayout.setLayoutParams(params);

            // Setting this listener replaces the one installed by setupWithViewPager, which is why
            // onTabSelected moves the pager itself.
            newTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    mViewPager.setCurrentItem(position);

                    SharedPreferences.Editor mPrefs = PreferenceManager.getDefaultSharedPreferences(LeagueActivity.this).edit();
                    // Saves the position under the same key that is read when the pager is built,
                    // so returning to this league reopens the last tab.
                    mPrefs.putInt(PREF_LEAGUE_TAB_POSITION + LeaguesManager.getInstance().getLeague(), position);
                    mPrefs.apply();

                    // Reports the page by position, not by tab type: 0 as League Feed, 1 as League
                    // Scores, 2 as League Standings, and nothing for positions above 2.
                    switch (position){
                        case 0:
                            if(mLeague != null) {
                                Answers.getInstance().logContentView(new ContentViewEvent()
                                        .putContentName(mLeague.realmGet$name())
                                        .putContentType("League Feed")
                                        .putContentId(String.valueOf(mLeague.realmGet$id())));
                            }
                            break;
                        case 1:
                            // For a motorsport league, position 1 is not reported at all.
                            if(mLeague != null && mLeague.realmGet$type() == League.LEAGUE_TYPE_MOTORSPORT){
                                break;
                            }
                            if(mLeague != null) {
                                Answers.getInstance().logContentView(new ContentViewEvent()
                                        .putContentName(mLeague.realmGet$name())
                                        .putContentType("League Scores")
                                        .putContentId(String.valueOf(mLeague.realmGet$id())));
                                break;
                            }
                            if(mLeague != null) {
                                Answers.getInstance().logContentView(new ContentViewEvent()
                                        .putContentName(mLeague.realmGet$name())
                                        .putContentType("League Schedule")
                                        .putContentId(String.valueOf(mLeague.realmGet$id())));
                            }
                            break;
                        case 2:
                            if(mLeague != null) {
                                Answers.getInstance().logContentView(new ContentViewEvent()
                                        .putContentName(mLeague.realmGet$name())
                                        .putContentType("League Standings")
                                        .putContentId(String.valueOf(mLeague.realmGet$id())));
                            }
                            break;
                    }

                    // Lets the fragment for the newly selected page react, if it implements
                    // BSTabInterface.
                    Fragment f = mPagerAdapter.getItem(tab.getPosition());
                    if (f != null && f instanceof BSTabInterface) {
                        ((BSTabInterface) f).onPageSelected();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Tells the fragment of the page being left that it is no longer selected.
                    Fragment f = mPagerAdapter.getItem(tab.getPosition());
                    if (f != null && f instanceof BSTabInterface) {
                        ((BSTabInterface) f).onPageUnselected();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the current tab again asks its fragment to scroll back to the top.
                    Fragment f = mPagerAdapter.getItem(tab.getPosition());
                    if (f != null && f instanceof BSTabInterface) {
                        ((BSTabInterface) f).scrollToTop();
                    }
                }
            });

            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Falls back to the first tab when nothing has been saved under this key.
            int position = mPrefs.getInt(PREF_LEAGUE_TAB_POSITION + LeaguesManager.getInstance().getLeague(), 0);

            // If the tab position is larger than the number of sections available, set it to 0
            if(position > sections.size() - 1){
                // A saved position can point past the pages now built, for example 4 when only 3
                // sections exist (4 > 2), so it is reset to 0. With no sections, 0 > -1 also
                // resets it to 0.
                position = 0;
            }

            mViewPager.setCurrentItem(position);
        }
    }
}
