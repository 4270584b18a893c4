package com.soldebex.pdf.controls;

import java.util.ArrayList;

import app.bookmark.PageListener;
import app.bookmark.TapListener;

/**
 * The reflowed-text view of a document; a tap on it reaches the pages listening in G0.
 */
public class ReflowControl implements TapListener {

    public ArrayList<PageListener> G0;
}
