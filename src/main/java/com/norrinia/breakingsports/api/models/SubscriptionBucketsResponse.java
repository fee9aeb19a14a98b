/*
 * Wraps a list of SubscriptionBucket objects in a single field.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class SubscriptionBucketsResponse {

    public ArrayList<SubscriptionBucket> subscriptionBucket;
}
