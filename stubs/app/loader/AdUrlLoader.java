package app.loader;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.g_2;

import com.google.android.gms.internal.ads.pf1;

import java.util.concurrent.Future;

/** Stand-in for Google Mobile Ads' search-ad URL loader, the target of FileLoadTask mode 0. */
public final class AdUrlLoader {
    public Context context;
    public WebView webView;
    public g_2 params = new g_2();
    public Future adInfoFuture;
    public pf1 adInfo;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
