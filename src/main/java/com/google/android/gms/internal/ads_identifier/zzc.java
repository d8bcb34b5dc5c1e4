package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Booleans in the service's parcels are ints: 1 for true, 0 for false.
 */
public class zzc {
    public static void a(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    /**
     * Any nonzero int reads as true, not only 1.
     */
    public static boolean b(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
