/*
 * Records a stroke twice: as page points for the saved ink and as screen points for the live
 * preview that onDraw paints. onDown clears both lists and picks the page under the finger. onMove
 * appends to both lists only while pageNum is positive. onUp turns the page points into a single
 * path and a bounding box, then hands a padded ink annotation to addAnnot.
 */
package com.soldebex.pdf.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.Ink;

import java.util.ArrayList;

/**
 * The freehand ink tool (INK_CREATE): the touches on one page make a stroke, saved as an ink
 * annotation when the finger lifts. A stroke without length (down and up at one point) is refused.
 * With forceSameNextToolMode set, the tool stays after a stroke is saved; else the PAN tool follows.
 */
public class FreehandCreate extends Tool {
    public boolean forceSameNextToolMode;
    /**
     * Positive while a stroke is being drawn; not positive when the down was not on a page, or
     * after onUp negated it.
     */
    public int pageNum;
    public final ArrayList<PointF> points = new ArrayList<>();
    public final ArrayList<PointF> screenPoints = new ArrayList<>();

    public FreehandCreate(ToolManager manager, ToolManager.ToolMode mode) {
        super(manager, mode);
    }

    public void setForceSameNextToolMode(boolean force) {
        forceSameNextToolMode = force;
    }

    @Override
    public void onDown(MotionEvent e) {
        points.clear();
        screenPoints.clear();
        pageNum = manager.view.getPageNumberFromScreenPt(e.getX(), e.getY());
        // Records the down point as the stroke's first point.
        onMove(e);
    }

    @Override
    public void onMove(MotionEvent e) {
        if (pageNum > 0) {
            points.add(pagePoint(e, pageNum));
            screenPoints.add(new PointF(e.getX(), e.getY()));
            manager.view.invalidate();
        }
    }

    @Override
    public void onUp(MotionEvent e) {
        if (pageNum < 1) {
            return;
        }
        // The up point is added before pageNum is negated, because onMove records only while
        // pageNum is positive.
        onMove(e);
        // Negating ends the stroke, so later moves add nothing; -pageNum gives the page back for
        // addAnnot.
        pageNum = -pageNum;
        float[] path = new float[points.size() * 2];
        float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            path[2 * i] = p.x;
            path[2 * i + 1] = p.y;
            x1 = Math.min(x1, p.x);
            y1 = Math.min(y1, p.y);
            x2 = Math.max(x2, p.x);
            y2 = Math.max(y2, p.y);
        }
        points.clear();
        screenPoints.clear();
        // If every point is the same one, for example a down and up both at (10, 20), then x1 = x2
        // and y1 = y2, and nothing is saved.
        if (x1 == x2 && y1 == y2) {
            return;
        }
        try {
            // The box is grown by thickness on each side so the stroke's width fits inside it: an
            // x span of 10 to 30 with thickness 2 becomes 8 to 32.
            Rect rect = new Rect(x1 - thickness, y1 - thickness, x2 + thickness, y2 + thickness);
            Ink ink = new Ink(manager.view.getDoc(), rect);
            ink.setPaths(new float[][]{path});
            ink.setColor(color);
            ink.setBorderWidth(thickness);
            addAnnot(ink, -pageNum);
        } catch (Exception ex) {
            android.util.Log.e("FreehandCreate", "the stroke could not be saved", ex);
        }
    }

    /** The stroke being drawn, in screen space. */
    @Override
    public void onDraw(Canvas canvas) {
        if (screenPoints.size() > 1) {
            Path path = new Path();
            path.moveTo(screenPoints.get(0).x, screenPoints.get(0).y);
            for (PointF p : screenPoints) {
                path.lineTo(p.x, p.y);
            }
            path.offset(manager.view.getScrollX(), manager.view.getScrollY());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            // Thickness is in page units; multiplying by the zoom gives the stroke width on
            // screen.
            paint.setStrokeWidth(thickness * (float) manager.view.getZoom());
            canvas.drawPath(path, paint);
        }
    }
}
