package com.soldebex.pdf;

/** The state of a page slide as the drawing code reads it: which page, how far it has moved, and whether it is dragged, flung or settling. */
public class PageViewState {
    public int currentPage = 1, turnStartPage = 1, offsetX, offsetY, baseOffset, pageCount;
    public float gap;
    public boolean isSliding, isSlidingHorizontal, isSlidingVertical, isDragging, isFlinging, isSettling;
    public boolean keepZoomOnFacingTurn, pendingPageScroll, regionCovered;

    public static boolean isActive(PageViewState s) {
        return s.isSliding || s.isSlidingHorizontal || s.isSlidingVertical;
    }

    public static int getCurrentPage(PageViewState s) {
        return s.currentPage;
    }

    /** Whether the page shown follows the scroll position (a slide under way). */
    public static boolean usesScrollPosition(PageViewState s) {
        return s.isDragging || s.isFlinging;
    }

    public static boolean hasPrevPage(PageViewState s, int page, int canvas) {
        return page > 1;
    }

    public static int getPrevPage(PageViewState s, int page) {
        return page - 1;
    }

    public static boolean hasNextPage(PageViewState s, int page, int canvas) {
        return page < s.pageCount;
    }

    public static int getNextPage(PageViewState s, int page) {
        return page + 1;
    }

    public static boolean isDragging(PageViewState s) {
        return s.isDragging;
    }

    public static boolean isFlinging(PageViewState s) {
        return s.isFlinging;
    }

    public static boolean isSettling(PageViewState s) {
        return s.isSettling;
    }

    public static int getOffsetX(PageViewState s) {
        return s.offsetX;
    }

    public static int getOffsetY(PageViewState s) {
        return s.offsetY;
    }
}
