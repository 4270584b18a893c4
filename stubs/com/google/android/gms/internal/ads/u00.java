package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads ad response: what it is made with. No ad loads here. */
public final class u00 {
    public final o00 config;
    public final be params;
    public final boolean tablet;
    public final int kind;

    public u00(o00 config, be params, boolean tablet, int kind) {
        this.config = config;
        this.params = params;
        this.tablet = tablet;
        this.kind = kind;
    }
}
