package com.norrinia.breakingsports.api.models;

/**
 * Request body that signs this device into its Fantasy Feud account.
 */
public class FantasyFeudSigninRequest
{
    public String email;
    public String password;
    public String deviceId;

    public FantasyFeudSigninRequest(String email, String password, String deviceId) {
        this.email = email;
        this.password = password;
        this.deviceId = deviceId;
    }
}
