/*
 * A tab of a game screen, stored in Realm and keyed by id, with a title, a type string, a url and
 * a list of game states wrapped as RealmString. The constants name the type strings the app
 * defines. Each field is reached through a realmGet$/realmSet$ pair that a managed proxy overrides
 * to use the stored row.
 */
package com.norrinia.breakingsports.api.models;

import com.norrinia.breakingsports.db.models.RealmString;

import io.realm.GameTabRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GameTab extends RealmObject implements GameTabRealmProxyInterface {

    /**
     * type is a free string, so nothing here limits it to these constants.
     */
    public static final String GAME_TAB_MATCHUP = "matchup";
    public static final String GAME_TAB_TYPE_PLAY_BY_PLAY = "pbp";
    public static final String GAME_TAB_TYPE_STATS = "stats";
    public static final String GAME_TAB_TYPE_STATS_3 = "stats_3";
    public static final String GAME_TAB_TYPE_FEED = "feed";

    @PrimaryKey
    public String id;
    public String title;
    public String type;
    public String url;
    public RealmList<RealmString> gameStates;

    /**
     * Returns the title, so anything that shows the tab through toString, such as an ArrayAdapter,
     * displays it; the result is null if no title was set.
     */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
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
    public RealmList<RealmString> realmGet$gameStates() {
        return gameStates;
    }

    @Override
    public void realmSet$gameStates(RealmList<RealmString> gameStates) {
        this.gameStates = gameStates;
    }

}
