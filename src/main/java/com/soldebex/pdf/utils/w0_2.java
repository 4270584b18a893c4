package com.soldebex.pdf.utils;

import dispatch.DecorationDispatcher;

/**
 * The rich-text editor's host under its short name: l receives its style changes.
 */
public final class w0_2 {
    public DecorationDispatcher l;
    /** The inline editor of the free text being edited. */
    public InlineEditText a_3;
}
