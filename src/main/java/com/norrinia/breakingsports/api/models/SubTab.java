/*
 * Persists one sub-tab with an id, a title, a type, a sort order and a URL. id, title, type and
 * url have realmGet$/realmSet$ pairs, and the three getters read through them. order has neither
 * and is reached through the field.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;

public class SubTab extends RealmObject {
    public String id;
    public String title;
    public String type;
    public int order;
    public String url;

    public SubTab() {
    }

    /**
     * Reads the title field directly, not through realmGet$title as the getters below do.
     */
    @Override
    public String toString() {
        return title;
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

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
