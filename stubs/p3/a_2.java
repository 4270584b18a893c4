package p3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: a loads, and every load fails, so the callback's
 * m runs on the main thread and no ad is ever handed out.
 */
public abstract class a_2 {
    public static void a(Context context, String adUnitId, h3.f_2 request, f.c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.m(h3.k_2.noFill()));
    }

    /** setFullScreenContentCallback. */
    public abstract void b(f.c_2 callback);

    /** show. */
    public abstract void c(Activity activity);
}
