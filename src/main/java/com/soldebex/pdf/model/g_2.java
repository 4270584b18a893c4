package com.soldebex.pdf.model;

import android.app.Activity;
import android.net.Uri;

/** A document picked through the storage access framework: the activity that picked it (w) and its Uri (x). */
public final class g_2 {
    public final Activity w;
    public final Uri x;

    public g_2(Activity w, Uri x) {
        this.w = w;
        this.x = x;
    }
}
