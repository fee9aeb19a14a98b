/*
 * Declares GET calls whose whole relative path comes from the caller, with encode = false so
 * slashes in it stay path separators, plus a map of query parameters. Every method shares the same
 * "/{path}" template, so which resource is fetched depends only on the path and options passed in.
 * What each method adds is the response type Retrofit parses the JSON into before calling the
 * callback. Calling a method with a path meant for another one would try to parse that reply into
 * the wrong model.
 */
package com.norrinia.breakingsports.api;

import com.norrinia.breakingsports.api.models.FeedResponse;
import com.norrinia.breakingsports.api.models.GameMatchupResponse;
import com.norrinia.breakingsports.api.models.GamePlaysResponse;
import com.norrinia.breakingsports.api.models.GameStatsResponse;
import com.norrinia.breakingsports.api.models.MyFeedResponse;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.PlayerStandingsResponse;
import com.norrinia.breakingsports.api.models.RaceStatusResponse;
import com.norrinia.breakingsports.api.models.SchedulePeriodsResponse;
import com.norrinia.breakingsports.api.models.ScheduleResponse;
import com.norrinia.breakingsports.api.models.StatsLeaderResponse;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.api.models.TeamGroupStandingsResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * Interface used by Retrofit for FlexibleUI operations.
 */
public interface FlexibleUIService {

    // myFeed

    @GET("/{path}")
    void loadMyFeedPath(@Path(value = "path", encode = false) String path,
                        @QueryMap Map<String, String> options,
                        Callback<MyFeedResponse> feedCallback);


    // other feeds

    @GET("/{path}")
    void loadFeedContentPath(@Path(value = "path", encode = false) String path,
                             @QueryMap Map<String, String> options,
                             Callback<FeedResponse> feedCallback);

    /**
     * Same request shape and response type as loadFeedContentPath; whether a bucket is refreshed
     * depends wholly on the path and options the caller supplies.
     */
    @GET("/{path}")
    void refreshBucket(@Path(value = "path", encode = false) String path,
                       @QueryMap Map<String, String> options,
                       Callback<FeedResponse> feedCallback);

    /**
     * Also a GET despite its name; removal, if any, happens server-side for the path given, and
     * the reply is parsed as a FeedResponse.
     */
    @GET("/{path}")
    void removeBucket(@Path(value = "path", encode = false) String path,
                      @QueryMap Map<String, String> options,
                      Callback<FeedResponse> feedCallback);


    // schedule

    @GET("/{path}")
    void loadSchedule(@Path(value = "path", encode = false) String path,
                      @QueryMap Map<String, String> options,
                      Callback<ScheduleResponse> scheduleListCallback);

    /**
     * Parses the reply as schedule periods instead of the schedule list that loadSchedule returns.
     */
    @GET("/{path}")
    void loadSchedulePeriods(@Path(value = "path", encode = false) String path,
                             @QueryMap Map<String, String> options,
                             Callback<SchedulePeriodsResponse> schedulePeriodsCallback);


    // team details

    @GET("/{path}")
    void loadTeamRoster(@Path(value = "path", encode = false) String path,
                        @QueryMap Map<String, String> options,
                        Callback<Team> teamRosterCallback);


    // player details

    @GET("/{path}")
    void getPlayerStats(@Path(value = "path", encode = false) String path,
                        @QueryMap Map<String, String> options,
                        Callback<Player> playerCallback);

    /**
     * Same Player response type as getPlayerStats, so one Player model carries either stats or
     * profile data depending on the path.
     */
    @GET("/{path}")
    void getPlayerProfile(@Path(value = "path", encode = false) String path,
                          @QueryMap Map<String, String> options,
                          Callback<Player> playerCallback);


    // game details

    @GET("/{path}")
    void loadGameMatchup(@Path(value = "path", encode = false) String path,
                         @QueryMap Map<String, String> options,
                         Callback<GameMatchupResponse> gameMatchupCallback);

    /**
     * Parses the reply as game stats; loadGameMatchup and loadGamePlays differ only in response
     * type.
     */
    @GET("/{path}")
    void loadGameStats(@Path(value = "path", encode = false) String path,
                       @QueryMap Map<String, String> options,
                       Callback<GameStatsResponse> gameStatsCallback);

    /**
     * Parses the reply as play-by-play data for a game.
     */
    @GET("/{path}")
    void loadGamePlays(@Path(value = "path", encode = false) String path,
                       @QueryMap Map<String, String> options,
                       Callback<GamePlaysResponse> gamePlaysCallback);


    // stats page

    @GET("/{path}")
    void getLeaderStats(@Path(value = "path", encode = false) String path,
                        @QueryMap Map<String, String> options,
                        Callback<StatsLeaderResponse> statsLeaderCallback);

    /**
     * Short and full team schedules share ScheduleResponse and differ only in the path the caller
     * builds.
     */
    @GET("/{path}")
    void getTeamShortSchedule(@Path(value = "path", encode = false) String path,
                              @QueryMap Map<String, String> options,
                              Callback<ScheduleResponse> teamScheduleCallback);

    /**
     * Same as getTeamShortSchedule apart from the method name; the path chooses the longer
     * schedule.
     */
    @GET("/{path}")
    void getTeamFullSchedule(@Path(value = "path", encode = false) String path,
                             @QueryMap Map<String, String> options,
                             Callback<ScheduleResponse> teamScheduleCallback);


    // fantasy race

    @GET("/{path}")
    void loadPlayerStandings(@Path(value = "path", encode = false) String path,
                             @QueryMap Map<String, String> options,
                             Callback<PlayerStandingsResponse> playerStandingsResponseCallback);

    /**
     * Parses the reply as race status for the fantasy race screens.
     */
    @GET("/{path}")
    void loadRaceStatus(@Path(value = "path", encode = false) String path,
                        @QueryMap Map<String, String> options,
                        Callback<RaceStatusResponse> raceStatusCallback);

    /**
     * Expects a JSON array at the top level and parses it into a list of group standings.
     */
    @GET("/{path}")
    void loadTeamGroupStandings(@Path(value = "path", encode = false) String path,
                                @QueryMap Map<String, String> options,
                                Callback<ArrayList<TeamGroupStandingsResponse>> groupsCallback);
}
