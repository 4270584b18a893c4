package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads service proxy that FileScanner kind 9 reports to. */
public class pt extends ot {
}
