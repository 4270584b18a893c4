package app.signature.ui;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for Google Mobile Ads' task that sets up an ad WebView's settings: no ad WebView is
 * shown here, so it changes no setting.
 */
public final class FindOverlay implements Runnable {
    public final Context context;
    public final WebSettings settings;

    public FindOverlay(Context context, WebSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void run() {
    }
}
