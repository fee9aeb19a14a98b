/*
 * Robolectric tests of app startup against the harness backend. Once the startup network work
 * settles, they check the loaded config, the league order, the subscription buckets, the contests
 * and the push registration. They then check that the config survives a backend that cannot be
 * reached. Harness.setUpDevice runs once for the class, before any test.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.preference.PreferenceManager;

import com.norrinia.breakingsports.api.models.AppConfigResponse;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.managers.ContestsManager;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void setUpDevice() throws Exception {
        Harness.setUpDevice();
    }

    @Test
    public void startLoadsConfigLeaguesBucketsContestsAndRegistersForPush() {
        // Lets the startup requests finish before the managers are read.
        Harness.waitForNetwork();
        BreakingSportsApplication app = BreakingSportsApplication.instance();

        assertEquals("bet", app.getAppConfig().getAttribute("contentLinkType"));

        List<String> aliases = new ArrayList<>();
        // The leagues come back sorted by ascending sortOrder, not in the order they arrived.
        for (League league : LeaguesManager.getInstance().getLeagues()) {
            aliases.add(league.realmGet$alias());
        }
        // the backend sends them as PFL (sortOrder 2), GPR (3), NBL (1)
        assertEquals("[NBL, PFL, GPR]", aliases.toString());

        assertEquals("Teams", SubscriptionsManager.getInstance().getSubscriptionBuckets().get(0).name);
        assertEquals(2, ContestsManager.getInstance().getContests().size());

        // The registration id that the app stored in its default preferences is the key to the
        // backend's record of that registration.
        String regId = PreferenceManager.getDefaultSharedPreferences(app).getString("registration_id", "");
        Map<String, String> registration = Harness.backend().gcmRegistrations().get(regId);
        assertEquals(Harness.DEVICE_ID, registration.get("deviceId"));
        assertEquals("android", registration.get("platform"));
    }

    @Test
    public void configIsReadBackFromTheStoreWhenTheBackendFails() {
        Harness.waitForNetwork();
        BreakingSportsApplication app = BreakingSportsApplication.instance();
        AppConfigResponse loaded = app.getAppConfig();

        // Points the API at a local port with nothing listening, then rebuilds the services so
        // loadAppConfig uses that endpoint.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.api_endpoint_preference), "http://localhost:1/api").commit();
        app.setupApiServices();
        app.loadAppConfig();
        Harness.waitForNetwork();

        AppConfigResponse stored = app.getAppConfig();
        assertNotNull(stored);
        // A different object with the same attribute value shows the config was read back from
        // storage rather than kept from the first load.
        assertNotSame(loaded, stored);
        assertEquals(loaded.getAttribute("betBeaconURL"), stored.getAttribute("betBeaconURL"));
    }
}
