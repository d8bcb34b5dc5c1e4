package com.google.android.gms.internal.ads_identifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: zzg over the stand-in service prints the id and the two flags. Left out of the test
 * run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AdIdExample {

    @Test
    public void example() throws Exception {
        zzg service = new zzg(new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", true, false));
        System.out.println("Advertising id: " + service.X());
        // AdvertisingIdService reads and ignores this default, so the printed flag is the true
        // given above.
        System.out.println("Limit ad tracking (transaction 2): " + service.l(false));
        System.out.println("Flag of transaction 6: " + service.d());
    }
}
