/*
 * Declares Realm accessors for title, id, url and type strings and a gameStates list.
 */
package io.realm;

import com.norrinia.breakingsports.db.models.RealmString;

public interface GameTabRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * gameStates is held as a RealmList of RealmString objects rather than plain String values.
     */
    public RealmList<RealmString> realmGet$gameStates();
    public void realmSet$gameStates(RealmList<RealmString> value);
}
