package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Player extends RealmObject {

    public static final int ENTITY_TYPE_TEAM = 1;
    public static final int ENTITY_TYPE_PLAYER = 2;
    public static final int ENTITY_TYPE_COACH = 3;
    public static final int ENTITY_TYPE_GAME = 4;

    /**
     * The id is unique per player, so every reference to the same id shares one stored Player.
     */
    @PrimaryKey
    public int id;
    public int team;
    public String firstName;
    public String position;
    public String positionDisplay;
    public String statSummary;
    public String lastName;
    public String profileImage;
    public int jerseyNumber;
    public String status;
    public int playerOrder;
    public int leagueId;

    /**
     * Section here is the package-level type, not GameMatchupResponse.Section.
     */
    public Section sectionProfile;
    public Section sectionSummary;
    public Section sectionSeason;
    public Section sectionCurrentGame;
    public Section sectionPastGames;
    public StatsArray stats;
    /**
     * An absent number stays 0, which cannot be told apart from a real zero.
     */
    public int height;
    public int weight;
    public int age;
    public String dob;
    public String experience;
    public String hometown;
    public String round;
    public String pick;
    public int draftYear;

    public int getLeagueId() {
        return leagueId;
    }

}
