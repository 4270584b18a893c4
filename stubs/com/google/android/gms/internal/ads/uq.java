package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' mediation adapter status provider (no adapters here). */
public final class uq {
}
