package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads binder proxy: G sends an error message over the binder. */
public class ot extends zg1 {
    public ot(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void G(String message) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeString(message);
        P1(parcel, 2);
    }
}
