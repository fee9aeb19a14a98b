/*
 * Holds one tweet's fields plus lists of media, extended media, hashtag, URL, user-mention and
 * symbol entities, each a nested class. The entity classes carry int start and end fields.
 * ExtendedMediaEntities inherits every MediaEntity field and adds video size, duration and a list
 * of VideoVariants.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class TweetData {

    /**
     * Long ids, here and in the reply fields, can hold values beyond int range.
     */
    public long id;
    public String text;
    public String source;
    public int retweetCount;
    public int favoriteCount;
    public boolean isPossiblySensitive;
    public boolean isTruncated;
    public boolean isFavorited;
    public boolean isRetweeted;
    public String createdAt;
    public long inReplyToStatusId;
    public long inReplyToUserId;
    public String lang;
    public ArrayList<MediaEntity> mediaEntities;
    public ArrayList<ExtendedMediaEntities> extendedMediaEntities;
    public ArrayList<HashtagEntity> hashtagEntities;
    public ArrayList<UrlEntity> urlEntities;
    public ArrayList<UserMentionEntity> userMentionEntities;
    public ArrayList<SymbolEntity> symbolEntities;

    /**
     * Nested classes are inner, not static, so creating one in Java code needs an enclosing
     * TweetData instance.
     */
    public class MediaEntity {
        public String url;
        public int end;
        public String mediaURL;
        public String type;
        public String mediaURLHttps;
        public int start;
        public String expandedURL;
        public String displayURL;
        public long id;
    }

    /**
     * Subclass of MediaEntity, so each entry in extendedMediaEntities also carries the url,
     * offsets and id as well as the video fields.
     */
    public class ExtendedMediaEntities extends MediaEntity {

        public int videoAspectRatioWidth;
        public int videoDurationMillis;
        public int videoAspectRatioHeight;
        public ArrayList<VideoVariants> videoVariants;
    }

    public class SymbolEntity {
        public int end;
        public int start;
    }

    public class UserMentionEntity {
        public int end;
        public String name;
        public String screenName;
        public long id;
        public int start;
    }

    public class HashtagEntity {
        public int end;
        public String text;
        public int start;
    }

    public class UrlEntity {
        public String url;
        public int end;
        public String displayURL;
        public int start;
        public String expandedURL;
    }

    public class VideoVariants {
        public String contentType;
        public int bitrate;
        public String url;
    }


}
