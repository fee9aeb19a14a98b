/*
 * Persists the status of one race: a numeric id and league, a string game id, a name, a scheduled
 * time, raw and display status strings, and a RaceTab list. Each of the eight fields has a
 * realmGet$/realmSet$ pair required by the proxy interface. The class only stores and returns
 * values and holds no other logic.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RaceStatusResponseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class RaceStatusResponse extends RealmObject implements RaceStatusResponseRealmProxyInterface {
    public int id;
    public int league;
    /**
     * Kept as a String here, unlike the int gameId in ProfileGame, so the two can't be compared
     * without converting one of them.
     */
    public String gameId;
    public String name;
    public long scheduled;
    /**
     * status holds the raw value and statusDisplay the text to show. Nothing here ties them
     * together, so setting one leaves the other unchanged.
     */
    public String status;
    public String statusDisplay;
    /**
     * RaceTab children in list order. The field is null until realmSet$tab or a direct field write
     * supplies a list.
     */
    public RealmList<RaceTab> tab;

    public RaceStatusResponse() {
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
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
    public String realmGet$gameId() {
        return gameId;
    }

    @Override
    public void realmSet$gameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$scheduled() {
        return scheduled;
    }

    @Override
    public void realmSet$scheduled(long scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$statusDisplay() {
        return statusDisplay;
    }

    @Override
    public void realmSet$statusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    @Override
    public RealmList<RaceTab> realmGet$tab() {
        return tab;
    }

    @Override
    public void realmSet$tab(RealmList<RaceTab> tab) {
        this.tab = tab;
    }
}
