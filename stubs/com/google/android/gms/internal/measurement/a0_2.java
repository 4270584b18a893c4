package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zg1;

/** Stand-in for Firebase measurement's binder proxy base. */
public class a0_2 extends zg1 {
    public a0_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
