package com.soldebex.pdf.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** The SDK's toasts: a(...) or g(...) makes one, c() shows it; i(...) tells whether one may show. */
public final class d0_2 {
    public final Toast toast;

    public d0_2(Toast toast) {
        this.toast = toast;
    }

    /** A toast shows only while its context is not a finishing activity. */
    public static boolean i(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static d0_2 a(int duration, Context context, CharSequence text) {
        return new d0_2(Toast.makeText(context, text, duration));
    }

    /** Shows the string resId at once, when the context allows it. */
    public static void g(Context context, int resId, int duration) {
        if (i(context)) {
            a(duration, context, context.getString(resId)).c();
        }
    }

    public void c() {
        toast.show();
    }
}
