/*
 * Persists a tab record in Realm: id, title, url, a type string, an int order and a nested list of
 * SubTab children. Plain fields back unmanaged instances, and the realmGet$/realmSet$ pairs read
 * and write them; managed proxies replace the accessors with stored-row access. The public getters
 * and toString go through those accessors, so they return stored values for both managed and
 * unmanaged objects.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TabRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Tab extends RealmObject implements TabRealmProxyInterface {

    /**
     * String constants named for kinds of tab; this class never compares them against type itself.
     */
    public static final String TAB_TYPE_TEAM_GROUP_STANDING = "team_group_standing";
    public static final String TAB_TYPE_ROSTERS = "rosters";
    public static final String TAB_TYPE_SCHEDULE = "schedule";
    public static final String TAB_TYPE_PLAYER_PROFILE = "player_profile";
    public static final String TAB_TYPE_PLAYER_STATS = "player_stats";
    public static final String TAB_TYPE_LEADER = "leader";
    public static final String TAB_TYPE_SCHEDULE_FULL = "schedule_full";
    public static final String TAB_TYPE_SCHEDULE_SHORT = "schedule_short";
    public static final String TAB_TYPE_FEED = "feed";
    public static final String TAB_TYPE_PARENT = "parent";
    public static final String TAB_TYPE_PLAYER_STANDING = "player_standing";

    /**
     * No primary key is declared on this class, so Realm does not require id values to be unique.
     */
    public String id;
    public String title;
    public String url;
    public String type;
    public int order;
    /**
     * Child tabs; null on a new unmanaged instance until assigned.
     */
    public RealmList<SubTab> tab;

    public Tab() {
        // managed proxies attach their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Returns the title through its accessor, so a managed tab yields its stored title, and a null
     * title yields null.
     */
    @Override
    public String toString() {
        return realmGet$title();
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public RealmList<SubTab> realmGet$tab() {
        return tab;
    }

    @Override
    public void realmSet$tab(RealmList<SubTab> tab) {
        this.tab = tab;
    }

    /**
     * Calls the accessor rather than reading the field, because on a managed proxy the plain field
     * does not hold the stored value.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUrl() {
        return realmGet$url();
    }

}
