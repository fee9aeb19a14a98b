/*
 * Declares the getter and setter pairs for a subscription record that Realm stores: five int
 * fields, one device id string, and four single links to Game, Player, Team and Coach objects.
 * Each realmGet$ method reads one field and its realmSet$ partner writes it, so the two must stay
 * matched in name and type.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Coach;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.Team;

public interface SubscriptionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$subscriptionId();
    public void realmSet$subscriptionId(int value);
    public int realmGet$subscriptionType();
    public void realmSet$subscriptionType(int value);
    public int realmGet$compositId();
    public void realmSet$compositId(int value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    /**
     * The game, player, team and coach accessors hold a single linked object each. The interface
     * does not require any of them to be set.
     */
    public Game realmGet$game();
    public void realmSet$game(Game value);
    public Player realmGet$player();
    public void realmSet$player(Player value);
    public Team realmGet$team();
    public void realmSet$team(Team value);
    public Coach realmGet$coach();
    public void realmSet$coach(Coach value);
}
