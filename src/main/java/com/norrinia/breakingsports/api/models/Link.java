package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

/**
 * There is no primary key, so copying into Realm always inserts a new row.
 */
public class Link extends RealmObject {

    public String type;
    public String title;
    public String urlAndroid;
    public String url;

}
