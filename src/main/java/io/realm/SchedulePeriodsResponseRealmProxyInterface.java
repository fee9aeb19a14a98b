/*
 * Declares Realm accessors for url and type strings and a RealmList of SchedulePeriod entries held
 * under the field name period.
 */
package io.realm;

import com.norrinia.breakingsports.api.models.SchedulePeriod;

public interface SchedulePeriodsResponseRealmProxyInterface {
    public RealmList<SchedulePeriod> realmGet$period();
    public void realmSet$period(RealmList<SchedulePeriod> value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
