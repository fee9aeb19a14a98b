/*
 * Declares three PUT calls under one provider path to check, end and start a provider sign-in.
 * Each returns the raw Response, so callers judge the outcome from status or body.
 */
package com.norrinia.breakingsports.api;

import com.norrinia.breakingsports.api.models.DeviceIdRequest;
import com.norrinia.breakingsports.api.models.FantasyFeudSigninRequest;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.PUT;

/**
 * Interface used by Retrofit for Fantasy Feud operations.
 */
public interface FantasyFeudService {

    /**
     * Sends only the device id; the reply tells whether this device is signed in.
     */
    @PUT("/subscriptions/provider/isloggedin")
    void isSignedInFantasyFeud(@Body DeviceIdRequest request,
                               Callback<Response> callback);

    @PUT("/subscriptions/provider/delete")
    void signOutFantasyFeud(@Body DeviceIdRequest request,
                               Callback<Response> callback);

    @PUT("/subscriptions/provider/login")
    void signinToFantasyFeud(@Body FantasyFeudSigninRequest request,
                             Callback<Response> callback);
}
