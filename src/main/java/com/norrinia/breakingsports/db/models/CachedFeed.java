/*
 * Realm-stored snapshot of one feed: its id as primary key, the scroll offset to restore and its
 * content items. The realmGet$ and realmSet$ accessors implement the proxy interface so Realm can
 * read and write the public fields. The constructor injects the Realm object context only when the
 * instance is a Realm proxy subclass; plain instances skip it.
 */
package com.norrinia.breakingsports.db.models;

import com.norrinia.breakingsports.api.models.FeedContent;

import io.realm.CachedFeedRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CachedFeed extends RealmObject implements CachedFeedRealmProxyInterface {

    @PrimaryKey
    public String id;

    public int scrollPosition;

    public RealmList<FeedContent> items;

    public CachedFeed() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public int realmGet$scrollPosition() {
        return scrollPosition;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$scrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

}
