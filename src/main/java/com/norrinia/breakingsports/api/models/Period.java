/*
 * One period of a score, stored in Realm. It holds the identifiers (id, number, sequence,
 * score_id), the points as both an int and a string, a label, a type string and a bold flag. Each
 * field is read and written through its realmGet$/realmSet$ pair, which a managed proxy overrides;
 * an unmanaged object just uses the field.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.PeriodRealmProxyInterface;
import io.realm.RealmObject;

public class Period extends RealmObject implements PeriodRealmProxyInterface {

    public int id;
    public String name;
    public int number;
    public int sequence;
    /**
     * score_id is a plain int, and Realm keeps no link from it to another object.
     */
    public int score_id;
    /**
     * points and pointsStr are separate fields; writing one leaves the other unchanged.
     */
    public int points;
    public String label;
    public String pointsStr;
    public String type;
    /**
     * A stored display flag that is false on a new unmanaged object.
     */
    public boolean bold;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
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
    public int realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(int number) {
        this.number = number;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int realmGet$score_id() {
        return score_id;
    }

    @Override
    public void realmSet$score_id(int score_id) {
        this.score_id = score_id;
    }

    @Override
    public int realmGet$points() {
        return points;
    }

    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$pointsStr() {
        return pointsStr;
    }

    @Override
    public void realmSet$pointsStr(String pointsStr) {
        this.pointsStr = pointsStr;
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
    public boolean realmGet$bold() {
        return bold;
    }

    @Override
    public void realmSet$bold(boolean bold) {
        this.bold = bold;
    }

}
