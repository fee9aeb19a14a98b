/*
 * Persists one statistic as name/value strings, along with an id, a category and two order ints.
 * Only stat and value have realmGet$/realmSet$ pairs; the rest are reached through the public
 * fields.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class Stats extends RealmObject {
    public int id;
    public String stat;
    public String value;
    public int statOrder;
    public int categoryOrder;
    public String category;

    public Stats() {
    }

    public String realmGet$stat() {
        return stat;
    }

    public void realmSet$stat(String stat) {
        this.stat = stat;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
