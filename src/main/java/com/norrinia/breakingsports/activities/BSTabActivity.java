/*
 * Hosts a view pager, a tab strip and a toolbar progress bar from one tabbed layout, and hands
 * them to subclasses through getters. A subclass builds a TabPagerAdapter once it knows its pages
 * and passes it to setPagerAdapter. That call links the tab strip to the pager and passes tab
 * selection, deselection and reselection on to page fragments that implement BSTabInterface.
 * onCreate must have run before setPagerAdapter or the getters are used, because the view fields
 * stay null until then.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.BSTabInterface;
import com.norrinia.breakingsports.adapters.TabPagerAdapter;

public class BSTabActivity extends BSActivity{

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabs);
        // All three views are looked up once here, and every later use goes through these fields.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    public ViewPager getViewPager(){
        return mViewPager;
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Subclasses show this bar while a load runs and hide it when the result arrives.
     */
    public ProgressBar getToolbarProgress() {
        return mProgressBar;
    }

    /**
     * Each call sets a fresh adapter, layout params and listener on the same views. The adapter is
     * also captured by the listener, which uses it to find the fragment behind a tab.
     */
    public void setPagerAdapter(TabPagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The strip is as wide as its content and as tall as the app bar. Weight 1 with horizontal
        // centring lets it take the spare width.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        mTabLayout.setLayoutParams(layoutParams);
        // In scrollable mode a long list of tabs scrolls instead of being squeezed to fit the
        // width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds one tab per adapter page. The listener set next moves the
        // pager itself on selection, so tapping a tab changes the page through that listener.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewPager().setCurrentItem(tab.getPosition());
                // The fragment is found by tab position, so the tab order must match the adapter's
                // page order. Fragments that do not implement BSTabInterface are skipped.
                Fragment tabFragment = adapter.getItem(tab.getPosition());
                if (tabFragment != null && tabFragment instanceof BSTabInterface) {
                    ((BSTabInterface)tabFragment).onPageSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Fragment tabFragment = adapter.getItem(tab.getPosition());
                if (tabFragment != null && tabFragment instanceof BSTabInterface) {
                    ((BSTabInterface)tabFragment).onPageUnselected();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected scrolls that page back to the top.
                Fragment tabFragment = adapter.getItem(tab.getPosition());
                if (tabFragment != null && tabFragment instanceof BSTabInterface) {
                    ((BSTabInterface)tabFragment).scrollToTop();
                }
            }
        });
    }

}
