// Stands in for the PDF SDK's native engine: the filter PdfOpenTask opens a content URI's PDF through
// (the URI read whole through the ContentResolver, as b_2 does).
package com.soldebex.filters;

import android.content.Context;
import android.net.Uri;

public class c_2 extends b_2 {
    public c_2(Context context, Uri uri) {
        super(context, uri, 0);
    }
}
