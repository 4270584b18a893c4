package com.soldebex.pdf.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.Line;
import com.soldebex.pdf.annots.Markup;

/**
 * The line tool (LINE_CREATE): a line annotation from the down point to the up point. With snapping
 * on (ToolManager.snappingEnabledForMeasurementTools), each end moves to the nearest snap point the
 * view finds in the document.
 */
public class LineCreate extends AdvancedShapeCreate {
    public LineCreate(ToolManager manager, ToolManager.ToolMode mode) {
        super(manager, mode);
    }

    @Override
    public PointF pagePoint(MotionEvent e, int pageNum) {
        if (!manager.snappingEnabledForMeasurementTools) {
            return super.pagePoint(e, pageNum);
        }
        PointF snapped = manager.view.snapToNearestInDoc(e.getX(), e.getY());
        double[] pt = manager.view.convScreenPtToPagePt(snapped.x, snapped.y, pageNum);
        return new PointF((float) pt[0], (float) pt[1]);
    }

    @Override
    public Markup createMarkup(Rect rect) throws Exception {
        rect.S(thickness);
        return new Line(manager.view.getDoc(), rect, start.x, start.y, end.x, end.y);
    }

    @Override
    public void drawShape(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
