/*
 * Declares Realm accessors for a string id, an ordered RealmList of FeedContent items and an int
 * scroll position.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.FeedContent;

public interface CachedFeedRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<FeedContent> realmGet$items();
    public void realmSet$items(RealmList<FeedContent> value);
    public int realmGet$scrollPosition();
    public void realmSet$scrollPosition(int value);
}
