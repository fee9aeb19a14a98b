/*
 * Declares Realm accessors for int id, schedule and team fields plus type, payout and payoutstr
 * strings.
 */
package io.realm;

public interface OddsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$payout();
    public void realmSet$payout(String value);
    public int realmGet$schedule();
    public void realmSet$schedule(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$payoutstr();
    public void realmSet$payoutstr(String value);
    /**
     * team and schedule are plain ints, not links to Team or other objects.
     */
    public int realmGet$team();
    public void realmSet$team(int value);
}
