package com.soldebex.pdf.utils;

/**
 * Hears a ReflowViewCtrl's gestures (the reflow pager's pages, bookmark.ReflowControl).
 */
public interface ReflowViewCtrlListener {
}
