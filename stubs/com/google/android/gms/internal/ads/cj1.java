package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' media extractor factory under its short name (extractors.ExtractorProvider). */
public interface cj1 extends extractors.ExtractorProvider {
}
