/*
 * A player stored in Realm and keyed by id. It holds identity, team and league numbers, personal
 * and draft details, five Section blocks and a StatsArray. Every field has a realmGet$/realmSet$
 * pair from the proxy interface: on an unmanaged player these touch the field, while a managed
 * proxy overrides them to read and write the stored row. The plain getters at the end forward to
 * those accessors, so they return the stored values for managed and unmanaged players alike. The
 * same type also appears inside response classes, such as roster lists and standings.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.PlayerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Player extends RealmObject implements PlayerRealmProxyInterface {

    /**
     * Int codes for the kinds of entity named team, player, coach and game; no field in this class
     * holds them.
     */
    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    /**
     * Realm allows only one stored Player per id. copyToRealmOrUpdate with an existing id
     * overwrites that row instead of adding one.
     */
    @PrimaryKey
    public int id;
    /**
     * team and leagueId are plain ints, not links, so no Realm relation keeps them pointing at
     * existing records.
     */
    public int team;
    public String firstName;
    public String position;
    public String positionDisplay;
    public String statSummary;
    public String lastName;
    public String profileImage;
    public int jerseyNumber;
    public String status;
    /**
     * Kept apart from jerseyNumber, so list order does not have to follow jersey numbers.
     */
    public int playerOrder;
    public int leagueId;

    /**
     * Each Section is a link to a separate Realm object; a null value stores no link for that
     * block.
     */
    public Section sectionProfile;
    public Section sectionSummary;
    public Section sectionSeason;
    public Section sectionCurrentGame;
    public Section sectionPastGames;
    public StatsArray stats;
    /**
     * These are ints with no units given here, and they are 0 when never set.
     */
    public int height;
    public int weight;
    public int age;
    /**
     * dob is stored as text, not a date type, so any parsing happens outside this class.
     */
    public String dob;
    public String experience;
    public String hometown;
    public String round;
    public String pick;
    public int draftYear;

    /**
     * Reads the field directly instead of calling realmGet$leagueId(), unlike the getters at the
     * end of the class.
     */
    public int getLeagueId() {
        return leagueId;
    }

    /**
     * The accessor pairs below meet PlayerRealmProxyInterface one field at a time. Their names
     * follow the field names, so renaming a field means renaming its pair as well.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$team() {
        return team;
    }

    @Override
    public void realmSet$team(int team) {
        this.team = team;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public String realmGet$positionDisplay() {
        return positionDisplay;
    }

    @Override
    public void realmSet$positionDisplay(String positionDisplay) {
        this.positionDisplay = positionDisplay;
    }

    @Override
    public String realmGet$statSummary() {
        return statSummary;
    }

    @Override
    public void realmSet$statSummary(String statSummary) {
        this.statSummary = statSummary;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String realmGet$profileImage() {
        return profileImage;
    }

    @Override
    public void realmSet$profileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    @Override
    public int realmGet$jerseyNumber() {
        return jerseyNumber;
    }

    @Override
    public void realmSet$jerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public int realmGet$playerOrder() {
        return playerOrder;
    }

    @Override
    public void realmSet$playerOrder(int playerOrder) {
        this.playerOrder = playerOrder;
    }

    @Override
    public int realmGet$leagueId() {
        return leagueId;
    }

    @Override
    public void realmSet$leagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Getter and setter for the profile section; like the other link fields, the unmanaged object
     * stores the reference as given.
     */
    @Override
    public Section realmGet$sectionProfile() {
        return sectionProfile;
    }

    @Override
    public void realmSet$sectionProfile(Section sectionProfile) {
        this.sectionProfile = sectionProfile;
    }

    @Override
    public Section realmGet$sectionSummary() {
        return sectionSummary;
    }

    @Override
    public void realmSet$sectionSummary(Section sectionSummary) {
        this.sectionSummary = sectionSummary;
    }

    @Override
    public Section realmGet$sectionSeason() {
        return sectionSeason;
    }

    @Override
    public void realmSet$sectionSeason(Section sectionSeason) {
        this.sectionSeason = sectionSeason;
    }

    @Override
    public Section realmGet$sectionCurrentGame() {
        return sectionCurrentGame;
    }

    @Override
    public void realmSet$sectionCurrentGame(Section sectionCurrentGame) {
        this.sectionCurrentGame = sectionCurrentGame;
    }

    @Override
    public Section realmGet$sectionPastGames() {
        return sectionPastGames;
    }

    @Override
    public void realmSet$sectionPastGames(Section sectionPastGames) {
        this.sectionPastGames = sectionPastGames;
    }

    /**
     * stats links to a single StatsArray object, stored as a link in the same way as the Section
     * fields.
     */
    @Override
    public StatsArray realmGet$stats() {
        return stats;
    }

    @Override
    public void realmSet$stats(StatsArray stats) {
        this.stats = stats;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public void realmSet$dob(String dob) {
        this.dob = dob;
    }

    @Override
    public String realmGet$experience() {
        return experience;
    }

    @Override
    public void realmSet$experience(String experience) {
        this.experience = experience;
    }

    @Override
    public String realmGet$hometown() {
        return hometown;
    }

    @Override
    public void realmSet$hometown(String hometown) {
        this.hometown = hometown;
    }

    @Override
    public String realmGet$round() {
        return round;
    }

    @Override
    public void realmSet$round(String round) {
        this.round = round;
    }

    @Override
    public String realmGet$pick() {
        return pick;
    }

    @Override
    public void realmSet$pick(String pick) {
        this.pick = pick;
    }

    @Override
    public int realmGet$draftYear() {
        return draftYear;
    }

    @Override
    public void realmSet$draftYear(int draftYear) {
        this.draftYear = draftYear;
    }

    /**
     * This getter and the ones after it forward to the realmGet$ accessors, so a managed proxy's
     * override supplies the stored value.
     */
    public int getId() {
        return realmGet$id();
    }

    public int getTeam() {
        return realmGet$team();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getPositionDisplay() {
        return realmGet$positionDisplay();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public int getJerseyNumber() {
        return realmGet$jerseyNumber();
    }

    /**
     * Returns the linked Section, or null if none was set.
     */
    public Section getSectionProfile() {
        return realmGet$sectionProfile();
    }

    public Section getSectionSummary() {
        return realmGet$sectionSummary();
    }

}
