/*
 * Response wrapper holding DeviceCategory entries, each linking a device to a category.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class CategoriesDeviceResponse
{
    public ArrayList<DeviceCategory> deviceCategory;
}
