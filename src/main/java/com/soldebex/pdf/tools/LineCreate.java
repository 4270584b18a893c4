package com.soldebex.pdf.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.Line;
import com.soldebex.pdf.annots.Markup;
import com.soldebex.pdf.model.k_2;
import com.soldebex.pdf.utils.AnnotationDrawUtils;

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

    /**
     * The points of an ending of style at the tip info aims at (j0_2.a): the wings and tip of an
     * arrow (A, B, C), the ends of a butt or slash (A, B), the corners of a diamond (A to D) or two
     * opposite corners of a square (A, B). A circle is info's centre and radius.
     */
    public static void calculateLineEndingStyle(com.soldebex.pdf.model.k_2 style, PointF a, PointF b, PointF c, PointF d, com.soldebex.pdf.utils.j0_2 info) {
        double tx = info.h.a, ty = info.h.b, ux = info.ux, uy = info.uy, nx = -uy, ny = ux, l = info.c, w = info.b;
        switch (style) {
            case OPEN_ARROW:
            case CLOSED_ARROW:
                a.set((float) (tx - l * ux + w * nx), (float) (ty - l * uy + w * ny));
                b.set((float) tx, (float) ty);
                c.set((float) (tx - l * ux - w * nx), (float) (ty - l * uy - w * ny));
                break;
            case R_OPEN_ARROW:
            case R_CLOSED_ARROW:
                a.set((float) (tx + l * ux + w * nx), (float) (ty + l * uy + w * ny));
                b.set((float) tx, (float) ty);
                c.set((float) (tx + l * ux - w * nx), (float) (ty + l * uy - w * ny));
                break;
            case BUTT:
                a.set((float) (tx + w * nx), (float) (ty + w * ny));
                b.set((float) (tx - w * nx), (float) (ty - w * ny));
                break;
            case SLASH:
                a.set((float) (tx + w * nx + w / 2 * ux), (float) (ty + w * ny + w / 2 * uy));
                b.set((float) (tx - w * nx - w / 2 * ux), (float) (ty - w * ny - w / 2 * uy));
                break;
            case DIAMOND:
                a.set((float) (tx + w * ux), (float) (ty + w * uy));
                b.set((float) (tx + w * nx), (float) (ty + w * ny));
                c.set((float) (tx - w * ux), (float) (ty - w * uy));
                d.set((float) (tx - w * nx), (float) (ty - w * ny));
                break;
            case SQUARE:
                a.set((float) (tx - w), (float) (ty - w));
                b.set((float) (tx + w), (float) (ty + w));
                break;
            default:
                break;
        }
    }

    @Override
    public Markup createMarkup(Rect rect) throws Exception {
        rect.S(thickness);
        return new Line(manager.view.getDoc(), rect, start.x, start.y, end.x, end.y);
    }

    @Override
    public void drawShape(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        PointF[] p = new PointF[10];
        for (int i = 0; i < p.length; i++) {
            p[i] = new PointF();
        }
        AnnotationDrawUtils.drawSegmentWithEndings(canvas, new PointF(x1, y1), new PointF(x2, y2), p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7],
                p[8], p[9], k_2.NONE, k_2.NONE, new Path(), paint, null, thickness, manager.view.getZoom());
    }
}
