/*
 * Declares Realm accessors for a feed item: int id and league id, a single linked Payload,
 * RealmLists of Category, Subscription and Link objects, showBreakMarker and isFacebookAd flags,
 * and subscription type and id strings.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.Link;
import com.norrinia.breakingsports.api.models.Payload;
import com.norrinia.breakingsports.api.models.Subscription;

public interface FeedContentRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
    /**
     * payload is a to-one link: the getter returns the linked object, or null when none is set, as
     * Realm does for object fields.
     */
    public Payload realmGet$payload();
    public void realmSet$payload(Payload value);
    public RealmList<Category> realmGet$category();
    public void realmSet$category(RealmList<Category> value);
    public boolean realmGet$showBreakMarker();
    public void realmSet$showBreakMarker(boolean value);
    public boolean realmGet$isFacebookAd();
    public void realmSet$isFacebookAd(boolean value);
    /**
     * subscriptionType and subscriptionId are plain strings stored beside the subscription
     * RealmList; no accessor here keeps them in step with it.
     */
    public String realmGet$subscriptionType();
    public void realmSet$subscriptionType(String value);
    public String realmGet$subscriptionId();
    public void realmSet$subscriptionId(String value);
    public RealmList<Subscription> realmGet$subscription();
    public void realmSet$subscription(RealmList<Subscription> value);
    public RealmList<Link> realmGet$link();
    public void realmSet$link(RealmList<Link> value);
}
