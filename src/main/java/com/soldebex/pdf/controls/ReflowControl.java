package com.soldebex.pdf.controls;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.bookmark.DocumentFragment;
import app.bookmark.PageListener;
import app.bookmark.TapListener;

/**
 * The reflowed-text view of a document: a pager of its pages as text (bookmark.ReflowControl); a
 * tap on it reaches the pages listening in G0.
 */
public class ReflowControl extends ViewPager implements TapListener {

    public ArrayList<PageListener> G0;
    public bookmark.ReflowControl pages;

    public ReflowControl(Context context) {
        super(context);
        setId(com.soldebex.pdf.tools.R.id.viewer_reflow_control);
    }

    /** Shows the tab's document as text from its current page in place of its pages, or, when shown, hides it. */
    public static ReflowControl toggle(DocumentFragment tab) {
        ViewGroup host = (ViewGroup) tab.pdfViewCtrl.getParent();
        ReflowControl shown = host.findViewById(com.soldebex.pdf.tools.R.id.viewer_reflow_control);
        if (shown != null) {
            host.removeView(shown);
            tab.pdfViewCtrl.setVisibility(VISIBLE);
            return null;
        }
        ReflowControl reflow = new ReflowControl(tab.requireContext());
        reflow.G0 = new ArrayList<>();
        reflow.G0.add(tab);
        reflow.pages = new bookmark.ReflowControl(reflow, tab.pdfDoc);
        reflow.pages.toolManager = tab.toolManager;
        reflow.setAdapter(reflow.pages.adapter);
        reflow.pages.setCurrentPage(tab.pdfViewCtrl.getCurrentPage());
        host.addView(reflow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.pdfViewCtrl.setVisibility(INVISIBLE);
        return reflow;
    }
}
