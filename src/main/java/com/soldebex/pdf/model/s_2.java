package com.soldebex.pdf.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The stamp image cache: PNG files under the app's cache folder "stamps", by name.
 */
public final class s_2 {

    /** Whether the cache holds the image name. */
    public static boolean a(Context context, String name) {
        return context != null && new File(c(context, name)).isFile();
    }

    /** The cached image name, or null. */
    public static synchronized Bitmap b(Context context, String name) {
        return context == null ? null : BitmapFactory.decodeFile(c(context, name));
    }

    /** The path of the image name in the cache. */
    public static String c(Context context, String name) {
        File dir = new File(context.getCacheDir(), "stamps");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
