package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for Google Mobile Ads' UI-thread handler and ad utility: c to h name the ad classes
 * whose loadAd a request's caller is found by; f(Context) gives the device's test-device id (the
 * MD5 of its Android id, "emulator" without one, in upper-case hex).
 */
public final class xw {
    public static final Handler b = new Handler(Looper.getMainLooper());
    public static final String c = "com.google.android.gms.ads.AdView";
    public static final String d = "com.google.android.gms.ads.BaseAdView";
    public static final String e = "com.google.android.gms.ads.AdLoader";
    public static final String f = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String g = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String h = "com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd";

    public static String f(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest((androidId == null ? "emulator" : androidId).getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
