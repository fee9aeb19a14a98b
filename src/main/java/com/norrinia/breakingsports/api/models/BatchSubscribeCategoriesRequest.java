/*
 * Request body listing, for one device id, the categories to subscribe and whether each should
 * send notifications.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class BatchSubscribeCategoriesRequest
{
    public String deviceId;
    public ArrayList<DeviceCategory> deviceCategory;

    public static class DeviceCategory
    {
        public Category category;
        public boolean notifications;
    }
}
