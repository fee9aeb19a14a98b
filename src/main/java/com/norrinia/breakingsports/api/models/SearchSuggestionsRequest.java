/*
 * Builds a search request body as nested objects. query.match.title holds the search text with
 * operator "and", and the request starts at hit 0 and asks for 10 hits.
 */
package com.norrinia.breakingsports.api.models;

public class SearchSuggestionsRequest {

    public Query query;
    public int from;
    public int size;

    /**
     * Fills the whole chain in one pass, so no nested object is left null. A null queryString is
     * stored as is.
     */
    public SearchSuggestionsRequest(String queryString) {
        query = new Query();
        query.match = new Match();
        query.match.title = new Title();
        query.match.title.query = queryString;
        query.match.title.operator = "and";
        from = 0;
        size = 10;
    }

    public class Query {
        public Match match;
    }

    public class Match {
        public Title title;
    }

    public class Title {
        public String query;
        public String operator;
    }
}
