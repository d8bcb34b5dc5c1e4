package com.tordara.kidstudies.books.math.numbers;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

/**
 * Speaks texts through TextToSpeech; each text is its own utterance id, so the callback can tell
 * which utterance finished.
 */
public class SpeechManager {

    private final TextToSpeech textToSpeech;

    /** The mode is the saved pronunciation pattern. */
    public SpeechManager(Context context, int mode, SpeechCallback callback) {
        // Init finishes later; its status reaches the callback through onStatusChanged.
        textToSpeech = new TextToSpeech(context, callback::onStatusChanged);
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                callback.onSpeechStarted(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                callback.onSpeechCompleted(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                callback.onSpeechError(utteranceId);
            }
        });
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops whatever is queued or speaking, so only the latest text plays. Because
        // the text is the id, two equal texts share one id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void stop() {
        textToSpeech.stop();
    }
}
