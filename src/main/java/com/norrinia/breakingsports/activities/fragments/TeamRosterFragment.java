/*
 * Shows a team's roster in a recycler list and lets the user follow or unfollow each player.
 * onCreate restores the team id and looks up the tab in an open Realm, onViewCreated attaches an
 * empty adapter, and onResume calls refresh, which fills the tab's URL template and loads the Team
 * whose roster feeds the adapter. The adapter reports taps and follow toggles back through the
 * listener methods: a tap opens the player's detail screen, and a toggle sends subscribe or
 * unsubscribe requests, updates SubscriptionsManager and redraws the list. onDestroy closes the
 * Realm.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.adapters.TeamRosterAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.GeneralHelpers;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registered as the adapter's listener, so taps and follow toggles in the list arrive in the
 * onPlayer methods below.
 */
public class TeamRosterFragment extends BSRecyclerFragment implements TeamRosterAdapter.TeamRosterAdapterListener
{
	private static final String TAG             = "TeamRosterFragment";

	private TeamRosterAdapter   mAdapter;
	private Tab                 mTab;
	private int                 mTeamId;
	/**
	 * Opened in onCreate and closed in onDestroy; mTab is read through it.
	 */
	private Realm               mRealm;

	public static TeamRosterFragment newInstance(Tab tab, int teamId)
	{
		TeamRosterFragment fragment = new TeamRosterFragment();

		Bundle b = new Bundle();
		b.putInt("teamId", teamId);
		b.putString("tab", tab.realmGet$id());
		b.putString("type", tab.realmGet$type());
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();

		if(b != null)
		{
			mTeamId = b.getInt("teamId");
			// The Realm stays open while the fragment uses the tab.
			mRealm = Realm.getDefaultInstance();
			mTab = mRealm.where(Tab.class).equalTo("id", b.getString("tab")).equalTo("type", b.getString("type")).findFirst();
		}
		
		// Records a "Roster" content view each time the fragment is created.
		Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Roster"));
	}

	/**
	 * Replaces the team id and tab taken from the arguments; the new values are used from the next
	 * refresh on.
	 */
	public void setData(int teamId, Tab tab)
	{
		mTeamId = teamId;
		mTab = tab;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The adapter starts with an empty list; refresh fills it once the roster arrives.
		mAdapter = new TeamRosterAdapter(view.getContext(), new RealmList<Player>(), this);

		getRecyclerView().setAdapter(mAdapter);
	}

	@Override
	public void refresh()
	{
		hideEmptyView();

		// The loading placeholder shows only while the list is empty, so a reload keeps the
		// current players visible.
		if(mAdapter.getItemCount() == 0)
		{
			showLoadingView("Loading...");
		}

		String url = mTab.realmGet$url();
		url = url.replace("{teamId}", String.valueOf(mTeamId));

		Uri uri = Uri.parse(url);
		Map<String, String> queryParams = GeneralHelpers.extractParams(uri);
		String path = GeneralHelpers.extractPathWithoutSlash(uri);

		BreakingSportsApplication.instance().getFlexibleUIService().loadTeamRoster(path, queryParams, new Callback<Team>()
		{
			@Override
			public void success(Team data, Response response)
			{
				setRefreshing(false);
				hideLoadingView();
				// The players are handed over before the empty check, so an empty roster also
				// clears any rows from an earlier load.
				mAdapter.setPlayers(data.realmGet$roster());

				if(data.realmGet$roster().isEmpty())
				{
					showEmptyView("No Players", "Sorry, there aren't any players in this roster yet.", "Refresh");
				}
			}

			@Override
			public void failure(RetrofitError error)
			{
				setRefreshing(false);
				hideLoadingView();
				showNetworkError(error.getLocalizedMessage());
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		refresh();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(mRealm != null)
		{
			mRealm.close();
		}
	}

	@Override
	public void onPlayerClick(Player player)
	{
		Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
		intent.putExtra("entityId", player.realmGet$id());
		intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
		startActivity(intent);
	}

	@Override
	public void onPlayerSubscribe(final Player player, final ToggleButton followButton)
	{
		final SubscribeRequest subscribeRequest = new SubscribeRequest();
		// The request names this device by its ANDROID_ID and the player by id and entity type,
		// with both sent as strings.
		subscribeRequest.deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		subscribeRequest.subscriptionId = String.valueOf(player.realmGet$id());
		subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_PLAYER);
		// The button stays disabled while the request is running and is enabled again on success
		// and on failure.
		followButton.setEnabled(false);

		BreakingSportsApplication.instance().getBreakngSportsService().subscribe(subscribeRequest, new Callback<Subscription>()
		{
			@Override
			public void success(final Subscription subscription, Response response)
			{
				// The returned subscription is linked to the player before being stored, then the
				// list is redrawn from the manager's updated state.
				subscription.realmSet$player(player);
				SubscriptionsManager.getInstance().addSubscription(subscription);
				followButton.setEnabled(true);
				TeamRosterFragment.this.mAdapter.notifyDataSetChanged();

				Answers.getInstance().logCustom(new CustomEvent("Subscribe Player").putCustomAttribute("playerId", String.valueOf(player.realmGet$id())).putCustomAttribute("playerName", String.valueOf(player.realmGet$firstName() + " " + player.realmGet$lastName())));
			}

			@Override
			public void failure(RetrofitError error)
			{
				Log.d(TAG, error.toString());
				followButton.setEnabled(true);
				// The list is redrawn after a failure too, so the toggle is bound again from the
				// stored subscriptions.
				TeamRosterFragment.this.mAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onPlayerUnsubscribe(final Player player, final ToggleButton followButton)
	{
		// Sends one unsubscribe request for each stored subscription of this player, and each
		// success removes only its own subscription; when none are stored, nothing is sent.
		ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(player.realmGet$id(), Entity.ENTITY_TYPE_PLAYER);

		for(final Subscription subscription : subscriptions)
		{
			BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback()
			{
				@Override
				public void success(Response response)
				{
					Log.d(TAG, response.toString());

					SubscriptionsManager.getInstance().removeSubscription(subscription);
					TeamRosterFragment.this.mAdapter.notifyDataSetChanged();

					Answers.getInstance().logCustom(new CustomEvent("Unsubscribe Player").putCustomAttribute("playerId", String.valueOf(player.realmGet$id())).putCustomAttribute("playerName", String.valueOf(player.realmGet$firstName() + " " + player.realmGet$lastName())));
				}

				@Override
				public void failure(RetrofitError error)
				{
					Log.d(TAG, error.toString());
					TeamRosterFragment.this.mAdapter.notifyDataSetChanged();
				}
			});
		}
	}
}
