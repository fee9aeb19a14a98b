package com.norrinia.breakingsports.db.models;

import io.realm.RealmObject;

/**
 * Wraps one String so that a list of strings can be stored as a RealmList. Gson reads these lists
 * from plain JSON string arrays through the adapter registered in BreakingSportsApplication.
 */
public class RealmString extends RealmObject {

    public String value;

    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
