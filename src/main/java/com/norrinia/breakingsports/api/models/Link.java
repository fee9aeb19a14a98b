/*
 * A link stored in Realm, with a type, a title and two addresses, one in urlAndroid and one in
 * url; nothing here picks between the two. Each field has a realmGet$/realmSet$ pair that a
 * managed proxy overrides to use the stored row.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.LinkRealmProxyInterface;
import io.realm.RealmObject;

public class Link extends RealmObject implements LinkRealmProxyInterface {

    public String type;
    public String title;
    public String urlAndroid;
    public String url;

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$urlAndroid() {
        return urlAndroid;
    }

    @Override
    public void realmSet$urlAndroid(String urlAndroid) {
        this.urlAndroid = urlAndroid;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

}
