/*
 * Declares Realm accessors for a labelname string, an int labelorder and a roster RealmList of
 * linked Player objects.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Player;

public interface LabelRealmProxyInterface {
    public String realmGet$labelname();
    public void realmSet$labelname(String value);
    public RealmList<Player> realmGet$roster();
    public void realmSet$roster(RealmList<Player> value);
    public int realmGet$labelorder();
    public void realmSet$labelorder(int value);
}
