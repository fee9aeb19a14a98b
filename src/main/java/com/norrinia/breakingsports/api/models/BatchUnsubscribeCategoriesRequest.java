/*
 * Request body naming, for one device id, the categories to unsubscribe; entries carry no
 * notification flag.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class BatchUnsubscribeCategoriesRequest
{
    public String deviceId;
    public ArrayList<DeviceCategory> deviceCategory;

    public static class DeviceCategory
    {
        public Category category;
    }
}
