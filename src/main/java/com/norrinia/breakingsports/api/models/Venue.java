/*
 * Persists a venue in Realm with a string provider id, an int id, and name, city, state and
 * country strings. Each field has a realmGet$/realmSet$ pair that uses the plain field on an
 * unmanaged instance; a managed proxy replaces the pair with stored-row access.
 */
package com.norrinia.breakingsports.api.models;

import io.realm.RealmObject;
import io.realm.VenueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Venue extends RealmObject implements VenueRealmProxyInterface {

    public String provider_id;
    public int id;
    public String name;
    public String city;
    public String country;
    public String state;

    /**
     * A Venue built with new stays unmanaged and skips the context injection.
     */
    public Venue() {
        // managed proxies attach their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$provider_id() {
        return provider_id;
    }

    @Override
    public void realmSet$provider_id(String provider_id) {
        this.provider_id = provider_id;
    }
}
