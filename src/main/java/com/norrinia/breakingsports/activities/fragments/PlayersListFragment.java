/*
 * Fetches the players of the league currently selected in LeaguesManager and shows them through a
 * PlayerAdapter, and sends follow and unfollow requests for single players. onViewCreated builds
 * the adapter. refresh, called from onResume or by the host activity, passes the selected league
 * id to loadPlayers, whose callback fills the adapter or shows the empty or error view. The follow
 * toggles call onPlayerSubscribe and onPlayerUnsubscribe. Their callbacks update
 * SubscriptionsManager and redraw the rows. mAdapter is the state the load and follow paths share,
 * and it is null until the view exists.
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
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.adapters.PlayerAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.LeaguePlayersResponse;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the players (drivers) of the league selected in LeaguesManager, with a follow toggle per
 * player. TeamsListActivity shows it for motorsport leagues (type 2) and calls refresh() when the
 * segment or the league changes.
 */
public class PlayersListFragment extends BSRecyclerFragment implements PlayerAdapter.PlayerAdapterListener {
    /**
     * Tag for the debug log lines written when a follow or unfollow request fails or an unfollow
     * succeeds.
     */
    private static final String TAG = "PlayersListFragment";
    private PlayerAdapter mAdapter;

    public PlayersListFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts empty, so refresh shows the loading view until the first list
        // arrives.
        mAdapter = new PlayerAdapter(view.getContext(), new ArrayList<Player>(), this);
        getRecyclerView().setAdapter(mAdapter);
    }

    @Override
    public void refresh() {
        // TeamsListActivity may call this before the view exists.
        if (mAdapter == null) {
            return;
        }

        loadPlayers(LeaguesManager.getInstance().getLeague());
    }

    /**
     * Callers must make sure mAdapter is set first, as refresh does. leagueId is final so the
     * callback can compare it with the league selected when the answer arrives. For example, if
     * the user moves from league 5 to league 7 while league 5 is loading, getLeague() returns 7 in
     * the callback and league 5's players are never shown.
     */
    public void loadPlayers(final int leagueId) {
        hideEmptyView();

        // A reload of a list that is already filled keeps the old rows on screen instead of
        // covering them with the loading view.
        if (mAdapter.getItemCount() == 0) {
            showLoadingView("Loading...");
        }

        BreakingSportsApplication.instance().getBreakngSportsService().loadLeaguePlayers(leagueId, new Callback<LeaguePlayersResponse>() {
            @Override
            public void success(LeaguePlayersResponse result, Response response) {
                // An answer for a league that is no longer selected is dropped; the refresh for
                // the new league draws the list.
                if (leagueId != LeaguesManager.getInstance().getLeague()) {
                    return;
                }

                hideLoadingView();
                setRefreshing(false);

                ArrayList<Player> players = new ArrayList<Player>();
                // A null response or a null player list counts as no players, so the adapter gets
                // an empty list and the empty view follows.
                if (result != null && result.player != null) {
                    players.addAll(result.player);
                }
                // Players are set even when the list is empty, which clears any previously shown
                // list behind the empty view.
                mAdapter.setPlayers(players);

                if (players.isEmpty()) {
                    showEmptyView("No Drivers", "Sorry, this league doesn't have any drivers yet.", "Refresh");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure is not checked against the selected league, so the error is shown
                // whichever league was asked for.
                hideLoadingView();
                setRefreshing(false);
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity keeps this fragment hidden for team leagues; it refreshes it itself when
        // showing it.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onPlayerClick(Player player) {
        Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
        intent.putExtra("entityId", player.realmGet$id());
        intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
        startActivity(intent);
    }

    @Override
    public void onPlayerSubscribe(final Player player, final ToggleButton followButton) {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        // The request carries the device's ANDROID_ID, the player's league, and the player id and
        // entity type as strings.
        subscribeRequest.deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A player without a league (0) falls back to the selected one. For example, a player with
        // league 0 viewed while league 4 is selected is followed in league 4.
        subscribeRequest.leagueId = player.realmGet$leagueId() != 0 ? player.realmGet$leagueId() : LeaguesManager.getInstance().getLeague();
        subscribeRequest.subscriptionId = String.valueOf(player.realmGet$id());
        subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_PLAYER);
        // The button stays disabled until either callback runs, which keeps repeated taps from
        // sending more requests for the same player.
        followButton.setEnabled(false);

        BreakingSportsApplication.instance().getBreakngSportsService().subscribe(subscribeRequest, new Callback<Subscription>() {
            @Override
            public void success(Subscription subscription, Response response) {
                // The returned Subscription gets the tapped player attached before
                // SubscriptionsManager stores it. The rows are then redrawn.
                subscription.realmSet$player(player);
                SubscriptionsManager.getInstance().addSubscription(subscription);
                followButton.setEnabled(true);
                mAdapter.notifyDataSetChanged();

                // The event records the player id and the name built as first name, a space, then
                // last name.
                Answers.getInstance().logCustom(new CustomEvent("Subscribe Player")
                        .putCustomAttribute("playerId", String.valueOf(player.realmGet$id()))
                        .putCustomAttribute("playerName", String.valueOf(player.realmGet$firstName() + " " + player.realmGet$lastName())));
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure nothing is stored. The button is re-enabled and the rows are redrawn,
                // as on success.
                Log.d(TAG, error.toString());
                followButton.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPlayerUnsubscribe(final Player player, final ToggleButton followButton) {
        // Sends one unsubscribe request for each editable subscription of this player. Each one is
        // removed from SubscriptionsManager only when its own request succeeds. An empty list
        // sends nothing.
        ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(player.realmGet$id(), Entity.ENTITY_TYPE_PLAYER);

        for (final Subscription subscription : subscriptions) {
            BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                @Override
                public void success(Response response) {
                    Log.d(TAG, response.toString());

                    SubscriptionsManager.getInstance().removeSubscription(subscription);
                    mAdapter.notifyDataSetChanged();

                    Answers.getInstance().logCustom(new CustomEvent("Unsubscribe Player")
                            .putCustomAttribute("playerId", String.valueOf(player.realmGet$id()))
                            .putCustomAttribute("playerName", String.valueOf(player.realmGet$firstName() + " " + player.realmGet$lastName())));
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.d(TAG, error.toString());
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
