/*
 * The league hierarchy as data: a league holds conferences, each conference holds divisions, and
 * each division lists its teams.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class LeagueResponse {

    public int id;
    public String alias;
    public String uid;
    public String name;
    public ArrayList<Conference> conference;

    public class Conference {
        public int id;
        public String alias;
        public String uid;
        public String name;
        public String type;
        public ArrayList<Division> divisions;
    }

    /**
     * No inner Team is declared in this class, so Team here means the package-level type.
     */
    public class Division {
        public int id;
        public String alias;
        public String uid;
        public String name;
        public ArrayList<Team> teams;
    }

}
