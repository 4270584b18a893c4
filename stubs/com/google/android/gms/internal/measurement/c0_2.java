package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/** Stand-in for the proxy of Play's install referrer service (call 1 asks for the referrer bundle). */
public class c0_2 extends a0_2 {
    public c0_2(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
