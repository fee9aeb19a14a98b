/*
 * Serializable provider record whose type field holds one of the two constants below, so the whole
 * record can pass through Java serialization.
 */
package com.norrinia.breakingsports.api.models;

import java.io.Serializable;

public class Provider implements Serializable {
    public static final String PROVIDER_TYPE_LOCAL = "local";
    public static final String PROVIDER_TYPE_OAUTH = "oauth";

    public int id;
    public String name;
    public String website;
    public String alias;
    public String logoUrl;
    public String type;
    public String oauthLink;
    public String attributionImage;
}
