/* Stand-in for the ad SDK, which is not served here: no ad network. A load fills at once (the
 * banner with a plain "Ad" strip, the interstitial becomes ready) unless a test's own call to
 * setLoadError makes loads fail. */
package e.c.d;

import android.app.Activity;
import android.util.Log;

import e.c.d.m1.c_2;
import e.c.d.p1.k;
import e.c.d.p1.r;

public final class f0 {
    public enum a { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static c_2 loadError;
    private static k interstitialListener;
    private static boolean interstitialReady;
    private static int interstitialsLoaded;
    private static int interstitialsShown;

    /** For tests only: loads fail with this error from now on; null lets them fill again. */
    public static void setLoadError(c_2 error) {
        loadError = error;
    }

    public static int interstitialsLoaded() {
        return interstitialsLoaded;
    }

    public static int interstitialsShown() {
        return interstitialsShown;
    }

    /** Meta-data, set before init. */
    public static void j(String key, String value) {
        Log.d("AdStandIn", "meta-data " + key + "=" + value);
    }

    /** Init with the app key for the given ad units. */
    public static void c(Activity activity, String key, a... adUnits) {
        Log.d("AdStandIn", "init " + key + " for " + adUnits.length + " ad units");
    }

    /** Creates a banner of the given size. */
    public static g0 a(Activity activity, z size) {
        return new g0(activity, size);
    }

    /** Loads the banner. */
    public static void e(g0 banner) {
        banner.load(loadError);
    }

    /** Destroys the banner. */
    public static void b(g0 banner) {
        banner.destroy();
    }

    public static void i(k listener) {
        interstitialListener = listener;
    }

    /** Loads an interstitial. */
    public static void f() {
        interstitialsLoaded++;
        if (loadError != null) {
            interstitialReady = false;
            interstitialListener.a(loadError);
        } else {
            interstitialReady = true;
            interstitialListener.g();
        }
    }

    /** Whether an interstitial is ready to show. */
    public static boolean d() {
        return interstitialReady;
    }

    /** Shows the ready interstitial; it is opened, shown and closed in turn. */
    public static void m() {
        if (!interstitialReady) {
            interstitialListener.b(new c_2("no interstitial is ready"));
            return;
        }
        interstitialReady = false;
        interstitialsShown++;
        interstitialListener.h();
        interstitialListener.l();
        interstitialListener.d();
    }

    /** Sets the rewarded video listener, which hears at once whether a video is available. */
    public static void k(r listener) {
        listener.i(loadError == null);
    }

    /** Network state tracking: the stand-in has no network to track. */
    public static void l(Activity activity, boolean track) {
    }

    /** Activity resumed. */
    public static void h(Activity activity) {
    }

    /** Activity paused. */
    public static void g(Activity activity) {
    }
}
