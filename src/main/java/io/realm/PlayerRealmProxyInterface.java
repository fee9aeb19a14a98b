/*
 * Declares Realm getter and setter pairs for a player record: biographical scalars, draft details,
 * ordering and display strings, int team and league ids, one linked StatsArray and five linked
 * Section objects. No field is a list, so every link here is to-one.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.Section;
import com.norrinia.breakingsports.api.models.StatsArray;

public interface PlayerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    /**
     * dob is stored as a String and age as an int, so these accessors do not compute age from dob.
     */
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
    public int realmGet$weight();
    public void realmSet$weight(int value);
    /**
     * weight and height are stored as bare ints with no unit carried alongside them.
     */
    public int realmGet$height();
    public void realmSet$height(int value);
    public String realmGet$experience();
    public void realmSet$experience(String value);
    public String realmGet$hometown();
    public void realmSet$hometown(String value);
    public int realmGet$jerseyNumber();
    public void realmSet$jerseyNumber(int value);
    /**
     * pick and round are Strings while draftYear is an int.
     */
    public String realmGet$pick();
    public void realmSet$pick(String value);
    public String realmGet$round();
    public void realmSet$round(String value);
    public int realmGet$draftYear();
    public void realmSet$draftYear(int value);
    public int realmGet$playerOrder();
    public void realmSet$playerOrder(int value);
    public String realmGet$positionDisplay();
    public void realmSet$positionDisplay(String value);
    public String realmGet$profileImage();
    public void realmSet$profileImage(String value);
    public int realmGet$leagueId();
    public void realmSet$leagueId(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * stats links one StatsArray object; the getter returns null while no object is linked.
     */
    public StatsArray realmGet$stats();
    public void realmSet$stats(StatsArray value);
    public String realmGet$statSummary();
    public void realmSet$statSummary(String value);
    /**
     * team is an int rather than a Team link.
     */
    public int realmGet$team();
    public void realmSet$team(int value);
    /**
     * The five section fields all use the Section type but are distinct links, so each may point
     * to a different Section or be null on its own.
     */
    public Section realmGet$sectionProfile();
    public void realmSet$sectionProfile(Section value);
    public Section realmGet$sectionSummary();
    public void realmSet$sectionSummary(Section value);
    public Section realmGet$sectionSeason();
    public void realmSet$sectionSeason(Section value);
    public Section realmGet$sectionCurrentGame();
    public void realmSet$sectionCurrentGame(Section value);
    public Section realmGet$sectionPastGames();
    public void realmSet$sectionPastGames(Section value);
}
