/*
 * One page of feed entries, with a total count, a hasMore flag and the address of the next page.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class MyFeedResponse {

    public int count;
    public boolean hasMore;
    public String nextUrl;
    public ArrayList<Entry> entry;

    public static class Entry {
        public int id;
        public FeedContent content;
    }

}
