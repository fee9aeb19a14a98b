/*
 * Persists the season and stat option lists for a league. league is the primary key, so Realm
 * keeps one row per league value.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StatsSelection extends RealmObject{
    @PrimaryKey
    public int league;
    public RealmList<StatsSelectionSeason> seasons;
    public RealmList<StatsSelectionStats> stats;

    public StatsSelection() {
    }
}
