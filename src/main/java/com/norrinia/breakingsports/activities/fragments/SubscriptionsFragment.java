/*
 * Lists the user's subscriptions grouped under sticky bucket headers, built from
 * SubscriptionsManager's buckets. onResume registers local broadcast receivers for load success
 * and failure, redraws from the cached buckets, and starts a reload; onPause unregisters them. The
 * receivers clear the loading indicators and then either rebuild the rows or show an error. Row
 * callbacks open detail screens, or follow and unfollow through the service and update the
 * manager. On non-editable buckets, a header tap is split by the x position of the last touch: the
 * right-most zone deletes and the zone before it refreshes. Each fires a GET to the bucket's URL
 * and reloads on success.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.FiltersActivity;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.TeamsListActivity;
import com.norrinia.breakingsports.adapters.SubscriptionsAdapter;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.SubscriptionBucket;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.viewcomponents.DividerItemDecoration;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SubscriptionsFragment extends BSRecyclerFragment {

    private static final String TAG = "SubscriptionsFragment";

    private SubscriptionsAdapter mAdapter;

    /**
     * Handles SubscriptionsManager.SUBSCRIPTIONS_LOADED, which is only received between onResume
     * and onPause.
     */
    private BroadcastReceiver subscriptionsLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoadingView();
            setRefreshing(false);
            refreshSubscriptionItems();
        }
    };

    /**
     * The failure counterpart: it stops the spinner and pull-to-refresh, then shows a network
     * error instead of rebuilding rows.
     */
    private BroadcastReceiver subscriptionsFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoadingView();
            setRefreshing(false);
            showNetworkError("Failed to load subscriptions");
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // The empty-state button opens the team list so the user can add subscriptions.
        getEmptyButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeamsListActivity.class);
                startActivity(intent);
            }
        });

        getEmptyLabel().setText(getResources().getString(R.string.subscribe_instruction));
        getRecyclerView().addItemDecoration(new DividerItemDecoration(getRecyclerView().getContext(), R.drawable.separator));

        // The adapter starts empty; refreshSubscriptionItems fills it from the manager's buckets.
        mAdapter = new SubscriptionsAdapter(new ArrayList<Subscription>(), new SubscriptionsAdapter.ItemClickListener() {
            @Override
            public void onSubscriptionClick(Subscription subscription) {
                Intent intent;
                // Teams, players and coaches share the entity details screen. Games open game
                // details. Any other type is ignored.
                switch (subscription.realmGet$subscriptionType()) {
                    case Entity.ENTITY_TYPE_TEAM:
                    case Entity.ENTITY_TYPE_PLAYER:
                    case Entity.ENTITY_TYPE_COACH:
                        intent = new Intent(getActivity(), EntityDetailsActivity.class);
                        intent.putExtra("entityId", subscription.realmGet$subscriptionId());
                        intent.putExtra("entityType", subscription.realmGet$subscriptionType());
                        getActivity().startActivity(intent);
                        break;
                    case Entity.ENTITY_TYPE_GAME:
                        intent = new Intent(getActivity(), GameDetailsActivity.class);
                        // A game is opened by the id of the game attached to the subscription, not
                        // by subscriptionId.
                        intent.putExtra("gameId", subscription.realmGet$game().realmGet$id());
                        getActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSubscriptionSubscribe(final Subscription subscription, final ToggleButton followButton) {
                SubscribeRequest subscribeRequest = new SubscribeRequest();
                subscribeRequest.deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                subscribeRequest.subscriptionId = String.valueOf(subscription.realmGet$subscriptionId());
                subscribeRequest.subscriptionType = String.valueOf(subscription.realmGet$subscriptionType());

                // The toggle is disabled while the request is in flight so it cannot be sent
                // twice; both callbacks enable it again.
                followButton.setEnabled(false);
                BreakingSportsApplication.instance().getBreakngSportsService().subscribe(subscribeRequest, new Callback<Subscription>() {
                    @Override
                    public void success(Subscription result, Response response) {
                        // copy the related entities over from the subscription that was clicked
                        result.realmSet$player(subscription.realmGet$player());
                        result.realmSet$team(subscription.realmGet$team());
                        result.realmSet$coach(subscription.realmGet$coach());
                        result.realmSet$game(subscription.realmGet$game());
                        // the row now stands for the new subscription, so its next unfollow
                        // deletes that one
                        subscription.realmSet$id(result.realmGet$id());

                        followButton.setEnabled(true);
                        // The manager gets the subscription only after the server has confirmed
                        // it.
                        SubscriptionsManager.getInstance().addSubscription(result);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();

                        followButton.setEnabled(true);
                        // On failure the toggle goes back to unchecked with the add icon, matching
                        // the server state.
                        followButton.setChecked(false);
                        followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
                    }
                });
            }

            @Override
            public void onSubscriptionUnsubscribe(final Subscription subscription, final ToggleButton followButton) {
                followButton.setEnabled(false);
                // Unsubscribes by the subscription's server id, which the subscribe success path
                // updates when a row is followed again.
                BreakingSportsApplication.instance().getBreakngSportsService().unsubscribe(subscription.realmGet$id(), new ResponseCallback() {
                    @Override
                    public void success(Response response) {
                        // The manager drops the subscription only after the server confirms the
                        // unsubscribe.
                        SubscriptionsManager.getInstance().removeSubscription(subscription);
                        followButton.setEnabled(true);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();

                        followButton.setEnabled(true);
                        // On failure the toggle goes back to checked with the check icon, because
                        // the subscription still exists.
                        followButton.setChecked(true);
                        followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
                    }
                });
            }

            @Override
            public void onListHeaderRefreshClick(int position) {
            }

            @Override
            public void onListHeaderDeleteClick(int position) {
            }
        });
        getRecyclerView().setAdapter(mAdapter);

        // The first fill happens before the decoration exists, so invalidateHeaders is skipped on
        // this pass.
        refreshSubscriptionItems();

        // This block runs only while the field is null. The decoration and both touch listeners
        // are added at most once per view; onDestroyView clears the field.
        if (stickyRecyclerHeadersDecoration == null) {
            stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            // Add the sticky headers decoration
            getRecyclerView().addItemDecoration(stickyRecyclerHeadersDecoration);

            // Stores the x of every intercepted touch event. It returns false so events still
            // reach the header touch listener added after it and the rows.
            getRecyclerView().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    lastX = e.getX();
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });

            StickyRecyclerHeadersTouchListener touchListener =
                    new StickyRecyclerHeadersTouchListener(getRecyclerView(), stickyRecyclerHeadersDecoration);
            touchListener.setOnHeaderClickListener(
                    new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(View header, int position, long headerId) {
                            // Casts the header id to an index into the manager's bucket list.
                            SubscriptionBucket subscriptionBucket = SubscriptionsManager.getInstance().getSubscriptionBuckets().get((int)headerId);

                            // Refresh and delete zones apply only to non-editable buckets; taps on
                            // editable headers do nothing here.
                            if (!subscriptionBucket.editable) {
                                // Both values are converted to dp so the zone widths do not depend
                                // on screen density. For example, on a 360dp-wide view, delete
                                // covers 330 to 360 and refresh covers 280 to 330.
                                float xPos = pxToDp(lastX, getActivity());
                                float fullWidth = pxToDp(getView().getWidth(), getActivity());

                                // the right-most 30dp of the header is delete, the 50dp before it is refresh
                                if (xPos > (fullWidth - 30) && xPos < fullWidth) {
                                    Log.d(TAG, "delete clicked");
                                    refreshOrDelete(subscriptionBucket.logoutUrl);
                                }
                                // Both bounds are exclusive, so a tap at exactly fullWidth - 30
                                // hits neither zone.
                                if (xPos > (fullWidth - 80) && xPos < (fullWidth - 30)) {
                                    Log.d(TAG, "refresh clicked");
                                    refreshOrDelete(subscriptionBucket.refreshUrl);
                                }
                            }
                        }
                    });
            getRecyclerView().addOnItemTouchListener(touchListener);
        }
    }

    @Override
    public void refresh() {
        hideEmptyView();
        // The loading view appears only when no rows are cached; otherwise the old list stays
        // visible during the reload.
        if (mAdapter.getItemCount() == 0) {
            showLoadingView("Loading...");
        }
        // The result arrives later through the receivers registered in onResume.
        SubscriptionsManager.getInstance().loadSubscriptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the rows from the manager's buckets. Each subscription is stamped with its bucket's
     * name, index and editable flag, then all rows are flattened in bucket order.
     */
    private void refreshSubscriptionItems() {
        int bucketCounter = 0;
        List<SubscriptionBucket> buckets = SubscriptionsManager.getInstance().getSubscriptionBuckets();
        mAdapter.clearItems();

        ArrayList<Subscription> fetchedSubscriptions = new ArrayList<>();

        for(SubscriptionBucket subscriptionBucket : buckets) {
            // A bucket with null subscriptions adds no rows but still uses up an index, because
            // bucketCounter is incremented outside this check.
            if (subscriptionBucket.subscriptions != null) {
                for (Subscription subscription : subscriptionBucket.subscriptions) {
                    subscription.subscriptionBucketName = subscriptionBucket.name;
                    // bucketCounter advances for every bucket, so the id is the bucket's index in
                    // the manager's list, which the header click handler looks up.
                    subscription.subscriptionBucketId = bucketCounter;
                    subscription.editable = subscriptionBucket.editable;
                }
                fetchedSubscriptions.addAll(subscriptionBucket.subscriptions);
            }
            bucketCounter++;
        }

        mAdapter.addItems(fetchedSubscriptions);

        // The empty view appears only when there are no buckets at all; buckets that exist but
        // have no subscriptions leave a blank list without it.
        if (buckets.isEmpty()) {
            showEmptyView("No Subscriptions", "Add some subscriptions to start seeing more items in your Feed", "Add Teams/Players");
        }


        // Invalidating makes the decoration redraw its headers from the new rows. The decoration
        // is null before onViewCreated builds it and after onDestroyView.
        if (stickyRecyclerHeadersDecoration != null) {
            stickyRecyclerHeadersDecoration.invalidateHeaders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so broadcasts sent while paused are
        // missed; the reload below covers them.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(subscriptionsLoadedReceiver, new IntentFilter(SubscriptionsManager.SUBSCRIPTIONS_LOADED));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(subscriptionsFailedReceiver, new IntentFilter(SubscriptionsManager.SUBSCRIPTIONS_FAILED));

        // Shows the cached data at once, then refresh() starts a network reload.
        refreshSubscriptionItems();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view gets its own decoration and header touch handling.
        stickyRecyclerHeadersDecoration = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(subscriptionsLoadedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(subscriptionsFailedReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.subscriptions, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is checked separately, and every selection is still passed to super.
        if (item.getItemId() == R.id.action_link) {
            openSubscriptionLinkDialog();
        }
        if (item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(getActivity(), FiltersActivity.class);
            startActivity(intent);
        }
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(getActivity(), TeamsListActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void openSubscriptionLinkDialog() {
        DialogFragment newFragment = SubscriptionLinkFragmentDialog.newInstance();
        newFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Touch x in pixels, written by the item touch listener and read when a header is clicked.
     */
    private float lastX;
    /**
     * Stays null until onViewCreated creates it and becomes null again in onDestroyView, so it
     * also marks whether header handling is set up for the current view.
     */
    private StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration;

    /**
     * Dividing by densityDpi / 160 converts pixels to dp. For example, at 480 dpi the factor is 3,
     * so 90px becomes 30dp.
     */
    public static float pxToDp(final float px, Context context) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        return px / (metrics.densityDpi / 160.0F);
    }

    /**
     * One OkHttp client shared by every header refresh and delete request, separate from the
     * Retrofit service.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Sends a plain GET to the given bucket URL and reloads subscriptions when the response is
     * successful.
     */
    public void refreshOrDelete(String url) {
        Log.d(TAG, "should call beacon " + url);

        Request request = new Request.Builder()
                .url(url)
                .build();

        okHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.d(TAG, "failed to load url");
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.d(TAG, "Unexpected code " + response);
                    // The body is closed on an unsuccessful response to release the connection; in
                    // the success branch string() reads and closes it.
                    response.body().close();
                } else {
                    Log.d(TAG, "response code: " + response.code());
                    String responseString = response.body().string();
                    Log.d(TAG, responseString);

                    // Runs on an OkHttp background thread; the reloaded data reaches this fragment
                    // through the manager's broadcast.
                    SubscriptionsManager.getInstance().loadSubscriptions();
                }
            }
        });
    }
}
