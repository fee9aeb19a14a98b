/*
 * A plain pair of a media id and a thumbnail address for one Instagram post.
 */
package com.norrinia.breakingsports.api.models;

public class InstagramItem {

    public String media_id;
    public String thumbnail_url;

}
