/*
 * Request body carrying only a device id, set through the constructor.
 */
package com.norrinia.breakingsports.api.models;

public class DeviceIdRequest
{
    public String deviceId;

    public DeviceIdRequest(String deviceId)
    {
        this.deviceId = deviceId;
    }
}
