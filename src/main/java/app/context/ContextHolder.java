package app.context;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds a context without keeping it alive. */
public final class ContextHolder {
    public final WeakReference<Context> contextReference;

    public ContextHolder(Context context) {
        this.contextReference = new WeakReference<>(context);
    }
}
