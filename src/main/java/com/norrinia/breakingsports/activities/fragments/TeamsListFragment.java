/*
 * Lists a league's teams grouped by conference and division, and lets the user open a team or
 * follow and unfollow it. refresh takes the current league from LeaguesManager, and loadLeague
 * fetches it and flattens its conferences and divisions into one team list. Each team is tagged
 * with a section name and number that drive the sticky headers. mShowCheckboxes sets both whether
 * the adapter shows checkboxes and which screen a tap opens. Follow and unfollow go to the server
 * first, and only a successful reply updates SubscriptionsManager and logs an Answers event.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.BSActivity;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.TeamRosterActivity;
import com.norrinia.breakingsports.adapters.TeamAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.LeagueResponse;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.managers.ContestsManager;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TeamsListFragment extends BSRecyclerFragment implements TeamAdapter.TeamAdapterListener {
    private static final String TAG = "TeamsListFragment";
    private TeamAdapter mAdapter;
    /**
     * Starts as true, so taps open entity details unless showCheckboxes(false) is called.
     */
    private boolean mShowCheckboxes = true;
    /**
     * Kept in a field so loadLeague can reset the headers after it replaces the teams.
     */
    private StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration;

    public TeamsListFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new TeamAdapter(view.getContext(), new ArrayList<Team>(), this);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(view.getContext(), R.drawable.separator));
        getRecyclerView().setAdapter(mAdapter);
        stickyRecyclerHeadersDecoration= new StickyRecyclerHeadersDecoration(mAdapter);
        getRecyclerView().addItemDecoration(stickyRecyclerHeadersDecoration);
    }

    @Override
    public void refresh() {
        LeaguesManager leaguesManager = LeaguesManager.getInstance();
        int currentLeague = leaguesManager.getLeague();
        // The flag is applied again on every refresh, so the adapter always matches the latest
        // value.
        mAdapter.setCheckboxesVisible(mShowCheckboxes);
        loadLeague(currentLeague);
    }

    /**
     * Calls into mAdapter, so it only works once onViewCreated has built the adapter.
     */
    public void showCheckboxes(boolean showCheckboxes){
        mShowCheckboxes = showCheckboxes;
        mAdapter.setCheckboxesVisible(mShowCheckboxes);
    }

    public void loadLeague(final int leagueId) {
        hideEmptyView();

        if(mAdapter.getItemCount() == 0) {
            showLoadingView("Loading...");
        }

        //Request a list of teams for this league
        BreakingSportsApplication.instance().getBreakngSportsService().loadLeague(leagueId, new Callback<LeagueResponse>() {
            @Override
            public void success(LeagueResponse leagueDetails, Response response) {
                hideLoadingView();
                setRefreshing(false);
                // sectionId counts divisions across all conferences, starting at 1. For example,
                // an East conference with North and South divisions and a West conference with a
                // North division give sections 1 "East: North", 2 "East: South" and 3 "West:
                // North". Divisions with the same name still get different ids.
                int sectionId = 0;
                ArrayList<Team> teams = new ArrayList<Team>();
                for (LeagueResponse.Conference conference : leagueDetails.conference) {
                    String conferenceName = conference.name;
                    for(LeagueResponse.Division division : conference.divisions){
                        String conferenceDivisionName = conferenceName + ": " + division.name;
                        sectionId++;
                        for(Team team : division.teams) {
                            team.realmSet$conferenceDivisionName(conferenceDivisionName);
                            team.realmSet$conferenceDivisionId(sectionId);
                            teams.add(team);
                        }
                    }
                }

                mAdapter.replaceItems(teams);
                // The new items can have different sections, so the cached headers are reset to be
                // built again from them.
                stickyRecyclerHeadersDecoration.invalidateHeaders();
                // The empty view is shown only after replaceItems, so an empty league also clears
                // any teams shown before.
                if(teams.isEmpty()){
                    showEmptyView("No Teams", "Sorry, this league doesn't have any teams yet.", "Refresh");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                hideLoadingView();
                setRefreshing(false);
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onTeamClick(Team team) {

        // The checkbox flag also picks the screen: entity details with the roster when checkboxes
        // show, otherwise the roster screen with the team's id and name.
        if(mShowCheckboxes) {
            Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
            intent.putExtra("entityId", team.realmGet$id());
            intent.putExtra("entityType", Entity.ENTITY_TYPE_TEAM);
            intent.putExtra("showRoster", true);
            startActivity(intent);
        }else {

            Intent intent = new Intent(getActivity(), TeamRosterActivity.class);
            intent.putExtra("teamId", team.realmGet$id());
            intent.putExtra("teamName", team.realmGet$name());
            startActivity(intent);

        }
    }

    @Override
    public void onTeamSubscribe(final Team team, final ToggleButton followButton) {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        // The device is identified by its ANDROID_ID from secure settings, and the team id and
        // entity type are sent as strings.
        subscribeRequest.deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        subscribeRequest.leagueId = team.realmGet$leagueId();
        subscribeRequest.subscriptionId = String.valueOf(team.realmGet$id());
        subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_TEAM);

        // The button stays disabled while the request runs, so the user can't send it twice. Both
        // the success and the failure branch turn it back on.
        followButton.setEnabled(false);

        BreakingSportsApplication.instance().getBreakngSportsService().subscribe(subscribeRequest, new Callback<Subscription>() {
            @Override
            public void success(Subscription result, Response response) {
                // The team is attached to the subscription the server returns before it is stored,
                // and then every row is redrawn.
                result.realmSet$team(team);
                SubscriptionsManager.getInstance().addSubscription(result);
                followButton.setEnabled(true);
                mAdapter.notifyDataSetChanged();

                Answers.getInstance().logCustom(new CustomEvent("Subscribe Team")
                        .putCustomAttribute("teamId", String.valueOf(team.realmGet$id()))
                        .putCustomAttribute("teamName", String.valueOf(team.realmGet$name())));

                // The cast needs the host activity to be a BSActivity, or it throws
                // ClassCastException. Once the user has left the screen there is none.
                if (getActivity() != null) {
                    ContestsManager.getInstance().checkForContest((BSActivity) getActivity(), team.realmGet$leagueId(), team.realmGet$id());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                followButton.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onTeamUnsubscribe(final Team team, final ToggleButton followButton) {
        // One unsubscribe request is sent for each editable subscription of this team, and each
        // succeeds or fails on its own. If some fail, those subscriptions are kept. If the list is
        // empty, no request is sent at all.
        ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(team.realmGet$id(), Entity.ENTITY_TYPE_TEAM);

        for(final Subscription subscription : subscriptions) {
            BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                @Override
                public void success(Response response) {
                    Log.d(TAG, response.toString());
                    // The manager drops a subscription only after the server confirms its removal.
                    SubscriptionsManager.getInstance().removeSubscription(subscription);

                    Answers.getInstance().logCustom(new CustomEvent("Unsubscribe Team")
                            .putCustomAttribute("teamId", String.valueOf(team.realmGet$id()))
                            .putCustomAttribute("teamName", String.valueOf(team.realmGet$name())));
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                    // Redraws the row as followed, since the subscription remains.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
