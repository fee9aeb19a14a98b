/*
 * Declares the getter and setter pairs for a stored team record. They cover an int id, naming and
 * league fields, web and logo strings, win and loss counts, and two lists that link to Coach and
 * Player objects. Callers read and write each field only through these matched realmGet$ and
 * realmSet$ methods.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Coach;
import com.norrinia.breakingsports.api.models.Player;

public interface TeamRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$abbreviation();
    public void realmSet$abbreviation(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * The league is held twice: as a string here and as the separate int leagueId below. Neither
     * setter updates the other.
     */
    public String realmGet$league();
    public void realmSet$league(String value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
    /**
     * The conference or division is also kept as an int id plus a separate name string.
     */
    public int realmGet$conferenceDivisionId();
    public void realmSet$conferenceDivisionId(int value);
    public String realmGet$conferenceDivisionName();
    public void realmSet$conferenceDivisionName(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$sport();
    public void realmSet$sport(String value);
    public String realmGet$betURL();
    public void realmSet$betURL(String value);
    public String realmGet$teamInfo();
    public void realmSet$teamInfo(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public String realmGet$websiteMobile();
    public void realmSet$websiteMobile(String value);
    /**
     * Wins and losses are stored as plain int counts, and these setters do no checking.
     */
    public int realmGet$wins();
    public void realmSet$wins(int value);
    public int realmGet$losses();
    public void realmSet$losses(int value);
    /**
     * The string uid is a separate field from the int id above.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * Coach and roster are RealmList values, so one team links to many Coach and Player objects.
     */
    public RealmList<Coach> realmGet$coach();
    public void realmSet$coach(RealmList<Coach> value);
    public RealmList<Player> realmGet$roster();
    public void realmSet$roster(RealmList<Player> value);
}
