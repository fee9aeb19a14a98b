/*
 * Shows a paged feed in a RecyclerView through a FeedAdapter, with a Realm cache behind it. When
 * the view is created, the list either restores a cached feed and its scroll position or flags a
 * refresh for onResume to run. After that, the scroll listener asks loadFeed for older pages near
 * the bottom and newer items near the top. loadFeed merges the feed path's own query with paging
 * parameters and passes the reply to onEntriesResult, which appends items, or prepends them when
 * directionIsUp is set. The listener starts a request only while the shared loading flag is false
 * and then sets it; each reply or failure clears it, and onStop writes the adapter's items back to
 * Realm under cacheId.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.activities.WebViewActivity;
import com.norrinia.breakingsports.adapters.FeedAdapter;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.FeedResponse;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.db.models.CachedFeed;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.norrinia.breakingsports.util.customchrometab.CustomTabActivityHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Subclasses pick the feed through ARG_PATH or loadNewFeed; the recycler, layout manager and the
 * loading, empty and error views are reached through inherited methods.
 */
public abstract class BaseFeedFragment extends BSRecyclerFragment {
    private static final String CACHE_SCROLL_POSITION = "_cache_scroll_position";
    public static final String ARG_PATH = "path";
    /**
     * The value passed under this key is prefixed with "cache_" in onCreate to form the Realm
     * cache key.
     */
    public static final String ARG_CACHE_ID = "cache_id";

    private static final String TAG = "BaseFeedFragment";

    /**
     * Created in setUpList, so it is null before the view exists, which the guards in the scroll
     * listener and checkForNewContent allow for.
     */
    protected FeedAdapter mAdapter;
    private View mNewContentButton;

    /**
     * Paging data from the latest reply; the new content button reads it to choose between
     * scrolling to the top and refreshing.
     */
    private boolean mHasMore;
    private int mResultCount;
    /**
     * Records that a downward scroll hid the button, so a later upward scroll can show it again.
     */
    private boolean newContentButtonWasVisible;

    /**
     * Layout snapshot, rewritten on every scroll callback.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    int totalItemCount;
    int visibleItemCount;

    /**
     * Highest item count seen while a load was pending; refresh and loadNewFeed reset it to 0.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so no scroll-driven load happens until a reply, a failure or a cache restore
     * clears it.
     */
    protected boolean loading = true;

    /**
     * How many items from either end of the list count as near enough to trigger a load.
     */
    private int visibleThreshold = 2;
    protected String startPath = "";
    private String cacheId = "";
    /**
     * A value of -1 means no scroll is pending after the next appended page.
     */
    private int scrollAfterLoadTo = -1;
    private boolean mContentMarkerIsEnabled = true;
    /**
     * Set when no cached feed could be shown, so the first onResume runs a full refresh instead of
     * a check for newer items.
     */
    private boolean mDoRefresh = false;
    /**
     * Set once the first visible item moves past visibleThreshold; this arms a single top load for
     * each trip back toward the top.
     */
    private boolean pastTopArea;

    /**
     * Next-page URL from the last reply; when it carries an offset parameter, that offset drives
     * the next bottom load.
     */
    private String nextUrl;
    /**
     * Set before each request and set again from the request's parameters when its reply arrives;
     * onEntriesResult reads it.
     */
    protected boolean directionIsUp;
    /**
     * Opened in onCreate and closed in onDestroy; used for the cache read in setUpList and the
     * write in saveListState.
     */
    protected Realm mRealm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        Bundle b = getArguments();
        if (b != null) {
            startPath = b.getString(ARG_PATH);
            // Without arguments, both fields keep their empty defaults, which turns off caching in
            // setUpList and saveListState.
            cacheId = "cache_" + b.getString(ARG_CACHE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpList(view);
    }

    protected void setUpList(View view) {
        getRecyclerView().setHasFixedSize(false);
        getRecyclerView().removeItemDecoration(getDecoration());
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means a downward scroll. That hides the button, and a later scroll
                // in the other direction brings it back, but only while the content marker is
                // enabled.
                if (dy > 0) {
                    if (mNewContentButton.getVisibility() == View.VISIBLE) {
                        mNewContentButton.setVisibility(View.GONE);
                        newContentButtonWasVisible = true;
                    }
                } else if (newContentButtonWasVisible && mContentMarkerIsEnabled) {
                    mNewContentButton.setVisibility(View.VISIBLE);
                    newContentButtonWasVisible = false;
                }

                visibleItemCount = getRecyclerView().getChildCount();
                totalItemCount = getLayoutManager().getItemCount();
                firstVisibleItem = getLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = getLayoutManager().findLastVisibleItemPosition();

                // While a load is pending, previousTotal only records growth; it does not gate the
                // checks below.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        previousTotal = totalItemCount;
                    }
                }
                // Near the bottom: load the next page
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    if (mAdapter == null || mAdapter.getItem(0) == null)
                        return;
                    // If the last item has id 0, paging stops, so 0 is never sent as the cid
                    // cursor.
                    if (mAdapter.getItem(mAdapter.getItemCount() - 1).realmGet$id() == 0)
                        return;
                    directionIsUp = false;
                    HashMap<String, String> params = new HashMap<>();

                    // Example: a nextUrl ending in "?offset=40" sends offset=40. Without an
                    // offset, the id of the last item is sent as cid.
                    if (nextUrl != null && nextUrl.contains("offset")) {
                        Uri uri = Uri.parse(nextUrl);
                        params.put("offset", GeneralHelpers.extractParams(uri).get("offset"));
                    } else {
                        params.put("cid", String.valueOf(mAdapter.getItem(mAdapter.getItemCount() - 1).realmGet$id()));
                    }
                    if (!startPath.isEmpty()) {
                        loadFeed(startPath, params);
                    }

                    // Set after the call; the reply arrives through the Retrofit callback, which
                    // clears it again.
                    loading = true;
                }

                if (firstVisibleItem > 0) {
                    if (firstVisibleItem > visibleThreshold) {
                        pastTopArea = true;
                    }
                }
                // Scrolled back near the top: look for newer content
                if (!loading && pastTopArea && firstVisibleItem <= visibleThreshold && mContentMarkerIsEnabled) {
                    Log.d("test","load up");
                    // Cleared so that another top load needs another scroll past visibleThreshold.
                    pastTopArea = false;

                    loading = true;

                    directionIsUp = true;
                    HashMap<String, String> params = new HashMap<>();

                    // The id of the newest item shown is the cursor, and direction=up asks for
                    // entries before it.
                    params.put("cid", String.valueOf(mAdapter.getItem(0).realmGet$id()));
                    params.put("direction", "up");
                    loadFeed(startPath, params);
                }


                // At item 0 the newer entries are already in view, so the button is hidden and not
                // brought back.
                if (firstVisibleItem == 0) {
                    mNewContentButton.setVisibility(View.GONE);
                    newContentButtonWasVisible = false;
                }
            }
        });


        // Starts with an empty RealmList; the listener routes the adapter's clicks to browser,
        // share, betting and entity screens.
        mAdapter = new FeedAdapter(getActivity(), new RealmList<FeedContent>(), new FeedAdapter.FeedAdapterListener() {
            @Override
            public void onStoryClick(final String url, final String title, int id) {
                openUrl(url, title);

                // The content view is logged after the page is opened, with the item id as the
                // content id.
                Answers.getInstance().logContentView(new ContentViewEvent()
                        .putContentName(title)
                        .putContentType("story")
                        .putContentId(String.valueOf(id)));
            }

            @Override
            public void onBreakMarkerClick(int position) {
            }

            private void openUrl(final String url, final String title) {
                // The toolbar and the secondary toolbar use the same color resource.
                int color = getResources().getColor(R.color.app_primary_color);
                int secondaryColor = getResources().getColor(R.color.app_primary_color);
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(color);
                intentBuilder.setSecondaryToolbarColor(secondaryColor);
                intentBuilder.setShowTitle(true);


                String actionLabel = getString(R.string.share);
                Bitmap icon = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_menu_share);
                // The share action inside the custom tab fires this PendingIntent, which carries a
                // send intent for the same url and title.
                PendingIntent pendingIntent = createPendingIntent(1, url, title);

                intentBuilder.setActionButton(icon, actionLabel, pendingIntent);


                // If the helper calls the fallback instead of showing a custom tab,
                // WebViewActivity opens with the url and title passed as extras.
                CustomTabActivityHelper.openCustomTab(
                        getActivity(), intentBuilder.build(), Uri.parse(url), new CustomTabActivityHelper.CustomTabFallback() {
                    @Override
                    public void openUri(Activity activity, Uri uri) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                });
            }

            private PendingIntent createPendingIntent(int actionSourceId, final String url, final String title) {
                String message = String.format(getActivity().getString(R.string.share_content), title, url);

                Intent actionIntent = new Intent(Intent.ACTION_SEND);
                actionIntent.setType("text/plain");
                actionIntent.putExtra(Intent.EXTRA_TEXT, "Share text");
                actionIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.share_subject));
                // This second EXTRA_TEXT replaces the "Share text" put above, so the formatted
                // message is what gets shared.
                actionIntent.putExtra(Intent.EXTRA_TEXT, message);

                // The request code comes from url.hashCode() and the flag is FLAG_UPDATE_CURRENT.
                // Different URLs therefore get separate PendingIntents, and opening the same URL
                // again updates that URL's extras.
                return PendingIntent.getActivity(getActivity().getApplicationContext(), url.hashCode(), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            @Override
            public void onShareClick(String url, String title) {
                String message = String.format(getString(R.string.share_content), title, url);
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                // A chooser is shown, so the user picks the target app each time.
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

            }

            @Override
            public void onLinkClick(String url, String title) {
                openUrl(url, title);
            }

            @Override
            public void onBetLinkClick(String url, int contentId) {
                // The bet link opens through ACTION_VIEW in whatever app handles the URL. The
                // click is then reported to the configured betBeaconURL with the content id.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                BreakingSportsApplication.instance().notificationTracking(
                        BreakingSportsApplication.instance().getAppConfig().getAttribute("betBeaconURL"),
                        "clicked",
                        "feed",
                        url,
                        String.valueOf(contentId));
            }

            @Override
            public void onEntityClick(Subscription subscription) {
                // The details screen gets the subscription's id and type as extras.
                Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
                intent.putExtra("entityId", subscription.realmGet$subscriptionId());
                intent.putExtra("entityType", subscription.realmGet$subscriptionType());
                startActivity(intent);
            }
        });
        if (getArguments() != null) {
            // The optional "source" argument is handed to the adapter, with "" as the default.
            mAdapter.source = getArguments().getString("source", "");
        }
        getRecyclerView().setAdapter(mAdapter);

        mNewContentButton = view.findViewById(R.id.new_content);
        mNewContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                newContentButtonWasVisible = false;
                // Example: if hasMore is false, the count is 30 and the first visible position is
                // 10, the list scrolls to the top. If hasMore is true, or the count is -1, or the
                // list is past position 25, a full refresh runs instead.
                if (!mHasMore  && mResultCount != -1 && getLayoutManager().findFirstVisibleItemPosition() <= 25) {
                    scrollToTop();
                } else {
                    refresh();
                }
            }
        });
        // A cache hit clears loading so paging can start. The items are appended because
        // directionIsUp is still false, and the empty next URL makes the first bottom load use the
        // last item's cid.
        if (!cacheId.isEmpty()) {
            CachedFeed cachedFeed = mRealm.where(CachedFeed.class).equalTo("id", cacheId).findFirst();
            if (cachedFeed != null) {
                loading = false;
                onEntriesResult(cachedFeed.realmGet$items(), "", 0, false);
                getRecyclerView().scrollToPosition(cachedFeed.realmGet$scrollPosition());
            } else {
                mDoRefresh = true;
            }
        } else {
            mDoRefresh = true;
        }
    }

    /**
     * Keeps the last entry seen for each id. The result follows HashMap iteration order, not the
     * input order.
     */
    private ArrayList<FeedContent> removeDuplicates(ArrayList<FeedContent> feedContent) {
        HashMap<Integer, FeedContent> feedContentMap = new HashMap<>();
        for (FeedContent content : feedContent) {
            feedContentMap.put(content.realmGet$id(), content);
        }
        return new ArrayList<>(feedContentMap.values());
    }

    @Override
    public void refresh() {
        // Only the previousTotal reset depends on the view existing; the rest of the method always
        // runs.
        if (getView() != null)
            previousTotal = 0;
        directionIsUp = false;
        // Clearing nextUrl makes the next bottom load page by the cid of the last item.
        nextUrl = "";
        if (!startPath.isEmpty()) {
            hideEmptyView();
            if (mAdapter.getItemCount() == 0) {
                showLoadingView("Loading...");
            }
            // Null parameters mark a full reload, so the success callback clears the adapter
            // before adding items.
            loadFeed(startPath, null);

        }
    }

    protected void loadFeed(@NonNull String feedPath,
                            @Nullable final Map<String, String> additionalParameters) {
        Uri uri = Uri.parse(feedPath);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);

        // The feed path's own query parameters come first, and any additional parameter with the
        // same key overrides them.
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);

        if (additionalParameters != null) {
            queryStringMap.putAll(additionalParameters);
        }

        BreakingSportsApplication.instance().getFlexibleUIService().loadFeedContentPath(path,
                queryStringMap,
                new Callback<FeedResponse>() {
                    @Override
                    public void success(FeedResponse result, Response response) {
                        // Any successful reply clears loading, even one without content.
                        loading = false;
                        hideLoadingView();

                        if (result.realmGet$content() != null) {

                            // Only a full reload replaces the list; paged or upward replies keep
                            // what is already shown.
                            if (additionalParameters == null) {
                                mAdapter.clearItems();
                                if (result.realmGet$content().isEmpty()) {
                                    showEmptyView("No Content", "This feed has no stories right now. Please check back later!", "Refresh");
                                }
                            }
                            // Insert an ad placeholder as the fifth item
                            if (result.realmGet$content().size() >= 5) {
                                // Example: a reply of 10 items becomes 11, with the ad entry at
                                // index 4 and the former fifth item moved to index 5.
                                FeedContent feedContent = new FeedContent();
                                feedContent.realmSet$isFacebookAd(true);
                                result.realmGet$content().add(4, feedContent);
                            }
                            // Recomputed from this request's own parameters, because another
                            // request may have changed the field while this one was in flight.
                            directionIsUp = additionalParameters != null && "up".equals(additionalParameters.get("direction"));
                            onEntriesResult(result.realmGet$content(), result.realmGet$nextUrl(), result.realmGet$count(), result.realmGet$hasMore());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        onFailure(error);
                        hideLoadingView();
                    }
                });
    }

    /**
     * directionIsUp, set from the answered request's direction, decides whether entries are
     * prepended or appended. Null entries change nothing except the paging state.
     */
    protected void onEntriesResult(RealmList<FeedContent> entries, String next, int count, boolean hasMore) {

       // The paging fields and nextUrl update even when entries is null.
       mHasMore = hasMore;
       mResultCount = count;
        hideLoadingView();
        nextUrl = next;
        if (entries != null) {
            if (directionIsUp) {
                if (!entries.isEmpty() && mContentMarkerIsEnabled) {
                    // A count of -1 puts the break marker on the last new entry, which sits just
                    // above the older items already listed.
                    if (count == -1) {
                        entries.get(entries.size() - 1).realmSet$showBreakMarker(true);
                    }
                    mAdapter.addFrontItems(entries);
                    Log.d("test", "should add to front"+ entries.size());
                    mNewContentButton.setVisibility(View.VISIBLE);
                }
            } else {
                mAdapter.addItems(entries);
                // A pending scroll runs once after an appended page and is then cleared.
                if (scrollAfterLoadTo > -1) {
                    if (getRecyclerView() != null) {
                        getRecyclerView().scrollToPosition(scrollAfterLoadTo);
                    }
                    scrollAfterLoadTo = -1;
                }
            }
        }
        // The refresh indicator stops whether or not anything was added.
        setRefreshing(false);

    }

    protected void onFailure(RetrofitError error) {
        Log.d(TAG, error.toString());
        loading = false;
        hideLoadingView();
        // An empty list gets the full-screen empty view, split into offline and other errors. A
        // list that already has items keeps them and only shows the network error.
        if (mAdapter.getItemCount() == 0) {
            if (getActivity() != null && BreakingSportsApplication.isNetworkOffline(getActivity())) {
                showEmptyView("", "Network currently unavailable.\nPlease try again later.", "Refresh");
            } else {
                showEmptyView("Error Getting Content", error.getLocalizedMessage(), "Refresh");
            }
        } else {
            showNetworkError(error.getLocalizedMessage());
        }
        setRefreshing(false);
    }


    protected void loadNewFeed(String feedPath) {
        // Switching feeds resets paging, clears the list and performs a full load of the new path.
        startPath = feedPath;
        if (getView() != null)
            previousTotal = 0;
        mAdapter.clearItems();
        directionIsUp = false;
        loadFeed(startPath, null);
        showLoadingView("Loading...");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is consumed on the first resume; later resumes only ask for items newer than
        // the first one.
        if (mDoRefresh) {
            refresh();
            mDoRefresh = false;
        } else {
            checkForNewContent();
        }
    }

    private void checkForNewContent() {
        // This also returns when the list is empty or when the first item's id is 0, so the up
        // request always has a usable cid.
        if (mAdapter ==null || mAdapter.getItem(0) == null || mAdapter.getItem(0).realmGet$id() == 0)
            return;
        if (mContentMarkerIsEnabled) {
            Log.d("test", startPath + "&cid=" + mAdapter.getItem(0).realmGet$id() +"&direction=up");
            directionIsUp = true;
            HashMap<String, String> params = new HashMap<>();

            params.put("cid", String.valueOf(mAdapter.getItem(0).realmGet$id()));
            params.put("direction", "up");
            if (!startPath.isEmpty()) {
                loadFeed(startPath, params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the view is torn down, so the recycler no longer refers
        // to it.
        getRecyclerView().setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        mRealm.close();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is saved at every stop, so the cache tracks the latest items and position.
        saveListState();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideos();
    }

    protected void saveListState() {
        // Nothing is saved without a cache key, without items, or while the content marker is
        // disabled.
        if (!cacheId.isEmpty() && mAdapter != null && mAdapter.getItemCount() != 0 && mContentMarkerIsEnabled) {

            CachedFeed cachedFeed = new CachedFeed();
            cachedFeed.realmSet$items(mAdapter.getItems());
            cachedFeed.realmSet$id(cacheId);
            // The first visible position saved here is what setUpList passes to scrollToPosition
            // when it restores the feed.
            cachedFeed.realmSet$scrollPosition(getLayoutManager().findFirstVisibleItemPosition());

            mRealm.beginTransaction();
            // copyToRealmOrUpdate overwrites the record already stored under the same cacheId.
            mRealm.copyToRealmOrUpdate(cachedFeed);
            mRealm.commitTransaction();
        }
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        pauseVideos();
    }

    private void pauseVideos() {
        if (getLayoutManager() != null) {
            int start = getLayoutManager().findFirstVisibleItemPosition();
            int end = getLayoutManager().findLastVisibleItemPosition();
            // Only on-screen rows are visited, and views that are not laid out are skipped.
            for (int i = start; i <= end; i++) {
                View feedView = getLayoutManager().findViewByPosition(i);
                if (feedView != null) {
                    // A fresh ViewHolder wraps the existing row view only to reach its stopVideo
                    // call.
                    FeedAdapter.ViewHolder viewHolder = new FeedAdapter.ViewHolder(feedView);
                    viewHolder.stopVideo();
                }
            }
        }
    }


    protected void enableContentMarker(boolean b) {
        // Turning this off stops top loads and upward insertions, the button's return, break
        // markers and cache saving.
        mContentMarkerIsEnabled = b;
    }

}
