/*
 * Persists one season option. toString returns display, so text rendering shows that value, or
 * null if display is unset.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class StatsSelectionSeason extends RealmObject {
    public String value;
    public String display;
    public boolean current;

    public StatsSelectionSeason() {
    }

    @Override
    public String toString() {
        return display;
    }
}
