/*
 * A ranked standings list in which each entry ties a rank and a league number to a Player and its
 * list of attributes.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class PlayerStandingsResponse {

    public ArrayList<Standing> standing;

    public class Standing {
        public int id;
        public int rank;
        public int league;
        public Player player;
        public ArrayList<Attribute> attribute;
    }

}
