package com.soldebex.pdf;

/**
 * What shows a text search over the view (the find overlay): told when a search starts and how it
 * ended (FOUND, NOT_FOUND, CANCELLED, or NO_DOCUMENT when the view had none to search).
 */
public interface FindOverlay {
    int FOUND = 0, NOT_FOUND = 1, CANCELLED = 2, NO_DOCUMENT = 4;

    void onSearchStarted();

    void onSearchFinished(int result);
}
