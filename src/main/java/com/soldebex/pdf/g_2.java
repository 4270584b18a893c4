package com.soldebex.pdf;

/** Holds the render gate and bitmap pool under its short name. */
public final class g_2 {
    public static final app.util2.RenderGate a = new app.util2.RenderGate();
}
