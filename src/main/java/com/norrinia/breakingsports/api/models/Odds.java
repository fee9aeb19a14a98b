/*
 * An odds entry stored in Realm: an int id, schedule and team numbers, a type string, and the
 * payout in two string fields. Unlike League or Player it has no primary key, so each insert adds
 * a new row even when the same id is already stored. Each field has a realmGet$/realmSet$ pair
 * that a managed proxy overrides.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.OddsRealmProxyInterface;
import io.realm.RealmObject;

public class Odds extends RealmObject implements OddsRealmProxyInterface {

    public int id;
    public int schedule;
    public int team;
    public String type;
    /**
     * payout and payoutstr are separate strings with no link kept between them; setting one leaves
     * the other unchanged.
     */
    public String payout;
    public String payoutstr;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$schedule() {
        return schedule;
    }

    @Override
    public void realmSet$schedule(int schedule) {
        this.schedule = schedule;
    }

    @Override
    public int realmGet$team() {
        return team;
    }

    @Override
    public void realmSet$team(int team) {
        this.team = team;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$payout() {
        return payout;
    }

    @Override
    public void realmSet$payout(String payout) {
        this.payout = payout;
    }

    @Override
    public String realmGet$payoutstr() {
        return payoutstr;
    }

    @Override
    public void realmSet$payoutstr(String payoutstr) {
        this.payoutstr = payoutstr;
    }

}
