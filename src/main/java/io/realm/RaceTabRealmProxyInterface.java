/*
 * Declares Realm accessors for int id and orderNum fields, selected, name, location, uid and
 * logoUrl strings, and a RealmList of Label objects.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Label;

public interface RaceTabRealmProxyInterface {
    public RealmList<Label> realmGet$labels();
    public void realmSet$labels(RealmList<Label> value);
    /**
     * selected is a String, not a boolean, so it holds whatever text is stored rather than a true
     * or false flag.
     */
    public String realmGet$selected();
    public void realmSet$selected(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    /**
     * orderNum is only a stored int; these accessors do not sort labels or tabs by it.
     */
    public int realmGet$orderNum();
    public void realmSet$orderNum(int value);
}
