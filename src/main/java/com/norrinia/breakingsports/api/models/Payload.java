package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

/**
 * There is no primary key, so rows with an equal id can coexist in Realm.
 */
public class Payload extends RealmObject {

    public int id;
    public String data;
    public long timeStamp;

}
