package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Section extends RealmObject {
    public String label;
    public int section_order;
    /**
     * Attribute rows and game rows are kept in separate Realm lists.
     */
    public RealmList<ProfileAttribute> attribute;
    public RealmList<ProfileGame> games;

    public Section() {
    }
}
