/*
 * Pages through a range of numbers, reading each one aloud with SpeechManager and advancing on its
 * own. onViewCreated reads StartNum and EndNum from the arguments, reads speed, repeat and
 * pronunciation pattern from SettingsPrefs, then builds the speech player and the pager. The play
 * button starts reading at startNum. Each matching speech completion starts AutoAdvanceTask, which
 * waits delayMillis and then calls moveNext to turn the page and speak the next number. The
 * playing flag is shared by this loop and onPause, which clears it. Pattern 3 hides the play
 * button and never plays.
 */
package com.tordara.kidstudies.books.math.numbers.slidescreen;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.tordara.kidstudies.books.math.numbers.MainActivity;
import com.tordara.kidstudies.books.math.numbers.NumbersGenerator;
import com.tordara.kidstudies.books.math.numbers.SettingsPrefs;
import com.tordara.kidstudies.books.math.numbers.SpeechCallback;
import com.tordara.kidstudies.books.math.numbers.SpeechManager;
import com.appsnest.kidstudies.books.math.numbers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class SlideScreenFragment extends Fragment implements SpeechCallback {

    private String logTag = SlideScreenFragment.class.getSimpleName();

    private FloatingActionButton playButton;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * These defaults are overwritten in onViewCreated, where a missing EndNum argument falls back
     * to 100, not 10.
     */
    private int startNum = 0;
    private int endNum = 10;
    /**
     * Serves as both the pager page and the numberList position of the number being spoken; it is
     * set to -1 under pattern 3.
     */
    private int currentIndex = 0;
    private int mode = 0;
    private boolean playing = false;
    private boolean repeat = true;
    /**
     * The pause after each utterance before advancing. It is the speed setting times 1000, so a
     * setting of 2 gives 2000.
     */
    private long delayMillis = 3000;
    /**
     * Holds the text most recently passed to speak; onSpeechCompleted compares utterance ids
     * against it.
     */
    private String currentText = "";
    private SpeechManager speechPlayer;
    private List<String> numberList = new ArrayList<>();

    public SlideScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Page i is a PageFragment showing i, so pages are indexed from 0 whatever startNum is.
     */
    private class SlidePagerAdapter extends FragmentStatePagerAdapter {
        int pageCount;

        public SlidePagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu on every prepare leaves this screen with no options items;
        // setHasOptionsMenu in onCreate makes the framework call this method.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_slide_screen, container, false);
    }

    @Override
    public void onPause() {
        // Cleared before stopping speech so that an AutoAdvanceTask still sleeping reaches
        // moveNext and does nothing.
        playing = false;

        speechPlayer.stop();

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playButton = view.findViewById(R.id.playButtonToStart);

        startNum = getArguments().getInt("StartNum", 0);
        endNum = getArguments().getInt("EndNum", 100);
        delayMillis = SettingsPrefs.getSpeed(getActivity()) * 1000L;

        repeat = SettingsPrefs.isRepeat(getActivity());

        mode = SettingsPrefs.getPronPattern(getActivity());

        ((MainActivity) getActivity()).updateHeadsetVolume();

        try {
            // Stops a player left from an earlier view creation before replacing it.
            if (speechPlayer != null) {
                speechPlayer.stop();
            }
            speechPlayer = new SpeechManager(getActivity(), mode, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = view.findViewById(R.id.pager);

        // Shows the range right away, without playing.
        setupPager();

        playButton.setOnClickListener(view1 -> {

            // pronunciation mode 3 has no playback
            if (mode != 3) {

                playButton.setVisibility(View.GONE);

                currentIndex = startNum;

                // Rebuilding the pager returns it to the startNum page before reading begins.
                setupPager();

                startReading();
            }
        });
    }

    private void startReading() {
        playing = true;

        // NumbersGenerator counts from 0 whatever startNum is, so the list position for startNum
        // (and the pager's page for it) equals startNum.
        currentIndex = startNum;

        // Set before speak so that the completion callback can be matched to this utterance.
        currentText = numberList.get(currentIndex);

        speechPlayer.speak(numberList.get(currentIndex));
    }

    private void setupPager() {
        if (mode == 3) {
            currentIndex = -1;
            playButton.setVisibility(View.GONE);
        }

        numberList = NumbersGenerator.createRange(startNum, endNum);

        // The pager gets one page per list entry.
        pagerAdapter = new SlidePagerAdapter(getActivity().getSupportFragmentManager(), numberList.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startNum);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    private void moveNext() {


        // Completions that arrive after playing is cleared, for example after onPause, do nothing.
        if(playing) {
            // At the end of the range, repeat wraps the index: with start 2 and end 5, the numbers
            // 2, 3, 4 and 5 are spoken, then 2 again. Without repeat, playback stops and the play
            // button comes back.
            if (currentIndex == endNum) {

                Log.d(logTag, "onTTSPlayerOnCompleted: Reading complete......");

                if (repeat) {
                    currentIndex = startNum;
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    playing = false;
                }

            } else {
                currentIndex += 1;
            }

            // Checked again because a non-repeating run has just cleared playing.
            if(playing) {
                try {
                    Log.e(logTag,"=======>moveNext: "+currentIndex);
                    viewPager.setCurrentItem(currentIndex);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.e(logTag, "moveNext: currentVoiceText : " + currentText);
                Log.e(logTag, "moveNext: speak : " + numberList.get(currentIndex));

                currentText = numberList.get(currentIndex);

                speechPlayer.speak(numberList.get(currentIndex));
            }
        }
    }

    @Override
    public void onSpeechCompleted(String utteranceId) {
        // Compared case-insensitively. Completions for any other text never advance the pager.
        if (currentText.equalsIgnoreCase(utteranceId)) {
            // A new task is needed for every advance. It sleeps off the UI thread and runs
            // moveNext back on the UI thread.
            new AutoAdvanceTask().execute("");
        }
    }

    @Override
    public void onSpeechStarted(String utteranceIdFromCallback) {

    }

    @Override
    public void onSpeechError(String utteranceIdFromCallback) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    private class AutoAdvanceTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                // An interrupt only ends the wait early; moveNext still runs.
                Thread.sleep(delayMillis);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            moveNext();
        }
    }
}
