package com.soldebex.pdf;

/** Fades drawn content in over duration milliseconds. */
public class FadeAnimator {
    public final int duration;

    public FadeAnimator(int duration) {
        this.duration = duration;
    }
}
