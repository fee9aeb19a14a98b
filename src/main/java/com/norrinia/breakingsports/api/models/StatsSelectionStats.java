/*
 * Persists one stat option with an id, a name and an order. toString returns name, so text
 * rendering shows that name.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class StatsSelectionStats extends RealmObject {
    public String id;
    public String name;
    public int order;

    public StatsSelectionStats() {
    }

    @Override
    public String toString() {
        return name;
    }
}
