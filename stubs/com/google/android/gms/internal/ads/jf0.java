package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads async function: turns one future's result into another. */
public interface jf0 {
}
