/*
 * Holds an app configuration record stored in Realm under an integer id: a list of key/value
 * Attribute objects plus client version, status, status message, last-updated time, logo URLs and
 * a gmt flag. getAttribute walks the attributes list through its Realm getter and returns the
 * value stored under a key. The realmGet$/realmSet$ pairs implement the proxy interface. On a
 * plain unmanaged instance they read and write the public fields. A managed Realm proxy overrides
 * them to reach the database, so reads should go through them rather than the fields.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.AppConfigResponseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AppConfigResponse extends RealmObject implements AppConfigResponseRealmProxyInterface
{
    public String clientVersion;
    /**
     * Primary key: Realm holds at most one stored configuration per id value.
     */
    @PrimaryKey
    public int id;
    public RealmList<Attribute> attributes;
    public String status;
    public String statusMessage;
    public long lastUpdated;
    public String leagueLogoUrl;
    public String teamlogoUrl;
    public boolean gmt;

    public AppConfigResponse()
    {
        // Only a Realm proxy gets its object context injected here; an instance made with new
        // skips this and stays unmanaged.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the value of the first attribute whose key equals the argument ignoring case, e.g.
     * "mode" matches a stored key "MODE". A null list or no match yields the empty string, and a
     * match whose value is null returns null.
     */
    public String getAttribute(String key)
    {
        if (realmGet$attributes() != null)
        {
            for (Attribute attribute : realmGet$attributes())
            {
                if (attribute.realmGet$key().equalsIgnoreCase(key))
                {
                    return attribute.realmGet$value();
                }
            }
        }

        return "";
    }

    @Override
    public RealmList<Attribute> realmGet$attributes()
    {
        return attributes;
    }

    @Override
    public String realmGet$clientVersion()
    {
        return clientVersion;
    }

    @Override
    public boolean realmGet$gmt()
    {
        return gmt;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public long realmGet$lastUpdated()
    {
        return lastUpdated;
    }

    @Override
    public String realmGet$leagueLogoUrl()
    {
        return leagueLogoUrl;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$statusMessage()
    {
        return statusMessage;
    }

    @Override
    public String realmGet$teamlogoUrl()
    {
        return teamlogoUrl;
    }

    /**
     * On an unmanaged object this keeps the given list reference itself, so later changes to that
     * list show through this config.
     */
    @Override
    public void realmSet$attributes(RealmList<Attribute> attributes)
    {
        this.attributes = attributes;
    }

    @Override
    public void realmSet$clientVersion(String clientVersion)
    {
        this.clientVersion = clientVersion;
    }

    @Override
    public void realmSet$gmt(boolean gmt)
    {
        this.gmt = gmt;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$lastUpdated(long lastUpdated)
    {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public void realmSet$leagueLogoUrl(String leagueLogoUrl)
    {
        this.leagueLogoUrl = leagueLogoUrl;
    }

    @Override
    public void realmSet$status(String status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$statusMessage(String statusMessage)
    {
        this.statusMessage = statusMessage;
    }

    @Override
    public void realmSet$teamlogoUrl(String teamlogoUrl)
    {
        this.teamlogoUrl = teamlogoUrl;
    }
}
