/*
 * Declares Realm getter and setter pairs for an int id, first name, last name and position
 * strings, and an int league id; every field is a scalar, so no linked objects are reached through
 * it.
 */
package io.realm;

public interface CoachRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
}
