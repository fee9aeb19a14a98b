/*
 * Holds one named standings group with a list order, a conference number and ranked entries. Each
 * entry pairs a Team with its rank, attributes, group id and league.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

/**
 * Representation for team group standings response.
 */
public class TeamGroupStandingsResponse {
    public String name;
    public int listorder;
    public int conference;
    public ArrayList<TeamStanding> teamStanding;

    public class TeamStanding {
        public int id;
        public int rank;
        public Team team;
        public ArrayList<Attribute> attribute;
        public String groupid;
        public int league;
    }
}
