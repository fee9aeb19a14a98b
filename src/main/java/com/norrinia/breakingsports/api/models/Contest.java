/*
 * Serializable contest description with type, status, start and end times, display text, terms and
 * form labels.
 */
package com.norrinia.breakingsports.api.models;

import java.io.Serializable;

public class Contest implements Serializable
{
    public int id;
    public int typeId;
    public String type;
    public String status;
    public long startTime;
    public long endTime;
    public String title;
    public String description;

    /**
     * desc is a separate field from description; both are kept.
     */
    public String desc;

    public String terms;
    public String termsUrl;
    public String headerLine1;
    public String headerLine2;
    public String submitButtonLabel;
    public String agreementCheckboxLabel;
}
