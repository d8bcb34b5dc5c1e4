/*
 * Opens Settings from Home, changes its controls as a user would, and checks the values saved in
 * SettingsPrefs and shown again on a new screen; a second test presets both volumes and follows
 * the music stream as the headset is plugged and unplugged.
 */
package com.tordara.kidstudies.books.math.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.appsnest.kidstudies.books.math.numbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen and the volume it sets on the music stream. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static MainActivity openSettings() {
        MainActivity activity = NavigationTest.startMain();
        NavigationTest.click(activity, R.id.cvSetting);
        return activity;
    }

    private static void letGo(MainActivity activity, int barId, int progress) {
        SeekBar bar = activity.findViewById(barId);
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the release is sent by hand; the value
        // is expected to be saved then.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static int progress(MainActivity activity, int barId) {
        return ((SeekBar) activity.findViewById(barId)).getProgress();
    }

    @Test
    public void settingsAreSavedWhenLetGoAndShownAgain() {
        MainActivity activity = openSettings();
        // The settings screen shows no toolbar menu items.
        assertEquals(0, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        CheckBox repeat = activity.findViewById(R.id.cb_repeat);
        // A single click leaves repeat off, so the box started checked.
        repeat.performClick();
        letGo(activity, R.id.seekBar_Vol, 11);
        letGo(activity, R.id.seekBar_Vol_headphone, 4);
        letGo(activity, R.id.seekBar_speed, 8);

        assertFalse(SettingsPrefs.isRepeat(activity));
        assertEquals(11, SettingsPrefs.getSpeakerVolume(activity));
        assertEquals(4, SettingsPrefs.getHeadphoneVolume(activity));
        // Speed is stored in a different unit from its bar: progress 8 reads back as 2, yet the
        // reopened bar shows 8 again.
        assertEquals(2, SettingsPrefs.getSpeed(activity));

        activity = openSettings();
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_repeat)).isChecked());
        assertEquals(11, progress(activity, R.id.seekBar_Vol));
        assertEquals(4, progress(activity, R.id.seekBar_Vol_headphone));
        assertEquals(8, progress(activity, R.id.seekBar_speed));
    }

    @Test
    public void musicVolumeFollowsTheHeadset() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SettingsPrefs.setSpeakerVolume(context, 9);
        SettingsPrefs.setHeadphoneVolume(context, 3);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        MainActivity activity = NavigationTest.startMain();
        // With no headset at start, the music stream takes the speaker volume, 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setWiredHeadsetOn(true);
        // The broadcast carries no plug state; the activity is expected to read it from
        // AudioManager, just set, and apply the headphone volume 3.
        activity.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG));
        ShadowLooper.idleMainLooper();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setWiredHeadsetOn(false);
        activity.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG));
        ShadowLooper.idleMainLooper();
        // Unplugging restores the speaker volume.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
