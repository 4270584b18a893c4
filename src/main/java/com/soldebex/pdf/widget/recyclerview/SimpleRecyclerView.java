package com.soldebex.pdf.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The SDK's list view: a RecyclerView that lays out its items whole (no nested scrolling). */
public class SimpleRecyclerView extends RecyclerView {
    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
