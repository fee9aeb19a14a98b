/*
 * Realm model holding one String; the realmGet$ and realmSet$ accessors implement the proxy
 * interface through which Realm reads and writes the field.
 */
package com.norrinia.breakingsports.db.models;

import io.realm.RealmObject;
import io.realm.TagRealmProxyInterface;

/**
 * A stored tag holding one String value.
 */
public class Tag extends RealmObject implements TagRealmProxyInterface {

    public String value;

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

}
