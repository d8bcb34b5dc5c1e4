/*
 * Reads and writes the app's user settings in one private SharedPreferences file, with every key
 * sharing the same suffix. When nothing is stored, the getters return defaults: the full
 * music-stream maximum for speaker volume, half of it for headphones, 5 for speed, true for repeat
 * and 0 for the pronunciation pattern. Setters use commit, which writes synchronously on the
 * calling thread before returning.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

public class SettingsPrefs {

    /**
     * Appended to the file name and to every key, so changing it leaves previously saved values
     * unread.
     */
    private static String SUFFIX = "_MATH_TABLE";

    private static final String PREFS_NAME = "TordaRa" + SUFFIX;

    private static final String REPEAT_KEY = "is_repeat" + SUFFIX;


    private static final String SPEAKER_VOL_KEY = "speaker_vol_level" + SUFFIX;

    private static final String HEADPHONE_VOL_KEY = "headphone_vol_level" + SUFFIX;

    private static final String MULTI_RANGE_KEY = "multi_range" + SUFFIX;

    private static final String SPEED_KEY = "speed_level" + SUFFIX;

    private static final String PRON_PATTERN_KEY = "pron_pattern" + SUFFIX;

    private static final String APP_COUNT_KEYS = "app_count" + SUFFIX;


    /**
     * Reads the stream maximum on every call, so the default follows the device's current range.
     */
    public static int getHeadphoneVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);

        // Integer division, so a stream maximum of 15 gives a default of 7.
        return settings.getInt(HEADPHONE_VOL_KEY, max / 2 );
    }

    public static int getPronPattern(Context context) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        return settings.getInt(PRON_PATTERN_KEY, 0);
    }

    public static int getSpeakerVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        return settings.getInt(SPEAKER_VOL_KEY, max);
    }

    public static int getSpeed(Context context) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        // Stored in its own scale; SettingFragment shows it reversed on its seek bar.
        return settings.getInt(SPEED_KEY, 5);
    }

    public static boolean isRepeat(Context context) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        return settings.getBoolean(REPEAT_KEY, true);
    }

    public static void setHeadphoneVolume(Context context, int vol) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(HEADPHONE_VOL_KEY, vol);
        editor.commit();
    }

    public static void setRepeat(Context context, boolean isRepeat) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(REPEAT_KEY, isRepeat);
        editor.commit();
    }

    public static void setSpeakerVolume(Context context, int vol) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SPEAKER_VOL_KEY, vol);
        editor.commit();
    }

    public static void setSpeed(Context context, int speed) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,  context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SPEED_KEY, speed);
        editor.commit();
    }


}
