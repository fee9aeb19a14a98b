/*
 * Persists one selectable period of a schedule: a value string, a label to show, a current flag
 * and an event count. Its four fields are reached through realmGet$/realmSet$ pairs from the proxy
 * interface. SchedulePeriodsResponse collects these entries in its period list.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;
import io.realm.SchedulePeriodRealmProxyInterface;

public class SchedulePeriod extends RealmObject implements SchedulePeriodRealmProxyInterface {
    public String value;
    public String label;
    /**
     * Defaults to false when not set, just as eventCount defaults to 0.
     */
    public boolean current;
    public int eventCount;

    public SchedulePeriod() {
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public boolean realmGet$current() {
        return current;
    }

    @Override
    public void realmSet$current(boolean current) {
        this.current = current;
    }

    @Override
    public int realmGet$eventCount() {
        return eventCount;
    }

    @Override
    public void realmSet$eventCount(int eventCount) {
        this.eventCount = eventCount;
    }
}
