/*
 * Shows the device's notifications in a sticky-header list, fetching them page by page from the
 * sports service and opening the matching screen when one is tapped. Each onStart calls refresh,
 * which resets the paging state and requests the first page. The scroll listener then requests
 * each following page from the nextUrl that the last response carried. retrieveNotifications
 * serves both: its callback replaces or appends adapter items and flags those whose ids are in a
 * stored preferences set, which markNotificationAsViewed adds to on each tap. onDestroyView drops
 * the adapter so that late responses are ignored.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.gson.Gson;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.activities.WebViewActivity;
import com.norrinia.breakingsports.adapters.NotificationsAdapter;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.FeedPayloadData;
import com.norrinia.breakingsports.api.models.NotificationsResponse;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationsFragment extends BSRecyclerFragment implements NotificationsAdapter.NotificationsAdapterListener {

    private static final String TAG = NotificationsFragment.class.getSimpleName();
    private static final String PREF_VIEWED_NOTIFICATIONS = "viewed_notifications";

    /**
     * Created in onViewCreated and set to null in onDestroyView; a null value tells the request
     * callback that the view is gone.
     */
    private NotificationsAdapter mAdapter;
    /**
     * Next page link from the latest response; null or empty means there is no further page, so
     * scrolling requests nothing more.
     */
    private String nextUrl;

    /**
     * How many items may remain past the last visible one before the next page is requested.
     */
    private static final int visibleThreshold = 2;
    /**
     * Item count recorded when the last page arrived; a larger count means the awaited page has
     * landed.
     */
    private int previousTotal = 0;
    /**
     * True while a page is awaited; it starts true so nothing is requested until the first page
     * adds items.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<NotificationsResponse.Notification> notifications = new ArrayList<>();
        NotificationsResponse.Notification not = new NotificationsResponse.Notification();
        not.type = "test";
        not.message = "test message";
        notifications.add(not);
        mAdapter = new NotificationsAdapter(view.getContext(), new ArrayList<NotificationsResponse.Notification>(), this);
        getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        getRecyclerView().setHasFixedSize(false);
        getRecyclerView().setAdapter(mAdapter);


        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = getRecyclerView().getChildCount();
                int totalItemCount = getLayoutManager().getItemCount();
                int firstVisibleItem = getLayoutManager().findFirstVisibleItemPosition();

                // Once the item count grows past the recorded total, the awaited page has arrived
                // and scrolling may trigger another request.
                if (loading && (totalItemCount > previousTotal)) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Fires when the last visible item is within visibleThreshold of the end: with 20
                // items, 8 on screen and the first at position 10, 20 - 8 = 12 and 10 + 2 = 12, so
                // the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached
                if (nextUrl != null && !nextUrl.isEmpty()){
                    try {
                        // getFile keeps only the path and query of the absolute link, which is the
                        // form retrieveNotifications works on.
                        URL url = new URL(nextUrl);
                        retrieveNotifications(url.getFile(), false);
                    } catch (MalformedURLException e) {
                        Log.d(TAG, e.getLocalizedMessage());
                    }

                    // Set only when a next link exists; it blocks further requests until the item
                    // count grows again.
                    loading = true;
                }
                }

            }
        });

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Notifications List"));

    }

    /**
     * Takes a path with an optional query, as built by refresh or cut from nextUrl, and strips the
     * service's API prefix so the path and query parameters can be passed to the service
     * separately. isFirstRequest makes the response replace the list instead of appending to it.
     */
    private void retrieveNotifications(String nextUrl, final boolean isFirstRequest) {
        String url = nextUrl.replace("/api/sports/v1/", "");
        Uri uri = Uri.parse(url);
        Map<String, String> params = GeneralHelpers.extractParams(uri);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);

        BreakingSportsApplication.instance().getBreakngSportsService().retrieveNotifications(path, params, new Callback<NotificationsResponse>() {
            @Override
            public void success(NotificationsResponse notificationsResponse, Response response) {
                hideLoadingView();
                setRefreshing(false);
                // The adapter went with the view when the screen was left during the request.
                if (mAdapter == null) {
                    return;
                }

                // Stored before the items are added, so the scroll listener pages on from the
                // response just received; a null value ends paging.
                NotificationsFragment.this.nextUrl = notificationsResponse.nextUrl;

                if (isFirstRequest) {
                    mAdapter.clearItems();
                }

                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
                // Ids saved by markNotificationAsViewed; each incoming notification whose id
                // matches one of them, ignoring case, is shown as viewed.
                Set<String> set = settings.getStringSet(PREF_VIEWED_NOTIFICATIONS, new HashSet<String>());

                if (notificationsResponse.notification != null) {
                    for (NotificationsResponse.Notification notification : notificationsResponse.notification) {
                        for (String s : set) {
                            if (notification.id.equalsIgnoreCase(s)) {
                                notification.isViewed = true;
                                break;
                            }
                        }
                    }
                    mAdapter.addItems(notificationsResponse.notification);
                }

                // The empty view is shown only for the first page; a later empty page leaves the
                // current list as it is.
                if ((notificationsResponse.notification == null || notificationsResponse.notification.isEmpty()) && isFirstRequest) {
                    showEmptyView("No Notifications", "There are no notifications yet", "Refresh");
                }

                mAdapter.notifyDataSetChanged();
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
    protected void refresh() {
        hideEmptyView();
        // The loading view appears only when the list is empty; otherwise the existing items stay
        // visible during the reload.
        if (mAdapter.getItemCount() == 0) {
            showLoadingView("Loading...");
        }

        // The list starts again from the first page, so the paging state does too.
        previousTotal = 0;
        loading = true;

        String url = "/notifications/device/{deviceId}";
        // Fills the device id into the path; the result has no API prefix or query, so
        // retrieveNotifications passes it on unchanged.
        url = url.replace("{deviceId}", String.valueOf(BreakingSportsApplication.instance().getAndroidId()));
        retrieveNotifications(url, true);
    }

    @Override
    public void onItemClick(final NotificationsResponse.Notification notification) {
        // Marked before the target opens, so the item shows as viewed even if loading the target
        // fails.
        markNotificationAsViewed(notification);
        // Open the matching screen for the notification type
        if (notification.type.equalsIgnoreCase(NotificationsResponse.TYPE_CONTENT)) {
            // For content and score types, destination must hold a decimal integer, since
            // Integer.parseInt throws on anything else.
            BreakingSportsApplication.instance().getBreakngSportsService().loadContent(Integer.parseInt(notification.destination), new Callback<FeedContent>() {
                @Override
                public void success(FeedContent content, Response response) {
                    Gson gson = new Gson();
                    // The payload data is a JSON string holding the url and title to show. Nothing
                    // opens if the content, its payload or its data is null, or the screen was left.
                    if (isAdded() && content != null && content.realmGet$payload() != null && content.realmGet$payload().realmGet$data() != null) {
                        FeedPayloadData payloadData = gson.fromJson(content.realmGet$payload().realmGet$data(), FeedPayloadData.class);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", payloadData.url);
                        intent.putExtra("title", payloadData.title);
                        startActivity(intent);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(BreakingSportsApplication.instance(), "Sorry there was an error. " + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (notification.type.equalsIgnoreCase(NotificationsResponse.TYPE_SCORES)) {
            Intent intent = new Intent(getContext(), GameDetailsActivity.class);
            intent.putExtra("gameId", Integer.parseInt(notification.destination));
            startActivity(intent);
        } else if (notification.type.equalsIgnoreCase(NotificationsResponse.TYPE_URL)) {
            // URL notifications open the destination in whatever app handles the view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.destination)));
        } else {
            Toast.makeText(getContext(), "TODO: implement for type: " + notification.type, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the in-memory flag for the adapter and adds the id to the stored set that later
     * responses are matched against; apply writes the preferences in the background. An id that is
     * already stored leaves the set unchanged.
     */
    private void markNotificationAsViewed(NotificationsResponse.Notification notification) {
        notification.isViewed = true;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The set returned by SharedPreferences must not be modified in place
        Set<String> set = new HashSet<>(settings.getStringSet(PREF_VIEWED_NOTIFICATIONS, new HashSet<String>()));
        SharedPreferences.Editor editor = settings.edit();
        set.add(notification.id);
        editor.putStringSet(PREF_VIEWED_NOTIFICATIONS, set);
        editor.apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the paging state and the adapter makes the next view start fresh; loading
        // itself is reset by refresh.
        nextUrl = null;
        previousTotal = 0;
        mAdapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from the first page, so returning to the screen replaces the list
        // with current data.
        refresh();
    }
}
