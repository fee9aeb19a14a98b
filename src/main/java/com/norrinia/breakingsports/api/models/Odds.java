package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

/**
 * There is no primary key, and id is a plain field, so Realm can store duplicate ids.
 */
public class Odds extends RealmObject {

    public int id;
    public int schedule;
    public int team;
    public String type;
    public String payout;
    public String payoutstr;

}
