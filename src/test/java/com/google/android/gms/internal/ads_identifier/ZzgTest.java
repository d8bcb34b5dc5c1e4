/*
 * Runs zzg against Binders in the same process: an AdvertisingIdService holding an id and two
 * flags, and an anonymous Binder whose every reply carries a SecurityException.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** zzg asks the remote service through zza's parcels and zzc's booleans. */
@RunWith(RobolectricTestRunner.class)
public class ZzgTest {

    @Test
    public void idAndFlagsComeBackAsTheServiceHoldsThem() throws Exception {
        zzg service = new zzg(new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", true, false));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", service.X());
        // The argument to l is the opposite of the expected answer in both cases, so the checks
        // fail if the result follows the argument instead of the service's flag.
        assertTrue(service.l(false));
        assertFalse(service.d());

        service = new zzg(new AdvertisingIdService("id", false, true));
        assertFalse(service.l(true));
        assertTrue(service.d());
    }

    @Test
    public void aReplyCarryingAnExceptionThrows() {
        zzg service = new zzg(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Every code gets this same reply, so both calls are expected to throw.
                reply.writeException(new SecurityException("not allowed"));
                return true;
            }
        });
        assertThrows(SecurityException.class, service::X);
        assertThrows(SecurityException.class, service::d);
    }
}
