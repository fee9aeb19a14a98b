/*
 * Plain request body pairing a device id and a notifications flag with one Category.
 */
package com.norrinia.breakingsports.api.models;

public class SubscribeCategoryRequest {
    public String deviceId;
    public boolean notifications;
    public Category category;

    public SubscribeCategoryRequest() {
    }
}
