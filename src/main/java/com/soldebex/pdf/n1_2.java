package com.soldebex.pdf;

/** A zoom animation: c() is 1 while it runs (flings are then consumed), d is set once it is done. */
public class n1_2 {
    public int state;
    public boolean d = true;

    public int c() {
        return state;
    }
}
