/*
 * Holds a team's id and name plus a league name and key.
 */
package com.norrinia.breakingsports.api.models;

public class SubscriptionProviderTeamsResponse {

    public int id;
    public String name;
    public String league;

    public String leagueKey;
}
