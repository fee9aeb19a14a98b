/*
 * Wraps a list of players, each of the same Player type that Realm stores.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class LeaguePlayersResponse {

    public ArrayList<Player> player;

}
