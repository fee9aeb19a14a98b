/*
 * Game summary with its status, clock, broadcast outlets and both teams; each team groups its
 * roster under ordered labels.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class GameStatsResponse {

    public String message;
    public long gameDate;
    public int id;
    public int week;
    public String league;
    public String gameId;
    public Team awayTeam;
    public Team homeTeam;
    public String status;
    public String clock;
    public String currentPeriod;
    public long scheduled;

    public String network;
    public String internet;
    public String cable;
    public String radio;
    public String satellite;

    public class Team {
        public int id;
        public String uid;
        public String name;
        public String logoUrl;
        public String location;
        public String message;
        public ArrayList<Label> labels;
    }

    /**
     * Inside this class, Label means this inner class and not the Realm Label in the same package.
     * Its roster is a plain ArrayList of the shared Player type.
     */
    public class Label {
        public String labelname;
        public int labelorder;
        public ArrayList<Player> roster;
    }

}
