/*
 * Plain request body naming a device, a league id, and a subscription's id and type.
 */
package com.norrinia.breakingsports.api.models;

public class SubscribeRequest {
    public String deviceId;
    public int leagueId;
    public String subscriptionId;
    public String subscriptionType;

    public SubscribeRequest() {
    }
}
