package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcelable;

/**
 * Stand-in for Google Mobile Ads' AdOverlayInfoParcel, what an ad's overlay shows: only the fields
 * app.util3.CanvasSizeListener.openAdOverlay reads. No ad ever loads, so none is made (and none
 * parcelled).
 */
public abstract class AdOverlayInfoParcel implements Parcelable {

    /** What the click opens. */
    public overlay.LaunchParams w;
    /** The ad's listener, told of the click. */
    public h3.c_2 x;
    /** The overlay's own listener, if any. */
    public Object y;
    public AdWebView z;
    public overlay.Callback E;
    /** The overlay's kind: 4 opens the click's target. */
    public int G;
    public VersionInfo I;
    public ClickListener U;

    /** The ad's web view: i gives the activity it is in, if any. */
    public interface AdWebView {
        Activity i();
    }

    public interface ClickListener {
        void a();
    }

    /** The SDK's version: z when it runs as the client jar. */
    public static final class VersionInfo {
        public boolean z;
    }
}
