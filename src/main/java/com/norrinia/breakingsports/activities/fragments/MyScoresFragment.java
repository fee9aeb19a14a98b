/*
 * Shows the device's followed games for one day at a time, with a pager of 60 day pages above a
 * single list. Swiping or tapping the arrows changes the selected page, which sets
 * currentDateString and reloads; refresh and the 20-second timer both load whichever day is
 * current, and answers for another day are dropped. The timer runs only while the tab is selected
 * and the fragment is resumed, and a local subscriptions-loaded broadcast redraws the list. List
 * callbacks follow or unfollow games through the service and SubscriptionsManager, open game
 * details, or launch the bet and ticket pages.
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
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.adapters.ScoresAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.ScheduleResponse;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyScoresFragment extends BSRecyclerFragment {

    /**
     * Null whenever no timer is held; startRefreshTimer relies on that to avoid starting a second
     * one.
     */
    private CountDownTimer refreshTimer;
    private static final String TAG = "ScoresFragment";
    private ScoresAdapter mAdapter;
    /**
     * Set only by onPageSelected and onPageUnselected; onResume restarts the timer only when this
     * is true.
     */
    private boolean tabActive;
    private ImageView nextPeriod;
    private ImageView prevPeriod;
    private ViewPager periodViewPager;
    /**
     * Day being shown, as yyyy-MM-dd; every load uses it and a response for any other date is
     * ignored.
     */
    private String currentDateString;
    /**
     * Holds the yyyy-MM-dd value for each pager position, at the same index as the pages list.
     */
    ArrayList<String> myScheduleDates = new ArrayList<>();

    /**
     * Registered in onResume and removed in onPause, so the rows are redrawn on this broadcast
     * only while the fragment is resumed.
     */
    private BroadcastReceiver subscriptionsLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public static MyScoresFragment newInstance() {
        return new MyScoresFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scores, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        periodViewPager = (ViewPager) view.findViewById(R.id.period_viewpager);
        nextPeriod = (ImageView)view.findViewById(R.id.next);
        prevPeriod  = (ImageView)view.findViewById(R.id.prev);
        nextPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    periodViewPager.setCurrentItem(periodViewPager.getCurrentItem()+1);
            }
        });
        prevPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodViewPager.setCurrentItem(periodViewPager.getCurrentItem()-1);
            }
        });
        // The adapter starts empty; rows are filled only by loadMyScores.
        mAdapter = new ScoresAdapter(view.getContext(), new ArrayList<Game>(), new ScoresAdapter.ScoresListener() {
            @Override
            public void onGameFollow(final Game game, final ToggleButton followButton) {

                SubscribeRequest subscribeRequest = new SubscribeRequest();
                // The device id comes straight from the platform ANDROID_ID setting here, while
                // loadMyScores uses the application's getAndroidId.
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                subscribeRequest.deviceId = androidId;
                subscribeRequest.subscriptionId = String.valueOf(game.realmGet$id());
                subscribeRequest.subscriptionType = String.valueOf(Entity.ENTITY_TYPE_GAME);
                // The button stays disabled until the request answers, which blocks repeated taps;
                // both outcomes re-enable it and redraw the rows.
                followButton.setEnabled(false);
                BreakingSportsApplication.instance().getBreakngSportsService().subscribeToGame(subscribeRequest, new Callback<Subscription>() {
                    @Override
                    public void success(Subscription subscription, Response response) {
                        // The returned subscription is tied to the tapped game before
                        // SubscriptionsManager stores it.
                        subscription.realmSet$game(game);
                        SubscriptionsManager.getInstance().addSubscription(subscription);
                        followButton.setEnabled(true);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError e) {
                        e.printStackTrace();
                        followButton.setEnabled(true);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onGameUnfollow(final Game game, final ToggleButton followButton) {
                // Each editable subscription for this game gets its own unsubscribe call, and each
                // is removed from SubscriptionsManager only after its own success.
                ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(game.realmGet$id(), Entity.ENTITY_TYPE_GAME);
                followButton.setEnabled(false);
                for (final Subscription subscription : subscriptions) {
                    BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                        @Override
                        public void success(Response response) {
                            SubscriptionsManager.getInstance().removeSubscription(subscription);
                            followButton.setEnabled(true);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void failure(RetrofitError e) {
                            e.printStackTrace();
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

                // The beacon is called before the bet page is handed to whatever app handles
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
        // Rows vary in height, and the inherited item decoration is taken off before the adapter
        // is attached.
        getRecyclerView().setHasFixedSize(false);
        getRecyclerView().removeItemDecoration(getDecoration());
        getRecyclerView().setAdapter(mAdapter);
        // Runs only after mAdapter exists, because the page listener it installs calls
        // mAdapter.clearItems on every page change.
        setUpMyScheduleDates();

        currentDateString = DateFormat.format("yyyy-MM-dd", new Date()).toString();

    }

    /**
     * Builds one page per day for 60 days plus a parallel list of yyyy-MM-dd values, attaches the
     * pager adapter, then installs the reload listener before moving to today's page.
     */
    private void setUpMyScheduleDates(){

        ArrayList<Page> pages = new ArrayList<Page>();
        // Locale.US keeps the request-date format independent of the device locale, while the
        // visible labels come from DateUtils in the user's format.
        SimpleDateFormat valueFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -30);
        // The calendar starts 30 days back and moves one day before each page, so position 0 is
        // today minus 29, position 29 is today and position 59 is today plus 30.
        for (int i = 0; i < 60; i++) {
            c.add(Calendar.DATE, 1);
            String label = DateUtils.formatDateTime(getActivity(), c.getTime().getTime(),
                    DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_SHOW_WEEKDAY);
            // Every page gets a new SchedulePeriodPageFragment carrying only its label; the games
            // themselves go into this fragment's own list.
            Page page = new Page(new SchedulePeriodPageFragment(), label);
            pages.add(page);
            myScheduleDates.add(valueFormatter.format(c.getTime()));
        }

        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getFragmentManager(), pages);
        periodViewPager.setAdapter(adapter);

        currentDateString = DateFormat.format("yyyy-MM-dd", new Date()).toString();

        periodViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The date is set before refresh so the new request and its stale-answer check
                // both use the new day; clearing first drops the old day's rows and, with the
                // count at zero, makes loadMyScores show the loading view.
                currentDateString = myScheduleDates.get(position);
                mAdapter.clearItems();
                refresh();
                getRecyclerView().scrollToPosition(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // page 29 is today
        periodViewPager.setCurrentItem(29);

    }

    @Override
    public void refresh() {
        // Timer ticks, page changes and tab selection all land here, always for the currently
        // selected day.
        loadMyScores(currentDateString);
    }

    private void loadMyScores(final String date) {
        hideEmptyView();
        // mAdapter is null until onViewCreated, so calls before that do nothing.
        if (mAdapter != null) {
            // The loading view appears only when the list is empty, so timer refreshes of a filled
            // list update it silently.
            if (mAdapter.getItemCount() == 0) {
                showLoadingView("Loading...");
            }

            BreakingSportsApplication.instance().getBreakngSportsService().loadMySchedule(BreakingSportsApplication.instance().getAndroidId(), date, new Callback<ScheduleResponse>() {
                @Override
                public void success(ScheduleResponse scheduleResponse, Response response) {
                    // an answer for a day no longer shown is dropped
                    if (!date.equals(currentDateString)) {
                        return;
                    }
                    hideLoadingView();
                    setRefreshing(false);
                    // Items are replaced rather than appended, so repeated 20-second refreshes of
                    // the same day do not duplicate games.
                    mAdapter.clearItems();

                    if (scheduleResponse.realmGet$game().isEmpty()) {
                        showEmptyView("No Games", "There are no games available for this particular period.", "Refresh");
                    } else {
                        mAdapter.addItems(scheduleResponse.realmGet$game());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.d(TAG, error.toString());
                    hideLoadingView();
                    setRefreshing(false);
                    showNetworkError(error.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver and timer follow the resume/pause cycle; the timer starts here only if the
        // tab is already selected.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(subscriptionsLoadedReceiver,
                new IntentFilter("com.breakingsports.SUBSCRIPTIONS_LOADED"));
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(subscriptionsLoadedReceiver);
        stopRefreshTimer();
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here as well means no tick can call refresh after the fragment is gone.
        stopRefreshTimer();
    }

    @Override
    public void scrollToTop() {
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onPageSelected() {
        refresh();
        // tabActive has to be true before startRefreshTimer, which does nothing otherwise.
        tabActive = true;
        startRefreshTimer();
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("My Scores"));
    }

    @Override
    public void onPageUnselected() {
        tabActive = false;
        stopRefreshTimer();
    }

    private void startRefreshTimer() {
        if (refreshTimer == null && tabActive) {
            // 60 * 60 * 1000 ms is one hour and 20 * 1000 ms is 20 seconds, so refresh runs about
            // every 20 seconds for roughly 180 ticks; the finished timer stays in refreshTimer, so
            // a new one starts only after onPause or onPageUnselected has cleared the field.
            refreshTimer = new CountDownTimer(60 * 60 * 1000, 20 * 1000) {

                public void onTick(long millisUntilFinished) {
                    refresh();
                }

                public void onFinish() {
                }
            };
            refreshTimer.start();
        }
    }

    /**
     * Pairs a day page fragment with its label; the constructor puts the label in a Bundle and
     * sets it as that fragment's arguments.
     */
    class Page {

        private Fragment fragment;
        private Bundle arguments = new Bundle();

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
     * Serves the pre-built Page fragments by position; its count is the 60 pages built in
     * setUpMyScheduleDates, matching the indexes of myScheduleDates.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Page> pages;

        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Page> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }

}
