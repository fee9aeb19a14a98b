/*
 * Coach record stored in Realm with id, league id, first and last name and position. It is read
 * and written through realm accessors, which use the fields directly when unmanaged and are
 * overridden by a managed proxy. The ENTITY_TYPE constants repeat the values 1 to 4 declared in
 * Entity and Game.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.CoachRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Coach extends RealmObject implements CoachRealmProxyInterface
{
    /**
     * Entity type codes: team 1, player 2, coach 3, game 4.
     */
    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    public int id;
    public int leagueId;
    public String firstName;
    public String lastName;
    public String position;

    public Coach()
    {
        // Only a Realm proxy gets its context injected; a coach made with new stays unmanaged.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$firstName()
    {
        return firstName;
    }

    @Override
    public int realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$lastName()
    {
        return lastName;
    }

    @Override
    public int realmGet$leagueId()
    {
        return leagueId;
    }

    @Override
    public String realmGet$position()
    {
        return position;
    }

    @Override
    public void realmSet$firstName(String firstName)
    {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$id(int id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName)
    {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$leagueId(int leagueId)
    {
        this.leagueId = leagueId;
    }

    @Override
    public void realmSet$position(String position)
    {
        this.position = position;
    }
}
