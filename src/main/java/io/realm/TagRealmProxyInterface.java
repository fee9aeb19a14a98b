/*
 * Declares the getter and setter for the one string field of a stored tag.
 */
package io.realm;

public interface TagRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
