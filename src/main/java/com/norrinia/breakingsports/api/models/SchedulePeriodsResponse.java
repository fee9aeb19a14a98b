/*
 * Persists a list of SchedulePeriod entries together with a URL and a schedule type string. The
 * three fields go through realmGet$/realmSet$ pairs from the proxy interface. The type constants
 * name the expected values, but nothing here checks type against them.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SchedulePeriodsResponseRealmProxyInterface;

public class SchedulePeriodsResponse extends RealmObject implements SchedulePeriodsResponseRealmProxyInterface {
    /**
     * Known values for type. Compare them with equals, since type is a String.
     */
    public static final String SCHEDULE_TYPE_DAILY = "daily";
    public static final String SCHEDULE_TYPE_WEEKLY = "weekly";
    public static final String SCHEDULE_TYPE_MONTHLY = "monthly";

    public String url;
    public RealmList<SchedulePeriod> period;
    /**
     * May hold any string or null, because nothing validates it against the three constants.
     */
    public String type;

    public SchedulePeriodsResponse() {
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public RealmList<SchedulePeriod> realmGet$period() {
        return period;
    }

    @Override
    public void realmSet$period(RealmList<SchedulePeriod> period) {
        this.period = period;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
