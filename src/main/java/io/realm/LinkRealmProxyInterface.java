/*
 * Declares Realm accessors for four string fields, title, type, url and a separate urlAndroid,
 * each stored and returned on its own.
 */
package io.realm;

public interface LinkRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$urlAndroid();
    public void realmSet$urlAndroid(String value);
}
