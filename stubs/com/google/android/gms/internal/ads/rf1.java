package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' merged helpers: kind 7 (the static y) prepares the SDK for a
 * context (nothing to prepare here); kind 4 is the initialization status of ak, which holds no
 * adapters.
 */
public final class rf1 {
    public static rf1 y;
    public final Object owner;
    public final int kind;

    public rf1(int kind, int unused) {
        this.owner = null;
        this.kind = kind;
    }

    public rf1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void z(Context context, String appId) {
    }
}
