/*
 * Feeds a ViewPager with ready-made fragments and their tab titles from a list of TabSection
 * pairs. getItem hands back the stored fragment instance instead of creating one. getItemPosition
 * answers POSITION_NONE for every page, so each notifyDataSetChanged makes the pager remove and
 * re-add all pages.
 */
package com.norrinia.breakingsports.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TabSection> sections;

    public TabPagerAdapter(FragmentManager fm, ArrayList<TabSection> sections) {
        super(fm);
        this.sections = sections;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).title;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        return sections.get(position).fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static class TabSection{
        public Fragment fragment;
        public String title;

        public TabSection(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
