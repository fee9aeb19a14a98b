/*
 * A record stored in Realm with an int id, a data string and a long timeStamp, and a
 * realmGet$/realmSet$ pair for each field. id has no @PrimaryKey, so stored rows may share an id.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.PayloadRealmProxyInterface;
import io.realm.RealmObject;

public class Payload extends RealmObject implements PayloadRealmProxyInterface {

    public int id;
    public String data;
    public long timeStamp;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
