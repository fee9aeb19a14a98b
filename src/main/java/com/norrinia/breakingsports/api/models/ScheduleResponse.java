/*
 * Persists the game list of a schedule response in a RealmList. It has one realmGet$/realmSet$
 * pair and declares no proxy interface.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ScheduleResponse extends RealmObject {
    public RealmList<Game> game;

    public ScheduleResponse() {
    }

    public RealmList<Game> realmGet$game() {
        return game;
    }

    public void realmSet$game(RealmList<Game> game) {
        this.game = game;
    }
}
