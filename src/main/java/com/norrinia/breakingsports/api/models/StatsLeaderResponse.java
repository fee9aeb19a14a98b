/*
 * Plain response holding ranked Leader entries, each with a Player, a stats string and an order,
 * plus a label and a message.
 */
package com.norrinia.breakingsports.api.models;

import java.util.List;

public class StatsLeaderResponse {
    public List<Leader> leaders;
    public String label;
    public String message;

    public class Leader {
        public Player player;
        public String stats;
        public int order;
    }

}
