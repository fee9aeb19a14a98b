/*
 * Declares Realm accessors for name, status, statusDisplay and gameId strings, int id and league
 * fields, a long scheduled value and a RealmList of RaceTab.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.RaceTab;

public interface RaceStatusResponseRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$scheduled();
    public void realmSet$scheduled(long value);
    /**
     * id is an int while gameId is a String; they are separate fields with separate accessors.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$statusDisplay();
    public void realmSet$statusDisplay(String value);
    public int realmGet$league();
    public void realmSet$league(int value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    /**
     * tab holds any number of linked RaceTab objects in order.
     */
    public RealmList<RaceTab> realmGet$tab();
    public void realmSet$tab(RealmList<RaceTab> value);
}
