/*
 * Retrofit call: GET /ask with query params id and q, answered asynchronously as a list of strings
 * through the callback.
 */
package com.norrinia.breakingsports.api.models;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface BotService
{
    @GET("/ask")
    void ask(@Query("id") String sessionid, @Query("q") String question, Callback<List<String>> cb);
}
