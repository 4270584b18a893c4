package com.soldebex.pdf;

/** Told when the view turns from one page to another. */
public interface PageTurnListener {
    void onPageTurning(int oldPage, int newPage);
}
