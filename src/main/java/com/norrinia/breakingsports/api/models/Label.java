/*
 * A group of players stored in Realm, with a name and a sort position; each field is reached
 * through a realmGet$/realmSet$ pair that a managed proxy overrides.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.LabelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Label extends RealmObject implements LabelRealmProxyInterface {

    public String labelname;
    public int labelorder;
    /**
     * Holds references to Player objects, not copies, so one stored player can appear under
     * several labels.
     */
    public RealmList<Player> roster;

    @Override
    public String realmGet$labelname() {
        return labelname;
    }

    @Override
    public void realmSet$labelname(String labelname) {
        this.labelname = labelname;
    }

    @Override
    public int realmGet$labelorder() {
        return labelorder;
    }

    @Override
    public void realmSet$labelorder(int labelorder) {
        this.labelorder = labelorder;
    }

    @Override
    public RealmList<Player> realmGet$roster() {
        return roster;
    }

    @Override
    public void realmSet$roster(RealmList<Player> roster) {
        this.roster = roster;
    }

}
