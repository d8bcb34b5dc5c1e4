/* Stand-in for the ad SDK's interstitial listener (the SDK is not served here). */
package e.c.d.p1;

import e.c.d.m1.c_2;

public interface k {
    /** Opened. */
    void h();

    /** Closed. */
    void d();

    /** Shown. */
    void l();

    void onInterstitialAdClicked();

    /** Ready. */
    void g();

    /** Load failed. */
    void a(c_2 error);

    /** Show failed. */
    void b(c_2 error);
}
