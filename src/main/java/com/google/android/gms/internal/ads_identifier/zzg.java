/*
 * Client proxy for the advertising-identifier service descriptor. Each method builds a request
 * through the base class, transacts a fixed code, reads one value from the reply and then recycles
 * the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final String X() throws RemoteException {
        // Code 1 sends only the descriptor, and the reply holds one string. The string is read
        // before recycling because the parcel cannot be used after that.
        Parcel reply = w0(1, v0());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean d() throws RemoteException {
        // Code 6 sends no arguments beyond the descriptor; the boolean is decoded from the reply
        // by zzc.
        Parcel reply = w0(6, v0());
        boolean result = zzc.b(reply);
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean l(boolean z) throws RemoteException {
        // Code 2 carries one boolean argument written through zzc after the descriptor.
        Parcel request = v0();
        zzc.a(request, true);
        Parcel reply = w0(2, request);
        boolean result = zzc.b(reply);
        reply.recycle();
        return result;
    }
}
