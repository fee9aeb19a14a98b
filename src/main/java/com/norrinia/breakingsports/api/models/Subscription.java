/*
 * Persists one subscription row in Realm, linking an optional Game, Team, Player or Coach with
 * type, league and device values. Plain fields hold the data for unmanaged instances, and each
 * realmGet$/realmSet$ pair reads or writes them. On a managed object, a Realm-generated proxy
 * subclass replaces these accessors with reads and writes of the stored row, so callers should use
 * the accessors rather than the fields. The three @Ignore fields live only in memory and are never
 * stored.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;
import io.realm.SubscriptionRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Subscription extends RealmObject implements SubscriptionRealmProxyInterface {

    /**
     * Realm enforces uniqueness of this primary key, so two stored subscriptions cannot share an
     * id.
     */
    @PrimaryKey
    public int id;
    public int compositId;
    public int subscriptionType;
    public int subscriptionId;
    public int leagueId;
    public String deviceId;

    /**
     * Not persisted: on an object read back from Realm these three fields hold their Java defaults
     * (0, null, false) until set again.
     */
    @Ignore
    public int subscriptionBucketId;
    @Ignore
    public String subscriptionBucketName;
    @Ignore
    public boolean editable;

    /**
     * Links to other Realm objects; any of them may be null when the subscription targets a
     * different kind of entity.
     */
    public Game game;
    public Team team;
    public Player player;
    public Coach coach;

    /**
     * A plain new Subscription() is unmanaged and skips the branch below.
     */
    public Subscription() {
        // managed proxies attach their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public int realmGet$compositId() {
        return compositId;
    }

    @Override
    public void realmSet$compositId(int compositId) {
        this.compositId = compositId;
    }

    @Override
    public int realmGet$subscriptionType() {
        return subscriptionType;
    }

    @Override
    public void realmSet$subscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int realmGet$subscriptionId() {
        return subscriptionId;
    }

    @Override
    public void realmSet$subscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Game realmGet$game() {
        return game;
    }

    @Override
    public void realmSet$game(Game game) {
        this.game = game;
    }

    @Override
    public Team realmGet$team() {
        return team;
    }

    @Override
    public void realmSet$team(Team team) {
        this.team = team;
    }

    @Override
    public Player realmGet$player() {
        return player;
    }

    @Override
    public void realmSet$player(Player player) {
        this.player = player;
    }

    @Override
    public Coach realmGet$coach() {
        return coach;
    }

    @Override
    public void realmSet$coach(Coach coach) {
        this.coach = coach;
    }

    @Override
    public int realmGet$leagueId() {
        return leagueId;
    }

    @Override
    public void realmSet$leagueId(int leagueId) {
        this.leagueId = leagueId;
    }
}
