/*
 * Declares Realm accessors for an int id, a long timeStamp and a data string.
 */
package io.realm;

public interface PayloadRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public String realmGet$data();
    public void realmSet$data(String value);
}
