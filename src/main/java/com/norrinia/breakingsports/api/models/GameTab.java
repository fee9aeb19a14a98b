package com.norrinia.breakingsports.api.models;

import com.norrinia.breakingsports.db.models.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GameTab extends RealmObject {

    /**
     * These are the known values for type.
     */
    public static final String GAME_TAB_MATCHUP = "matchup";
    public static final String GAME_TAB_TYPE_PLAY_BY_PLAY = "pbp";
    public static final String GAME_TAB_TYPE_STATS = "stats";
    public static final String GAME_TAB_TYPE_STATS_3 = "stats_3";
    public static final String GAME_TAB_TYPE_FEED = "feed";

    /**
     * The id is unique per tab, and an update-style Realm copy replaces the stored tab with the
     * same id.
     */
    @PrimaryKey
    public String id;
    public String title;
    public String type;
    public String url;
    public RealmList<RealmString> gameStates;

    /**
     * Any list that renders tabs through toString shows the title, which is null when unset.
     */
    @Override
    public String toString() {
        return title;
    }

}
