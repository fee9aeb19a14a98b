/*
 * Response wrapper holding Contest objects under the field name contest.
 */
package com.norrinia.breakingsports.api.models;

import java.util.ArrayList;

public class ContestsResponse
{
    public ArrayList<Contest> contest;
}
