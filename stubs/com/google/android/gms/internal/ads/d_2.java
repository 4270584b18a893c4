package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal interface ViewCompatHelper's merged roles implement; nothing is called through it. */
public interface d_2 {
}
