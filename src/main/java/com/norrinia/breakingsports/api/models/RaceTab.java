package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RaceTab extends RealmObject {
    public String name;
    public String location;
    public int id;
    public String uid;
    /**
     * selected holds text, not a boolean; test it by its string value.
     */
    public String selected;
    public int orderNum;
    public String logoUrl;
    public RealmList<Label> labels;

    public RaceTab() {
    }

}
