/*
 * Mirrors a search result body. hits.hits is a list of Hit entries, each carrying index, type and
 * id strings and a _source with an id, title, type and league.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class SearchSuggestionsResponse {
    public Hits hits;

    public class Hits {
        public ArrayList<Hit> hits;
    }

    public class Hit {
        public String _index;
        public String _type;
        public String _id;
        public Source _source;
    }

    public class Source {
        public int id;
        public String title;
        public String type;
        public int league;
    }
}
