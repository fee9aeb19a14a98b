/*
 * Holds one feed item stored in Realm under its integer id. It points to its league, its
 * categories, a single payload, links and subscriptions, and carries a break-marker flag and the
 * isFacebookAd flag. The list fields are RealmList so Realm can store to-many links to Category,
 * Link and Subscription. The realm accessors use the fields on unmanaged instances and are
 * overridden by a managed proxy.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.FeedContentRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class FeedContent extends RealmObject implements FeedContentRealmProxyInterface
{
    /**
     * Primary key: Realm holds at most one stored feed item per id, so saving another item with
     * the same id has to update rather than add.
     */
    @PrimaryKey
    public int id;
    public int leagueId;
    public RealmList<Category> category;
    public Payload payload;
    public boolean showBreakMarker;
    /**
     * subscriptionType and subscriptionId are plain strings kept beside the subscription list;
     * nothing here ties the two together.
     */
    public String subscriptionType;
    public String subscriptionId;
    public RealmList<Link> link;
    public RealmList<Subscription> subscription;
    public boolean isFacebookAd;

    public FeedContent()
    {
        // Only a Realm proxy gets its context injected; an item made with new stays unmanaged
        // until copied into Realm.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<Category> realmGet$category()
    {
        return category;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public boolean realmGet$isFacebookAd()
    {
        return isFacebookAd;
    }

    @Override
    public int realmGet$leagueId()
    {
        return leagueId;
    }

    @Override
    public RealmList<Link> realmGet$link()
    {
        return link;
    }

    @Override
    public Payload realmGet$payload()
    {
        return payload;
    }

    @Override
    public boolean realmGet$showBreakMarker()
    {
        return showBreakMarker;
    }

    @Override
    public RealmList<Subscription> realmGet$subscription()
    {
        return subscription;
    }

    @Override
    public String realmGet$subscriptionId()
    {
        return subscriptionId;
    }

    @Override
    public String realmGet$subscriptionType()
    {
        return subscriptionType;
    }

    /**
     * On an unmanaged item the list setters keep the given list reference itself, so later edits
     * to that list show through this item.
     */
    @Override
    public void realmSet$category(RealmList<Category> category)
    {
        this.category = category;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$isFacebookAd(boolean isFacebookAd)
    {
        this.isFacebookAd = isFacebookAd;
    }

    @Override
    public void realmSet$leagueId(int leagueId)
    {
        this.leagueId = leagueId;
    }

    @Override
    public void realmSet$link(RealmList<Link> link)
    {
        this.link = link;
    }

    /**
     * payload is a single Realm link; null means no payload object is attached.
     */
    @Override
    public void realmSet$payload(Payload payload)
    {
        this.payload = payload;
    }

    @Override
    public void realmSet$showBreakMarker(boolean showBreakMarker)
    {
        this.showBreakMarker = showBreakMarker;
    }

    @Override
    public void realmSet$subscription(RealmList<Subscription> subscription)
    {
        this.subscription = subscription;
    }

    @Override
    public void realmSet$subscriptionId(String subscriptionId)
    {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void realmSet$subscriptionType(String subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }
}
