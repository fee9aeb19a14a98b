/*
 * Lists a team's full schedule under sticky section headers and opens a game's detail screen when
 * it is tapped. Arguments carry the team id and the sub-tab's keys, and onCreate uses them to look
 * the sub-tab up in a Realm that stays open until onDestroy. onViewCreated builds the adapter and
 * header decoration, and onStart calls refresh, which fills the URL template and replaces the
 * adapter's games with the fetched schedule.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.adapters.FullScheduleAdapter;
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

public class TeamScheduleFullFragment extends BSRecyclerFragment
{
	private FullScheduleAdapter mAdapter;
	private SubTab              mTab;
	private int                 mTeamId;
	/**
	 * Opened in onCreate and closed in onDestroy; mTab is read through it.
	 */
	private Realm               mRealm;

	public static TeamScheduleFullFragment newInstance(SubTab tab, int teamId)
	{
		TeamScheduleFullFragment fragment = new TeamScheduleFullFragment();

		Bundle args = new Bundle();
		args.putInt("teamId", teamId);
		args.putString("tab", tab.realmGet$id());
		args.putString("type", tab.realmGet$type());
		fragment.setArguments(args);
		
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();

		if(args != null)
		{
			mTeamId = args.getInt("teamId");
			// The Realm stays open while the fragment uses the sub-tab.
			mRealm = Realm.getDefaultInstance();
			mTab = mRealm.where(SubTab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		mAdapter = new FullScheduleAdapter(view.getContext(), new ArrayList<Game>(), new FullScheduleAdapter.FullScheduleListener()
		{
			@Override
			public void onGameClick(Game game)
			{
				Intent intent = new Intent(getActivity(), GameDetailsActivity.class);
				intent.putExtra("gameId", game.realmGet$id());
				startActivity(intent);
			}
		});

		// The decoration takes its headers from the same adapter that supplies the rows, so both
		// show the same game list.
		StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
		getRecyclerView().addItemDecoration(headersDecor);

		getRecyclerView().setAdapter(mAdapter);	
	}

	@Override
	public void refresh()
	{
		hideEmptyView();

		// The loading placeholder shows only on an empty list, so a reload keeps the current games
		// on screen.
		if(mAdapter.getItemCount() == 0)
		{
			showLoadingView("Loading...");
		}

		String url = mTab.realmGet$url();		
		// For team 7, "{teamId}" in the template becomes "7" before the URL is split into a path
		// and query parameters.
		url = url.replace("{teamId}", String.valueOf(mTeamId));
		Uri url_uri = Uri.parse(url);
		Map<String, String> queryParams = GeneralHelpers.extractParams(url_uri);
		String path = GeneralHelpers.extractPathWithoutSlash(url_uri);

		BreakingSportsApplication.instance().getFlexibleUIService().getTeamFullSchedule(path, queryParams, new Callback<ScheduleResponse>()
		{
			@Override
			public void success(ScheduleResponse schedule, Response response)
			{
				hideLoadingView();
				setRefreshing(false);
				// Clearing before adding makes each refresh replace the games instead of adding
				// them after the old ones.
				mAdapter.clearItems();
				mAdapter.addItems(schedule.realmGet$game());

				if(schedule.realmGet$game().isEmpty())
				{
					showEmptyView("No Games", "Sorry, this team doesn't have anything scheduled yet.", "Refresh");
				}
			}

			@Override
			public void failure(RetrofitError error)
			{
				error.printStackTrace();
				hideLoadingView();
				setRefreshing(false);
				showNetworkError(error.getLocalizedMessage());
			}
		});
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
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
	public void onStart()
	{
		super.onStart();
		// Refreshing in onStart runs after onViewCreated, so the adapter that refresh reads
		// already exists.
		refresh();
	}
}
