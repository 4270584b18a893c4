package com.soldebex.pdf.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.PDFViewCtrl;

/**
 * A tool of the tool manager. PAN, the default, leaves every gesture to the view (scroll, fling, zoom);
 * the creating tools take the touches on a page and leave an annotation there.
 */
public class Tool {
    public final ToolManager manager;
    public final ToolManager.ToolMode mode;
    /** What the toolbar opened the tool with (its "toolbarItem"). */
    public Bundle bundle;
    /** The stroke colour (ARGB) and width (PDF units) of the annotations the tool makes. */
    public int color = Color.RED;
    public float thickness = 2;

    public Tool(ToolManager manager, ToolManager.ToolMode mode) {
        this.manager = manager;
        this.mode = mode;
    }

    public ToolManager.ToolMode getToolMode() {
        return mode;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** The style the style bar selected for the tool: its colour (at its opacity) and thickness. */
    public void setupAnnotProperty(com.soldebex.pdf.model.c_2 style) {
        color = androidx.core.graphics.ColorUtils.setAlphaComponent(style.f, Math.round(255 * style.h));
        thickness = style.a;
    }

    public void onDown(MotionEvent e) {
    }

    public void onMove(MotionEvent e) {
    }

    public void onUp(MotionEvent e) {
    }

    public void onDraw(Canvas canvas) {
    }

    /** The touch point in the page space of pageNum. */
    public PointF pagePoint(MotionEvent e, int pageNum) {
        PDFViewCtrl view = manager.view;
        double[] pt = view.convScreenPtToPagePt(e.getX(), e.getY(), pageNum);
        return new PointF((float) pt[0], (float) pt[1]);
    }

    /** Puts the new annotation on page pageNum, records it for undo and draws the page again. */
    public void addAnnot(Annot annot, int pageNum) throws Exception {
        Page page = manager.view.getDoc().A(pageNum);
        annot.m();
        page.annotPushBack(annot);
        manager.raiseAnnotationAdded(annot, pageNum);
        if (this instanceof FreehandCreate && ((FreehandCreate) this).forceSameNextToolMode) {
            return;
        }
        manager.setTool(manager.createTool(ToolManager.ToolMode.PAN, this));
    }

    /** The preferences the tools keep their settings in. */
    public static SharedPreferences getToolPreferences(Context context) {
        return context.getSharedPreferences("com_soldebex_pdf_tools_preferences", Context.MODE_PRIVATE);
    }
}
