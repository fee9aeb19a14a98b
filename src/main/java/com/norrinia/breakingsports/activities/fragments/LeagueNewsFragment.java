/*
 * Shows a league's news feed on top of BaseFeedFragment, with a search box in the options menu.
 * newInstance stores the league id, the tab id, the tab URL with the league id filled in, and a
 * cache key. Submitting a query saves the list state, turns off the content marker and loads a
 * search feed. Closing the search restores startPath from the arguments and, if a query was
 * active, clears the list and sets it up again. Selecting the page logs a content view with
 * Answers, and leaving the page clears focus from the search box.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Tab;

public class LeagueNewsFragment extends BaseFeedFragment {
    private static final String TAG = "LeagueNewsFragment";
    private int mLeagueId;
    private Tab mTab;
    private SearchView searchView;
    /**
     * An empty string means no search is active; clearSearch relies on this to decide whether to
     * rebuild the list.
     */
    private String currentQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();

        if (b != null) {
            mLeagueId = b.getInt("leagueId");
            // The tab is looked up in the fragment's Realm by the id stored in the arguments.
            mTab = mRealm.where(Tab.class).equalTo("id",b.getString("tab")).findFirst();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call, onCreateOptionsMenu is never invoked and the search box never
        // appears.
        setHasOptionsMenu(true);
    }

    public static LeagueNewsFragment newInstance(int leagueId, Tab tab) {
        LeagueNewsFragment fragment = new LeagueNewsFragment();

        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putString("tab", tab.id);
        args.putString("path", tab.url.replace("{leagueId}", String.valueOf(leagueId)));
        // Example: league 5 and tab order 2 give the key "league_5_2".
        args.putString("cache_id", "league_" + leagueId + "_" + tab.order);
        fragment.setArguments(args);

        return fragment;
    }

    private void searchNews(String query) {
        saveListState();

        enableContentMarker(false);
        // The query is URL-encoded before it is placed in the path, so "red sox" becomes
        // "red%20sox".
        loadNewFeed("api/sports/v1/content/search/" + Uri.encode(query) + "?lid=" + mLeagueId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.league, menu);

        // Retrieve the SearchView from the menu.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        if (searchView != null) {
            searchView.setQueryHint("search news");
            searchView.clearFocus();
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchView.clearFocus();
                    currentQuery = query;
                    searchNews(query);
                    Answers.getInstance().logSearch(new SearchEvent().putQuery(query));
                    // Returning false leaves the SearchView to do its default handling after this
                    // one.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    clearSearch();
                    return false;
                }
            });
        }
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();

        if (searchView != null && searchView.hasFocus()) {
            searchView.clearFocus();
        }
    }

    private void clearSearch() {
        // startPath is restored from the arguments on every close, even when no search was active.
        startPath = getArguments().getString("path");
        if (currentQuery != null && !currentQuery.isEmpty()) {
            currentQuery = "";
            enableContentMarker(true);
            // Old results are dropped before setUpList reloads the league feed, and only while the
            // view exists.
            mAdapter.clearItems();
            if (super.getView() != null) {
                setUpList(super.getView());
            }
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("League News"));
    }
}
