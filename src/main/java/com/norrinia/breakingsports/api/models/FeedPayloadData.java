/*
 * Plain, non-Realm payload of feed text and media fields: thumbnail, title, summary, URL, type,
 * tweet, photo, video and source.
 */
package com.norrinia.breakingsports.api.models;

public class FeedPayloadData
{
    public String thumbnail;
    public String title;
    public String summary;
    public String url;
    public String type;

    public String tweet;
    public String photo;
    public String video;
    public String sourcename;
    public String sourcehandle;
}
