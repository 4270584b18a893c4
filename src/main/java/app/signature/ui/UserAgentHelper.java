/*
 * Keeps a user agent string in field w of the shared i6_2.x instance, creating that instance on
 * first use. getUserAgent loads the value once through a UserAgentLoader run by
 * AppUtils.runWithContext and then returns the cached string. updateUserAgent replaces the cached
 * value with the WebView default when the two differ. configureWebSettings lets media play without
 * a user gesture.
 */
package app.signature.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.i6_2;

import app.support.AppUtils;
import webview.BaseWebViewHelper;

public abstract class UserAgentHelper extends BaseWebViewHelper
{
    public final String getUserAgent(final Context context) {
        if (i6_2.x == null) {
            i6_2.x = new i6_2();
        }
        final i6_2 b = i6_2.x;
        // A null or empty cached value triggers a load; otherwise the cached string is returned
        // unchanged.
        if (TextUtils.isEmpty((CharSequence)b.w)) {
            Context packageContext = null;
            try {
                packageContext = context.createPackageContext("com.google.android.gms", 3);
            }
            catch (PackageManager.NameNotFoundException ex) {}
            b.w = (String)AppUtils.runWithContext(context, new UserAgentLoader(packageContext, context));
            return b.w;
        }
        return b.w;
    }
    
    public final void updateUserAgent(final Context context) {
        if (i6_2.x == null) {
            i6_2.x = new i6_2();
        }
        final i6_2 b = i6_2.x;
        AppUtils.logDebug("Updating user agent.");
        final String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
        // When the default already equals the cached value, nothing is stored and only the log
        // lines run.
        if (!defaultUserAgent.equals(b.w)) {
            Context packageContext = null;
            try {
                packageContext = context.createPackageContext("com.google.android.gms", 3);
            }
            catch (PackageManager.NameNotFoundException ex) {}
            // Without the Play services context the user agent is cached locally
            if (packageContext == null) {
                final String defaultUserAgent2 = WebSettings.getDefaultUserAgent(context);
                // Mode 0 is MODE_PRIVATE; the value is written under key "user_agent" in the
                // "admob_user_agent" preferences.
                context.getSharedPreferences("admob_user_agent", 0).edit().putString("user_agent", defaultUserAgent2).apply();
            }
            // The cached value is updated whether or not the Play services context was found.
            b.w = defaultUserAgent;
        }
        AppUtils.logDebug("User agent is updated.");
    }

    public UserAgentHelper() {
        super(null);
    }
    
    @Override
    public final void configureWebSettings(final Context context, final WebSettings webSettings) {
        super.configureWebSettings(context, webSettings);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
