package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm-stored with no primary key, so every copy into Realm adds a new row.
 */
public class GameDetails extends RealmObject implements Serializable {

    public String id;
    public RealmList<GameTab> tabs;
    public boolean showScoringSummary;

}
