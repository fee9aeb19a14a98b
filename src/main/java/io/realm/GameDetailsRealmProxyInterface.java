/*
 * Declares Realm accessors for a string id, a showScoringSummary flag and an ordered RealmList of
 * GameTab entries.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.GameTab;

public interface GameDetailsRealmProxyInterface {
    public RealmList<GameTab> realmGet$tabs();
    public void realmSet$tabs(RealmList<GameTab> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$showScoringSummary();
    public void realmSet$showScoringSummary(boolean value);
}
