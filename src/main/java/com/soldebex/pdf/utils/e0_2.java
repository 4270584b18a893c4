package com.soldebex.pdf.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/** An AsyncTask bound to a Context, held weakly: getContext() gives null once the context is gone. */
public abstract class e0_2<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final WeakReference<Context> context;

    public e0_2(Context context) {
        this.context = new WeakReference<>(context);
    }

    public Context getContext() {
        return context.get();
    }
}
