/*
 * Stores one key, name and value string in Realm; AppConfigResponse.getAttribute matches on key
 * and returns value. The realm accessors use the fields on unmanaged instances and are overridden
 * by a managed proxy.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.AttributeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Attribute  extends RealmObject implements AttributeRealmProxyInterface
{
    public String key;
    public String name;
    public String value;

    public Attribute()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$key()
    {
        return key;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$value()
    {
        return value;
    }

    @Override
    public void realmSet$key(String key)
    {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$value(String value)
    {
        this.value = value;
    }

    /**
     * getName and getValue go through the Realm getters rather than the fields, so they return
     * stored data for managed objects as well.
     */
    public String getName()
    {
        return realmGet$name();
    }

    public String getValue()
    {
        return realmGet$value();
    }
}
