package com.soldebex.pdf.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A page of the reflow view: the page's text as HTML in a web view. Its gestures (PdfGestureListener)
 * turn pages through listener: in scrollState 1 (pages turn vertically) a fast fling up at the
 * bottom of the text goes to the next page, a fling down at its top to the previous one.
 */
public class ReflowViewCtrl extends o1_2 {
    public ReflowViewCtrlListener listener;
    /** 1: pages turn by vertical flings; 0: the pager's own horizontal swipe turns them. */
    public int scrollState = 1;
    public final float flingThreshold;
    /** Whether the text is scrolled to its end (a fling up turns forward) or to its top. */
    public boolean canTurnForward;
    public boolean canTurnBack;
    /** Set once a gesture has turned a page, so it turns at most one. */
    public boolean pageTurned;
    private final GestureDetector detector;

    public ReflowViewCtrl(Context context) {
        super(context, null);
        flingThreshold = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 20f;
        detector = new GestureDetector(context, new PdfGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            canTurnForward = !canScrollVertically(1);
            canTurnBack = !canScrollVertically(-1);
        }
        detector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }

    /** The pager no longer takes this gesture (its horizontal swipe) from the page. */
    public static void endGesture(ReflowViewCtrl view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** The text selection menu gets the markup items (highlight, underline, strikeout, squiggly). */
    @Override
    public android.view.ActionMode startActionMode(android.view.ActionMode.Callback callback, int type) {
        return super.startActionMode(new android.view.ActionMode.Callback2() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                boolean created = callback.onCreateActionMode(mode, menu);
                addMarkupItems(menu);
                return created;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
                return callback.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem item) {
                return callback.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
                callback.onDestroyActionMode(mode);
            }

            @Override
            public void onGetContentRect(android.view.ActionMode mode, android.view.View view, android.graphics.Rect outRect) {
                if (callback instanceof android.view.ActionMode.Callback2) {
                    ((android.view.ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
                } else {
                    super.onGetContentRect(mode, view, outRect);
                }
            }
        }, type);
    }

    public void addMarkupItems(android.view.Menu menu) {
        new android.view.MenuInflater(getContext()).inflate(com.soldebex.pdf.tools.R.menu.reflow_text_markup, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (b(menu.getItem(i))) {
                menu.getItem(i).setOnMenuItemClickListener(new ReflowMenuItemListener(this));
            }
        }
    }
}
