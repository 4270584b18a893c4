package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): an empty view
 * whose loads always fail, so the listener's failure callback runs on the main thread.
 */
public class AdView extends FrameLayout {
    public h3.c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(h3.c_2 listener) {
        this.listener = listener;
    }

    /** loadAd. */
    public void a(h3.f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.b(h3.k_2.noFill());
            }
        });
    }
}
