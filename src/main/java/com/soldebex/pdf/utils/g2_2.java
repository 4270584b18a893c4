package com.soldebex.pdf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.TypedValue;
import android.view.View;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;

import java.io.Closeable;
import java.io.File;

/**
 * The SDK's general helpers (only those the code calls).
 */
public final class g2_2 {

    /**
     * Whether the text is null or empty.
     */
    public static boolean C0(String text) {
        return text == null || text.isEmpty();
    }

    /** The display's size in pixels, into point. */
    public static void F(Context context, android.graphics.Point point) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        point.set(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The activity's content resolver, or null without an activity.
     */
    public static ContentResolver D(Activity activity) {
        return activity == null ? null : activity.getContentResolver();
    }

    /**
     * A path that no file has yet: the path itself, or its name with " (n)" before the extension,
     * n counting from 1.
     */
    public static String K(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return path;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; ; n++) {
            File candidate = new File(file.getParentFile(), base + " (" + n + ")" + extension);
            if (!candidate.exists()) {
                return candidate.getAbsolutePath();
            }
        }
    }

    /**
     * The width and height of the image file, 0 and 0 when it is no image.
     */
    public static int[] O(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Shows message in a dialog with an OK button, titled title.
     */
    public static void R0(Activity activity, CharSequence message, String title) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The display name of the document at uri, or null when it cannot be read (yet).
     */
    public static String Z(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws when called on the main thread: the caller does document or disk work.
     */
    public static void Z0() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not run on the main thread");
        }
    }

    /**
     * Unlocks the document locked for writing; null is allowed, and a failure is ignored.
     */
    public static void a1(PDFDoc doc) {
        if (doc != null) {
            try {
                doc.unlock();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Closes the document quietly; null is allowed.
     */
    public static void j(PDFDoc doc) {
        if (doc != null) {
            doc.close();
        }
    }

    /**
     * After an OutOfMemoryError: the view drops its cached pages and tiles and renders anew, as its
     * render handler does on low memory.
     */
    public static void M0(Context context, PDFViewCtrl pdfViewCtrl) {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.release();
            pdfViewCtrl.z1();
        }
    }

    /** A list's adapter shows its data anew. */
    public static void P0(android.widget.BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    /** Whether the screen is a tablet's (600dp and wider): side sheets rather than full-screen dialogs. */
    public static boolean v0(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The theme's primary colour (toolbars). */
    public static int A(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        return context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true) ? value.data : 0xFF3F51B5;
    }

    /**
     * Tints the view's background with color.
     */
    public static void c1(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Whether the activity is there and neither finishing nor destroyed.
     */
    public static boolean d1(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void h(Closeable closeable) {
        l(closeable);
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void l(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * dp in pixels.
     */
    public static float o(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The file name in the app's folder dir, or null when there is none.
     */
    public static File s(Context context, String name, String dir) {
        File file = new File(new File(context.getFilesDir(), dir), name);
        return file.exists() ? file : null;
    }

    /** The digits of number in the user's locale (e.g. Arabic-Indic digits), other characters as they are. */
    public static String P(String number) {
        java.text.NumberFormat format = java.text.NumberFormat.getIntegerInstance();
        StringBuilder s = new StringBuilder();
        for (char c : number.toCharArray()) {
            s.append(Character.isDigit(c) ? format.format(Character.digit(c, 10)) : String.valueOf(c));
        }
        return s.toString();
    }

    /** Whether the app shows its dark (night) theme. */
    public static boolean m0(android.content.Context context) {
        int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** The colour (ARGB) as an RGB colour point, components from 0 to 1. */
    public static com.soldebex.pdf.ColorPt m(int color) {
        return new com.soldebex.pdf.ColorPt((color >> 16 & 0xFF) / 255.0, (color >> 8 & 0xFF) / 255.0, (color & 0xFF) / 255.0, 0);
    }

    /** Whether the screen is a tablet's (smallest width 600dp or more). */
    public static boolean J0(android.content.Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Closes a filter a failed open leaves behind (PdfOpenTask); null is ignored. */
    public static void i(com.soldebex.filters.c_2 filter) {
        if (filter != null) {
            filter.close();
        }
    }

    /** Tells the adapter its whole list changed. */
    public static void P0(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        adapter.notifyDataSetChanged();
    }

    /** Unlocks the document locked for reading; null is allowed, and a failure is ignored. */
    public static void b1(PDFDoc doc) {
        if (doc != null) {
            try {
                doc.unlockRead();
            } catch (Exception ignored) {
            }
        }
    }

    /** Whether removable storage is written through the storage access framework (Android 5 and later). */
    public static boolean w0() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    /** Whether the file lies on removable storage (an SD card). */
    public static boolean I0(Context context, File file) {
        try {
            return android.os.Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Copies the text to the clipboard. */
    public static void w(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }

    /** The colour as "#RRGGBB". */
    public static String C(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
