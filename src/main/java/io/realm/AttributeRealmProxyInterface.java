/*
 * Declares Realm getter and setter pairs for three strings, key, name and value, with no links to
 * other objects.
 */
package io.realm;

public interface AttributeRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
