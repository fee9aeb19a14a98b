/*
 * One page of feed results stored in Realm: hasMore and nextUrl describe further pages, and
 * content holds the feed items in list order. There is no primary key, so Realm can hold several
 * stored pages side by side.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.FeedResponseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FeedResponse extends RealmObject implements FeedResponseRealmProxyInterface
{
    public boolean hasMore;
    /**
     * count holds a number received with the page; nothing here ties it to the size of content.
     */
    public int count;
    public String nextUrl;
    public RealmList<FeedContent> content;

    public FeedResponse()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<FeedContent> realmGet$content()
    {
        return content;
    }

    @Override
    public int realmGet$count()
    {
        return count;
    }

    @Override
    public boolean realmGet$hasMore()
    {
        return hasMore;
    }

    @Override
    public String realmGet$nextUrl()
    {
        return nextUrl;
    }

    /**
     * On an unmanaged page this keeps the given list reference rather than copying the items.
     */
    @Override
    public void realmSet$content(RealmList<FeedContent> content)
    {
        this.content = content;
    }

    @Override
    public void realmSet$count(int count)
    {
        this.count = count;
    }

    @Override
    public void realmSet$hasMore(boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    @Override
    public void realmSet$nextUrl(String nextUrl)
    {
        this.nextUrl = nextUrl;
    }
}
