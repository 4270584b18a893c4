package com.soldebex.pdf.model;

/** The ending style of a line's end, in the order of the PDF's line endings (AnnotationDrawUtils goes by ordinal). */
public enum k_2 {
    NONE, OPEN_ARROW, CLOSED_ARROW, R_OPEN_ARROW, R_CLOSED_ARROW, BUTT, CIRCLE, DIAMOND, SQUARE, SLASH
}
