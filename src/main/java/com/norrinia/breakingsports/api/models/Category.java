/*
 * Category persisted in Realm through id, name, color and group, with realm accessors that read
 * the fields on unmanaged instances and the database on managed proxies. The @Ignore fields below
 * are not stored and have no accessors.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.CategoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

public class Category extends RealmObject implements CategoryRealmProxyInterface
{
    public int id;
    public String name;
    public String color;
    public String group;

    /**
     * Not persisted: these keep only what is set on this Java instance and are not restored when a
     * category is read back from Realm.
     */
    @Ignore
    public int categoryId;

    @Ignore
    public String categoryName;

    @Ignore
    public boolean feedOn;

    @Ignore
    public int order;

    @Ignore
    public boolean alertsOn;

    public Category()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$color()
    {
        return color;
    }

    @Override
    public String realmGet$group()
    {
        return group;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public void realmSet$color(String color)
    {
        this.color = color;
    }

    @Override
    public void realmSet$group(String group)
    {
        this.group = group;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }
}
