/*
 * Groups Subscription objects into three separate lists named for team, player and game.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class SubscriptionsResponse {
    public ArrayList<Subscription> teamSubscription;
    public ArrayList<Subscription> playerSubscription;
    public ArrayList<Subscription> gameSubscription;
}
