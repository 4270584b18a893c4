package com.google.android.gms.internal.ads;

import core.InitializationListener;

/** Stand-in for Google Mobile Ads' merged Runnable: kind 15 hands ak's status to an initialization listener. */
public final class r5_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public r5_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ((InitializationListener) value).onInitializationComplete(((ak) owner).h);
    }
}
