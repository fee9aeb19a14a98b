/*
 * Shows one Realm-stored Tab as a set of sub tab screens, choosing how the user switches between
 * them by how many sub tabs there are. newInstance stores only the tab's id and type, and onCreate
 * looks the tab up again in a Realm instance that stays open until onDestroy. When the view is
 * created, setupIfNecessary builds one child fragment per sub tab, then hides every selector for
 * fewer than two, shows segmented buttons for two or three, or a drop down for four or more. Every
 * selector ends in selectTab, which puts the chosen child into the subcontent container.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.SubTab;
import com.norrinia.breakingsports.api.models.Tab;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ParentTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ParentTabFragment extends Fragment implements BSTabInterface {

    /**
     * Managed object read through the instance in mRealm; null when no arguments were given or no
     * stored tab matched.
     */
    private Tab mTab;
    /**
     * Child fragments in sub tab order, so a position from a selector indexes straight into it;
     * entries may be null.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Passed unchanged to each sub tab fragment's newInstance.
     */
    private int mPassthroughId;

    private SegmentedGroup mSegmentedGroup;
    private Spinner mSpinner;
    private Realm mRealm;
    /**
     * Counter behind generateViewId on older platforms; it starts at 1 and is shared by all
     * instances.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public ParentTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param tab the tab whose sub tabs are shown.
     * @param passthroughId id passed on to the sub tab fragments.
     * @return A new instance of fragment ParentTabFragment.
     */
    public static ParentTabFragment newInstance(Tab tab, int passthroughId) {
        // The tab must not be null; its id and type together identify it when onCreate queries
        // Realm.
        ParentTabFragment fragment = new ParentTabFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab.realmGet$id());
        args.putString("type", tab.realmGet$type());
        args.putInt("passthroughId", passthroughId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        Bundle args = getArguments();
        if (args != null) {
            // findFirst gives null when no tab has both this id and this type, and
            // setupIfNecessary then builds nothing.
            mTab = mRealm.where(Tab.class)
                    .equalTo("id", args.getString("tab"))
                    .equalTo("type", args.getString("type"))
                    .findFirst();
            mPassthroughId = args.getInt("passthroughId");
        }
        mFragments = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_parent_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmented_group);
        mSpinner = (Spinner) view.findViewById(R.id.spinner);
        setupIfNecessary();
    }

    private void setupIfNecessary() {
        if (mTab == null || mTab.realmGet$tab() == null) {
            return;
        }
        // This runs only while no sub tab fragments exist, so the list is built once per view:
        // onDestroyView empties it.
        if (mFragments.size() == 0) {
            mSegmentedGroup.removeAllViews();
            RealmList<SubTab> subTabs = mTab.realmGet$tab();
            for (SubTab subTab : subTabs) {
                Fragment f = null;
                // Switching on a String requires a non-null type. An unknown type leaves f null,
                // and it is still added so list positions keep matching sub tab positions;
                // selectTab skips null entries.
                switch (subTab.realmGet$type()) {
                    case "team_group_standing" :
                        f = TeamGroupStandingsFragment.newInstance(subTab, mPassthroughId);
                    break;
                    case "player_standing" :
                        f = PlayerStandingsFragment.newInstance(subTab, mPassthroughId);
                    break;
                    case "schedule_short" :
                        f = TeamScheduleShortFragment.newInstance(subTab, mPassthroughId);
                        break;
                    case "schedule_full" :
                        f = TeamScheduleFullFragment.newInstance(subTab, mPassthroughId);
                        break;
                }
                mFragments.add(f);
            }

            // With zero sub tabs the list is empty and selectTab(0) does nothing; with one, that
            // sub tab is shown directly.
            if (subTabs.size() < 2) {
                // single screen, just add the passed in fragment to the screen
                mSegmentedGroup.setVisibility(View.GONE);
                mSpinner.setVisibility(View.GONE);
                selectTab(0);
            } else {
                if (subTabs.size() < 4) {
                    // Segmented group
                    mSegmentedGroup.setVisibility(View.VISIBLE);
                    mSpinner.setVisibility(View.GONE);
                    mSegmentedGroup.setTintColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.app_secondary_color));
                    mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            selectTab(checkedId);
                        }
                    });
                    int i = 0;
                    for (SubTab tab : subTabs) {
                        generateViewId();
                        // theme will tell the RadioButton to become a segmented button
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(mSegmentedGroup.getContext())
                                .inflate(R.layout.segmented_radio_button, mSegmentedGroup, false);
                        radioButton.setText(tab.realmGet$title());
                        // The button id equals the sub tab's position, so the checkedId handed to
                        // the listener can be used as an index into mFragments.
                        radioButton.setId(i);
                        mSegmentedGroup.addView(radioButton);
                        i++;
                    }
                    // The listener is already set, so checking the first button also shows the
                    // first sub tab's fragment.
                    mSegmentedGroup.check(0);
                    mSegmentedGroup.updateBackground();
                    final int count = mSegmentedGroup.getChildCount();
                    RadioButton button;
                    for (i = 0; i < count; i++) {
                        button = (RadioButton) mSegmentedGroup.getChildAt(i);
                        button.setTextColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.section_header_text_color));
                    }

                } else {
                    // Drop down menu
                    mSegmentedGroup.setVisibility(View.GONE);
                    mSpinner.setVisibility(View.VISIBLE);
                    // The spinner shows each SubTab through its toString, as ArrayAdapter does by
                    // default.
                    ArrayAdapter<SubTab> adapter =
                            new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_dropdown_item,
                                    subTabs);
                    mSpinner.setAdapter(adapter);
                    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectTab(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        }
    }

    /**
     * position must be below the number of sub tabs. The chosen fragment replaces whatever is in
     * the subcontent container through the child fragment manager, and commit applies the change
     * later rather than at once.
     */
    private void selectTab(int position) {
        Log.e("selectTab", "" + position);
        if (!mFragments.isEmpty()) {
            Fragment f = mFragments.get(position);

            if (f != null) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.subcontent, f);
                ft.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list lets setupIfNecessary rebuild the children and selectors when a new
        // view is created.
        mFragments.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; mTab belongs to it and must not be read afterwards.
        mRealm.close();
    }

    @Override
    public void onPageUnselected() {

    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void scrollToTop() {

    }

    /**
     * Convenience method to generate a View ID
     *
     * @return new ID suitable for use with View#setId
     */
    public int generateViewId() {
        // Uses the platform generator where available; otherwise a compare-and-set loop reserves
        // the next counter value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        }
        else {
            for (;;) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                // If another thread moved the counter between get and compareAndSet, the loop
                // retries with the new value. For a counter at 0x00FFFFFF it returns that value
                // and stores 1.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }
}
