package com.soldebex.pdf.utils;

import androidx.fragment.app.FragmentActivity;

/** A background task started from an activity, which it holds weakly (e0_2). */
public abstract class FragmentAsyncTask extends e0_2<Object, Object, Object> {

    public FragmentAsyncTask(FragmentActivity activity) {
        super(activity);
    }
}
