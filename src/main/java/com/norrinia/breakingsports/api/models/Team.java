/*
 * Persists a team in Realm with identity, league, naming, display and win-loss fields, plus lists
 * of Player roster entries and Coach entries. Each persisted field has a realmGet$/realmSet$ pair.
 * On an unmanaged instance the pair reads and writes the plain field, and on a managed proxy it is
 * replaced by database access. getId and getName go through those accessors, so they work for both
 * kinds of instance. Four int entity-type constants are declared alongside but are not read by
 * this class.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TeamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Team extends RealmObject implements TeamRealmProxyInterface {

    /**
     * Values 1 to 4, one per entity name; nothing in this class ties them to a field.
     */
    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    public int id;
    /**
     * Numeric league id stored beside the league and sport strings; the class keeps no link
     * between them.
     */
    public int leagueId;
    public String sport;
    public String league;
    public String uid;
    public String location;
    public String name;
    public String alias;
    public String abbreviation;
    public String logoUrl;
    public String teamInfo;
    public String betURL;
    public String color;
    public String website;
    public String websiteMobile;
    /**
     * Win and loss counts default to 0 on a new instance; nothing here derives one from the other
     * or from other data.
     */
    public int wins;
    public int losses;
    /**
     * The conference or division id and its name are separate fields, each set independently
     * through its own setter.
     */
    public int conferenceDivisionId;
    public String conferenceDivisionName;

    /**
     * Lists of linked Realm objects; on a new unmanaged Team both are null until assigned.
     */
    public RealmList<Player> roster;
    public RealmList<Coach> coach;

    /**
     * Runs for both plain construction and proxy creation; only the proxy path takes the branch
     * below.
     */
    public Team() {
        // managed proxies attach their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every accessor below, this one just returns or assigns the field; the Realm-generated
     * proxy overrides it to work on the stored row.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$leagueId() {
        return leagueId;
    }

    @Override
    public void realmSet$leagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    @Override
    public String realmGet$sport() {
        return sport;
    }

    @Override
    public void realmSet$sport(String sport) {
        this.sport = sport;
    }

    @Override
    public String realmGet$league() {
        return league;
    }

    @Override
    public void realmSet$league(String league) {
        this.league = league;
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
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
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
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    @Override
    public String realmGet$abbreviation() {
        return abbreviation;
    }

    @Override
    public void realmSet$abbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    @Override
    public String realmGet$teamInfo() {
        return teamInfo;
    }

    @Override
    public void realmSet$teamInfo(String teamInfo) {
        this.teamInfo = teamInfo;
    }

    @Override
    public String realmGet$betURL() {
        return betURL;
    }

    @Override
    public void realmSet$betURL(String betURL) {
        this.betURL = betURL;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public String realmGet$websiteMobile() {
        return websiteMobile;
    }

    @Override
    public void realmSet$websiteMobile(String websiteMobile) {
        this.websiteMobile = websiteMobile;
    }

    @Override
    public int realmGet$wins() {
        return wins;
    }

    @Override
    public void realmSet$wins(int wins) {
        this.wins = wins;
    }

    @Override
    public int realmGet$losses() {
        return losses;
    }

    @Override
    public void realmSet$losses(int losses) {
        this.losses = losses;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Returns the list object itself, so changes made through it show up in this Team's roster.
     */
    @Override
    public RealmList<Player> realmGet$roster() {
        return roster;
    }

    @Override
    public void realmSet$roster(RealmList<Player> roster) {
        this.roster = roster;
    }

    @Override
    public int realmGet$conferenceDivisionId() {
        return conferenceDivisionId;
    }

    @Override
    public void realmSet$conferenceDivisionId(int conferenceDivisionId) {
        this.conferenceDivisionId = conferenceDivisionId;
    }

    @Override
    public String realmGet$conferenceDivisionName() {
        return conferenceDivisionName;
    }

    @Override
    public void realmSet$conferenceDivisionName(String conferenceDivisionName) {
        this.conferenceDivisionName = conferenceDivisionName;
    }

    @Override
    public RealmList<Coach> realmGet$coach() {
        return coach;
    }

    @Override
    public void realmSet$coach(RealmList<Coach> coach) {
        this.coach = coach;
    }

    /**
     * Reads through realmGet$id so a managed team returns its stored id instead of the plain
     * field.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }
}
