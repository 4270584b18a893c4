/*
 * Turns touch gestures on a ReflowViewCtrl into reflow actions. onDown clears pageTurned at the
 * start of each gesture, and onFling checks it, so at most one page turn happens per gesture.
 * While scrollState is 1, a scroll or a fling ends the gesture through endGesture. A single tap is
 * handed to the control's listener after a 100 ms delay.
 */
package com.soldebex.pdf.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.background2.BackgroundTask;
import bookmark.ReflowControl;
import bookmark.ReflowLongPressListener;

public final class PdfGestureListener implements GestureDetector.OnGestureListener {
    public final ReflowViewCtrl view;

    public PdfGestureListener(ReflowViewCtrl view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        view.pageTurned = false;
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        ReflowViewCtrl c = view;
        ReflowViewCtrlListener listener = c.listener;
        if (listener != null) {
            ReflowControl control = (ReflowControl) listener;
            control.getClass();
            // The tap is handled 100 ms later through the view's message queue, outside the
            // current touch dispatch.
            c.postDelayed(new BackgroundTask(control, c, event, 24), 100L);
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ReflowViewCtrl c = view;
        int i = c.scrollState;
        if (i == 1) {
            ReflowViewCtrl.endGesture(c);
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        ReflowViewCtrl c = view;
        ReflowViewCtrlListener listener = c.listener;
        if (listener != null) {
            ReflowLongPressListener longPressListener = ((ReflowControl) listener).longPressListener;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ReflowViewCtrl c = view;
        int i = c.scrollState;
        if (i == 1) {
            // Only a vertical speed above flingThreshold turns a page. With a threshold of 1000,
            // velocityY -1500 (an upward swipe) moves to the next page if canTurnForward, and 1500
            // moves back if canTurnBack.
            if (Math.abs(velocityY) > c.flingThreshold) {
                ReflowViewCtrlListener listener;
                if (velocityY < 0.0F) {
                    if (c.canTurnForward && !c.pageTurned) {
                        listener = c.listener;
                        if (listener != null) {
                            ReflowControl control = (ReflowControl) listener;
                            control.setCurrentPage(control.getCurrentPage() + 1);
                        }
                        // pageTurned is set even without a listener, so a later fling in the same
                        // gesture cannot turn a page again.
                        c.pageTurned = true;
                    }
                } else {
                    if (c.canTurnBack && !c.pageTurned) {
                        listener = c.listener;
                        if (listener != null) {
                            ReflowControl control = (ReflowControl) listener;
                            control.setCurrentPage(control.getCurrentPage() - 1);
                        }
                        c.pageTurned = true;
                    }
                }
            }
            // The gesture ends after any fling in scroll state 1, whether or not a page turned.
            ReflowViewCtrl.endGesture(c);
        }
        return true;
    }
}
