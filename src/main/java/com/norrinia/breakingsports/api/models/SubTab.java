package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class SubTab extends RealmObject {
    public String id;
    public String title;
    public String type;
    public int order;
    public String url;

    public SubTab() {
    }

    /**
     * Returns title as the shown text; null when title is unset.
     */
    @Override
    public String toString() {
        return title;
    }
}
