package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for Firebase measurement's flag source read from a content provider: a the resolver,
 * b the provider's address, h the columns read (key, value).
 */
public final class i3_2 {
    public static final String[] h = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public i3_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
