/*
 * Adds a shape annotation for a drag on one page. onDown finds the page under the finger and
 * records the start point, onMove updates the end point and redraws, and onUp turns the two page
 * points into a rectangle annotation. While a drag is live, onDraw strokes a preview in content
 * coordinates.
 */
package com.soldebex.pdf.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.Markup;
import com.soldebex.pdf.annots.Square;
import com.soldebex.pdf.utils.AnnotationDrawUtils;

/**
 * A shape drawn by dragging on one page, from the down point to the up point (RECT_CREATE: a square
 * annotation). A drag of no size is refused. The edit toolbar listener is told when the shape
 * asks for its edit toolbar.
 */
public class AdvancedShapeCreate extends Tool {
    /**
     * The page being dragged on, or 0 or less when no drag is live; onMove, onUp and onDraw check
     * it first.
     */
    public int pageNum;
    /**
     * start and end are page points used for the annotation; screenStart and screenEnd are touch
     * points used for the preview.
     */
    public PointF start, end, screenStart, screenEnd;
    public Object onEditToolbarListener;

    public AdvancedShapeCreate(ToolManager manager, ToolManager.ToolMode mode) {
        super(manager, mode);
    }

    public void setOnEditToolbarListener(Object listener) {
        onEditToolbarListener = listener;
    }

    @Override
    public void onDown(MotionEvent e) {
        pageNum = manager.view.getPageNumberFromScreenPt(e.getX(), e.getY());
        if (pageNum > 0) {
            start = pagePoint(e, pageNum);
            screenStart = new PointF(e.getX(), e.getY());
            // The end point is seeded from the down point, so a tap with no move reaches onUp with
            // start equal to end and is dropped.
            onMove(e);
        }
    }

    @Override
    public void onMove(MotionEvent e) {
        if (pageNum > 0) {
            end = pagePoint(e, pageNum);
            screenEnd = new PointF(e.getX(), e.getY());
            manager.view.invalidate();
        }
    }

    @Override
    public void onUp(MotionEvent e) {
        if (pageNum < 1) {
            return;
        }
        onMove(e);
        int page = pageNum;
        // The drag is cleared before the annotation is built, so the preview stops even if
        // creation throws.
        pageNum = 0;
        if (start.equals(end)) {
            return;
        }
        try {
            // Taking min and max keeps the rectangle ordered whatever the drag direction; for
            // example, a drag from (100, 50) to (40, 80) gives (40, 50, 100, 80).
            Rect rect = new Rect(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y));
            Markup annot = createMarkup(rect);
            annot.setColor(color);
            annot.setBorderWidth(thickness);
            addAnnot(annot, page);
        } catch (Exception ex) {
            android.util.Log.e("AdvancedShapeCreate", "the shape could not be saved", ex);
        }
    }

    /** The annotation for the dragged box. */
    public Markup createMarkup(Rect rect) throws Exception {
        return new Square(manager.view.getDoc(), rect);
    }

    /** The shape being dragged, in screen space. */
    @Override
    public void onDraw(Canvas canvas) {
        if (pageNum > 0 && screenEnd != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            // Thickness is in page units, so it is scaled by zoom: a thickness of 2 at zoom 1.5
            // strokes 3 pixels.
            paint.setStrokeWidth(thickness * (float) manager.view.getZoom());
            // The canvas is translated by the scroll, so adding the scroll draws the preview under
            // the finger.
            float dx = manager.view.getScrollX(), dy = manager.view.getScrollY();
            drawShape(canvas, screenStart.x + dx, screenStart.y + dy, screenEnd.x + dx, screenEnd.y + dy, paint);
        }
    }

    public void drawShape(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        AnnotationDrawUtils.drawRectangle(canvas, new PointF(x1, y1), new PointF(x2, y2), paint.getStrokeWidth(), 0, 1, paint, paint, null);
    }
}
