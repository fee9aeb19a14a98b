/*
 * Builds the personal feed tab: newInstance stores a stream path built from the application's
 * getAndroidId value and the cache key "myfeed" in the fragment arguments, and loadFeed overrides
 * the base feed hook to fetch that path from the flexible UI service. On success each entry's
 * content is unwrapped into one list, an ad placeholder may be inserted, and the list goes back to
 * the base class through onEntriesResult; failures are passed to onFailure. Selecting the page
 * also logs a "My Feed" content view with Answers.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.MyFeedResponse;
import com.norrinia.breakingsports.util.GeneralHelpers;

import io.realm.RealmList;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyFeedFragment extends BaseFeedFragment {
    private static final String TAG = "FeedFragment";

    public static MyFeedFragment newInstance() {
        MyFeedFragment feedFragment = new MyFeedFragment();
        Bundle args = new Bundle();
        args.putString("path", "api/sports/v1/stream/device/" + BreakingSportsApplication.instance().getAndroidId());
        args.putString("cache_id", "myfeed");
        feedFragment.setArguments(args);
        return feedFragment;
    }

    @Override
    protected void loadFeed(@NonNull String feedPath, @Nullable Map<String, String> additionalParameters) {
        Uri uri = Uri.parse(feedPath);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);
        // Query parameters parsed from feedPath are overlaid by additionalParameters, so an extra
        // key with the same name replaces the one from the path; the map returned by extractParams
        // must therefore accept putAll.
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
        if (additionalParameters != null) {
            queryStringMap.putAll(additionalParameters);
        }
        BreakingSportsApplication.instance().getFlexibleUIService().loadMyFeedPath(path, queryStringMap, new Callback<MyFeedResponse>() {
            @Override
            public void success(MyFeedResponse result, Response response) {
                // The inherited loading flag is cleared as soon as an answer arrives, before any
                // of the list work below.
                loading = false;
                hideLoadingView();
                hideEmptyView();
                if (result.entry != null) {
                    // A call without extra parameters counts as a fresh load: old items are
                    // cleared and the empty-feed message can appear only then, while calls with
                    // extra parameters keep the items already shown.
                    if (additionalParameters == null) {
                        mAdapter.clearItems();
                        if (result.entry.isEmpty()) {
                            showEmptyView("No Content", "This feed has no stories right now. Please check back later!", "Refresh");
                        }
                    }

                    RealmList<FeedContent> feedContent = new RealmList<>();
                    for(MyFeedResponse.Entry entry : result.entry) {
                        feedContent.add(entry.content);
                    }
                    //add facebook advertisement if possible
                    if(feedContent.size() >= 5) {
                        // The placeholder goes in only when at least five items arrived, so it
                        // always has four stories above it; with 5 items it takes index 4, the old
                        // fifth item moves to index 5, and 6 items are passed on.
                        FeedContent item = new FeedContent();
                        item.realmSet$isFacebookAd(true);
                        feedContent.add(4, item);
                    }
                    // Only an explicit direction=up parameter sets the flag, so a fresh load
                    // always resets it to false.
                    directionIsUp = additionalParameters != null && "up".equals(additionalParameters.get("direction"));
                    onEntriesResult(feedContent, result.nextUrl, result.count, result.hasMore);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                onFailure(error);
                hideLoadingView();
            }
        });
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("My Feed"));
    }
}
