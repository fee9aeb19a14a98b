/*
 * Holds the league list and the user's selected league. loadLeagues fetches leagues from the
 * service; on success setLeagues saves them to the default Realm, sorts them by sortOrder and
 * keeps them in memory before LEAGUES_LOADED is broadcast locally. getLeagues instead reloads
 * every stored league from Realm. The selected id lives in default shared preferences, and when
 * none is saved getLeague falls back to the first in-memory league, so its result depends on
 * whether a list has been loaded.
 */
package com.norrinia.breakingsports.managers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.api.models.League;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeaguesManager {

    public static final String LEAGUES_LOADED = "com.breakingsports.LEAGUES_LOADED";

    public static final String LEAGUES_FAILED = "com.breakingsports.LEAGUES_FAILED";

    public static final String LEAGUE_CHANGED = "com.breakingsports.LEAGUE_CHANGED";

    private static final String TAG = LeaguesManager.class.getSimpleName();

    private List<League> mLeagues = new ArrayList<>();

    private static final String PREF_LEAGUE_ID = "league_id";

    private static LeaguesManager instance = null;

    protected LeaguesManager() {
    }

    public static LeaguesManager getInstance() {
        if (instance == null) {
            instance = new LeaguesManager();
        }

        return instance;
    }

    /**
     * Success broadcasts LEAGUES_LOADED, failure LEAGUES_FAILED. On failure mLeagues keeps its
     * previous value.
     */
    public void loadLeagues() {
        BreakingSportsApplication.instance().getBreakngSportsService().loadLeagues(new Callback<List<League>>() {
            @Override
            public void success(List<League> result, Response response) {
                setLeagues(result);

                Intent intent = new Intent(LEAGUES_LOADED);
                LocalBroadcastManager.getInstance(BreakingSportsApplication.instance()).sendBroadcast(intent);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "error: " + error);
                Intent intent = new Intent(LEAGUES_FAILED);
                LocalBroadcastManager.getInstance(BreakingSportsApplication.instance()).sendBroadcast(intent);
            }
        });
    }

    public void setLeague(int league) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a receiver of LEAGUE_CHANGED that calls getLeague sees the new id.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance()).edit();
        editor.putInt(PREF_LEAGUE_ID, league);
        editor.apply();

        Intent intent = new Intent(LEAGUE_CHANGED);
        LocalBroadcastManager.getInstance(BreakingSportsApplication.instance()).sendBroadcast(intent);
    }

    public int getLeague() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BreakingSportsApplication.instance());

        // Stays -1 when nothing is saved and no leagues are loaded; getCurrentLeague then finds no
        // match and returns null.
        int defaultValue = -1;

        // Fall back to the first known league when none was picked yet
        if (!mLeagues.isEmpty()) {
            defaultValue = mLeagues.get(0).realmGet$id();
        }

        return sp.getInt(PREF_LEAGUE_ID, defaultValue);
    }

    /**
     * Returns null when the selected id is not in the in-memory list, for example before any list
     * was loaded.
     */
    public League getCurrentLeague() {
        int id = getLeague();

        for (League league: mLeagues) {
            if (league.realmGet$id() == id) {
                return league;
            }
        }

        return null;
    }

    public League getLeagueFromId(int id) {
        for (League league: mLeagues) {
            if (league.realmGet$id() == id) {
                return league;
            }
        }

        return null;
    }

    public void setLeagues(List<League> leagues) {
        // copyToRealmOrUpdate inserts or updates each league by primary key; leagues absent from
        // the new list stay in Realm and come back through getLeagues.
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(leagues);
        realm.commitTransaction();
        realm.close();

        // Sorts the caller's list in place, and that same list becomes mLeagues.
        Collections.sort(leagues, BY_SORT_ORDER);

        mLeagues = leagues;
    }

    /**
     * Replaces the in-memory list with every stored League, sorted by ascending sortOrder like
     * setLeagues.
     */
    public List<League> getLeagues() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<League> leagues = realm.where(League.class).findAll();
        // Copied into an ArrayList so it can be sorted and kept as mLeagues.
        mLeagues = new ArrayList<>(leagues);
        Collections.sort(mLeagues, BY_SORT_ORDER);
        return mLeagues;
    }

    private static final Comparator<League> BY_SORT_ORDER = new Comparator<League>() {
        @Override
        public int compare(League l1, League l2) {
            // Ascending order: sortOrder 2 against 5 gives -3, so the league with 2 comes first.
            return l1.realmGet$sortOrder() - l2.realmGet$sortOrder();
        }
    };
}
