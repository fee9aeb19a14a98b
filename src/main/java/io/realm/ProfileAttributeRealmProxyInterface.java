/*
 * Declares Realm accessors for name and value strings plus two ints, display_order and row, with
 * no links to other objects.
 */
package io.realm;

public interface ProfileAttributeRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public int realmGet$display_order();
    public void realmSet$display_order(int value);
    public int realmGet$row();
    public void realmSet$row(int value);
}
