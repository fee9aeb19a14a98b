/*
 * Named group of subscriptions with an editable flag and logo, logout and refresh URL strings.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class SubscriptionBucket {

    public int id;
    public String name;
    public boolean editable;
    public String logoUrl;
    public String logoutUrl;
    public String refreshUrl;

    public ArrayList<Subscription> subscriptions;
}
