/*
 * Requests oEmbed data for an Instagram post, passing the post link as the url query parameter.
 */
package com.norrinia.breakingsports.api;

import com.norrinia.breakingsports.api.models.InstagramItem;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Interface used by Retrofit.
 */
public interface InstagramService {

    @GET("/oembed")
    void getInstagramItem(@Query(value ="url") String url,
                  Callback<InstagramItem> instagramItemCallback);
}
