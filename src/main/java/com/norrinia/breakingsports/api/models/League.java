package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class League extends RealmObject {

    /**
     * These are the values for type.
     */
    public static final int LEAGUE_TYPE_TEAM = 1;
    public static final int LEAGUE_TYPE_MOTORSPORT = 2;

    /**
     * The league id is unique, and an unset int is 0, so unset leagues collide on one key.
     */
    @PrimaryKey
    public int id;
    public String uid;
    public String alias;
    public String name;
    public String imageurl;
    public int type;
    public RealmList<Tab> tab;
    public RealmList<Tab> teamTab;
    public RealmList<Tab> coachTab;
    public RealmList<Tab> playerTab;
    public int sortOrder;
    public StatsSelection statsSelection;
    public GameDetails gameDetails;
}
