package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Wraps the stats list so it can be persisted as one Realm object.
 */
public class StatsArray extends RealmObject {
    public RealmList<Stats> stats;

    public StatsArray() {
    }
}
