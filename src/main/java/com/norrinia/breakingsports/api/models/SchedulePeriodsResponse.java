package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SchedulePeriodsResponse extends RealmObject {
    /**
     * Expected values of type; it is a plain String, so other values are not rejected.
     */
    public static final String SCHEDULE_TYPE_DAILY = "daily";
    public static final String SCHEDULE_TYPE_WEEKLY = "weekly";
    public static final String SCHEDULE_TYPE_MONTHLY = "monthly";

    public String url;
    public RealmList<SchedulePeriod> period;
    public String type;

    public SchedulePeriodsResponse() {
    }
}
