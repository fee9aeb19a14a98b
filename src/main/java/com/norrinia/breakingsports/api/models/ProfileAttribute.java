/*
 * Holds one name/value pair that Realm can persist, plus two ints for display order and row
 * placement. Each field is reached through a realmGet$/realmSet$ pair declared by the proxy
 * interface. The two plain getters read through those accessors rather than the fields.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.ProfileAttributeRealmProxyInterface;
import io.realm.RealmObject;

public class ProfileAttribute extends RealmObject implements ProfileAttributeRealmProxyInterface {
    public String name;
    public String value;
    public int display_order;
    public int row;

    public ProfileAttribute() {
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
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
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
    public int realmGet$row() {
        return row;
    }

    @Override
    public void realmSet$row(int row) {
        this.row = row;
    }

    /**
     * Reads through realmGet$name, so any subclass that overrides that accessor supplies the value
     * instead of the raw field.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getValue() {
        return realmGet$value();
    }
}
