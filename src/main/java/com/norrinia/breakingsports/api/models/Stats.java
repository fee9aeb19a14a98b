package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class Stats extends RealmObject {
    public int id;
    public String stat;
    public String value;
    /**
     * Two ordering keys: statOrder within a category, categoryOrder across categories.
     */
    public int statOrder;
    public int categoryOrder;
    public String category;

    public Stats() {
    }
}
