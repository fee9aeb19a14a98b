/*
 * Shows a game's plays as a list that loads further pages as the user scrolls. onStart calls
 * refresh, which sends an UPDATE_SCORES local broadcast and loads the tab's first page with
 * initial set, so the response replaces the list. Each response stores its nextUrl, and the scroll
 * listener requests that page when the user nears the end. The loading flag and previousTotal
 * together allow a new page request only after the item count has grown past the count recorded at
 * the last load.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.adapters.PlaysAdapter;
import com.norrinia.breakingsports.api.models.GamePlaysResponse;
import com.norrinia.breakingsports.api.models.GameTab;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.realm.Realm;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GameScoringFragment extends BSRecyclerFragment {
    private static final String TAG = "GameScoringFragment";
    private PlaysAdapter mAdapter;
    private String nextUrl;
    /**
     * Substituted for the {gameId} placeholder in the tab URL on every refresh.
     */
    private int mGameId;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private static final int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.
    private GameTab mTab;
    private Realm mRealm;

    /**
     * Only the tab id goes into the arguments; onCreate looks the tab up again in Realm by that
     * id.
     */
    public static GameScoringFragment newInstance(int gameId, GameTab tab) {
        GameScoringFragment fragment = new GameScoringFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putString("tab", tab.id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This Realm instance backs the managed mTab read in refresh, and it stays open until
        // onDestroy.
        mRealm = Realm.getDefaultInstance();

        Bundle args = getArguments();
        if (args != null) {
            mGameId = args.getInt("gameId", 0);
            // findFirst yields null when no stored tab has this id.
            mTab = mRealm.where(GameTab.class).equalTo("id", args.getString("tab")).findFirst();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list starts empty, and the same adapter also supplies the sticky headers.
        mAdapter = new PlaysAdapter(view.getContext(), new ArrayList<>());
        getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        getRecyclerView().addItemDecoration(new DividerItemDecoration(view.getContext(), R.drawable.separator));
        getRecyclerView().setHasFixedSize(false);
        getRecyclerView().setAdapter(mAdapter);

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 20 items in total, 8 attached, first visible at 10 gives 20 - 8 = 12 <=
                // 10 + 2, so the next page is requested.
                int visibleItemCount = getRecyclerView().getChildCount();
                int totalItemCount = getLayoutManager().getItemCount();
                int firstVisibleItem = getLayoutManager().findFirstVisibleItemPosition();

                // After a request, loading stays true until the item count exceeds the count at
                // the last load. For example, previousTotal 20 and a new page bringing the count
                // to 40 clears it.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }

                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                        && (nextUrl != null && !nextUrl.isEmpty())) {
                    try {
                        // nextUrl is a full URL, but only its path and query (getFile) are passed
                        // on, and loadPlays splits those again into a path and parameters.
                        URL url = new URL(nextUrl);
                        loadPlays(url.getFile(), false);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // Set even when the URL failed to parse, so no further page is tried until the
                    // item count grows.
                    loading = true;
                }
            }
        });
    }

    @Override
    public void refresh() {
        Intent intent = new Intent("com.norrinia.breakingsports.UPDATE_SCORES");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        hideEmptyView();
        // The loading view appears only for an empty list; otherwise the current plays stay
        // visible during a refresh.
        if (mAdapter.getItemCount() == 0)
            showLoadingView("Loading...");

        loadPlays(mTab.url.replace("{gameId}", String.valueOf(mGameId)), true);
    }

    private void loadPlays(String tabUrl, final boolean initial) {
        Uri uri = Uri.parse(tabUrl);
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
        final String path = GeneralHelpers.extractPathWithoutSlash(uri);
        BreakingSportsApplication.instance().getFlexibleUIService().loadGamePlays(path, queryStringMap, new Callback<GamePlaysResponse>() {
            @Override
            public void success(GamePlaysResponse result, Response response) {
                Log.d(TAG, response.toString());
                hideLoadingView();
                setRefreshing(false);

                // Overwritten on every response; a null or empty value stops further paging.
                nextUrl = result.nextUrl;

                // mAdapter is null after onDestroyView, so a response that arrives after the view
                // is gone is ignored.
                if (mAdapter != null) {
                    if (initial) {
                        mAdapter.clearItems();
                        // Reset so the scroll check measures growth against the new list rather
                        // than the old one.
                        previousTotal = 0;
                    }
                    mAdapter.addItems(result.play);
                    // The empty view is only shown for a first page with no plays, never for an
                    // empty later page.
                    if (result.play.isEmpty() && initial)
                        showEmptyView("",result.message,"Refresh");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                error.printStackTrace();
                hideLoadingView();
                setRefreshing(false);
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so a recreated view starts paging from the first page.
        nextUrl = null;
        previousTotal = 0;
        mAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the plays reload each time the fragment becomes visible.
        refresh();
    }
}
