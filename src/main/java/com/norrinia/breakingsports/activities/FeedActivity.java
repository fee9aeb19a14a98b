/*
 * Shows the main feed screen as four tabs (news, scores, articles, video) in a ViewPager driven by
 * a TabLayout. The last chosen tab is stored in default shared preferences and restored each time
 * the pager is built. On first run, onCreate seeds the initial filters and starts the tutorial for
 * a result, and when that result comes back onActivityResult opens the subscriptions screen. Each
 * start reports a "/feed" screen view and opens a Branch session with the current intent's data,
 * which onNewIntent keeps current. Tab events go to any page fragment that implements
 * BSTabInterface, and the menu opens the filter, subscription, notification and search screens.
 */
package com.norrinia.breakingsports.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.BSTabInterface;
import com.norrinia.breakingsports.activities.fragments.MyArticlesFragment;
import com.norrinia.breakingsports.activities.fragments.MyFeedFragment;
import com.norrinia.breakingsports.activities.fragments.MyScoresFragment;
import com.norrinia.breakingsports.activities.fragments.MyVideosFragment;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;
import com.norrinia.breakingsports.util.FirstTimeHelper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedActivity extends TopLevelActivity {
    /**
     * Holds the index of the last selected tab; written in onTabSelected and read at the end of
     * setupViewPager.
     */
    private static final String PREF_MYFEEDS_TAB_POSITION = "myfeeds_tab_position";
    private ViewPager mViewPager;
    private TabPagerAdapter mPagerAdapter;
    /**
     * Set only when onCreate launches the tutorial, so onActivityResult opens subscriptions only
     * in that case.
     */
    private boolean isFirstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_feed);
        setContentView(R.layout.activity_drawer_tabs);
        showWhatsNew();
        if (FirstTimeHelper.isFirstTime(this)) {
            // get initial set of filters and set them if they are empty
            FirstTimeHelper.setInitialFiltersIfNeeded(this);

            // Your code to execute only on first time.
            Intent intent = new Intent(FeedActivity.this, TutorialActivity.class);
            // The request code 999 must match the check in onActivityResult.
            startActivityForResult(intent, 999);
            isFirstRun = true;
        }

        // Tabs are built only if the layout has a ViewPager with this id.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        if (mViewPager != null) {
            setupViewPager();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Tracker tracker = BreakingSportsApplication.getTracker(this);
        tracker.setScreenName("/feed");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        Branch branch = Branch.getInstance(getApplicationContext());
        // The session identity is the app's Android id, and the session opens with the current
        // intent's data; an init error is only logged.
        branch.setIdentity(BreakingSportsApplication.instance().getAndroidId());
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error != null) {
                    Log.i("MyApp", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * The order of the sections added below fixes tab positions 0 to 3, which are the values
     * stored under PREF_MYFEEDS_TAB_POSITION.
     */
    public void setupViewPager() {
        ArrayList<TabPagerAdapter.TabSection> fragmentTabSections = new ArrayList<>();

        MyFeedFragment fragment = MyFeedFragment.newInstance();
        fragmentTabSections.add(new TabPagerAdapter.TabSection(fragment, "News"));

        MyScoresFragment scoresFragment = MyScoresFragment.newInstance();
        fragmentTabSections.add(new TabPagerAdapter.TabSection(scoresFragment, "Scores"));

        MyArticlesFragment articlesFragment = MyArticlesFragment.newInstance();
        fragmentTabSections.add(new TabPagerAdapter.TabSection(articlesFragment, "Articles"));

        MyVideosFragment videoFragment = MyVideosFragment.newInstance();
        fragmentTabSections.add(new TabPagerAdapter.TabSection(videoFragment, "Video"));

        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentTabSections);
        if (mViewPager != null) {
            mViewPager.setAdapter(mPagerAdapter);
            // A limit of 3 with four pages keeps every other page alive while off screen, so
            // switching tabs does not rebuild them.
            mViewPager.setOffscreenPageLimit(3);
        }
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab strip takes a weight of 1 and is centred inside the app bar, and scrollable mode
        // lets tabs overflow instead of being squeezed.
        AppBarLayout.LayoutParams tabParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT,
                AppBarLayout.LayoutParams.MATCH_PARENT);
        tabParams.weight = 1.0f;
        tabParams.gravity = Gravity.CENTER_HORIZONTAL;
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(mViewPager);
        // The listener moves the pager itself on selection, saves the position and notifies the
        // page's fragment; reselecting a tab asks its fragment to scroll to the top.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                mViewPager.setCurrentItem(tabPosition);

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(FeedActivity.this);
                SharedPreferences.Editor ed = pref.edit();
                ed.putInt(PREF_MYFEEDS_TAB_POSITION, tabPosition);
                // apply writes in the background, so a tab change is not held up by disk.
                ed.apply();

                // The fragment at the tab's position is notified only if it implements
                // BSTabInterface; other fragments are skipped.
                Fragment fragment = mPagerAdapter.getItem(tab.getPosition());
                if ((fragment != null) && (fragment instanceof BSTabInterface)) {
                    final BSTabInterface tabFragment = (BSTabInterface) fragment;
                    tabFragment.onPageSelected();
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

                Fragment fragment = mPagerAdapter.getItem(tab.getPosition());
                if ((fragment != null) && (fragment instanceof BSTabInterface)) {
                    final BSTabInterface tabFragment = (BSTabInterface) fragment;
                    tabFragment.onPageUnselected();
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                Fragment fragment = mPagerAdapter.getItem(tab.getPosition());
                if ((fragment != null) && (fragment instanceof BSTabInterface)) {
                    final BSTabInterface tabFragment = (BSTabInterface) fragment;
                    tabFragment.scrollToTop();
                }
            }
        });

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0, the News tab, when nothing has been saved yet.
        int tabPosition = pref.getInt(PREF_MYFEEDS_TAB_POSITION, 0);

        // Check that the saved tab position is not beyond the last tab
        if (tabPosition > fragmentTabSections.size() - 1) {
            // Fall back to the first tab
            tabPosition = 0;
        }
        // Example: a stored 5 exceeds the last index 3 and becomes 0, while a stored 2 opens
        // Articles.
        mViewPager.setCurrentItem(tabPosition);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onStart pass the new intent's data to Branch when this
        // activity is reused.
        this.setIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.feed, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Four action ids open their screens and count as handled; any other id is left to the
        // superclass.
        boolean consumed = true;
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            Intent intent = new Intent(this, FiltersActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_edit) {
            Intent intent = new Intent(FeedActivity.this, SubscriptionsActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_notifications) {
            Intent intent = new Intent(this, NotificationsActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_search) {
            Intent intent = new Intent(this, FeedSearchActivity.class);
            startActivity(intent);
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the tutorial returns, whatever its result code, and only in the instance that
        // launched it on first run.
        if ((requestCode == 999) && (isFirstRun)) {
            Intent intent = new Intent(FeedActivity.this, SubscriptionsActivity.class);
            startActivity(intent);
        }
    }
}
