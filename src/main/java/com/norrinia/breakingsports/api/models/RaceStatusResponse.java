package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RaceStatusResponse extends RealmObject {
    public int id;
    public int league;
    /**
     * gameId is text here, unlike the int gameId on ProfileGame.
     */
    public String gameId;
    public String name;
    public long scheduled;
    public String status;
    public String statusDisplay;
    public RealmList<RaceTab> tab;

    public RaceStatusResponse() {
    }
}
