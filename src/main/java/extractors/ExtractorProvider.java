package extractors;

import android.net.Uri;

import com.google.android.gms.internal.ads.zf1;

import java.util.Map;

/**
 * Gives the media extractors to try on a stream (uri and its response headers).
 */
public interface ExtractorProvider {

    zf1[] f(Uri uri, Map headers);
}
