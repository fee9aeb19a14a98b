/*
 * Persists one tab of a race view: a name, a location, a numeric id plus a string uid, a selection
 * value, a sort number, a logo URL, and a list of Label entries. Each field is wrapped by a
 * realmGet$/realmSet$ pair from the proxy interface. RaceStatusResponse holds these tabs in its
 * tab list.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RaceTabRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class RaceTab extends RealmObject implements RaceTabRealmProxyInterface {
    public String name;
    public String location;
    /**
     * Both an int id and a String uid are stored, and nothing here keeps them in step.
     */
    public int id;
    public String uid;
    /**
     * Kept as a String rather than a boolean, and the class does not interpret it.
     */
    public String selected;
    /**
     * Stored only; neither labels nor RaceStatusResponse.tab is sorted by this value here.
     */
    public int orderNum;
    public String logoUrl;
    /**
     * Label children of this tab. The setter replaces the list reference rather than merging
     * entries.
     */
    public RealmList<Label> labels;

    public RaceTab() {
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
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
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
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$selected() {
        return selected;
    }

    @Override
    public void realmSet$selected(String selected) {
        this.selected = selected;
    }

    @Override
    public int realmGet$orderNum() {
        return orderNum;
    }

    @Override
    public void realmSet$orderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public RealmList<Label> realmGet$labels() {
        return labels;
    }

    @Override
    public void realmSet$labels(RealmList<Label> labels) {
        this.labels = labels;
    }

}
