/*
 * Shows a league picker in the toolbar, a two-segment switch over two list fragments, and a search
 * box with live suggestions. The spinner is filled from LeaguesManager's league list, and picking
 * an entry sets the current league there. When a LEAGUE_CHANGED local broadcast arrives, the
 * segments are relabelled and refreshTabs picks the visible fragment and whether checkboxes show.
 * The receivers are registered only between onResume and onPause, so onResume also calls
 * refreshSpinner to pick up leagues loaded while paused. Search text is sent to the service scoped
 * to the current league, and replies for superseded text are dropped by comparing against
 * mSuggestionsQuery.
 */
package com.norrinia.breakingsports.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.PlayersListFragment;
import com.norrinia.breakingsports.activities.fragments.TeamsListFragment;
import com.norrinia.breakingsports.adapters.SearchSuggestionsAdapter;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.SearchSuggestionsResponse;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TeamsListActivity extends BSActivity{
    private SegmentedGroup mSegmentedGroup;
    private RadioButton mTeamsSegment;
    private RadioButton mPlayersSegment;
    private TeamsListFragment mTeamsFragment;
    private PlayersListFragment mPlayersFragment;
    /**
     * True while the players segment is checked; starts false in onCreate and is then set only by
     * refreshTabs.
     */
    public boolean mPlayerSegmentSelected;
    /**
     * Holds the uppercased league aliases in the same order as LeaguesManager.getLeagues(), so a
     * spinner position is also an index into that list.
     */
    private ArrayAdapter<CharSequence> mAdapter;
    private Spinner mLeagueSpinner;
    private RecyclerView mSearchSuggestionsRecyclerView;
    private SearchSuggestionsAdapter mSearchAdapter;
    /**
     * Latest text sent for suggestions; each request's callback compares its own query against it.
     */
    private String mSuggestionsQuery;
    private CardView mSuggestionCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_list);
        setTitle("");

        // Both fragments are declared in the layout and looked up by id, not created here.
        mTeamsFragment = (TeamsListFragment) getSupportFragmentManager().findFragmentById(R.id.teams_list_fragment);
        mPlayersFragment = (PlayersListFragment) getSupportFragmentManager().findFragmentById(R.id.players_list_fragment);

        // Starts with the players fragment hidden so only the teams list is visible until
        // refreshTabs runs; commitAllowingStateLoss avoids an exception if state was already
        // saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mPlayersFragment);
        ft.commitAllowingStateLoss();

        mAdapter= new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, new ArrayList<CharSequence>());
        mAdapter.setDropDownViewResource(R.layout.toolbar_spinner_item_dropdown);
        mLeagueSpinner = (Spinner) findViewById(R.id.spinner_nav);
        mLeagueSpinner.setAdapter(mAdapter);

        mLeagueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips selections made before leagues are loaded; otherwise
                // position 2, for example, sets the league to the id of getLeagues().get(2),
                // relying on setupLeagueSpinner keeping list order.
                if (LeaguesManager.getInstance().getLeagues() != null) {
                    LeaguesManager.getInstance().setLeague(LeaguesManager.getInstance().getLeagues().get(position).realmGet$id());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSuggestionCardView = (CardView) findViewById(R.id.suggestion_card_view);
        mSearchSuggestionsRecyclerView = (RecyclerView) findViewById(R.id.search_suggestions);
        mSearchSuggestionsRecyclerView.setHasFixedSize(true);
        mSearchSuggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchSuggestionsRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.separator));
        // Tapping a hit opens EntityDetailsActivity with the hit's id and its type, which arrives
        // as a string and is parsed to an int for the extra.
        mSearchAdapter = new SearchSuggestionsAdapter(this, new ArrayList<SearchSuggestionsResponse.Hit>(), new SearchSuggestionsAdapter.SearchSuggestionsListener() {
            @Override
            public void onHitClick(SearchSuggestionsResponse.Hit hit) {
                Intent intent = new Intent(TeamsListActivity.this, EntityDetailsActivity.class);
                intent.putExtra("entityId", hit._source.id);
                intent.putExtra("entityType", Integer.parseInt(hit._source.type));
                startActivity(intent);
            }
        });
        mSearchSuggestionsRecyclerView.setAdapter(mSearchAdapter);

        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.segmented_group);
        mSegmentedGroup.setTintColor(ContextCompat.getColor(this, R.color.app_secondary_color));
        mPlayerSegmentSelected = false;
        mTeamsSegment = (RadioButton) findViewById(R.id.teams_segment);
        mPlayersSegment = (RadioButton) findViewById(R.id.players_segment);
        // Each child is cast to RadioButton, so the segmented group must contain only radio
        // buttons.
        for(int i = 0, c = mSegmentedGroup.getChildCount(); i < c; i++){
            RadioButton tv = (RadioButton) mSegmentedGroup.getChildAt(i);
            tv.setTextColor(ContextCompat.getColor(this, R.color.section_header_text_color));
        }

        // Every segment change is routed through refreshTabs, which holds all the visibility
        // logic.
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refreshTabs();
            }
        });

        // Logged once per activity creation, not on each resume.
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Subscriptions Add"));
    }

    /**
     * For a motorsport league the teams segment shows the players fragment and the players segment
     * shows the teams fragment with checkboxes; otherwise the teams segment shows the teams
     * fragment with checkboxes and the players segment shows it without them. If no segment is
     * checked, nothing changes.
     */
    public void refreshTabs() {
        League currentLeague = LeaguesManager.getInstance().getCurrentLeague();

        switch (mSegmentedGroup.getCheckedRadioButtonId()){
            case R.id.teams_segment:
                mPlayerSegmentSelected = false;
                // League type 2 lists drivers in this segment.
                if (currentLeague != null && currentLeague.realmGet$type() == League.LEAGUE_TYPE_MOTORSPORT) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(mTeamsFragment);
                    ft.show(mPlayersFragment);
                    ft.commitAllowingStateLoss();
                    mPlayersFragment.refresh();
                }else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.hide(mPlayersFragment);
                    ft.show(mTeamsFragment);
                    ft.commitAllowingStateLoss();
                    mTeamsFragment.refresh();
                }
                // Applied in both branches, including when the teams fragment has just been
                // hidden.
                mTeamsFragment.showCheckboxes(true);
                break;
            case R.id.players_segment:
                mPlayerSegmentSelected = true;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(mPlayersFragment);
                ft.show(mTeamsFragment);
                ft.commitAllowingStateLoss();
                mTeamsFragment.refresh();
                // Only motorsport keeps checkboxes on this segment, where the teams fragment
                // appears under the label set by leagueChangedReceiver.
                if (currentLeague != null && currentLeague.realmGet$type() == League.LEAGUE_TYPE_MOTORSPORT) {
                    mTeamsFragment.showCheckboxes(true);
                } else {
                    mTeamsFragment.showCheckboxes(false);
                }
                break;
        }
    }

    private BroadcastReceiver leaguesLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the spinner as soon as leagues finish loading while the activity is
            // resumed.
            refreshSpinner();
        }
    };

    private BroadcastReceiver leagueChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            League currentLeague = LeaguesManager.getInstance().getCurrentLeague();

            // Only the labels swap for motorsport; the view ids stay the same, so refreshTabs
            // still branches on the original ids.
            if (currentLeague != null && currentLeague.realmGet$type() == League.LEAGUE_TYPE_MOTORSPORT) {
                mTeamsSegment.setText(getString(R.string.drivers));
                mPlayersSegment.setText(getString(R.string.teams));
            } else {
                mTeamsSegment.setText(getString(R.string.teams));
                mPlayersSegment.setText(getString(R.string.players));
            }

            refreshTabs();
        }
    };

    @Override
    public void onResume(){
        super.onResume();
        // Local broadcasts stay inside the app process; registering here pairs with unregistering
        // in onPause so no callback reaches a paused activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(leaguesLoadedReceiver, new IntentFilter("com.breakingsports.LEAGUES_LOADED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(leagueChangedReceiver, new IntentFilter("com.breakingsports.LEAGUE_CHANGED"));

        // Catches up on any league load or change that happened while the receivers were
        // unregistered.
        refreshSpinner();
    }

    @Override
    public void onPause(){
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leaguesLoadedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leagueChangedReceiver);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.team_list, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView comes from the menu item's action view, so listeners can only be attached
        // after the menu is inflated.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("team or player");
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
                // Returning false lets the SearchView carry out its default submit handling after
                // focus is cleared.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Clearing the text hides the suggestions card but leaves the adapter's previous
                // hits in place.
                if (query.isEmpty()) {
                    mSuggestionCardView.setVisibility(View.GONE);
                }else{
                    // The search event is logged only when the card goes from hidden to visible,
                    // so typing "ab" logs once, on "a", not on every keystroke.
                    if (mSuggestionCardView.getVisibility() != View.VISIBLE) {
                        Answers.getInstance().logSearch(new SearchEvent().putQuery(query)
                        );
                    }
                    mSuggestionCardView.setVisibility(View.VISIBLE);

                    // A request is sent for every change of non-empty text; stale replies are
                    // filtered in searchSuggestions.
                    searchSuggestions(query);
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSuggestionCardView.setVisibility(View.GONE);
                // Returning false keeps the SearchView's default collapse behaviour.
                return false;
            }
        });
        
        // True makes the inflated menu visible.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button closes this activity instead of navigating up through the
                // parent.
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    
    /**
     * Does nothing until leagues exist; the segments are made visible only once there is a league
     * list to choose from.
     */
    public void refreshSpinner() {
        League currentLeague = LeaguesManager.getInstance().getCurrentLeague();
        List<League> leagues = LeaguesManager.getInstance().getLeagues();
        if (leagues != null) {
            mSegmentedGroup.setVisibility(View.VISIBLE);
            setupLeagueSpinner(leagues);
            if (currentLeague != null) {
                // Selects the current league's entry without animation; with no current league the
                // first entry is selected.
                mLeagueSpinner.setSelection(leagues.indexOf(currentLeague), false);
            } else {
                mLeagueSpinner.setSelection(0);
            }
        }
    }

    private void setupLeagueSpinner(List<League> leagues) {
        ArrayList<CharSequence> values = new ArrayList<>();
        for (League league : leagues) {
            values.add(league.realmGet$alias().toUpperCase());
        }
        // Clearing before adding keeps the spinner entries aligned with the latest league list.
        mAdapter.clear();
        mAdapter.addAll(values);
    }

    private void searchSuggestions(final String query){
        mSuggestionsQuery = query;
        League currentLeague = LeaguesManager.getInstance().getCurrentLeague();
        // With no current league no request is made and the adapter keeps whatever hits it had.
        if(currentLeague != null)
            BreakingSportsApplication.instance().getBreakngSportsService().searchSuggestions(query, currentLeague.realmGet$id(), 0, new Callback<SearchSuggestionsResponse>() {
                        @Override
                        public void success(SearchSuggestionsResponse result, Response response) {
                            // The whole dataset is replaced with the hits of this response, unless a
                            // later text was asked for since.
                            if (query.equals(mSuggestionsQuery)) {
                                mSearchAdapter.updateDataset(result.hits.hits);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A failed request is only logged; the previous suggestions stay on
                            // screen.
                            Log.d("", error.toString());
                        }
                    }
            );
    }
}
