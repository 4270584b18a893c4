package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' max-ad-content-rating order: w ranks G, PG, T, MA; anything else
 * (no rating, "") ranks below G.
 */
public final class ch {
    static final List<String> RATINGS = Arrays.asList("G", "PG", "T", "MA");
    public static final Comparator<String> w = (a, b) -> RATINGS.indexOf(a) - RATINGS.indexOf(b);
}
