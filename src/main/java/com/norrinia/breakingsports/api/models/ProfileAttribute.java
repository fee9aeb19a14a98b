package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class ProfileAttribute extends RealmObject {
    public String name;
    public String value;
    public int display_order;
    public int row;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public ProfileAttribute() {
    }
}
