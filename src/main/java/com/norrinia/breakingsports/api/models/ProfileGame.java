package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored in Realm; attribute holds this game's nested ProfileAttribute rows.
 */
public class ProfileGame extends RealmObject {
    public long date;
    public int league;
    public int display_order;
    public int gameId;
    public RealmList<ProfileAttribute> attribute;

    public ProfileGame() {
    }
}
