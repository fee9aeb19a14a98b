package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

/**
 * There is no primary key, so each copy into Realm inserts another row.
 */
public class Period extends RealmObject {

    public int id;
    public String name;
    public int number;
    public int sequence;
    public int score_id;
    public int points;
    public String label;
    public String pointsStr;
    public String type;
    public boolean bold;

}
