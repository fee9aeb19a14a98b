/*
 * Declares the getter and setter pairs for a stored venue: an int id, a string provider_id, and
 * name, city, state and country strings.
 */
package io.realm;

public interface VenueRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The provider_id is a string, held separately from the int id above.
     */
    public String realmGet$provider_id();
    public void realmSet$provider_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
