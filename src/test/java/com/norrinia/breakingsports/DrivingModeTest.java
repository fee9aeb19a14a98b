/*
 * Robolectric tests of the voice driving mode and of the ways it is reached. The helpers start the
 * screen, answer its text-to-speech data check, register a fake speech recognizer and feed it a
 * spoken question. The tests then compare the screen's shown and spoken answers with the harness
 * backend's replies. Other tests cover stopping and shutting down speech, what happens without a
 * recognizer or voice data, and opening the screen from the feed's drawer or from a
 * detected-driving fence.
 */
package com.norrinia.breakingsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.awareness.FenceApi;
import com.google.android.gms.awareness.fence.FenceState;
import com.norrinia.breakingsports.activities.DrivingModeActivity;
import com.norrinia.breakingsports.activities.FeedActivity;
import com.norrinia.breakingsports.db.models.DrawerItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrivingModeTest {

    /** The host's TextToSpeech never reports speaking; this one does from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * Reports speaking from the first speak() until stop(), so a stop triggered by the screen
         * can be seen through isStopped.
         */
        @Implementation
        protected boolean isSpeaking() {
            return getLastSpokenText() != null && !isStopped();
        }
    }

    @BeforeClass
    public static void setUpDevice() throws Exception {
        Harness.setUpDevice();
    }

    /** Driving mode after the voice-data check answered voiceCheck; then only registered activities start. */
    private static ActivityController<DrivingModeActivity> drivingMode(int voiceCheck) {
        // While the check is off, the screen can start the voice-data check even though no
        // activity resolves it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ActivityController<DrivingModeActivity> screen = Robolectric.buildActivity(DrivingModeActivity.class).setup();
        // Delivers the check's answer as if the engine had replied; the last test shows that a
        // FAIL answer leaves no TextToSpeech created.
        shadowOf(screen.get()).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), voiceCheck, null);
        // From here on, starting an unresolved intent fails, so the mic works only after
        // addRecognizer has run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return screen;
    }

    private static void addRecognizer() {
        // A resolve entry for the recognize-speech action makes the package manager report a
        // recognizer. The package and class names need not exist.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.voice";
        info.activityInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), info);
    }

    /** Taps the mic and answers the recognizer's request with the question. */
    private static void ask(Activity activity, String question) {
        activity.findViewById(R.id.speak_btn).performClick();
        // If the mic did not start the recognizer for a result, there is no started activity here
        // and the test fails on this line.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // The question is the first result; the spoken_text checks show that the screen uses that
        // one and ignores the alternative.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(question, "something else")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // Waits for the bot request that the answer triggers, and for its reply.
        Harness.waitForNetwork();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowTextToSpeech tts() {
        // Follows the most recently created engine, so once a second screen starts, this returns
        // that screen's engine.
        return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void spokenQuestionsAreAnsweredFromTheDataShownAndReadAloud() throws Exception {
        Activity activity = drivingMode(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
        addRecognizer();

        ask(activity, "when do the Gulls play next");
        // The question is shown with a question mark appended.
        assertEquals("when do the Gulls play next?", text(activity, R.id.spoken_text));
        String answer = text(activity, R.id.result_text);
        assertTrue(answer, answer.startsWith("The Gulls play the "));
        // The shown answer is exactly what was read aloud.
        assertEquals(answer, tts().getLastSpokenText());
        // The last recorded request carries the device id and the raw question text.
        String request = Harness.backend().requests().get(Harness.backend().requests().size() - 1);
        assertTrue(request, request.startsWith("GET /bot/ask?id=" + Harness.DEVICE_ID + "&q=when"));

        // no keyword: last score and next game, both read
        ask(activity, "how about the Comets");
        // A question without a keyword gets two lines: first the last result (a win, a loss or a
        // live score), then the next game.
        String[] lines = text(activity, R.id.result_text).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].matches(".*(Comets.* beat |beat the Comets|Live: .*Comets).*"));
        assertTrue(lines[1], lines[1].startsWith("The Comets play the "));
        // The two lines are joined with a single space for speech.
        assertEquals(lines[0] + " " + lines[1], tts().getLastSpokenText());
    }

    @Test
    @Config(shadows = SpeakingTextToSpeech.class)
    public void aTapOnTheScreenOrLeavingItStopsTheReading() throws Exception {
        Activity activity = drivingMode(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
        addRecognizer();
        ask(activity, "Gulls score");
        // Reading is still under way once the answer has arrived.
        assertFalse(tts().isStopped());
        // A tap on the root layout stops the reading.
        activity.findViewById(R.id.linear_layout).performClick();
        assertTrue(tts().isStopped());

        // A second screen creates its own engine, which tts() now returns; pausing that screen
        // stops its reading.
        ActivityController<DrivingModeActivity> other = drivingMode(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ask(other.get(), "Gulls score");
        assertFalse(tts().isStopped());
        other.pause();
        assertTrue(tts().isStopped());
    }

    @Test
    public void aFailedQuestionReplacesTheLastAnswerAndLeavingShutsTheEngineDown() throws Exception {
        ActivityController<DrivingModeActivity> screen = drivingMode(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        addRecognizer();
        ask(screen.get(), "when do the Gulls play next");
        String answer = text(screen.get(), R.id.result_text);

        BreakingSportsApplication app = BreakingSportsApplication.instance();
        // Points the bot at an endpoint with nothing listening and rebuilds the services, so the
        // next question fails.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.bot_api_endpoint_preference), "http://localhost:1/bot").commit();
        app.setupApiServices();
        try {
            ask(screen.get(), "how about the Comets");
        } finally {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .remove(app.getString(R.string.bot_api_endpoint_preference)).commit();
            app.setupApiServices();
        }
        // The failed question is still shown, and the earlier answer is no longer left in the
        // result view.
        assertEquals("how about the Comets?", text(screen.get(), R.id.spoken_text));
        assertFalse(answer.equals(text(screen.get(), R.id.result_text)));

        // Running the screen through pause, stop and destroy must shut its engine down.
        screen.pause().stop().destroy();
        assertTrue(tts().isShutdown());
    }

    @Test
    public void withoutRecognizerOrVoiceDataTheUserIsTold() throws Exception {
        Activity activity = drivingMode(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL).get();
        // A failed voice-data check makes the screen start the install-voice-data action.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());

        // No recognizer is registered yet, so starting one fails and the not-supported toast is
        // shown.
        activity.findViewById(R.id.speak_btn).performClick();
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());

        addRecognizer();
        ask(activity, "when do the Gulls play next");
        assertTrue(text(activity, R.id.result_text).startsWith("The Gulls play the "));
        // After the failed voice check no engine was ever created, yet the answer is still shown
        // as text.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void theDrawerOpensDrivingMode() throws Exception {
        Activity feed = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class));
        // Clears the activities started while the feed launched, so the check below sees only the
        // drawer's start.
        shadowOf(feed).clearNextStartedActivities();
        ListView drawer = (ListView) feed.findViewById(R.id.drawer_list);
        // Walks the drawer from position 1 upward and clicks the entry labelled Driving Mode.
        for (int position = 1; position < drawer.getCount(); position++) {
            DrawerItem item = (DrawerItem) drawer.getItemAtPosition(position);
            if ("Driving Mode".equals(item.text)) {
                drawer.performItemClick(null, position, position);
            }
        }
        assertEquals(new ComponentName(feed, DrivingModeActivity.class), shadowOf(feed).getNextStartedActivity().getComponent());
    }

    @Test
    public void detectedDrivingPromptsAndYesOpensDrivingMode() throws Exception {
        Activity feed = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class));
        // The feed registers a fence under fence_key whose description reads during[0].
        assertEquals("during[0]", FenceApi.getRegisteredFences().get("fence_key").toString());

        // Fires the fence's registered PendingIntent with that key and a TRUE state, as an
        // Awareness callback would.
        FenceApi.getRegisteredPendingIntents().get("fence_key").send(feed, 0, new Intent()
                .putExtra(FenceState.EXTRA_FENCE_KEY, "fence_key").putExtra(FenceState.EXTRA_FENCE_STATE, FenceState.TRUE));
        Harness.waitForNetwork();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Driving Detected", shadowOf(prompt).getTitle().toString());
        shadowOf(feed).clearNextStartedActivities();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work posted by the button runs before the started activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName(feed, DrivingModeActivity.class), shadowOf(feed).getNextStartedActivity().getComponent());
    }

    @Test
    public void onlyTheDrivingFenceTurningTruePrompts() throws Exception {
        Activity feed = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class));
        // Two states that must not prompt: the driving key turning FALSE, and TRUE for another
        // key. Both are delivered through the driving fence's intent.
        for (Intent state : new Intent[]{
                new Intent().putExtra(FenceState.EXTRA_FENCE_KEY, "fence_key").putExtra(FenceState.EXTRA_FENCE_STATE, FenceState.FALSE),
                new Intent().putExtra(FenceState.EXTRA_FENCE_KEY, "walking").putExtra(FenceState.EXTRA_FENCE_STATE, FenceState.TRUE)}) {
            FenceApi.getRegisteredPendingIntents().get("fence_key").send(feed, 0, state);
        }
        Harness.waitForNetwork();
        // Neither state produced a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
