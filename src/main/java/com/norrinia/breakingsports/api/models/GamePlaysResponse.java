/*
 * One page of play entries together with the list of period names; nextUrl holds the address of
 * the page that follows.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class GamePlaysResponse {

    public String message;
    public ArrayList<Play> play;
    public ArrayList<String> periods;
    public String nextUrl;

    public class Play {
        public String period;
        public String time;
        public boolean score;
        public String team;
        public String message;
        public long timeStamp;
    }
}
