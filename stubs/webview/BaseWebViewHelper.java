package webview;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for Google Mobile Ads' WebView helper that the ads' user-agent helper extends: no ad
 * WebView is ever made here; the settings it is handed keep file URLs from reading other files.
 */
public class BaseWebViewHelper {

    public BaseWebViewHelper(Object owner) {
    }

    public void configureWebSettings(Context context, WebSettings webSettings) {
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }
}
