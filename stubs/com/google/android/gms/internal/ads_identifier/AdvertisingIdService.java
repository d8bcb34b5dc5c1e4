/* Stand-in for the phone's remote advertising id service, which is not here: a Binder that holds
 * an id and two flags and answers zzg's transactions 1, 2 and 6 with them. */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private final boolean limitTracking;
    private final boolean otherFlag;

    public AdvertisingIdService(String id, boolean limitTracking, boolean otherFlag) {
        this.id = id;
        this.limitTracking = limitTracking;
        this.otherFlag = otherFlag;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else if (code == 2) {
            // The caller's default for the flag; this service always knows its own.
            data.readInt();
            reply.writeInt(limitTracking ? 1 : 0);
        } else {
            reply.writeInt(otherFlag ? 1 : 0);
        }
        return true;
    }
}
