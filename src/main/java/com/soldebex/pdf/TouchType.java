package com.soldebex.pdf;

/** The gesture a touch ended, handed to the tool manager's onUp. */
public enum TouchType {
    OTHER, SCROLLING, FLING, PINCH, DOUBLE_TAP, PAGE_SLIDING
}
