/*
 * One page of notifications with the count, hasMore and nextUrl paging fields; the string
 * constants name the notification types.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class NotificationsResponse {

    public static final String TYPE_URL = "URL";
    public static final String TYPE_CONTENT = "CONTENT";
    public static final String TYPE_SCORES = "SCORES";

    public int count;
    public boolean hasMore;
    public String nextUrl;
    public ArrayList<Notification> notification;

    public static class Notification {
        public String id;
        public String type;
        public String message;
        public long timeStamp;
        public String destination;
        /**
         * Marked transient, so Java serialization skips it; it is false on every new instance.
         */
        public transient boolean isViewed;
    }
}
