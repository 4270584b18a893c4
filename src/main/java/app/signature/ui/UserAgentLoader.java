package app.signature.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * The ads' user agent as UserAgentHelper caches it: the one saved under "admob_user_agent" (in
 * Play services' context when there is one, else the app's); without one, WebView's default,
 * which is then saved there.
 */
public final class UserAgentLoader implements Callable<String> {
    public final Context packageContext;
    public final Context context;

    public UserAgentLoader(Context packageContext, Context context) {
        this.packageContext = packageContext;
        this.context = context;
    }

    @Override
    public String call() {
        SharedPreferences preferences = (packageContext != null ? packageContext : context).getSharedPreferences("admob_user_agent", 0);
        String userAgent = preferences.getString("user_agent", "");
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = WebSettings.getDefaultUserAgent(context);
            preferences.edit().putString("user_agent", userAgent).apply();
        }
        return userAgent;
    }
}
