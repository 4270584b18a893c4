package androidx.fragment.app;

import java.util.HashMap;

/** Stand-in for Google Mobile Ads' search-ad request parameters: z the query, x the publisher id, y the extras. */
public final class g_2 {
    public Object z;
    public Object x;
    public Object y = new HashMap<String, String>();
}
