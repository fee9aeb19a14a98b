/*
 * Persists one profile section with a label, a sort order, its ProfileAttribute rows and its
 * ProfileGame rows. Every field has a realmGet$/realmSet$ pair, and getLabel and getAttribute read
 * through those accessors. games and section_order have no plain getter, so callers use the
 * accessor or the field.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Section extends RealmObject {
    public String label;
    public int section_order;
    public RealmList<ProfileAttribute> attribute;
    public RealmList<ProfileGame> games;

    public Section() {
    }

    public String realmGet$label() {
        return label;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public int realmGet$section_order() {
        return section_order;
    }

    public void realmSet$section_order(int section_order) {
        this.section_order = section_order;
    }

    public RealmList<ProfileAttribute> realmGet$attribute() {
        return attribute;
    }

    public void realmSet$attribute(RealmList<ProfileAttribute> attribute) {
        this.attribute = attribute;
    }

    public RealmList<ProfileGame> realmGet$games() {
        return games;
    }

    public void realmSet$games(RealmList<ProfileGame> games) {
        this.games = games;
    }

    /**
     * Goes through the accessor, so an override of realmGet$label supplies the value.
     */
    public String getLabel() {
        return realmGet$label();
    }

    public RealmList<ProfileAttribute> getAttribute() {
        return realmGet$attribute();
    }
}
