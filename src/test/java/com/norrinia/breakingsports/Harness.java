package com.norrinia.breakingsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.norrinia.breakingsports.api.models.SubscribeRequest;
import com.norrinia.breakingsports.api.models.Subscription;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import backend.ReplacementBackend;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Test helpers: the backend, waiting for the app's calls, the texts on screen, screenshots. */
public final class Harness {

    private Harness() {
    }

    /** The ANDROID_ID of the device under test. */
    public static final String DEVICE_ID = "5a1e7d0c3b9f4e21";

    /** Follows the team for the device, as the app's follow buttons do. */
    public static void follow(int teamId) {
        SubscribeRequest request = new SubscribeRequest();
        request.deviceId = BreakingSportsApplication.instance().getAndroidId();
        request.subscriptionType = "1";
        request.subscriptionId = String.valueOf(teamId);
        BreakingSportsApplication.instance().getBreakngSportsService().subscribe(request, new Callback<Subscription>() {
            @Override
            public void success(Subscription subscription, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                throw error;
            }
        });
        waitForNetwork();
    }

    public static ReplacementBackend backend() {
        return ReplacementBackend.start();
    }

    /**
     * Call from @BeforeClass, which runs before Robolectric creates the Application: starts the
     * backend and gives the device its ANDROID_ID (Robolectric's devices have none), which stays
     * after Robolectric resets the settings between tests.
     */
    @SuppressWarnings("unchecked")
    public static void setUpDevice() throws Exception {
        backend();
        Field defaults = ShadowSettings.ShadowSecure.class.getDeclaredField("SECURE_DEFAULTS");
        defaults.setAccessible(true);
        ((Map<String, Optional<String>>) defaults.get(null)).put(Settings.Secure.ANDROID_ID, Optional.of(DEVICE_ID));
        ShadowSettings.ShadowSecure.reset();
    }

    /**
     * Runs the main looper until the backend has had no new request for a while and nothing is
     * due on the looper, so every Retrofit callback has run.
     */
    public static void waitForNetwork() {
        long deadline = System.currentTimeMillis() + 15000;
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long idleSince = quietSince;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend().requests().size();
            long time = System.currentTimeMillis();
            if (now != seen) {
                seen = now;
                quietSince = time;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                idleSince = time;
            }
            // an animation (a Snackbar's, say) may keep the looper busy: a longer quiet spell then ends the wait
            if (time - quietSince > 400 && (time - idleSince > 400 || time - quietSince > 1500)) {
                return;
            }
            sleep(20);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Starts the activity as the system would, waits for its calls, and returns the activity that
     * is then in front (it may have started another one and finished).
     */
    public static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        waitForNetwork();
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            return launch(shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }

    /**
     * Pages a schedule by its day arrows, from the day shown to the next one and then to the day
     * before, until a game row shows text, and returns that row. A game near midnight falls on
     * the day before or after, depending on the hour and the time zone of the run.
     */
    public static View gameRow(View schedule, String text) {
        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.recycler_view);
        for (int arrow : new int[] {0, R.id.next, R.id.prev, R.id.prev}) {
            if (arrow != 0) {
                schedule.findViewById(arrow).performClick();
                // the pager's scroll
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                waitForNetwork();
            }
            View row = row(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no game row shows " + text);
    }

    /** The row of the list that shows text, scrolled into view, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && visibleTexts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/<name>.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target", name + ".png");
        FileOutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            os.close();
        }
        return out;
    }
}
