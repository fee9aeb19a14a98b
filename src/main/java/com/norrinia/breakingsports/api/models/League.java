/*
 * A league record stored in Realm and keyed by an int id. It joins the naming fields, an image
 * address, a type code and a sort order with four ordered tab lists (general, team, coach and
 * player), a stats selection, and the game-detail settings that hold game tabs. Every field has a
 * realmGet$/realmSet$ accessor from the proxy interface. On an unmanaged object these read and
 * write the field; a managed proxy overrides them to use the stored row.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.LeagueRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class League extends RealmObject implements LeagueRealmProxyInterface {

    /**
     * Int codes named for team-based and motorsport leagues. type is a plain int, so nothing here
     * keeps it to these two values.
     */
    public static final int LEAGUE_TYPE_TEAM = 1;
    public static final int LEAGUE_TYPE_MOTORSPORT = 2;

    /**
     * Realm finds and updates a league by this id. Inserting a second league with the same id is
     * rejected, while copyToRealmOrUpdate replaces the first one.
     */
    @PrimaryKey
    public int id;
    public String uid;
    public String alias;
    public String name;
    public String imageurl;
    public int type;
    public RealmList<Tab> tab;
    public RealmList<Tab> teamTab;
    public RealmList<Tab> coachTab;
    public RealmList<Tab> playerTab;
    /**
     * Kept apart from id, so leagues can be listed in an order that does not follow their ids.
     */
    public int sortOrder;
    public StatsSelection statsSelection;
    public GameDetails gameDetails;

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
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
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
    public String realmGet$imageurl() {
        return imageurl;
    }

    @Override
    public void realmSet$imageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public RealmList<Tab> realmGet$tab() {
        return tab;
    }

    /**
     * Stores the list reference as given; on an unmanaged league, later changes to that list show
     * up here too.
     */
    @Override
    public void realmSet$tab(RealmList<Tab> tab) {
        this.tab = tab;
    }

    @Override
    public RealmList<Tab> realmGet$teamTab() {
        return teamTab;
    }

    @Override
    public void realmSet$teamTab(RealmList<Tab> teamTab) {
        this.teamTab = teamTab;
    }

    @Override
    public RealmList<Tab> realmGet$coachTab() {
        return coachTab;
    }

    @Override
    public void realmSet$coachTab(RealmList<Tab> coachTab) {
        this.coachTab = coachTab;
    }

    @Override
    public RealmList<Tab> realmGet$playerTab() {
        return playerTab;
    }

    @Override
    public void realmSet$playerTab(RealmList<Tab> playerTab) {
        this.playerTab = playerTab;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public StatsSelection realmGet$statsSelection() {
        return statsSelection;
    }

    @Override
    public void realmSet$statsSelection(StatsSelection statsSelection) {
        this.statsSelection = statsSelection;
    }

    @Override
    public GameDetails realmGet$gameDetails() {
        return gameDetails;
    }

    @Override
    public void realmSet$gameDetails(GameDetails gameDetails) {
        this.gameDetails = gameDetails;
    }
}
