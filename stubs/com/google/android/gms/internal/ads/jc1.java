package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads async task: a step that gives a future (lc1). */
public interface jc1 {
}
