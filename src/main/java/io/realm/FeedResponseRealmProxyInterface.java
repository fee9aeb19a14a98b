/*
 * Declares Realm accessors for a RealmList of FeedContent, an int count, a hasMore flag and a
 * nextUrl string.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.FeedContent;

public interface FeedResponseRealmProxyInterface {
    public RealmList<FeedContent> realmGet$content();
    public void realmSet$content(RealmList<FeedContent> value);
    /**
     * count is stored separately from content, so nothing here ties it to the list's size.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
    public boolean realmGet$hasMore();
    public void realmSet$hasMore(boolean value);
    public String realmGet$nextUrl();
    public void realmSet$nextUrl(String value);
}
