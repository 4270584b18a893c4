package com.soldebex.pdf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that remembers where the last touch (or drag) was on screen, so that a drop
 * point can be tested against other views.
 */
public class TouchAwareRecyclerView extends RecyclerView {

    private float touchX;
    private float touchY;

    public TouchAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchX = event.getRawX();
        touchY = event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }
}
