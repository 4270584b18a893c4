package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' metadata decoder factory: zza gives the decoders to try. */
public interface z8_2 {
    y8_2[] zza();
}
