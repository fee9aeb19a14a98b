/*
 * Shows a league's game schedule for one tab. It fetches the tab's list of schedule periods,
 * builds one labelled pager page per period, and loads the selected period's games into the
 * recycler list through ScoresAdapter. The chosen period reaches currentDateString either from the
 * pager's page listener or from populateSchedule on first load, and refresh and loadScores read it
 * from there; the spinner adds currentFilter to the same request. The period response is kept
 * across restarts, so onStart fetches it only when it is missing. While the tab is active and
 * resumed, a timer reloads the current period every 20 seconds, and the follow buttons subscribe
 * or unsubscribe games through the API and SubscriptionsManager.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.adapters.ScoresAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.SchedulePeriod;
import com.norrinia.breakingsports.api.models.SchedulePeriodsResponse;
import com.norrinia.breakingsports.api.models.ScheduleResponse;
import com.norrinia.breakingsports.api.models.SubTab;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeagueScheduleFragment extends BSRecyclerFragment {
    private static final String TAG = "ScoresFragment";

    private ScoresAdapter mAdapter;

    private ImageView nextPeriod;
    private ImageView prevPeriod;
    private Spinner spinner;

    private int mLeagueId;

    private ScreenSlidePagerAdapter mPeriodPagerAdapter;
    private SchedulePeriodsResponse mSchedulePeriodsResponse;
    private ViewPager periodViewPager;

    /**
     * Value of the selected period. It starts as today's yyyy-MM-dd date, and loadScores puts it
     * in place of {value} in the period response URL.
     */
    private String currentDateString;
    private CountDownTimer refreshTimer;
    /**
     * True only between the host's onPageSelected and onPageUnselected calls. startRefreshTimer
     * does nothing while it is false, so onResume alone does not start polling.
     */
    private boolean tabActive;

    /**
     * Registered in onResume and unregistered in onPause; it redraws the rows once subscriptions
     * have loaded.
     */
    private BroadcastReceiver subscriptionsLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
        }
    };

    private Tab mTab;
    private Realm mRealm;
    private StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration;
    /**
     * Set from the selected spinner entry's URL; while it is empty, no filter parameter is sent.
     */
    private String currentFilter = "";
    ArrayList<String> myScheduleDates = new ArrayList<>();

    /**
     * Stores only the tab's id, not the Realm object, so onCreate reads the tab again from Realm
     * whenever the fragment is built from its arguments.
     */
    public static LeagueScheduleFragment newInstance(int leagueId, Tab tab) {
        LeagueScheduleFragment fragment = new LeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putString("tab", tab.realmGet$id());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This Realm instance belongs to the fragment and is closed in onDestroy; mTab is read
        // through it.
        mRealm = Realm.getDefaultInstance();
        Bundle args = getArguments();
        if (args != null) {
            mLeagueId = args.getInt("leagueId");
            // Matches only a tab whose type is schedule; if the tab with this id has another type,
            // mTab is null.
            mTab = mRealm
                    .where(Tab.class)
                    .equalTo("id", args.getString("tab"))
                    .equalTo("type", "schedule")
                    .findFirst();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scores, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        periodViewPager = (ViewPager) view.findViewById(R.id.period_viewpager);
        nextPeriod = (ImageView)view.findViewById(R.id.next);
        prevPeriod = (ImageView)view.findViewById(R.id.prev);
        spinner = (Spinner)view.findViewById(R.id.spinner);
        nextPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps setCurrentItem to its page range, so tapping past the last page
                // stays on it.
                periodViewPager.setCurrentItem(periodViewPager.getCurrentItem() + 1);
            }
        });

        prevPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodViewPager.setCurrentItem(periodViewPager.getCurrentItem() - 1);
            }
        });

        mAdapter = new ScoresAdapter(view.getContext(), new ArrayList<>(), new ScoresAdapter.ScoresListener() {
            @Override
            public void onGameFollow(Game game, final ToggleButton followButton) {
                // Sends one subscribe request keyed by this device's ANDROID_ID and the game's id,
                // typed as a game entity. The button stays disabled until the request returns.
                SubscribeRequest subscribeRequest = new SubscribeRequest();
                // The type here must match the one passed to getEditableSubscriptions on unfollow,
                // or unfollowing will not find subscriptions made here.
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                subscribeRequest.deviceId = androidId;
                subscribeRequest.subscriptionId = String.valueOf(game.realmGet$id());
                subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_GAME);

                followButton.setEnabled(false);
                BreakingSportsApplication.instance().getBreakngSportsService()
                        .subscribeToGame(subscribeRequest, new Callback<Subscription>() {
                            @Override
                            public void success(Subscription result, Response response) {
                                // Links the returned subscription to the tapped game before
                                // SubscriptionsManager stores it.
                                result.realmSet$game(game);
                                SubscriptionsManager.getInstance()
                                        .addSubscription(result);
                                followButton.setEnabled(true);
                                // Rows are redrawn on both success and failure, so the follow
                                // buttons are bound again once the request has settled.
                                mAdapter.notifyDataSetChanged();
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
            public void onGameUnfollow(Game game, final ToggleButton followButton) {
                // Each stored game subscription for this game gets its own unsubscribe call, and
                // each success removes only that subscription locally.
                ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance()
                        .getEditableSubscriptions(game.realmGet$id(), Entity.ENTITY_TYPE_GAME);

                followButton.setEnabled(false);

                for (final Subscription subscription : subscriptions) {
                    BreakingSportsApplication.instance().getBreakngSportsService()
                            .unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                        @Override
                        public void success(Response response) {
                            SubscriptionsManager.getInstance().removeSubscription(subscription);
                            mAdapter.notifyDataSetChanged();
                            followButton.setEnabled(true);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            error.printStackTrace();
                            followButton.setEnabled(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onGameClick(Game game) {
                Intent intent = new Intent(getActivity(), GameDetailsActivity.class);
                intent.putExtra("gameId", game.realmGet$id());
                startActivity(intent);
            }

            @Override
            public void onGameBetUrlClick(Game game) {
                // Fires a beacon call before the game's betting URL opens in whichever app handles
                // ACTION_VIEW.
                BreakingSportsApplication.instance().callBeaconUrl("http://ad.doubleclick.net/ddm/clk/292909470;120117287;g");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(game.realmGet$betUrl()));
                startActivity(i);
            }

            @Override
            public void onGameBuyTicketsClick(Game game) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(game.realmGet$ticketUrl()));
                startActivity(i);
            }
        });
        // Created once here but attached only in populateSchedule, and only for period types other
        // than daily.
        stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        getRecyclerView().setHasFixedSize(false);
        // Removes the base class's default item decoration from the list.
        getRecyclerView().removeItemDecoration(getDecoration());
        getRecyclerView().setAdapter(mAdapter);

        // Today's date is the default period until the period list or the launch extras choose
        // another.
        currentDateString = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // Starts with no pages; populateSchedule replaces them once the period list arrives.
        mPeriodPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), new ArrayList<Page>());
        periodViewPager.setAdapter(mPeriodPagerAdapter);
        // The spinner is shown only when the tab has sub-tabs; without them no filter is ever set.
        if (mTab.realmGet$tab() != null && mTab.realmGet$tab().size() > 0) {

            final View holder = view.findViewById(R.id.spinner_holder);
            holder.setVisibility(View.VISIBLE);

            // ArrayAdapter shows each SubTab through its toString().
            ArrayAdapter<SubTab> adapter = new ArrayAdapter<SubTab>(getActivity(), android.R.layout.simple_spinner_dropdown_item, mTab.realmGet$tab());
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String url = mTab.realmGet$tab().get(position).realmGet$url();

                    // Takes everything after the first filter= up to the end of the URL, so
                    // ...?filter=live gives live. A URL without filter= keeps the previous filter.
                    if (url.contains("filter=")) {
                        currentFilter = url.substring(url.indexOf("filter=") + "filter=".length(), url.length());
                    }

                    // The list is cleared first because loadScores shows its loading view only for
                    // an empty list.
                    mAdapter.clearItems();
                    refresh();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Launch extras whose type is scores, in any case, set the starting date and league.
        // Removing type stops the same intent from applying them again when the fragment is
        // recreated.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras.getString("type")!= null && extras.getString("type").equalsIgnoreCase("scores")) {
                getActivity().getIntent().removeExtra("type");
                currentDateString = extras.getString("gameDate");
                LeaguesManager.getInstance().setLeague(extras.getInt("leagueId"));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the pager listener is attached again and any cached period list
        // is applied again.
        loadSchedulePeriods();
    }

    @Override
    public void refresh() {
        // Reloads the games of the current period; the pager, spinner, timer and tab selection all
        // go through here.
        loadScores(currentDateString);
    }

    private void loadSchedulePeriods() {

        // Runs on every start: the listener of the last start goes first, so a page loads once.
        periodViewPager.clearOnPageChangeListeners();
        periodViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                Log.d("blah", "onPageSelected: " + position);
                // Pages are built one per period in the same order, so the page position indexes
                // the period list directly.
                currentDateString = mSchedulePeriodsResponse.realmGet$period().get(position).realmGet$value();
                mAdapter.clearItems();
                refresh();
                // Clearing before the reload brings up the loading view, and the list returns to
                // the top for the new period.
                getRecyclerView().scrollToPosition(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A response cached by an earlier start is reused instead of being fetched again.
        if (mSchedulePeriodsResponse != null) {
            populateSchedule();
         } else {
            TimeZone tz = TimeZone.getDefault();
            Date now = new Date();
            // Offset in whole hours, truncated toward zero: a zone at UTC+2 gives 7200000 ms, then
            // 7200 s, then 2.
            int offsetFromUtc = tz.getOffset(now.getTime()) / 1000 / 3600;

            // The tab URL is a template. {leagueId} is filled in, then the URL is split into path
            // and query so the timezone parameters can be added, replacing any with the same
            // names.
            String tabUrl = mTab.realmGet$url()
                    .replace("{leagueId}", String.valueOf(mLeagueId));

            Uri uri = Uri.parse(tabUrl);
            Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
            String path = GeneralHelpers.extractPathWithoutSlash(uri);

            queryStringMap.put("timezoneOffset", String.valueOf(offsetFromUtc));
            queryStringMap.put("timezoneName", tz.getDisplayName(Locale.US));

            BreakingSportsApplication.instance().getFlexibleUIService().loadSchedulePeriods(path, queryStringMap, new Callback<SchedulePeriodsResponse>() {
                @Override
                public void success(SchedulePeriodsResponse schedulePeriodsResponse, Response response) {
                    mSchedulePeriodsResponse = schedulePeriodsResponse;
                    populateSchedule();
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }

    private void populateSchedule() {

        // Daily schedules get no sticky headers and other types do. The decoration is removed
        // before it is added, so repeated calls never stack two copies.
        if (mSchedulePeriodsResponse.realmGet$type().equalsIgnoreCase("daily")) {
            getRecyclerView().removeItemDecoration(stickyRecyclerHeadersDecoration);
        } else {
            getRecyclerView().removeItemDecoration(stickyRecyclerHeadersDecoration);
            getRecyclerView().addItemDecoration(stickyRecyclerHeadersDecoration);
        }

        ArrayList<Page> pages = new ArrayList<Page>();

        // Each period value is first tried as a yyyy-MM-dd date and shown as a localised weekday,
        // date and year. If parsing fails, the period's own label is used, or its raw value when
        // the label is null or empty.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (SchedulePeriod p: mSchedulePeriodsResponse.realmGet$period()) {
            String label;
            try {
                Date date = dateFormat.parse(p.realmGet$value());
                label = DateUtils.formatDateTime(getActivity(), date.getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
            } catch (ParseException e) {
                if (p.realmGet$label() != null && !p.realmGet$label().isEmpty()) {
                    label = p.realmGet$label();
                } else {
                    label = p.realmGet$value();
                }
                e.printStackTrace();
            }
            pages.add(new Page(new SchedulePeriodPageFragment(), label));
        }
        // Replaces all pages; because getItemPosition returns POSITION_NONE, the pager rebuilds
        // every page fragment.
        mPeriodPagerAdapter.setPages(pages);
        if (!mSchedulePeriodsResponse.realmGet$period().isEmpty()) {
            // Types other than daily start at the first period flagged current, or at the first
            // period if none is flagged.
            if (!mSchedulePeriodsResponse.realmGet$type().equalsIgnoreCase("daily")) {
                int i = 0;
                for (SchedulePeriod p : mSchedulePeriodsResponse.realmGet$period()) {
                    if (p.realmGet$current()) {
                        currentDateString = mSchedulePeriodsResponse.realmGet$period().get(i).realmGet$value();
                        mAdapter.clearItems();
                        refresh();
                        periodViewPager.setCurrentItem(i);
                        return;
                    }
                    i++;
                }

                // if we found nothing, just set the first one
                currentDateString = mSchedulePeriodsResponse.realmGet$period().get(0).realmGet$value();
                mAdapter.clearItems();
                refresh();
            } else {
                // pick the latest period that has already started
                Date today = new Date();
                Date targetDate = null;
                int targetPeriod = 0;
                int i = 0;
                // Tracks the latest period that is later than the first one and earlier than now.
                // The first period is the starting point at index 0, so if it already lies in the
                // future the choice stays 0. Example with periods for yesterday, today and
                // tomorrow: today parses to midnight, which is before now, so index 1 wins, while
                // tomorrow fails the before-now test.
                for (SchedulePeriod p : mSchedulePeriodsResponse.realmGet$period()) {
                    Date date = null;
                    try {
                        date = dateFormat.parse(p.realmGet$value());
                    } catch (ParseException e) {
                        // a value that is not a date counts as long past
                        date = new Date(0);
                    }

                    if (targetDate == null) {
                        targetDate = date;
                    }

                    if (date.getTime() > targetDate.getTime() && date.getTime() < today.getTime()) {
                        targetDate = date;
                        targetPeriod = i;
                    }
                    i++;
                }

                // If the chosen period began more than 24 hours ago and is not the last one, the
                // next period is taken. For example, with weekly periods whose latest start was
                // four days ago, the following week is shown.
                if (targetDate.getTime() + 1000*60*60*24 < today.getTime() && targetPeriod < mSchedulePeriodsResponse.realmGet$period().size() - 1) {
                    targetPeriod++;
                }

                // setCurrentItem loads through the page listener only when the page actually
                // changes, so index 0 is loaded here directly and any other index is loaded by
                // that listener.
                if (targetPeriod == 0) {
                    currentDateString = mSchedulePeriodsResponse.realmGet$period().get(0).realmGet$value();
                    mAdapter.clearItems();
                    refresh();
                } else {
                    periodViewPager.setCurrentItem(targetPeriod);
                }
            }
        }
    }

    private void loadScores(String date) {

        // Does nothing until the period list has loaded, because the request URL comes from it.
        if (mSchedulePeriodsResponse != null) {
            hideEmptyView();
            // The loading view appears only for an empty list, so timer refreshes keep the current
            // games on screen.
            if (mAdapter.getItemCount() == 0) {
                showLoadingView("Loading...");
            }

            // {value} in the period response URL takes the period value, for example a yyyy-MM-dd
            // date.
            String tabUrl = mSchedulePeriodsResponse.realmGet$url()
                    .replace("{value}", date);

            Uri uri = Uri.parse(tabUrl);
            Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
            String path = GeneralHelpers.extractPathWithoutSlash(uri);

            // A non-empty filter replaces any filter parameter already present in the URL.
            if (currentFilter != null && currentFilter.length() > 0) {
                queryStringMap.put("filter", currentFilter);
            }

            BreakingSportsApplication.instance().getFlexibleUIService().loadSchedule(path, queryStringMap, new Callback<ScheduleResponse>() {
                @Override
                public void success(ScheduleResponse result, Response response) {
                    Log.d(TAG, response.toString());
                    hideLoadingView();
                    setRefreshing(false);
                    // Cleared again here, so each response replaces the games shown instead of
                    // adding to them.
                    mAdapter.clearItems();
                    mAdapter.addItems(result.realmGet$game());
                    if (result.realmGet$game().isEmpty()) {
                        showEmptyView("No Games", "There are no games available for this particular period.", "Refresh");
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.d(TAG, error.toString());
                    hideLoadingView();
                    setRefreshing(false);
                    // The list is left as it was; only the loading view and the refresh indicator
                    // are cleared before the error is reported.
                    showNetworkError(error.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(leagueChangedReceiver,
                new IntentFilter("com.breakingsports.LEAGUE_CHANGED"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(subscriptionsLoadedReceiver,
                new IntentFilter("com.breakingsports.SUBSCRIPTIONS_LOADED"));
        // Starts polling only if the tab was already marked active; onPause stops it again.
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(leagueChangedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(subscriptionsLoadedReceiver);
        stopRefreshTimer();
    }

    private void stopRefreshTimer() {
        // Setting the field back to null lets startRefreshTimer create a new timer next time.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefreshTimer();
        // Closes the Realm instance opened in onCreate.
        mRealm.close();
    }

    @Override
    public void scrollToTop() {
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Runs when this tab is selected. It reloads at once, then sets tabActive before starting the
     * timer, because startRefreshTimer checks that flag.
     */
    @Override
    public void onPageSelected() {
        refresh();
        tabActive = true;
        startRefreshTimer();
    }

    @Override
    public void onPageUnselected() {
        tabActive = false;
        stopRefreshTimer();
    }

    private BroadcastReceiver leagueChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void startRefreshTimer() {
        if (refreshTimer == null && tabActive) {

            // Runs for one hour (3600000 ms) and ticks every 20 s (20000 ms), reloading the
            // current period on each tick. After the hour it stops, and because the field stays
            // set, a new timer starts only after stopRefreshTimer has cleared it.
            refreshTimer = new CountDownTimer(1000*60*60, 1000*20) {
                @Override
                public void onTick(long millisUntilFinished) {
                    refresh();
                }
                @Override
                public void onFinish() {

                }
            };
            refreshTimer.start();
        }
    }

    /**
     * Pairs a new period page fragment with its label, which the fragment receives as its label
     * argument.
     */
    class Page {
        private Bundle arguments= new Bundle();
        private Fragment fragment;
        public Page(SchedulePeriodPageFragment fragment, String label) {
            arguments.putString("label", label);
            this.fragment = fragment;
            fragment.setArguments(arguments);
        }

        public Fragment getFragment() {
            return fragment;
        }
    }


    /**
     * Supplies the Page list to the period pager; setPages swaps the whole list.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Page> mPages;
        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Page> pages) {
            super(fm);
            mPages = pages;
        }

        public void setPages(ArrayList<Page> pages) {
            mPages = pages;

            notifyDataSetChanged();
        }


        @Override
        public Fragment getItem(int position) {
            return mPages.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE destroys and recreates every existing page on
            // notifyDataSetChanged, so setPages fully replaces the pages.
            return POSITION_NONE;
        }
    }
}
