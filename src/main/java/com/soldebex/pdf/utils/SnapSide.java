package com.soldebex.pdf.utils;

/**
 * The side of a moved annotation that snapped, one a axis at most.
 */
public enum SnapSide {
    LEFT, RIGHT, TOP, BOTTOM, CENTER_HORIZONTAL, CENTER_VERTICAL, CENTER_HORIZONTAL_PAGE, CENTER_VERTICAL_PAGE
}
