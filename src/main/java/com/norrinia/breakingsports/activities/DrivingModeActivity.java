/*
 * Hands-free question screen. A button opens the platform speech recognizer, the best match is
 * sent to the bot service, and the reply is shown and read aloud by text-to-speech. At creation it
 * asks the platform whether voice data is installed. Both that check and speech recognition report
 * back through onActivityResult, which tells them apart by request code. The TextToSpeech engine
 * is created only when the check passes. Speech is stopped on pause, on a tap on the layout and
 * before each new prompt, and the engine is shut down on destroy.
 */
package com.norrinia.breakingsports.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DrivingModeActivity extends BSActivity implements TextToSpeech.OnInitListener {
    /**
     * Request code for speech input
     **/
    private static final int REQ_CODE_SPEECH_INPUT = 98;
    /**
     * Request code for the voice-data check; it must differ from REQ_CODE_SPEECH_INPUT so the two
     * results can be told apart.
     */
    private static final int MY_DATA_CHECK_CODE = 99;

    private ImageButton speakBtn;
    private TextView spokenText;
    private TextView resultText;
    private LinearLayout linearLayout;
    /**
     * Stays null until the voice-data check passes, and for good if it fails, so every use checks
     * for null first.
     */
    private TextToSpeech mTts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_mode);

        speakBtn = (ImageButton) findViewById(R.id.speak_btn);
        spokenText = (TextView) findViewById(R.id.spoken_text);
        resultText = (TextView) findViewById(R.id.result_text);
        linearLayout = (LinearLayout) findViewById(R.id.linear_layout);

        speakBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // The check answers asynchronously in onActivityResult, so the engine cannot be used
        // straight after onCreate.
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(intent, MY_DATA_CHECK_CODE);

        // A tap anywhere on the layout silences a reply that is still being read.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mTts != null && mTts.isSpeaking()){
                    mTts.stop();
                }
            }
        });

        // Records one Answers content view for each creation of the screen.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Driving Mode")
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mTts != null && mTts.isSpeaking()){
            mTts.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The speech engine holds a service connection until it is shut down.
        if (mTts != null) {
            mTts.shutdown();
        }
    }

    /**
     * Required by OnInitListener; the engine's init status is not acted on here.
     */
    @Override
    public void onInit(int status) {

    }

    private void promptSpeechInput() {
        // Stops any reply that is still being spoken so it does not talk over the recognizer.
        if(mTts != null && mTts.isSpeaking()){
            mTts.stop();
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // toLanguageTag gives a BCP 47 tag such as "en-US", so recognition follows the device
        // locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // On a device with no recognizer activity the launch throws ActivityNotFoundException, and
        // a toast is shown instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                mTts = new TextToSpeech(this, this);
            } else {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(intent);
            }
        }
        // The two request codes are tested independently, so each branch runs only for its own
        // result.
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            // A cancelled recognition, or one with no data, leaves the screen unchanged.
            if (resultCode == RESULT_OK && null != data) {
                final ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Index 0 is the recognizer's best match; it is echoed back with a question mark
                // appended.
                spokenText.setText(result.get(0)+"?");

                // The best match is sent together with the device's Android ID, and the reply
                // arrives on the Retrofit callback.
                BreakingSportsApplication.instance().getBotService().ask(BreakingSportsApplication.instance().getAndroidId(), result.get(0), new Callback<List<String>>() {
                    @Override
                    public void success(List<String> strings, Response response) {
                        // Every reply line is shown, one per line; an empty list clears the text.
                        resultText.setText(TextUtils.join("\n",strings));
                        if (mTts == null) return;
                        // At most the first two lines are spoken. For example, ["A","B","C"]
                        // speaks "A B" and ["A"] speaks "A", while an empty list speaks nothing.
                        // QUEUE_FLUSH drops anything still queued.
                        if (strings.size() == 1) {
                            mTts.speak(strings.get(0), TextToSpeech.QUEUE_FLUSH, null);
                        } else if (strings.size() > 1){
                            mTts.speak(strings.get(0) + " " + strings.get(1), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }

                    // On failure the reply text tells so, rather than keep the previous answer.
                    @Override
                    public void failure(RetrofitError error) {
                        resultText.setText(error.getLocalizedMessage());
                    }
                });
            }
        }
    }
}
