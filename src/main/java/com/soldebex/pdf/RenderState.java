package com.soldebex.pdf;

import app.util2.RenderGate;

/** What the view is rendering for a page slide: whether it is active and the area it covers. */
public class RenderState {
    public static final RenderGate gate = g_2.a;

    public boolean active;
    public boolean hasRect;
    public final android.graphics.RectF rect = new android.graphics.RectF();
    public int pageNumber;

    public static void setActive(RenderState s, boolean active) {
        s.active = active;
    }

    public static void setHasRect(RenderState s, boolean hasRect) {
        s.hasRect = hasRect;
    }

    public static void setRect(RenderState s, float left, float top, float right, float bottom) {
        s.rect.set(left, top, right, bottom);
    }

    public void cancel() {
        active = false;
        hasRect = false;
    }

    /** Starts over for the next frame. */
    public void update() {
        hasRect = false;
    }
}
