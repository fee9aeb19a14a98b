package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Label extends RealmObject {

    public String labelname;
    public int labelorder;
    /**
     * Player has a primary key, so a player listed in several rosters is one stored row.
     */
    public RealmList<Player> roster;

}
