/*
 * Serializable record with id and league id, where getLeagueId returns leagueId; its ENTITY_TYPE
 * codes match those in Coach and Game.
 */
package com.norrinia.breakingsports.api.models;

import java.io.Serializable;

public class Entity implements Serializable
{
    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    public int id;
    public int leagueId;

    public int getLeagueId()
    {
        return leagueId;
    }
}
