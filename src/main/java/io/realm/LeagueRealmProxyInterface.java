/*
 * Declares Realm getter and setter pairs for a league record: scalar id, name, alias, image URL,
 * type, sort order and uid fields, four separate RealmLists of Tab, and single links to
 * GameDetails and StatsSelection.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.GameDetails;
import com.norrinia.breakingsports.api.models.StatsSelection;
import com.norrinia.breakingsports.api.models.Tab;

public interface LeagueRealmProxyInterface {
    /**
     * tab, teamTab, coachTab and playerTab all hold Tab objects but are separate lists, each read
     * and replaced through its own pair.
     */
    public RealmList<Tab> realmGet$tab();
    public void realmSet$tab(RealmList<Tab> value);
    public RealmList<Tab> realmGet$teamTab();
    public void realmSet$teamTab(RealmList<Tab> value);
    public RealmList<Tab> realmGet$coachTab();
    public void realmSet$coachTab(RealmList<Tab> value);
    public RealmList<Tab> realmGet$playerTab();
    public void realmSet$playerTab(RealmList<Tab> value);
    /**
     * gameDetails and statsSelection are to-one links; each getter yields the linked object, or
     * null when none has been set.
     */
    public GameDetails realmGet$gameDetails();
    public void realmSet$gameDetails(GameDetails value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$imageurl();
    public void realmSet$imageurl(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    /**
     * uid is a String kept beside the int id as a separate field.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public StatsSelection realmGet$statsSelection();
    public void realmSet$statsSelection(StatsSelection value);
}
