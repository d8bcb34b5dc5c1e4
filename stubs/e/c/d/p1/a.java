/* Stand-in for the ad SDK's banner listener (the SDK is not served here). */
package e.c.d.p1;

import e.c.d.m1.c_2;

public interface a {
    /** Loaded. */
    void p();

    /** Load failed. */
    void c(c_2 error);

    /** Clicked. */
    void o();

    /** Left the application. */
    void k();
}
