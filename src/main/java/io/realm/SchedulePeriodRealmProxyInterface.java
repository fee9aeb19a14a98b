/*
 * Declares Realm accessors for a current flag, an int eventCount, and value and label strings,
 * with no links to other objects.
 */
package io.realm;

public interface SchedulePeriodRealmProxyInterface {
    public boolean realmGet$current();
    public void realmSet$current(boolean value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public int realmGet$eventCount();
    public void realmSet$eventCount(int value);
    public String realmGet$label();
    public void realmSet$label(String value);
}
