package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Score extends RealmObject {
    public int id;
    public String gameId;
    public int teamId;
    public int points;
    /**
     * Text form of the score, kept beside the numeric points field.
     */
    public String pointsStr;
    public RealmList<Period> period;

    public Score() {
    }
}
