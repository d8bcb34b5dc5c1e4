/*
 * Runs the reading screen one step at a time: AsyncTask work goes into waits instead of running,
 * the TextToSpeech init is answered by hand with SUCCESS, and each finishWait releases one wait.
 * Spoken texts are read from the TextToSpeech shadow, and pages from the ViewPager.
 */
package com.tordara.kidstudies.books.math.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.appsnest.kidstudies.books.math.numbers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** The reading screen: the pager and the spoken numbers, from the Index page's 91 - 100. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /** The auto-advance waits, run one by one by the test. */
    private final List<Runnable> waits = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(waits::add);
        // Speed 0 is saved before each test, so every run starts from the same speed.
        SettingsPrefs.setSpeed(RuntimeEnvironment.getApplication(), 0);
    }

    private void startReading(boolean repeat) {
        SettingsPrefs.setRepeat(RuntimeEnvironment.getApplication(), repeat);
        activity = NavigationTest.startMain();
        // Position 9 is the range 91 - 100.
        NavigationTest.openRange(activity, 9);
        // The test calls the init listener itself; Play is pressed only after the init has
        // succeeded.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        NavigationTest.click(activity, R.id.playButtonToStart);
    }

    /** Lets the speed's wait after the finished utterance pass. */
    private void finishWait() {
        // remove(0) takes the oldest wait and throws IndexOutOfBoundsException when none is
        // queued, as after reading stops.
        waits.remove(0).run();
        ShadowLooper.idleMainLooper();
    }

    private List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void playSpeaksStartNumThenTheNextWithThePager() {
        startReading(true);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(View.GONE, activity.findViewById(R.id.playButtonToStart).getVisibility());
        assertEquals(List.of("91"), spoken());
        // The pager's item index equals the number shown, so 91 is item 91.
        assertEquals(91, pager.getCurrentItem());
        assertTrue("the page's number is sized to fill it", findNumber(pager, "91").getTextSize() > 100);

        finishWait();
        assertEquals(List.of("91", "92"), spoken());
        assertEquals(92, pager.getCurrentItem());
    }

    @Test
    public void endNumStopsOrWrapsAsRepeatSays() {
        startReading(false);
        // Play spoke 91; these nine waits speak 92 to 100. One more wait finds EndNum with repeat
        // off: ten texts in all, Play visible again and nothing queued.
        for (int number = 92; number <= 100; number++) {
            finishWait();
        }
        assertEquals("100", spoken().get(spoken().size() - 1));
        finishWait();
        assertEquals(10, spoken().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playButtonToStart).getVisibility());
        assertTrue(waits.isEmpty());

        startReading(true);
        // With repeat on, nine waits reach 100 and the tenth wraps back to StartNum, 91.
        for (int number = 92; number <= 101; number++) {
            finishWait();
        }
        assertEquals("91", spoken().get(spoken().size() - 1));
        assertEquals(91, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void leavingTheScreenStopsSpeech() {
        startReading(true);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
        // The wait queued before leaving still runs, and must add nothing to what was spoken.
        finishWait();
        assertEquals(List.of("91"), spoken());
    }

    /**
     * Depth-first search for the first FontFitTextView whose text equals number; null when there
     * is none.
     */
    private static TextView findNumber(View view, String number) {
        if (view instanceof FontFitTextView && number.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findNumber(group.getChildAt(i), number);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
