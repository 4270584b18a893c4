package com.soldebex.pdf;

/**
 * The view's universal conversion (a) and its edge state: c(true) marks a pull at a page edge, d()
 * releases it when a fling ends, f() clears it when a pinch starts.
 */
public class p0_2 {
    public DocumentConversion a;
    public boolean pulled;

    public void c(boolean pulled) {
        this.pulled = pulled;
    }

    public void d() {
        pulled = false;
    }

    public void f() {
        pulled = false;
    }
}
