/*
 * Shows a team's short game schedule as a list with sticky headers, loaded from a URL template
 * stored on a Realm sub-tab. newInstance packs the team id and the sub-tab's id and type into the
 * arguments. onCreate looks the sub-tab up again in the default Realm, which stays open until
 * onDestroy. onViewCreated builds the adapter, and onStart calls refresh, which fills the team id
 * into the template and asks the flexible UI service for the games. Each reply replaces the list,
 * and tapping a game opens its details by id.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.adapters.ShortScheduleAdapter;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.ScheduleResponse;
import com.norrinia.breakingsports.api.models.SubTab;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TeamScheduleShortFragment extends BSRecyclerFragment {

    private ShortScheduleAdapter mAdapter;

    private int mTeamId;
    private SubTab mTab;
    private Realm mRealm;

    /**
     * The sub-tab goes into the arguments as its id and type strings, and onCreate needs both to
     * find the same row again.
     */
    public static TeamScheduleShortFragment newInstance(SubTab tab, int teamId) {
        TeamScheduleShortFragment f = new TeamScheduleShortFragment();

        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("tab", tab.realmGet$id());
        args.putString("type", tab.realmGet$type());
        f.setArguments(args);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            mTeamId = args.getInt("teamId");
            // The Realm stays open while the fragment uses the sub-tab.
            mRealm = Realm.getDefaultInstance();
            // refresh reads its URL from mTab, so it depends on this lookup having run and found a
            // match.
            mTab = mRealm.where(SubTab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new ShortScheduleAdapter(view.getContext(), new ArrayList<Game>(), new ShortScheduleAdapter.ShortScheduleListener() {
            @Override
            public void onGameClick(Game game) {
                Intent intent = new Intent(getActivity(), GameDetailsActivity.class);
                intent.putExtra("gameId", game.realmGet$id());
                startActivity(intent);
            }
        });

        // The decoration takes its headers from the same adapter, so it can only be built once
        // mAdapter exists.
        StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration= new StickyRecyclerHeadersDecoration(mAdapter);
        getRecyclerView().addItemDecoration(stickyRecyclerHeadersDecoration);
        getRecyclerView().setAdapter(mAdapter);
    }

    @Override
    public void refresh() {
        hideEmptyView();

        // The loading view appears only when the list is empty, so a refresh over existing games
        // keeps them on screen until the reply comes.
        if(mAdapter.getItemCount() == 0) {
            showLoadingView("Loading...");
        }

        // For example, a url of "schedule?team={teamId}" with mTeamId 12 becomes
        // "schedule?team=12", which is then split into a path and a map of query parameters for
        // the service call.
        Uri u = Uri.parse(mTab.realmGet$url().replace("{teamId}", String.valueOf(mTeamId)));
        Map<String, String> queryParameters = GeneralHelpers.extractParams(u);
        String path = GeneralHelpers.extractPathWithoutSlash(u);

        BreakingSportsApplication.instance().getFlexibleUIService().getTeamShortSchedule(path, queryParameters, new Callback<ScheduleResponse>() {
            @Override
            public void success(ScheduleResponse scheduleResponse, Response response) {
                hideLoadingView();
                setRefreshing(false);

                //Populate the list with games
                mAdapter.clearItems();
                // Clearing first makes each reply replace the whole list rather than append to it.
                mAdapter.addItems(scheduleResponse.realmGet$game());

                if(scheduleResponse.realmGet$game().isEmpty()){
                    showEmptyView("No Games", "Sorry, this team doesn't have anything scheduled yet.", "Refresh");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                // On failure the spinners are cleared and the error shown, while the games already
                // listed stay.
                hideLoadingView();
                setRefreshing(false);
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mRealm is set only when arguments were present, hence the null check.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshing on every start reloads the schedule each time the fragment comes back into
        // view.
        refresh();
    }
}
