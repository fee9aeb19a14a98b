package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.adapters.RaceStatusAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.GameTab;
import com.norrinia.breakingsports.api.models.Label;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.RaceStatusResponse;
import com.norrinia.breakingsports.api.models.RaceTab;
import com.norrinia.breakingsports.api.models.Stats;
import com.norrinia.breakingsports.api.models.StatsArray;
import com.norrinia.breakingsports.util.GeneralHelpers;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Race tab of a motorsport game (GameTab type "stats_3"). The response holds several race tabs
 * (running order, starting grid, ...). Like ParentTabFragment, two or three tabs get a segmented
 * control and four or more a spinner; a single tab gets no selector. The drivers of the chosen tab
 * are listed through RaceStatusAdapter, and a tap on a driver opens the player.
 */
public class RaceStatusFragment extends BSRecyclerFragment implements RaceStatusAdapter.RaceStatusListener {
    private static final String TAG = "RaceStatusFragment";

    private SegmentedGroup mSegmentedGroup;
    private Spinner mSpinner;
    private GameTab mTab;
    private int mGameId;
    /**
     * The race tabs of the last response, sorted by orderNum.
     */
    private ArrayList<RaceTab> mRaceTabs = new ArrayList<>();
    /**
     * Position in mRaceTabs of the tab shown. -1 until the first response, which then picks the
     * tab the server flags as selected. A refresh keeps the position the user chose.
     */
    private int mSelectedIndex = -1;

    /**
     * Only the tab id goes into the arguments. onCreate re-reads the GameTab from Realm.
     */
    public static RaceStatusFragment newInstance(int gameId, GameTab tab) {
        RaceStatusFragment fragment = new RaceStatusFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putString("tab", tab.id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mGameId = args.getInt("gameId");
            // mTab stays null if no GameTab has this id.
            mTab = Realm.getDefaultInstance().where(GameTab.class).equalTo("id", args.getString("tab")).findFirst();
        }

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Race Status"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_parent_tab supplies the header with the segmented group and the spinner. The
        // usual list layout goes into its subcontent frame, so BSRecyclerFragment finds its views.
        View view = inflater.inflate(R.layout.fragment_parent_tab, container, false);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.subcontent);
        inflater.inflate(R.layout.fragment_recycler, content, true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmented_group);
        mSegmentedGroup.setTintColor(ContextCompat.getColor(view.getContext(), R.color.app_secondary_color));
        mSpinner = (Spinner) view.findViewById(R.id.spinner);
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    @Override
    public void refresh() {
        if (mTab == null) {
            setRefreshing(false);
            showEmptyView("No Race Status", "Sorry, race details are not available.", "");
            return;
        }

        // Lets GameDetailsActivity update the game header, as the other game tabs do.
        if (getActivity() != null) {
            Intent intent = new Intent("com.norrinia.breakingsports.UPDATE_SCORES");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

        hideEmptyView();
        // The loading view shows only until the first list is drawn.
        if (getRecyclerView().getAdapter() == null) {
            showLoadingView("Loading...");
        }

        // For example "api/sports/v1/games/{gameId}/race" becomes ".../games/42/race".
        String url = mTab.url.replace("{gameId}", String.valueOf(mGameId));
        Uri uri = Uri.parse(url);
        Map<String, String> queryParams = GeneralHelpers.extractParams(uri);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);

        BreakingSportsApplication.instance().getFlexibleUIService().loadRaceStatus(path, queryParams, new Callback<RaceStatusResponse>() {
            @Override
            public void success(RaceStatusResponse result, Response response) {
                setRefreshing(false);
                hideLoadingView();

                // The view may be gone by the time the answer arrives.
                if (!isAdded() || getView() == null) {
                    return;
                }

                mRaceTabs.clear();
                if (result != null && result.realmGet$tab() != null) {
                    mRaceTabs.addAll(result.realmGet$tab());
                }
                Collections.sort(mRaceTabs, new Comparator<RaceTab>() {
                    @Override
                    public int compare(RaceTab t1, RaceTab t2) {
                        return t1.realmGet$orderNum() - t2.realmGet$orderNum();
                    }
                });

                if (mRaceTabs.isEmpty()) {
                    mSelectedIndex = -1;
                    setupTabSelector();
                    getRecyclerView().setAdapter(null);
                    String message = "Sorry, there is no race information yet.";
                    if (result != null && result.realmGet$statusDisplay() != null && !result.realmGet$statusDisplay().isEmpty()) {
                        message = result.realmGet$statusDisplay();
                    }
                    showEmptyView("No Race Status", message, "Refresh");
                    return;
                }

                if (mSelectedIndex < 0 || mSelectedIndex >= mRaceTabs.size()) {
                    // First load: the tab flagged "selected" by the server, else the first one.
                    mSelectedIndex = 0;
                    for (int i = 0; i < mRaceTabs.size(); i++) {
                        if ("true".equalsIgnoreCase(mRaceTabs.get(i).realmGet$selected())) {
                            mSelectedIndex = i;
                            break;
                        }
                    }
                }

                setupTabSelector();
                displayTab();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                setRefreshing(false);
                hideLoadingView();
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    /**
     * Rebuilds the selector for mRaceTabs and marks mSelectedIndex. Listeners are detached while
     * the controls are rebuilt, so only a user's choice calls selectTab.
     */
    private void setupTabSelector() {
        mSegmentedGroup.setOnCheckedChangeListener(null);
        mSegmentedGroup.clearCheck();
        mSegmentedGroup.removeAllViews();
        mSpinner.setOnItemSelectedListener(null);

        if (mRaceTabs.size() < 2) {
            mSegmentedGroup.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
        } else if (mRaceTabs.size() < 4) {
            mSegmentedGroup.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.GONE);

            int checkedId = View.NO_ID;
            for (int i = 0; i < mRaceTabs.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mSegmentedGroup.getContext())
                        .inflate(R.layout.segmented_radio_button, mSegmentedGroup, false);
                radioButton.setText(mRaceTabs.get(i).realmGet$name());
                // Fresh ids on every rebuild, so check() below is never skipped as "already
                // checked". The tag holds the position in mRaceTabs.
                radioButton.setId(View.generateViewId());
                radioButton.setTag(i);
                radioButton.setTextColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.section_header_text_color));
                mSegmentedGroup.addView(radioButton);

                if (i == mSelectedIndex) {
                    checkedId = radioButton.getId();
                }
            }
            mSegmentedGroup.updateBackground();
            if (checkedId != View.NO_ID) {
                mSegmentedGroup.check(checkedId);
            }

            mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    View button = group.findViewById(checkedId);
                    if (button != null && button.getTag() instanceof Integer) {
                        selectTab((Integer) button.getTag());
                    }
                }
            });
        } else {
            mSegmentedGroup.setVisibility(View.GONE);
            mSpinner.setVisibility(View.VISIBLE);

            ArrayList<String> names = new ArrayList<>();
            for (RaceTab raceTab : mRaceTabs) {
                names.add(raceTab.realmGet$name());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_dropdown_item, names);
            mSpinner.setAdapter(adapter);
            mSpinner.setSelection(mSelectedIndex, false);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner also reports its initial selection; that one changes nothing.
                    if (position != mSelectedIndex) {
                        selectTab(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void selectTab(int index) {
        if (index >= 0 && index < mRaceTabs.size()) {
            mSelectedIndex = index;
            displayTab();
            scrollToTop();
        }
    }

    /**
     * Lists the drivers of the selected tab: the rosters of its labels, in label order.
     */
    private void displayTab() {
        RaceTab raceTab = mRaceTabs.get(mSelectedIndex);

        ArrayList<Label> labels = new ArrayList<>();
        if (raceTab.realmGet$labels() != null) {
            labels.addAll(raceTab.realmGet$labels());
        }
        Collections.sort(labels, new Comparator<Label>() {
            @Override
            public int compare(Label l1, Label l2) {
                return l1.realmGet$labelorder() - l2.realmGet$labelorder();
            }
        });

        ArrayList<Player> drivers = new ArrayList<>();
        for (Label label : labels) {
            if (label.realmGet$roster() != null) {
                drivers.addAll(label.realmGet$roster());
            }
        }

        for (Player driver : drivers) {
            // RaceStatusAdapter reads every driver's stats list, so a driver without one gets an
            // empty list and shows only the name.
            if (driver.realmGet$stats() == null) {
                driver.realmSet$stats(new StatsArray());
            }
            if (driver.realmGet$stats().realmGet$stats() == null) {
                driver.realmGet$stats().realmSet$stats(new RealmList<Stats>());
            }
            Collections.sort(driver.realmGet$stats().realmGet$stats(), new Comparator<Stats>() {
                @Override
                public int compare(Stats s1, Stats s2) {
                    return s1.statOrder - s2.statOrder;
                }
            });
        }

        if (drivers.isEmpty()) {
            // RaceStatusAdapter needs at least one driver for its title row.
            getRecyclerView().setAdapter(null);
            showEmptyView("No Drivers", "Sorry, there aren't any drivers listed yet.", "Refresh");
        } else {
            hideEmptyView();
            getRecyclerView().setAdapter(new RaceStatusAdapter(getContext(), drivers, this));
        }
    }

    @Override
    public void onDriverClick(Player player) {
        Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
        intent.putExtra("entityId", player.realmGet$id());
        intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
        startActivity(intent);
    }
}
