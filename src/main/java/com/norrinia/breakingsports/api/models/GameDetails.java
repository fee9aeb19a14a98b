/*
 * Game-detail settings kept by Realm and referenced from League: an id, an ordered list of GameTab
 * entries and a scoring-summary flag. Each field has a realmGet$/realmSet$ pair from the proxy
 * interface, which a managed proxy overrides to read and write the stored row.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.GameDetailsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Serializable lets these objects also pass through Java serialization as well as Realm storage.
 */
public class GameDetails extends RealmObject implements Serializable, GameDetailsRealmProxyInterface {

    public String id;
    public RealmList<GameTab> tabs;
    public boolean showScoringSummary;

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public RealmList<GameTab> realmGet$tabs() {
        return tabs;
    }

    @Override
    public void realmSet$tabs(RealmList<GameTab> tabs) {
        this.tabs = tabs;
    }

    @Override
    public boolean realmGet$showScoringSummary() {
        return showScoringSummary;
    }

    @Override
    public void realmSet$showScoringSummary(boolean showScoringSummary) {
        this.showScoringSummary = showScoringSummary;
    }

}
