package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future of an async step (jc1); kind picks the step's role. */
public final class m20 extends lc1 {
    public final jc1 source;
    public final int kind;

    public m20(jc1 source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
