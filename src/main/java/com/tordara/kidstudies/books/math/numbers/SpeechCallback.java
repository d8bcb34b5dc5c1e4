package com.tordara.kidstudies.books.math.numbers;

/**
 * Events of SpeechManager; each utterance is reported with its id, which is the spoken text.
 */
public interface SpeechCallback {
    void onSpeechCompleted(String utteranceId);

    void onSpeechStarted(String utteranceId);

    /**
     * A failed utterance is reported here instead of onSpeechCompleted.
     */
    void onSpeechError(String utteranceId);

    /** The TextToSpeech init status, TextToSpeech.SUCCESS or TextToSpeech.ERROR. */
    void onStatusChanged(int status);
}
