/*
 * Lets the user edit the stored repeat, speaker volume, headphone volume and speed settings.
 * onCreate requests an options menu and onPrepareOptionsMenu then empties it, so no action-bar
 * items appear here. onCreateView inflates the layout and onViewCreated runs bindViews once the
 * views exist. Each control starts from the value in SettingsPrefs and writes back through it, and
 * the seek bars save only when the user lets go.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.appsnest.kidstudies.books.math.numbers.R;

public class SettingFragment extends Fragment {

    private CheckBox repeatCheckBox;
    private SeekBar volumeSeekBar;
    private SeekBar headphoneSeekBar;
    private SeekBar speedSeekBar;

    /**
     * Needs an attached activity, because every read and write uses getActivity() as the context.
     */
    private void bindViews(View rootView) {
        repeatCheckBox =  rootView.findViewById(R.id.cb_repeat);
        repeatCheckBox.setChecked(SettingsPrefs.isRepeat(getActivity()));
        // The click arrives after the box has toggled, so isChecked already holds the new state
        // that gets stored.
        repeatCheckBox.setOnClickListener((v) -> {
            boolean checked = ((CheckBox) v).isChecked();
            SettingsPrefs.setRepeat(getActivity(), checked);
        });

        volumeSeekBar =  rootView.findViewById(R.id.seekBar_Vol);
        AudioManager am = (AudioManager) getActivity().getSystemService(android.content.Context.AUDIO_SERVICE);
        // Both volume bars use the music stream's maximum, so a saved progress is directly a
        // stream volume that MainActivity can apply as it stands.
        volumeSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(SettingsPrefs.getSpeakerVolume(getActivity()));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Saving on release writes once per drag rather than on every step reported to
            // onProgressChanged.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SettingsPrefs.setSpeakerVolume(getActivity(), seekBar.getProgress());
            }
        });


        headphoneSeekBar =  rootView.findViewById(R.id.seekBar_Vol_headphone);
        headphoneSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        headphoneSeekBar.setProgress(SettingsPrefs.getHeadphoneVolume(getActivity()));
        headphoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SettingsPrefs.setHeadphoneVolume(getActivity(), seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        speedSeekBar =  rootView.findViewById(R.id.seekBar_speed);
        // Shown reversed, with progress equal to max minus the stored value. With a max of 10, a
        // stored speed of 5 shows as 5 and a stored 2 shows as 8. Unlike the volume bars, this max
        // comes from the layout.
        speedSeekBar.setProgress(speedSeekBar.getMax() - SettingsPrefs.getSpeed(getActivity()));
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Undoes the reversal: with a max of 10, letting go at progress 8 stores 2, so the
                // stored value grows as the thumb moves toward the start.
                int val = speedSeekBar.getMax() - seekBar.getProgress();
                SettingsPrefs.setSpeed(getActivity(), val);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu passed here also holds the items MainActivity inflated from menu_home; clearing
        // it keeps them off this screen.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }
}
