/*
 * Builds MainActivity under Robolectric and checks the banner, the counts read through
 * f0.interstitialsShown and interstitialsLoaded, and the update dialog under a preset update
 * answer. The load error and the update answer are set through static calls, so tearDown puts both
 * back after each test to keep them from reaching the next one.
 */
package com.tordara.kidstudies.books.math.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appsnest.kidstudies.books.math.numbers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import e.b.a.b.a.a.UpdateInfo;
import e.b.a.b.a.a.c_2;
import e.c.d.f0;
import e.c.d.g0;

/** The ads MainActivity shows through the ad SDK and the store's update prompt. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndUpdateTest {

    @After
    public void tearDown() {
        f0.setLoadError(null);
        // UpdateInfo.NONE means no update available, the answer under which no prompt is expected.
        c_2.setAnswer(UpdateInfo.NONE);
    }

    @Test
    public void bannerShowsInItsContainerAndIsDestroyedWithTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout container = controller.get().findViewById(R.id.bannerContainer);
        // The banner is expected as the container's first child, with a TextView child reading Ad.
        g0 banner = (g0) container.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        controller.pause().stop().destroy();
        // After the full pause, stop and destroy sequence the banner must hold no children.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void failedLoadsLeaveTheBannerContainerEmpty() {
        f0.setLoadError(new e.c.d.m1.c_2("no fill"));
        MainActivity activity = NavigationTest.startMain();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildCount());
        // Counts are compared with values read just before the action, not with zero, since
        // starting the activity may already count.
        int shown = f0.interstitialsShown();
        NavigationTest.click(activity, R.id.cvSetting);
        // With loads failing no interstitial is ready, so the settings click must show none.
        assertEquals(shown, f0.interstitialsShown());
    }

    @Test
    public void openingSettingsOrLeavingHomeShowsTheReadyInterstitialAndLoadsAnother() {
        MainActivity activity = NavigationTest.startMain();
        int shown = f0.interstitialsShown();
        int loaded = f0.interstitialsLoaded();
        NavigationTest.click(activity, R.id.cvSetting);
        assertEquals(shown + 1, f0.interstitialsShown());
        assertEquals(loaded + 1, f0.interstitialsLoaded());
        assertTrue(f0.d());

        // The first back press leaves Settings for Home and shows nothing; the second, from Home,
        // shows one more.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, f0.interstitialsShown());
        activity.onBackPressed();
        assertEquals(shown + 2, f0.interstitialsShown());
    }

    @Test
    public void updatePromptShowsOnlyWhenTheStoreHasAnAllowedUpdate() {
        NavigationTest.startMain();
        assertNull(ShadowDialog.getLatestDialog());

        // Availability 2 with allowed type 1 is the case that prompts.
        c_2.setAnswer(new UpdateInfo(UpdateInfo.UPDATE_AVAILABLE, 1));
        MainActivity activity = NavigationTest.startMain();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version available!", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Not cancelable, so only its buttons close it; the positive one opens the store page once
        // the looper runs.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        NavigationTest.assertStorePageOpened(activity);

        // The answer set above still holds, so the next start prompts again; the negative button
        // closes the prompt and starts nothing.
        activity = NavigationTest.startMain();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
