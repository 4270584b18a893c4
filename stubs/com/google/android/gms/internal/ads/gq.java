package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/** Stand-in for Google Mobile Ads' text helpers: a the charset settings are written in (UTF-8). */
public final class gq {
    public static final Charset a = Charset.forName("UTF-8");
}
