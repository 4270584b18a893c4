// Stands in for the PDF SDK's native engine: a filter reading an Android content URI (read whole through
// the ContentResolver).
package com.soldebex.filters;

import android.content.Context;
import android.net.Uri;
import com.soldebex.common.Engine;
import java.io.InputStream;

public class b_2 {
    public final long w;
    private byte[] data;

    public b_2(Context context, Uri uri, int mode) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IllegalArgumentException("cannot read " + uri);
            }
            data = in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        w = Engine.put(this);
    }

    public static byte[] bytes(long filter) {
        b_2 f = Engine.get(filter);
        return f.data;
    }

    public void close() {
        data = null;
        Engine.free(w);
    }
}
