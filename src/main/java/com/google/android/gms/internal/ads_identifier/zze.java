/*
 * Declares three remote calls for a Binder proxy: one with a string result, two with boolean
 * results.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String X() throws RemoteException;

    boolean d() throws RemoteException;

    boolean l(boolean z) throws RemoteException;
}
