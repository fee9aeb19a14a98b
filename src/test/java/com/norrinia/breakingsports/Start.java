/*
 * Runs the real application under Robolectric against the replacement backend and prints what it
 * loaded: the app config and its attributes, the leagues, the subscription buckets, the contests
 * and the push registrations the backend recorded. It then launches either the package's launcher
 * activity or one named by system properties. Finally it prints the screen's visible texts and
 * saves a screenshot, drawn with native graphics.
 */
package com.norrinia.breakingsports;

import android.app.Activity;
import android.content.Intent;

import com.norrinia.breakingsports.api.models.AppConfigResponse;
import com.norrinia.breakingsports.api.models.Attribute;
import com.norrinia.breakingsports.api.models.Contest;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.SubscriptionBucket;
import com.norrinia.breakingsports.managers.ContestsManager;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the replacement backend, then the real Application under
 * Robolectric; prints what the app loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Sets up the device once before the single run.
        Harness.setUpDevice();
    }

    @Test
    public void start() throws Exception {
        // Lets startup requests finish before the managers and config are read.
        Harness.waitForNetwork();
        BreakingSportsApplication app = BreakingSportsApplication.instance();

        AppConfigResponse config = app.getAppConfig();
        System.out.println("== App config");
        // The config is printed only when the app holds one.
        if (config != null) {
            System.out.println("id " + config.realmGet$id() + ", version " + config.realmGet$clientVersion() + ", status " + config.realmGet$status());
            for (Attribute attribute : config.realmGet$attributes()) {
                System.out.println("  " + attribute.realmGet$key() + " = " + attribute.realmGet$value());
            }
        }
        System.out.println("== Leagues");
        for (League league : LeaguesManager.getInstance().getLeagues()) {
            System.out.println("  " + league.realmGet$sortOrder() + ". " + league.realmGet$alias() + " - " + league.realmGet$name() + " (id " + league.realmGet$id() + ")");
        }
        System.out.println("== Subscription buckets");
        for (SubscriptionBucket bucket : SubscriptionsManager.getInstance().getSubscriptionBuckets()) {
            System.out.println("  " + bucket.name + " (id " + bucket.id + ", " + bucket.subscriptions.size() + ")");
            for (Subscription subscription : bucket.subscriptions) {
                System.out.println("    type " + subscription.realmGet$subscriptionType() + " id " + subscription.realmGet$subscriptionId());
            }
        }
        System.out.println("== Contests");
        for (Contest contest : ContestsManager.getInstance().getContests()) {
            System.out.println("  " + contest.id + " " + contest.headerLine1 + " (league " + contest.typeId + ")");
        }
        System.out.println("== Push registrations at the backend");
        // Each entry is a registered token with the fields the backend stored for it.
        for (Map.Entry<String, Map<String, String>> entry : Harness.backend().gcmRegistrations().entrySet()) {
            System.out.println("  " + entry.getKey() + " " + entry.getValue());
        }

        // -Dactivity=GameDetailsActivity -Dextras=gameId=int:3 launches that screen; else the launcher
        String name = System.getProperty("activity", "");
        Intent intent;
        // An empty or absent property falls back to the launcher intent.
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // The name is resolved inside the app's activities package.
            intent = new Intent(app, Class.forName("com.norrinia.breakingsports.activities." + name));
            // Extras are comma-separated key=type:value items; for example "gameId=int:3" gives
            // key gameId, type int and value 3, put as int 3. Any other type is put as a string,
            // and an item lacking '=' or ':' fails.
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (!extra.isEmpty()) {
                    String key = extra.substring(0, extra.indexOf('='));
                    String type = extra.substring(extra.indexOf('=') + 1, extra.indexOf(':'));
                    String value = extra.substring(extra.indexOf(':') + 1);
                    if (type.equals("int")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        // Launches and sets up the chosen screen through Harness.
        Activity activity = Harness.launch(intent);
        System.out.println("== Screen " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : Harness.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // Prints the absolute path of the saved screenshot named "screen".
        System.out.println("== Screenshot " + Harness.screenshot(activity, "screen").getAbsolutePath());
    }
}
