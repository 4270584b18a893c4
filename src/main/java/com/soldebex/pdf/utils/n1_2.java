package com.soldebex.pdf.utils;

/**
 * Makes markups of the text selected on a reflow page (app.bookmark.ReflowAnnotTool).
 */
public interface n1_2 {
}
