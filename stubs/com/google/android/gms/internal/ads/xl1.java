package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' media codec info: a_3 is the codec's name. */
public class xl1 {
    public String a_3;
}
