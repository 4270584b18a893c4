package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for the Google Mobile Ads service proxy that FileScanner kind 9 reports to. */
public class pt extends ot {
    public pt(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
