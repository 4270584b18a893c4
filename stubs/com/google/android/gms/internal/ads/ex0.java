package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface: zza_4 gives a value. */
public interface ex0 {
    Object zza_4();
}
