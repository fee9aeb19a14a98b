/*
 * One row of the navigation drawer, with viewType selecting how the row is drawn.
 */
package com.norrinia.breakingsports.db.models;

import com.norrinia.breakingsports.api.models.League;

public class DrawerItem {

    public DrawerType viewType;

    public String text;

    public int resourceId;

    /**
     * The constructor never sets this, so it stays null until a caller assigns it for LEAGUE rows.
     */
    public League league;

    public enum DrawerType {
        HEADER, LEAGUE, MENUITEM, SUBHEADER, SEPARATOR, LOADING, RETRY
    }

    public DrawerItem(DrawerType type, String text, int resourceId) {
        this.viewType = type;
        this.text = text;
        this.resourceId = resourceId;
    }
}
