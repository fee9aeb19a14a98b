/*
 * Declares Realm accessors for a long date, int league, gameId and display_order fields, and a
 * list of ProfileAttribute entries.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.ProfileAttribute;

public interface ProfileGameRealmProxyInterface {
    /**
     * attribute is a RealmList holding linked ProfileAttribute objects in list order.
     */
    public RealmList<ProfileAttribute> realmGet$attribute();
    public void realmSet$attribute(RealmList<ProfileAttribute> value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public int realmGet$league();
    public void realmSet$league(int value);
    public int realmGet$gameId();
    public void realmSet$gameId(int value);
    public int realmGet$display_order();
    public void realmSet$display_order(int value);
}
