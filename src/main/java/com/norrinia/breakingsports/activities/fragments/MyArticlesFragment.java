/*
 * Shows the device's personal article feed. newInstance points the base feed fragment at a stream
 * path built from the device id, together with a cache id. loadFeed fetches that path, turns the
 * entries into feed contents, inserts an ad placeholder and hands the result to the base class
 * through onEntriesResult. A call without extra parameters counts as a fresh load and clears the
 * list first, while calls with parameters leave it and pass the direction on. Selecting the page
 * also logs a content view with Answers.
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

public class MyArticlesFragment extends BaseFeedFragment {
    private static final String TAG = "FeedFragment";

    public static MyArticlesFragment newInstance() {
        MyArticlesFragment feedFragment = new MyArticlesFragment();
        Bundle args = new Bundle();
        // The device id is part of the path, so each device requests its own stream; cache_id
        // gives this feed its name for the base class.
        args.putString("path", "api/sports/v1/stream/device/" + BreakingSportsApplication.instance().getAndroidId() + "?cats=111");
        args.putString("cache_id", "myarticles");
        feedFragment.setArguments(args);
        return feedFragment;
    }

    @Override
    protected void loadFeed(@NonNull String feedPath, @Nullable final Map<String, String> additionalParameters) {

        Uri uri = Uri.parse(feedPath);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);

        // Extra parameters are merged after the URL's own query, so they replace any with the same
        // names.
        if (additionalParameters != null) {
            queryStringMap.putAll(additionalParameters);
        }


        BreakingSportsApplication.instance().getFlexibleUIService()
                .loadMyFeedPath(path, queryStringMap, new Callback<MyFeedResponse>() {
                    @Override
                    public void success(MyFeedResponse result, Response response) {
                        loading = false;
                        hideLoadingView();
                        hideEmptyView();

                        if (result.entry != null) {
                            // A call without extra parameters is a fresh load: the list is cleared
                            // first, and an empty result brings up the empty view.
                            if (additionalParameters == null) {
                                mAdapter.clearItems();
                                if (result.entry.isEmpty()) {
                                    showEmptyView("No Content", "This feed has no articles right now. Please check back later!", "Refresh");
                                }
                            }

                            RealmList<FeedContent> feedContent = new RealmList<FeedContent>();

                            for (MyFeedResponse.Entry entry: result.entry) {
                                feedContent.add(entry.content);
                            }

                            // With five or more items an ad placeholder goes in at index 4, the
                            // fifth slot, so ten entries become eleven with the ad fifth. Fewer
                            // than five items get no placeholder.
                            if (feedContent.size() >= 5) {
                                FeedContent item = new FeedContent();
                                item.realmSet$isFacebookAd(true);
                                feedContent.add(4, item);
                            }

                            // True only when the request asked for direction=up.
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

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("My Articles"));
    }
}
