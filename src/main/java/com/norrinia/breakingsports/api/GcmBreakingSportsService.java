/*
 * Declares two GET calls to the root path of a push-notification backend, where the action query
 * parameter selects the operation and the other parameters identify the device.
 */
package com.norrinia.breakingsports.api;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Interface used by Retrofit.
 */
public interface GcmBreakingSportsService {

    @GET("/")
    void registerGcm(@Query("action") String action,
                     @Query("platform") String platform,
                     @Query("manId") String manId,
                     @Query("liqId") String liqId,
                     Callback<Response> responseCallback);

    /**
     * decrement is an int, so it is always sent, even when zero.
     */
    @GET("/")
    void resetNotificationCounter(@Query("action") String action,
                                  @Query("platform") String platform,
                                  @Query("manId") String manId,
                                  @Query("decrement") int decrement,
                                  Callback<Response> responseCallback);
}
