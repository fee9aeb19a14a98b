/*
 * Link between a device id and one category, with that category's notification flag.
 */
package com.norrinia.breakingsports.api.models;

public class DeviceCategory
{
    public int id;
    public String deviceId;
    public Category category;
    public boolean notifications;
}
