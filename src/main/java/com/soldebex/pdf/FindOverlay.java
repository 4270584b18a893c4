package com.soldebex.pdf;

/** What shows a text search over the view (the find overlay): told when a search starts and how it ended. */
public interface FindOverlay {
    void onSearchStarted();

    void onSearchFinished(int result);
}
