/*
 * Runs a news search inside the shared feed fragment. Before any search, the empty view prompts
 * "search news". The options menu adds a search field that opens expanded and at full width.
 * Submitting a query loads a new feed from the search path and logs the search to Answers.
 */
package com.norrinia.breakingsports.activities.fragments;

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

/**
 * Feed fragment that searches the news content.
 */
public class FeedSearchFragment extends BaseFeedFragment {

    private static final String TAG = "FeedSearchFragment";

    private SearchView searchView;

    public FeedSearchFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu is required here; without it, onCreateOptionsMenu is never called and
        // no search field appears.
        setHasOptionsMenu(true);
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Feed Search"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmptyView("","search news", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setIconified(false);
        // setIconified(false) together with onActionViewExpanded opens the field at once, and the
        // maximum width lets it fill the toolbar.
        searchView.onActionViewExpanded();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchNews(query);
                // Returning false lets SearchView also perform its default submit action after the
                // search starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });
    }

    /**
     * loads the search results for a query
     * @param query
     */
    private void searchNews(String query) {
        enableContentMarker(false);
        // The query is appended to the path as typed; "nfl", for example, loads
        // "api/sports/v1/content/search/nfl".
        loadNewFeed("api/sports/v1/content/search/" + query);
        Answers.getInstance().logSearch(new SearchEvent().putQuery(query));
    }
}
