/*
 * Loads a league's stat leaders and shows them in a StatsLeadersAdapter. The league's Tab URL
 * gives the request, with the season and stat chosen in two spinners added as parameters. onCreate
 * reads the league id and the Tab from Realm. onViewCreated wraps mLeaders in the adapter and
 * calls setupSelectors, which fills the spinners and sets mSeason and mStat. The onStart refresh
 * that follows therefore already sends them. A spinner change goes through reloadForSelection to
 * refresh. The callback drops answers for a season or stat no longer chosen, then refills mLeaders
 * in place and notifies the adapter.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.adapters.StatsLeadersAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.StatsLeaderResponse;
import com.norrinia.breakingsports.api.models.StatsSelection;
import com.norrinia.breakingsports.api.models.StatsSelectionSeason;
import com.norrinia.breakingsports.api.models.StatsSelectionStats;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.util.GeneralHelpers;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * League stat leaders (league Tab type "leader"). Two spinners above the list choose the season
 * and the stat from the league's statsSelection; they are sent as the query parameters "season"
 * (StatsSelectionSeason.value) and "stat" (StatsSelectionStats.id). A tap on a leader opens the
 * player.
 */
public class StatsLeaderFragment extends BSRecyclerFragment implements StatsLeadersAdapter.OnItemClicked {
    /**
     * Tag for the debug log line written when the leaders request fails.
     */
    private static final String TAG = "StatsLeaderFragment";

    /**
     * The adapter is built over mLeaders itself. The list is afterwards only cleared and refilled,
     * never reassigned, so notifyDataSetChanged shows its new contents.
     */
    private StatsLeadersAdapter mAdapter;
    private ArrayList<StatsLeaderResponse.Leader> mLeaders = new ArrayList<>();
    /**
     * mTab is null when no Tab with both the stored id and type exists. refresh then shows a fixed
     * empty view and sends no request.
     */
    private Tab mTab;
    private int mLeagueId;

    private Spinner mSeasonSpinner;
    private Spinner mStatSpinner;
    /**
     * Copies of the league's season and stat choices. Spinner positions index straight into these
     * lists, because the spinner adapters are built over them.
     */
    private ArrayList<StatsSelectionSeason> mSeasons = new ArrayList<>();
    private ArrayList<StatsSelectionStats> mStats = new ArrayList<>();
    /**
     * The chosen season value and stat id; null sends no parameter. They survive a view rebuild
     * inside the pager.
     */
    private String mSeason;
    private String mStat;

    /**
     * Only the tab id and type go into the arguments. onCreate re-reads the Tab from Realm.
     */
    public static StatsLeaderFragment newInstance(Tab tab, int leagueId) {
        StatsLeaderFragment fragment = new StatsLeaderFragment();

        Bundle b = new Bundle();
        b.putInt("leagueId", leagueId);
        b.putString("tab", tab.realmGet$id());
        b.putString("type", tab.realmGet$type());
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();

        if (b != null) {
            mLeagueId = b.getInt("leagueId");
            // The Tab must match both the id and the type passed to newInstance.
            mTab = Realm.getDefaultInstance().where(Tab.class).equalTo("id", b.getString("tab")).equalTo("type", b.getString("type")).findFirst();
        }

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Stats Leaders"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stats_leaders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSeasonSpinner = (Spinner) view.findViewById(R.id.season_spinner);
        mStatSpinner = (Spinner) view.findViewById(R.id.stat_spinner);
        mAdapter = new StatsLeadersAdapter(view.getContext(), mLeaders, this);
        getRecyclerView().setAdapter(mAdapter);

        // This runs before onStart, so the first refresh already carries the chosen season and
        // stat.
        setupSelectors(view);
    }

    /**
     * Fills the spinners from the league's statsSelection. The first time, the current season and
     * the stat with the lowest order are chosen.
     */
    private void setupSelectors(View view) {
        Realm realm = Realm.getDefaultInstance();
        // The league is looked up in Realm first and in LeaguesManager only when Realm has none.
        League league = realm.where(League.class).equalTo("id", mLeagueId).findFirst();
        if (league == null) {
            league = LeaguesManager.getInstance().getLeagueFromId(mLeagueId);
        }
        // Without a league or a statsSelection both lists stay empty. Both spinners and their
        // header are hidden, and no season or stat parameter is sent.
        StatsSelection selection = league != null ? league.realmGet$statsSelection() : null;

        mSeasons.clear();
        mStats.clear();
        if (selection != null) {
            if (selection.seasons != null) {
                mSeasons.addAll(selection.seasons);
            }
            if (selection.stats != null) {
                mStats.addAll(selection.stats);
            }
        }
        // The stats sort by ascending order, so index 0 is the lowest order and becomes the
        // default stat.
        Collections.sort(mStats, new Comparator<StatsSelectionStats>() {
            @Override
            public int compare(StatsSelectionStats s1, StatsSelectionStats s2) {
                return s1.order - s2.order;
            }
        });

        // Season: the one kept from before, else the one flagged current, else the first.
        int seasonIndex = -1;
        // The loop does not break, so if two seasons share the kept value the later one is chosen.
        for (int i = 0; i < mSeasons.size(); i++) {
            if (mSeason != null && mSeason.equals(mSeasons.get(i).value)) {
                seasonIndex = i;
            }
        }
        if (seasonIndex < 0) {
            for (int i = 0; i < mSeasons.size(); i++) {
                // The first season flagged current wins.
                if (mSeasons.get(i).current) {
                    seasonIndex = i;
                    break;
                }
            }
        }
        if (seasonIndex < 0 && !mSeasons.isEmpty()) {
            seasonIndex = 0;
        }
        // mSeason is rewritten from the chosen index. A kept value that is no longer offered is
        // replaced by the current or first season.
        mSeason = seasonIndex >= 0 ? mSeasons.get(seasonIndex).value : null;

        // Stat: the one kept from before, else the first by order.
        int statIndex = -1;
        // The same rule as for seasons, without the current flag. A kept stat id wins, else the
        // first stat by order, else null.
        for (int i = 0; i < mStats.size(); i++) {
            if (mStat != null && mStat.equals(mStats.get(i).id)) {
                statIndex = i;
            }
        }
        if (statIndex < 0 && !mStats.isEmpty()) {
            statIndex = 0;
        }
        mStat = statIndex >= 0 ? mStats.get(statIndex).id : null;

        if (mSeasons.isEmpty()) {
            mSeasonSpinner.setVisibility(View.GONE);
        } else {
            mSeasonSpinner.setVisibility(View.VISIBLE);
            // The spinner shows StatsSelectionSeason.toString(), the display text.
            ArrayAdapter<StatsSelectionSeason> seasonAdapter = new ArrayAdapter<>(view.getContext(), R.layout.simple_spinner_dropdown_item, mSeasons);
            mSeasonSpinner.setAdapter(seasonAdapter);
            // The selection is set before the listener is attached, with animation turned off.
            mSeasonSpinner.setSelection(seasonIndex, false);
            mSeasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // position indexes mSeasons, the list the adapter was built over.
                    String season = mSeasons.get(position).value;
                    // The spinner also reports its initial selection; that one loads nothing.
                    if (!TextUtils.equals(season, mSeason)) {
                        mSeason = season;
                        reloadForSelection();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (mStats.isEmpty()) {
            mStatSpinner.setVisibility(View.GONE);
        } else {
            mStatSpinner.setVisibility(View.VISIBLE);
            // The spinner shows StatsSelectionStats.toString(), the stat name.
            ArrayAdapter<StatsSelectionStats> statAdapter = new ArrayAdapter<>(view.getContext(), R.layout.simple_spinner_dropdown_item, mStats);
            mStatSpinner.setAdapter(statAdapter);
            mStatSpinner.setSelection(statIndex, false);
            mStatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // The initial callback finds the same id as mStat and loads nothing. Only a
                    // real change reloads.
                    String stat = mStats.get(position).id;
                    if (!TextUtils.equals(stat, mStat)) {
                        mStat = stat;
                        reloadForSelection();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // No choices at all: the header band is hidden.
        ((View) mSeasonSpinner.getParent()).setVisibility(mSeasons.isEmpty() && mStats.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A new season or stat: the old list stays while the pull-to-refresh indicator spins.
     */
    private void reloadForSelection() {
        // With no leaders shown, refresh shows the loading view instead, so the pull indicator is
        // only started over an existing list.
        if (!mLeaders.isEmpty()) {
            setRefreshing(true);
        }
        refresh();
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
            showEmptyView("No Leaders", "Sorry, leaders are not available.", "");
            return;
        }

        hideEmptyView();

        // The loading view covers only an empty list. Later reloads keep the rows visible.
        if (mLeaders.isEmpty()) {
            showLoadingView("Loading...");
        }

        // For example, "{leagueId}" becomes "3" for league 3 before the URL is split into a path
        // and query parameters.
        String url = mTab.realmGet$url().replace("{leagueId}", String.valueOf(mLeagueId));
        Uri uri = Uri.parse(url);
        Map<String, String> queryParams = GeneralHelpers.extractParams(uri);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);

        // put replaces a parameter of the same name taken from the URL. For example, a URL ending
        // in "?season=a" with mSeason "b" sends season=b.
        if (mSeason != null) {
            queryParams.put("season", mSeason);
        }
        if (mStat != null) {
            queryParams.put("stat", mStat);
        }

        // Kept to drop an answer for a season or stat that is no longer chosen.
        final String season = mSeason;
        final String stat = mStat;

        BreakingSportsApplication.instance().getFlexibleUIService().getLeaderStats(path, queryParams, new Callback<StatsLeaderResponse>() {
            @Override
            public void success(StatsLeaderResponse result, Response response) {
                // Example: the user switches from stat A to stat B while A is loading. A's answer
                // has stat "A", which is not mStat "B", so it is dropped before the indicators
                // stop, and B's answer stops them.
                if (!TextUtils.equals(season, mSeason) || !TextUtils.equals(stat, mStat)) {
                    return;
                }

                setRefreshing(false);
                hideLoadingView();

                mLeaders.clear();
                // Null entries and leaders without a player are skipped, so every row in mLeaders
                // has a player.
                if (result != null && result.leaders != null) {
                    for (StatsLeaderResponse.Leader leader : result.leaders) {
                        // StatsLeadersAdapter reads the player of every row.
                        if (leader != null && leader.player != null) {
                            mLeaders.add(leader);
                        }
                    }
                }
                // The adapter numbers rows by position, so the list follows the server's order.
                Collections.sort(mLeaders, new Comparator<StatsLeaderResponse.Leader>() {
                    @Override
                    public int compare(StatsLeaderResponse.Leader l1, StatsLeaderResponse.Leader l2) {
                        // Ascending order. Leaders with equal order keep their relative position,
                        // since Collections.sort is stable.
                        return l1.order - l2.order;
                    }
                });
                // mAdapter is null when the view was never created, and then only mLeaders is
                // updated.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                if (mLeaders.isEmpty()) {
                    String message = "Sorry, there aren't any leaders for this stat yet.";
                    // A non-empty server message replaces the default empty text.
                    if (result != null && result.message != null && !result.message.isEmpty()) {
                        message = result.message;
                    }
                    showEmptyView("No Leaders", message, "Refresh");
                }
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

    @Override
    public void onItemClicked(int position) {
        // A position outside the current list, which can happen after a reload has shrunk it, is
        // ignored.
        if (position < 0 || position >= mLeaders.size()) {
            return;
        }

        StatsLeaderResponse.Leader leader = mLeaders.get(position);
        Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
        // leader.player cannot be null here, because refresh only keeps leaders that have a
        // player.
        intent.putExtra("entityId", leader.player.realmGet$id());
        intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
        startActivity(intent);
    }
}
