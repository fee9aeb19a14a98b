/*
 * Declares getter and setter pairs, in the realmGet$/realmSet$ form Realm uses for persisted
 * fields, for an attributes list, an int id, status and status message strings, a client version,
 * a gmt flag, league and team logo URLs and a long lastUpdated value.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Attribute;

public interface AppConfigResponseRealmProxyInterface {
    /**
     * attributes is a RealmList, so its Attribute entries are stored as linked Realm objects, in
     * order.
     */
    public RealmList<Attribute> realmGet$attributes();
    public void realmSet$attributes(RealmList<Attribute> value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public long realmGet$lastUpdated();
    public void realmSet$lastUpdated(long value);
    public String realmGet$statusMessage();
    public void realmSet$statusMessage(String value);
    public String realmGet$clientVersion();
    public void realmSet$clientVersion(String value);
    public boolean realmGet$gmt();
    public void realmSet$gmt(boolean value);
    public String realmGet$leagueLogoUrl();
    public void realmSet$leagueLogoUrl(String value);
    public String realmGet$teamlogoUrl();
    public void realmSet$teamlogoUrl(String value);
}
