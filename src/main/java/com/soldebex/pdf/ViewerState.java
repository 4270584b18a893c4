package com.soldebex.pdf;

/** A step of the viewer's navigation state that is run when posted (ComponentDelegate: one outline level up). */
public interface ViewerState extends Runnable {
}
