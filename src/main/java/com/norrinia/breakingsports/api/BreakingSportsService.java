/*
 * Declares the main backend's HTTP calls for Retrofit: each method becomes a request whose path
 * segments come from @Path arguments and whose body is serialized from the @Body object. All
 * methods return void and take a callback, so Retrofit runs them asynchronously and delivers the
 * parsed result, or the failure, to that callback. The calls cover category subscriptions,
 * contests, app configuration, subscription providers and imports, schedules, detail lookups for
 * teams, leagues, players, coaches and games, search suggestions, notifications, and individual
 * subscriptions. Paths are relative and are resolved against the endpoint of whatever RestAdapter
 * builds this interface.
 */
package com.norrinia.breakingsports.api;

import com.norrinia.breakingsports.api.models.AppConfigResponse;
import com.norrinia.breakingsports.api.models.BatchSubscribeCategoriesRequest;
import com.norrinia.breakingsports.api.models.BatchUnsubscribeCategoriesRequest;
import com.norrinia.breakingsports.api.models.CategoriesDeviceResponse;
import com.norrinia.breakingsports.api.models.CategoriesResponse;
import com.norrinia.breakingsports.api.models.CategoryGroupsResponse;
import com.norrinia.breakingsports.api.models.Coach;
import com.norrinia.breakingsports.api.models.ContestUser;
import com.norrinia.breakingsports.api.models.ContestsResponse;
import com.norrinia.breakingsports.api.models.DeviceCategory;
import com.norrinia.breakingsports.api.models.FeedContent;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.LeaguePlayersResponse;
import com.norrinia.breakingsports.api.models.LeagueResponse;
import com.norrinia.breakingsports.api.models.NotificationsResponse;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.ScheduleResponse;
import com.norrinia.breakingsports.api.models.SearchSuggestionsResponse;
import com.norrinia.breakingsports.api.models.SubscribeCategoryRequest;
import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.SubscriptionBucketsResponse;
import com.norrinia.breakingsports.api.models.SubscriptionProviderTeamsResponse;
import com.norrinia.breakingsports.api.models.SubscriptionProvidersResponse;
import com.norrinia.breakingsports.api.models.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * Interface used by Retrofit.
 */
public interface BreakingSportsService {

    /**
     * Subscribes to several categories in one PUT and returns the device's resulting categories.
     */
    @PUT("/categories/batch")
    void batchSubscribeToCategories(@Body BatchSubscribeCategoriesRequest request, Callback<CategoriesDeviceResponse> categoriesDeviceCallback);

    /**
     * Removal is sent as a PUT to a separate delete path rather than as an HTTP DELETE;
     * ResponseCallback reports only success or failure, not a parsed body.
     */
    @PUT("/categories/batch/delete")
    void batchUnsubscribeFromCategories(@Body BatchUnsubscribeCategoriesRequest request, ResponseCallback callback);

    /**
     * The callback gets the raw Response, so the caller reads status or body itself.
     */
    @PUT("/contest/add")
    void contestAdd(@Body ContestUser user, Callback<Response> callback);

    @GET("/contest/get")
    void getContests(Callback<ContestsResponse> contestsCallback);

    @GET("/appConfig/{version}")
    void getAppConfig(@Path("version") String version, Callback<AppConfigResponse> appConfigCallback);

    @GET("/subscriptions/provider")
    void getSubscriptionProviders(Callback<SubscriptionProvidersResponse> subscriptionProvidersCallback);

    /**
     * Both the device id and the league key are placed in the path, and the reply is parsed as
     * subscription buckets.
     */
    @GET("/subscriptionsImport/device/{device_id}/league/{league_key}")
    void importSubscriptionProviderLeague(@Path("device_id") String deviceId,
                                          @Path("league_key") String leagueKey,
                                          Callback<SubscriptionBucketsResponse> subscriptionBucketsCallback);

    /**
     * The reply is parsed as a list, one SubscriptionProviderTeamsResponse per element.
     */
    @GET("/subscriptionsLeagues/device/{device_id}/provider/{provider_id}")
    void getSubscriptionProviderTeams(@Path("device_id") String deviceId,
                                      @Path("provider_id") int providerId,
                                      Callback<ArrayList<SubscriptionProviderTeamsResponse>> subscriptionProviderTeamsCallback);

    /**
     * Same response type as importSubscriptionProviderLeague, but fetched for the device alone.
     */
    @GET("/subscriptionsBuckets/device/{id}")
    void loadSubscriptionBuckets(@Path("id") String deviceId,
                                 Callback<SubscriptionBucketsResponse> subscriptionBucketsCallback);

    @GET("/content/{id}")
    void loadContent(@Path("id") int id,
                     Callback<FeedContent> contentCallback);

    /**
     * The date goes into the path exactly as the caller formats it; this interface does no date
     * formatting.
     */
    @GET("/schedulenew/device/{device_id}/{date}")
    void loadMySchedule(@Path("device_id") String deviceId,
                        @Path("date") String date,
                        Callback<ScheduleResponse> scheduleListCallback);

    @GET("/teams/{id}")
    void loadTeamDetails(@Path("id") int id,
                         Callback<Team> teamDetailsCallback);

    /**
     * The reply is a bare JSON array parsed into a list of League.
     */
    @GET("/leagues")
    void loadLeagues(Callback<List<League>> leaguesCallback);

    @GET("/leagues/{id}")
    void loadLeague(@Path("id") int id,
                    Callback<LeagueResponse> leagueCallback);

    @GET("/leagues/{id}/players")
    void loadLeaguePlayers(@Path("id") int id,
                           Callback<LeaguePlayersResponse> leaguePlayersCallback);

    @GET("/players/{id}")
    void loadPlayerDetails(@Path("id") int id,
                           Callback<Player> playerDetailsCallback);

    @GET("/coaches/{id}")
    void loadCoachDetails(@Path("id") int id,
                          Callback<Coach> coachDetailsCallback);

    @GET("/schedule/{id}")
    void loadGameDetails(@Path("id") int id,
                         Callback<Game> gameDetailsCallback);

    @GET("/categorygroups")
    void loadCategoryGroups(Callback<CategoryGroupsResponse> categoryGroupsCallback);

    @GET("/categories")
    void loadCategories(Callback<CategoriesResponse> categoriesCallback);

    @GET("/categories/device/{id}")
    void loadDeviceCategories(@Path("id") String deviceId,
                              Callback<CategoriesDeviceResponse> categoriesDeviceCallback);

    /**
     * Single-category subscribe and unsubscribe share SubscribeCategoryRequest and differ only in
     * path and callback type.
     */
    @PUT("/categories")
    void subscribeToCategory(@Body SubscribeCategoryRequest request,
                             Callback<DeviceCategory> deviceCategoryCallback);

    /**
     * Like the batch removal, a PUT to a delete path with a status-only callback.
     */
    @PUT("/categories/delete")
    void unsubscribeFromCategory(@Body SubscribeCategoryRequest request,
                                 ResponseCallback callback);

    @GET("/notifications/device/{deviceId}")
    void retrieveNotifications(@Path("deviceId") String deviceId,
                               Callback<NotificationsResponse> notificationsCallback);

    /**
     * Retrofit leaves out null query values, so leagueId and offset are optional: "lak" with 3 and
     * 20 gives /autocomplete/all/lak?lid=3&offset=20, and with both null gives
     * /autocomplete/all/lak.
     */
    @GET("/autocomplete/all/{query}")
    void searchSuggestions(@Path("query") String query,
                           @Query("lid") Integer leagueId,
                           @Query("offset") Integer offset,
                           Callback<SearchSuggestionsResponse> suggestionsCallback);

    /**
     * Overload for paging: encode = false keeps the slashes in nextPath, so a relative path
     * returned by an earlier reply is requested as-is, with the options map added as query
     * parameters.
     */
    @GET("/{path}")
    void retrieveNotifications(@Path(value = "path", encode = false) String nextPath,
                               @QueryMap Map<String, String> options,
                               Callback<NotificationsResponse> notificationsCallback);

    /**
     * Same request body as subscribeToGame; only the endpoint differs.
     */
    @PUT("/subscriptions")
    void subscribe(@Body SubscribeRequest subscribeRequest,
                      Callback<Subscription> subscriptionCallback);

    /**
     * Returns the created Subscription, like subscribe.
     */
    @PUT("/game/subscriptions")
    void subscribeToGame(@Body SubscribeRequest subscribeRequest,
                      Callback<Subscription> subscriptionCallback);

    /**
     * Removes a subscription by its numeric id with an HTTP DELETE; only success or failure is
     * reported.
     */
    @DELETE("/subscriptions/{id}")
    void unsubscribe(@Path("id") int id,
                     ResponseCallback callback);
}
