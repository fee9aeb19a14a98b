/*
 * Holds a list of team standings, each with a rank, league, Team and a list of named attributes.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

/**
 * Representation for team standings response.
 */
public class TeamStandingsResponse {
    public ArrayList<Standing> standing;

    public class Standing {
        public int id;
        public int rank;
        public int league;
        public Team team;
        public ArrayList<Attribute> attribute;
        /**
         * Scans attributes in order and returns the value of the first one whose name matches
         * ignoring case, or an empty string if none matches. For example, names [W, L] and the
         * query "l" yield the value of L.
         */
        public String getAttribute(String name){
            for (Attribute attr:attribute){
                if (attr.realmGet$name().equalsIgnoreCase(name)){
                    return attr.realmGet$value();
                }
            }
            return "";
        }
    }

}
