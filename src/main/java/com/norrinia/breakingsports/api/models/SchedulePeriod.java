package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class SchedulePeriod extends RealmObject {
    public String value;
    public String label;
    /**
     * Primitive fields default to false and zero when left unset.
     */
    public boolean current;
    public int eventCount;

    public SchedulePeriod() {
    }
}
