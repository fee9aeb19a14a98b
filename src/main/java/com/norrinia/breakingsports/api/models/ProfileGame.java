/*
 * Persists one game entry for a profile: a long date, league and game ids, a display order, and a
 * list of ProfileAttribute rows. All five fields go through realmGet$/realmSet$ pairs from the
 * proxy interface. There are no other methods, so callers use the public fields or the accessors
 * directly.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.ProfileGameRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ProfileGame extends RealmObject implements ProfileGameRealmProxyInterface {
    public long date;
    public int league;
    public int display_order;
    public int gameId;
    /**
     * Nested ProfileAttribute rows. The setter stores the given list reference as is, and the
     * field is null until something sets it.
     */
    public RealmList<ProfileAttribute> attribute;

    public ProfileGame() {
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public int realmGet$league() {
        return league;
    }

    @Override
    public void realmSet$league(int league) {
        this.league = league;
    }

    @Override
    public int realmGet$display_order() {
        return display_order;
    }

    @Override
    public void realmSet$display_order(int display_order) {
        this.display_order = display_order;
    }

    @Override
    public int realmGet$gameId() {
        return gameId;
    }

    @Override
    public void realmSet$gameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public RealmList<ProfileAttribute> realmGet$attribute() {
        return attribute;
    }

    @Override
    public void realmSet$attribute(RealmList<ProfileAttribute> attribute) {
        this.attribute = attribute;
    }
}
