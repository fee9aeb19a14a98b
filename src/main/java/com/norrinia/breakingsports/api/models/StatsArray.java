/*
 * Wraps a RealmList of Stats so the list can be stored as one Realm object, with a single
 * realmGet$/realmSet$ pair.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class StatsArray extends RealmObject {
    public RealmList<Stats> stats;

    public StatsArray() {
    }

    public RealmList<Stats> realmGet$stats() {
        return stats;
    }

    public void realmSet$stats(RealmList<Stats> stats) {
        this.stats = stats;
    }
}
