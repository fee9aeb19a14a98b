/*
 * Persists one team's score in a game: ids, an int points total, a text form pointsStr, and a list
 * of Period entries. Only teamId, points, pointsStr and period have realmGet$/realmSet$ pairs. id
 * and gameId are reached through the public fields alone.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Score extends RealmObject {
    public int id;
    public String gameId;
    public int teamId;
    public int points;
    /**
     * Stored separately from points, so setting one leaves the other untouched.
     */
    public String pointsStr;
    public RealmList<Period> period;

    public Score() {
    }

    public int realmGet$teamId() {
        return teamId;
    }

    public void realmSet$teamId(int teamId) {
        this.teamId = teamId;
    }

    public int realmGet$points() {
        return points;
    }

    public void realmSet$points(int points) {
        this.points = points;
    }

    public String realmGet$pointsStr() {
        return pointsStr;
    }

    public void realmSet$pointsStr(String pointsStr) {
        this.pointsStr = pointsStr;
    }

    public RealmList<Period> realmGet$period() {
        return period;
    }

    public void realmSet$period(RealmList<Period> period) {
        this.period = period;
    }
}
