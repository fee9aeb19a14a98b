/*
 * Declares the getter and setter pairs for a tab record in Realm: id, title, order, type, url and
 * a list of SubTab children.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.SubTab;

public interface TabRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The order is a plain int, and nothing here enforces a range on it.
     */
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * The tab accessors pass a whole RealmList of SubTab objects, not one link.
     */
    public RealmList<SubTab> realmGet$tab();
    public void realmSet$tab(RealmList<SubTab> value);
}
