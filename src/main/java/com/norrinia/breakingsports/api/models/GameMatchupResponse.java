/*
 * Matchup data for one game: the game info, a head-to-head block of paired player stats, and a
 * tree of sections. Sections nest through their own section list, and each has a header of
 * labelled columns and a body of rows whose value array holds the cells.
 */
package com.norrinia.breakingsports.api.models;

import java.util.List;

public class GameMatchupResponse {

    public Game gameInfo;
    public HeadToHead headToHead;
    public List<Section> section;

    /**
     * Within this file, Section means this inner class and hides any package-level Section.
     * Nesting has no depth limit, and a null or empty section list ends a branch.
     */
    public class Section {
        public int order;
        public String title;
        public SectionHeader header;
        public SectionBody body;
        public List<Section> section;
    }

    public class SectionHeader {
        public String style;
        public int type;
        public List<SectionHeaderItem> header;
    }

    public class SectionHeaderItem {
        public int id;
        public String label;
    }

    public class SectionBody {
        public int type;
        public List<SectionBodyRow> row;
    }

    public class SectionBodyRow {
        public int id;
        public String label;
        public String label2;
        public String[] value;
    }

    public class HeadToHead {
        public int order;
        public String name;
        public String type;
        public HeadToHeadData data;
    }

    public class HeadToHeadData {
        public List<PlayerPair> playerPairs;
    }

    public class PlayerPair {
        public List<PlayerPairItem> pair;
    }

    public class PlayerPairItem {
        public int id;
        public String label;
        public String stat;
        public int type;
    }

}
