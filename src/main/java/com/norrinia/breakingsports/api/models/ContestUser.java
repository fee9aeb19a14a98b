/*
 * Entry body linking a device and an email address to a contest and a team number.
 */
package com.norrinia.breakingsports.api.models;

public class ContestUser
{
    public String deviceId;
    public int contestId;
    public String emailAddress;
    public int team;
    public String branchLink;
}
