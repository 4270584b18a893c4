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
}
