/* Stand-in for the ad SDK's rewarded video listener (the SDK is not served here). */
package e.c.d.p1;

import e.c.d.m1.c_2;
import e.c.d.o1.l;

public interface r {
    /** Availability changed. */
    void i(boolean available);

    /** Rewarded. */
    void o(l placement);

    /** Closed. */
    void e();

    /** Clicked. */
    void p(l placement);

    /** Started. */
    void m();

    /** Ended. */
    void j();

    /** Show failed. */
    void n(c_2 error);

    /** Opened. */
    void f();
}
