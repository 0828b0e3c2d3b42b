// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the speech device. Nothing is heard: each text is
// logged and kept in getSpokenTexts(), then onSpeakBegin and onCompleted(null) follow on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeechSynthesizer {

    private static final List<String> spokenTexts = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> parameters = new HashMap<>();
    private boolean speaking;
    private Runnable utterance;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(0));
        return synthesizer;
    }

    /** Every text spoken so far, oldest first. */
    public static List<String> getSpokenTexts() {
        return spokenTexts;
    }

    /** "params" with a null value clears all parameters. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        handler.removeCallbacks(utterance);
        Log.i("SpeechSynthesizer", "speak: " + text);
        spokenTexts.add(text);
        speaking = true;
        utterance = () -> {
            listener.onSpeakBegin();
            speaking = false;
            listener.onCompleted(null);
        };
        handler.post(utterance);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        handler.removeCallbacks(utterance);
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
