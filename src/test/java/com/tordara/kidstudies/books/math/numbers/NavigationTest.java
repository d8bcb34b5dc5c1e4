/*
 * Helpers reused by the other test classes sit at the top: startMain builds MainActivity through
 * its full start lifecycle, click clicks a view, and both then run the main looper so posted
 * navigation and callbacks have happened before any check. Screens are told apart by the nav
 * controller's current destination id and the toolbar title.
 */
package com.tordara.kidstudies.books.math.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.appsnest.kidstudies.books.math.numbers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start, the Home cards, the Index page and the options menu, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Has to match the address in MenuActions; the share and store checks compare with it.
     */
    static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.appsnest.kidstudies.books.math.numbers";

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during startup, such as the update answer UpdateTask posts to the main
        // looper.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static void click(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Navigation and fragment changes from the click are queued, so the looper runs before the
        // caller looks.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the Index page from Home and taps the range at the given position. */
    static void openRange(MainActivity activity, int position) {
        click(activity, R.id.cvStart);
        ListView ranges = activity.findViewById(R.id.rangeList);
        // A null view is passed straight to the list's item listener; position 1 is 11 - 20 and
        // position 9 is 91 - 100.
        ranges.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashOpensMainActivityAfterFourSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        // The clock goes 3.9 s then 0.1 s more, pinning the switch to exactly 4 s: no intent
        // before, MainActivity at 4 s.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash also has to be finishing once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensWithTitles() {
        MainActivity activity = startMain();
        assertEquals("Home", title(activity));
        click(activity, R.id.cvStart);
        assertEquals(R.id.IndexPageFragment, destination(activity));
        assertEquals("Choose Numbers", title(activity));

        // Back returns to Home so the settings card is there to click.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.cvSetting);
        assertEquals(R.id.SettingsFragment, destination(activity));
        assertEquals("Settings", title(activity));
    }

    @Test
    public void aRangeOpensTheReadingScreenWithItsNumbers() {
        MainActivity activity = startMain();
        openRange(activity, 1);
        assertEquals(R.id.SlideScreenFragment, destination(activity));
        assertEquals("Reading", title(activity));
        // The reading fragment is the nav host's primary navigation fragment, holding the Bundle
        // built by the Index page.
        Fragment reading = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(11, reading.getArguments().getInt("StartNum"));
        assertEquals(20, reading.getArguments().getInt("EndNum"));
    }

    @Test
    public void menuItemsDoTheirActions() {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_info);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Version 1.0", ((TextView) info.findViewById(android.R.id.message)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // check sees the intent of its own action.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_URL));

        shadowOf(activity).clickMenuItem(R.id.action_rate_us);
        assertStorePageOpened(activity);

        // The store item is opened from the Index page; its screen's button must lead to the same
        // store page as the rate item.
        click(activity, R.id.cvStart);
        shadowOf(activity).clickMenuItem(R.id.action_play_store);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.PlayStoreFragment, destination(activity));
        assertEquals("Play Store", title(activity));
        click(activity, R.id.btnOpenStore);
        assertStorePageOpened(activity);
    }

    static void assertStorePageOpened(MainActivity activity) {
        // If nothing was started this intent is null and the next line fails with a
        // NullPointerException.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_URL, view.getDataString());
    }
}
