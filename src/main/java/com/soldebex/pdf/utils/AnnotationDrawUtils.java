/*
 * Static Canvas helpers that draw annotation shapes and editing marks: ovals, rectangles, lines
 * and polylines with line endings, closed polygons, clouds, direction markers, rotation handles
 * and selection boxes. Callers pass in the Path, Paint and PointF objects to draw with, and
 * several methods reset that Path or change the Paint's path effect, style or size, which stay
 * changed after return. Line drawing goes through drawSegmentWithEndings or drawLineWithEndings,
 * which compute ending geometry with LineCreate and add it to one path through appendLineEnding.
 * Polygons and clouds end in drawPathWithShadow, wrapped in save, translate and restore whenever
 * pdfViewCtrl.isCachedLayout is set.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.model.k_2;
import com.soldebex.pdf.tools.CloudCreate;
import com.soldebex.pdf.tools.LineCreate;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import render.AnnotRenderer;

/**
 * Declared abstract and holding only static methods, so it is used without instances.
 */
public abstract class AnnotationDrawUtils {
    /**
     * Returns a new two-element array on each call, so a caller may change it freely; the values
     * match the 4.5 and 2.5 that drawSelectionBox uses for its dash.
     */
    public static double[] getDashIntervals() {
        return new double[]{4.5,2.5};
    }

    /**
     * Fills and/or strokes the ellipse inside the box spanned by p1 and p2, inset by half the
     * thickness so a stroke of that width stays inside the box; rect is caller-supplied scratch
     * storage and holds the inset bounds afterwards.
     */
    public static void drawOval(@NonNull Canvas canvas,
                                @NonNull PointF p1,
                                @NonNull PointF p2,
                                float annotThickness,
                                @NonNull RectF rect,
                                int isFill,
                                int isStroke,
                                @NonNull Paint fillPaint,
                                @NonNull Paint outlinePaint,
                                @Nullable DashPathEffect dashPathEffect) {
        // Corner order does not matter because min and max normalise the box: p1=(80,10),
        // p2=(20,50) gives x 20..80 and y 10..50, with 'bottom' holding the smaller y and 'top'
        // the larger.
        float left = Math.min(p1.x, p2.x);
        float right = Math.max(p1.x, p2.x);
        float bottom = Math.min(p1.y, p2.y);
        float top = Math.max(p1.y, p2.y);

        float halfThickness = annotThickness / 2;
        // shrink the bounding rectangle by half of the annotation thickness
        rect.set(left + halfThickness, bottom + halfThickness, right - halfThickness, top - halfThickness);
        // draw fill
        if (isFill != 0) {
            // A 0 to 360 sweep with useCenter false covers the whole ellipse, so fillPaint fills
            // the full shape.
            canvas.drawArc(rect, 0, 360, false, fillPaint);
        }
        // draw outline
        if (isStroke != 0) {
            // The dash, or null for a solid line, is stored on outlinePaint itself and stays set
            // after the call.
            outlinePaint.setPathEffect(dashPathEffect);
            canvas.drawArc(rect, 0, 360, false, outlinePaint);
        }
    }

    /**
     * Example: p1=(0,0), p2=(100,50), thickness 4 gives a fill of 4..96 by 4..46 and a stroke
     * centred on 2..98 by 2..48 whose 4-wide band covers 0..4, so its inner edge meets the fill.
     */
    public static void drawRectangle(@NonNull Canvas canvas,
                                     @NonNull PointF p1,
                                     @NonNull PointF p2,
                                     float annotThickness,
                                     int isFill,
                                     int isStroke,
                                     @NonNull Paint fillPaint,
                                     @NonNull Paint outlinePaint,
                                     @Nullable DashPathEffect dashPathEffect) {
        float left = Math.min(p1.x, p2.x);
        float right = Math.max(p1.x, p2.x);
        float bottom = Math.min(p1.y, p2.y);
        float top = Math.max(p1.y, p2.y);

        float halfThickness = annotThickness / 2;

        // draw fill
        if (isFill != 0) {
            // shrink rectangle and offset by annotation thickness instead of half of it
            // makes the border of outline align with border of fill
            canvas.drawRect(left + annotThickness, bottom + annotThickness, right - annotThickness, top - annotThickness, fillPaint);
        }
        // draw outline
        if (isStroke != 0) {
            outlinePaint.setPathEffect(dashPathEffect);
            // shrink rectangle by half of annotation thickness
            // makes the outline border run along the middle of the border of the fill
            canvas.drawRect(left + halfThickness, bottom + halfThickness, right - halfThickness, top - halfThickness, outlinePaint);
        }
    }

    /**
     * Draws the line with its endings, then writes text centred along the segment between the mid1
     * and mid2 values that drawSegmentWithEndings just stored, so mid1 and mid2 are outputs here,
     * not inputs.
     */
    public static void drawTextAlongPath(@NonNull Canvas canvas,
                                         @NonNull PointF startPoint,
                                         @NonNull PointF endPoint,
                                         @NonNull PointF mid1,
                                         @NonNull PointF mid2,
                                         @NonNull PointF endPoint1A,
                                         @NonNull PointF endPoint1B,
                                         @NonNull PointF endPoint1C,
                                         @NonNull PointF endPoint1D,
                                         @NonNull PointF endPoint2A,
                                         @NonNull PointF endPoint2B,
                                         @NonNull PointF endPoint2C,
                                         @NonNull PointF endPoint2D,
                                         @Nullable k_2 startLineEndingStyle,
                                         @Nullable k_2 endLineEndingStyle,
                                         @NonNull String text,
                                         @NonNull Path linePath,
                                         @NonNull Paint linePaint,
                                         @Nullable DashPathEffect dashPathEffect,
                                         float annotThickness,
                                         double zoom) {

        drawSegmentWithEndings(canvas, startPoint, endPoint, mid1, mid2,
                endPoint1A, endPoint1B, endPoint1C, endPoint1D,
                endPoint2A, endPoint2B, endPoint2C, endPoint2D,
                startLineEndingStyle, endLineEndingStyle,
                linePath, linePaint, dashPathEffect, annotThickness, zoom);

        // linePath is reused as the text baseline; the line geometry it held has already been
        // drawn, so resetting it loses nothing.
        linePath.reset();
        linePath.moveTo(mid1.x, mid1.y);
        linePath.lineTo(mid2.x, mid2.y);

        // Stroke width, path effect and style are saved and restored, but the text alignment and
        // text size set below remain on linePaint after return.
        float prevStroke = linePaint.getStrokeWidth();
        PathEffect prevPathEffect = linePaint.getPathEffect();
        Paint.Style prevStyle = linePaint.getStyle();

        // Zero width with FILL_AND_STROKE gives solid glyphs with hairline edges, and the dash is
        // removed so letters are not broken up.
        linePaint.setStrokeWidth(0f);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setTextAlign(Paint.Align.CENTER);
        // Text scales with zoom: zoom 1.5 gives 18-unit text.
        linePaint.setTextSize((float) (12.0 * zoom));
        linePaint.setPathEffect(null);

        // A vertical offset of -4*zoom moves the baseline off the path to the side opposite
        // positive offsets; for a left-to-right line at zoom 2 the text sits 8 units above it.
        canvas.drawTextOnPath(text, linePath, 0, (float) (-4.0 * zoom), linePaint);

        linePaint.setStrokeWidth(prevStroke);
        linePaint.setStyle(prevStyle);
        linePaint.setPathEffect(prevPathEffect);
    }

    /**
     * Builds one path holding the segment and both line endings, then strokes it with a single
     * drawPath, so endings share linePaint's width, colour and dash. mid1 and mid2 are overwritten
     * with the drawn segment's ends; endPoint1A..D receive the geometry for the end ending and
     * endPoint2A..D for the start ending.
     */
    public static void drawSegmentWithEndings(@NonNull Canvas canvas,
                                              @NonNull PointF startPoint,
                                              @NonNull PointF endPoint,
                                              @NonNull PointF mid1,
                                              @NonNull PointF mid2,
                                              @NonNull PointF endPoint1A,
                                              @NonNull PointF endPoint1B,
                                              @NonNull PointF endPoint1C,
                                              @NonNull PointF endPoint1D,
                                              @NonNull PointF endPoint2A,
                                              @NonNull PointF endPoint2B,
                                              @NonNull PointF endPoint2C,
                                              @NonNull PointF endPoint2D,
                                              @Nullable k_2 startLineEndingStyle,
                                              @Nullable k_2 endLineEndingStyle,
                                              @NonNull Path linePath,
                                              @NonNull Paint linePaint,
                                              @Nullable DashPathEffect dashPathEffect,
                                              float annotThickness,
                                              double zoom) {
        linePath.reset();
        j0_2 lineEndingInfo = new j0_2(startPoint, endPoint, annotThickness, zoom, startLineEndingStyle, endLineEndingStyle);
        h2_2 lineStart = lineEndingInfo.f;
        // The drawn segment runs between lineStart.d() and lineEnd.d(), not between the raw
        // startPoint and endPoint.
        mid1.set(lineStart.d());
        h2_2 lineEnd = lineEndingInfo.g;
        mid2.set(lineEnd.d());
        linePath.moveTo(mid1.x, mid1.y);
        linePath.lineTo(mid2.x, mid2.y);

        // A null style does not equal k_2.NONE, so it still reaches calculateLineEndingStyle;
        // appendLineEnding then adds nothing for null.
        if (endLineEndingStyle != k_2.NONE) {
            // The same lineEndingInfo serves both endings: a is called before each calculation,
            // with (lineStart, lineEnd) here and the reverse order in the start block, so the
            // order of these call pairs matters.
            lineEndingInfo.a(lineStart, lineEnd);
            LineCreate.calculateLineEndingStyle(endLineEndingStyle, endPoint1A, endPoint1B, endPoint1C, endPoint1D, lineEndingInfo);
            appendLineEnding(endLineEndingStyle, linePath, endPoint1A, endPoint1B, endPoint1C, endPoint1D, lineEndingInfo);
        }
        if (startLineEndingStyle != k_2.NONE) {
            lineEndingInfo.a(lineEnd, lineStart);
            LineCreate.calculateLineEndingStyle(startLineEndingStyle, endPoint2A, endPoint2B, endPoint2C, endPoint2D, lineEndingInfo);
            appendLineEnding(startLineEndingStyle, linePath, endPoint2A, endPoint2B, endPoint2C, endPoint2D, lineEndingInfo);
        }

        // The dash covers the whole path, endings included, and stays set on linePaint.
        linePaint.setPathEffect(dashPathEffect);
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Draws an open polyline through points with optional endings: the end ending is computed from
     * the last segment and the start ending from the first, each with its own lineEndingInfo.
     * startPoint, mid1, mid2 and endPoint are outputs copied from points, and the
     * endPoint1/endPoint2 buffers receive ending geometry. With isDraw 0 the path and buffers are
     * still filled but nothing is drawn.
     */
    public static void drawLineWithEndings(@NonNull PDFViewCtrl pdfViewCtrl,
                                           int canvasIndex,
                                           @NonNull Canvas canvas,
                                           @NonNull ArrayList<PointF> points,
                                           @NonNull PointF startPoint,
                                           @NonNull PointF mid1,
                                           @NonNull PointF mid2,
                                           @NonNull PointF endPoint,
                                           @NonNull PointF endPoint1A,
                                           @NonNull PointF endPoint1B,
                                           @NonNull PointF endPoint1C,
                                           @NonNull PointF endPoint1D,
                                           @NonNull PointF endPoint2A,
                                           @NonNull PointF endPoint2B,
                                           @NonNull PointF endPoint2C,
                                           @NonNull PointF endPoint2D,
                                           @Nullable k_2 startLineEndingStyle,
                                           @Nullable k_2 endLineEndingStyle,
                                           @NonNull Path linePath,
                                           @NonNull Paint linePaint,
                                           int isDraw,
                                           @Nullable DashPathEffect dashPathEffect,
                                           float annotThickness,
                                           double zoom) {
        // Fewer than two points leaves linePath and every output buffer untouched.
        if (points.size() < 2) {
            return;
        }
        linePath.reset();

        startPoint.set(points.get(0));
        // With exactly two points mid1 equals the last point and mid2 the first, so both endings
        // come from the single segment.
        mid1.set(points.get(1));
        mid2.set(points.get(points.size() - 2));
        endPoint.set(points.get(points.size() - 1));

        if (endLineEndingStyle != k_2.NONE) {
            // Each ending gets a lineEndingInfo built only from its own end segment, with k_2.NONE
            // for the other end and an extra true argument; a receives (f, g) here and (g, f) in
            // the start block.
            j0_2 lineEndingInfo = new j0_2(mid2, endPoint, annotThickness, zoom, k_2.NONE, endLineEndingStyle, true);
            lineEndingInfo.a(lineEndingInfo.f, lineEndingInfo.g);
            LineCreate.calculateLineEndingStyle(endLineEndingStyle, endPoint1A, endPoint1B, endPoint1C, endPoint1D, lineEndingInfo);
            appendLineEnding(endLineEndingStyle, linePath, endPoint1A, endPoint1B, endPoint1C, endPoint1D, lineEndingInfo);
        }
        if (startLineEndingStyle != k_2.NONE) {
            j0_2 lineEndingInfo = new j0_2(startPoint, mid1, annotThickness, zoom, startLineEndingStyle, k_2.NONE, true);
            lineEndingInfo.a(lineEndingInfo.g, lineEndingInfo.f);
            LineCreate.calculateLineEndingStyle(startLineEndingStyle, endPoint2A, endPoint2B, endPoint2C, endPoint2D, lineEndingInfo);
            appendLineEnding(startLineEndingStyle, linePath, endPoint2A, endPoint2B, endPoint2C, endPoint2D, lineEndingInfo);
        }

        // Endings are appended first, so the polyline starts its own contour with moveTo;
        // startPoint and endPoint hold the same values as the first and last entries of points.
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (i == 0) {
                linePath.moveTo(startPoint.x, startPoint.y);
            } else if (i == points.size() - 1) {
                linePath.lineTo(endPoint.x, endPoint.y);
            } else {
                linePath.lineTo(p.x, p.y);
            }
        }

        // The dash is set even when isDraw is 0, so linePaint carries it either way.
        linePaint.setPathEffect(dashPathEffect);

        if (isDraw != 0) {
            if (pdfViewCtrl.isCachedLayout) {
                // The shift by L0(canvasIndex) applies only while isCachedLayout is set. Restoring in finally
                // keeps the translation out of later drawing even if drawPath throws.
                canvas.save();
                try {
                    canvas.translate(0, -pdfViewCtrl.L0(canvasIndex));
                    canvas.drawPath(linePath, linePaint);
                } finally {
                    canvas.restore();
                }
            } else {
                canvas.drawPath(linePath, linePaint);
            }
        }
    }

    /**
     * Builds a path through points and closes it back to the first one, so (0,0),(10,0),(10,10)
     * form a triangle; an empty list returns after only resetting polylinePath.
     */
    public static void drawPolyline(@NonNull PDFViewCtrl pdfViewCtrl,
                                    int canvasIndex,
                                    @NonNull Canvas canvas,
                                    @NonNull ArrayList<PointF> points,
                                    @NonNull Path polylinePath,
                                    @NonNull Paint polylinePaint,
                                    int isFill,
                                    @NonNull Paint outlinePaint,
                                    int isStroke,
                                    @Nullable Matrix matrixInverse,
                                    @Nullable DashPathEffect dashPathEffect) {
        // origin marks whether moveTo has happened: null until the first point, then the point the
        // path closes back to.
        PointF origin = null;

        polylinePath.reset();
        for (PointF p : points) {
            if (origin != null) {
                polylinePath.lineTo(p.x, p.y);
            } else {
                polylinePath.moveTo(p.x, p.y);
                origin = p;
            }
        }
        if (origin == null) {
            return;
        }

        // A single point yields a moveTo and a lineTo to itself, a zero-length path.
        polylinePath.lineTo(origin.x, origin.y);

        // The dash goes on polylinePaint, which drawPathWithShadow uses as the fill paint;
        // outlinePaint keeps whatever path effect it already had.
        polylinePaint.setPathEffect(dashPathEffect);
        if (pdfViewCtrl.isCachedLayout) {
            canvas.save();
            try {
                canvas.translate(0, -pdfViewCtrl.L0(canvasIndex));
                drawPathWithShadow(canvas, polylinePath, polylinePaint, isFill, outlinePaint, isStroke, matrixInverse);
            } finally {
                canvas.restore();
            }
        } else {
            drawPathWithShadow(canvas, polylinePath, polylinePaint, isFill, outlinePaint, isStroke, matrixInverse);
        }
    }

    /**
     * Strokes then fills the same path, so when both run the fill covers the inner half of the
     * stroke and only the outer half stays visible.
     */
    public static void drawPathWithShadow(@NonNull Canvas canvas,
                                           @NonNull Path path,
                                           @NonNull Paint fillPaint,
                                           int isFill,
                                           @NonNull Paint outlinePaint,
                                           int isStroke,
                                           @Nullable Matrix matrix) {
        Path pathFinal = path;
        // With a matrix a transformed copy is drawn and the caller's path is left unchanged; with
        // null the path is drawn as is.
        if (matrix != null) {
            pathFinal = new Path();
            pathFinal.addPath(path, matrix);
        }
        // draw outline path first if stroke
        if (isStroke != 0) {
            canvas.drawPath(pathFinal, outlinePaint);
        }
        // draw fill path over the top
        if (isFill != 0) {
            canvas.drawPath(pathFinal, fillPaint);
        }
    }

    /**
     * Turns the polygon from CloudCreate.getClosedPoly into a chain of arcs: each edge is split
     * into equal arcs close to 6.5 × view zoom × zoom in length, each corner gets an arc whose
     * radius blends both neighbours and whose bulge follows the turn, and a final arc returns to
     * the path start. The zoom argument scales the arc size; values below 0.1 become 2.0.
     */
    public static void drawCloud(@NonNull PDFViewCtrl pdfViewCtrl,
                                 int canvasIndex,
                                 @NonNull Canvas canvas,
                                 @NonNull ArrayList<PointF> points,
                                 @NonNull Path cloudPath,
                                 @NonNull Paint cloudFillPaint,
                                 int isFill,
                                 @NonNull Paint cloudOutlinePaint,
                                 int isStroke,
                                 double zoom) {
        ArrayList<PointF> cloudSegments = CloudCreate.getClosedPoly(points);
        int size = cloudSegments.size();
        // Fewer than three entries leave the path as it was and draw nothing.
        if (size < 3) {
            return;
        }
        // cloud intensity
        if (zoom < 0.1) {
            zoom = 2.0;
        }
        // Example: view zoom 1 and zoom 2 give r 2 and intensity 13, the target arc length.
        double r = pdfViewCtrl.getZoom() * zoom;
        boolean isClockwise = CloudCreate.IsPolyWrapClockwise(cloudSegments);
        // m flips the sign of the turn test so corners are classified the same way for either
        // winding.
        double m = isClockwise ? -1 : 1;

        double intensity = 6.5 * r;
        PointF firstCorner = cloudSegments.get(0);
        // The first previousDelta runs from cloudSegments[size-2] to cloudSegments[0], giving the
        // first edge a predecessor for its cross product.
        PointF previousDelta = CloudCreate.subtract(cloudSegments.get(0), cloudSegments.get(size - 2));

        boolean started = false;
        boolean firstArcDirection = false;
        float endX = 0.0f;
        float endY = 0.0f;
        double lastArcAngle = 0.0;
        // r1 holds the current edge's arc length and r2 the previous edge's; both start at
        // intensity.
        double r1 = intensity;
        double r2 = intensity;
        // arc length of the first drawn segment, used to close the cloud
        double firstR = intensity;

        cloudPath.reset();

        for (int i = 0; i < size - 1; i++) {
            PointF startPoint = cloudSegments.get(i);
            PointF endpoint = cloudSegments.get(i + 1);
            PointF delta = CloudCreate.subtract(endpoint, startPoint);
            double len = delta.length();
            // Edges of length at most 0.0001220703125 are skipped so divide never gets a near-zero
            // length; they also leave previousDelta and lastArcAngle unchanged.
            if (len <= .0001220703125) {
                continue;
            }
            PointF direction = CloudCreate.divide(delta, len);
            // Example: length 40 with intensity 13 gives floor(40/13)=3 arcs of r1=13.33; an edge
            // shorter than intensity still gets one arc spanning its full length.
            int arcCount = (int) Math.max(Math.floor(len / intensity), 1);
            r2 = r1;
            r1 = len / arcCount;

            double angle = Math.atan2(direction.y, direction.x);

            // Arc ends fall at half-arc offsets along the edge: starting from start minus r1/2 and
            // stepping by r1 gives ends at start+6.67, start+20 and start+33.33 in the example
            // above.
            PointF localStartPoint = CloudCreate.subtract(startPoint, CloudCreate.multiply(direction, r1 * 0.5));
            double cross = CloudCreate.cross(previousDelta, delta);
            int startIndex;
            // The first drawn edge starts the path at start+r1/2 and skips arc 0, since there is
            // no earlier arc end to join; its turn direction and arc length are kept for the
            // closing arc.
            if (!started) {
                firstArcDirection = cross * m < 0.0;
                started = true;
                startIndex = 1;
                localStartPoint = CloudCreate.add(localStartPoint, CloudCreate.multiply(direction, r1));
                cloudPath.moveTo(localStartPoint.x, localStartPoint.y);
                endX = localStartPoint.x;
                endY = localStartPoint.y;
                firstCorner = localStartPoint;
                firstR = r1;
            } else {
                startIndex = 0;
            }

            // Arc 0 of a later edge spans the corner, so its radius is a quarter of the sum of
            // both arc lengths: 0.25*(13.33+10)=5.83 between arcs of 13.33 and 10.
            double localR = 0.25 * (r2 + r1);

            for (int j = startIndex; j < arcCount; j++) {
                // From the second arc on, the radius is half the edge's arc length and the angle
                // switches to this edge's direction; arc 0 keeps the previous edge's angle.
                if (j == 1) {
                    localR = 0.5 * r1;
                    lastArcAngle = CloudCreate.toDegreesMod360(angle);
                }
                localStartPoint = CloudCreate.add(localStartPoint, CloudCreate.multiply(direction, r1));
                boolean reverseArc;
                if (j == 0) {
                    // Only the corner arc can reverse, and only when cross times m is negative.
                    reverseArc = cross * m < 0.0;
                } else {
                    reverseArc = false;
                }

                PointF arcPoint = CloudCreate.arcTo(cloudPath, endX, endY, localR, localR, lastArcAngle, reverseArc, isClockwise, localStartPoint.x, localStartPoint.y);
                endX = arcPoint.x;
                endY = arcPoint.y;
            }
            // Kept for the next edge's corner arc and for the closing arc.
            lastArcAngle = CloudCreate.toDegreesMod360(angle);
            previousDelta = delta;
        }

        // If every edge was skipped, the path starts at cloudSegments[0] so the closing arc below
        // still has a start point.
        if (!started) {
            cloudPath.moveTo(firstCorner.x, firstCorner.y);
            endX = firstCorner.x;
            endY = firstCorner.y;
        }
        // The closing arc joins the last edge to the first drawn edge with the same blended radius
        // as corner arcs and ends exactly at the first path point.
        double lastRadius = 0.25 * (firstR + r1);
        CloudCreate.arcTo(cloudPath, endX, endY, lastRadius, lastRadius, lastArcAngle, firstArcDirection, isClockwise, firstCorner.x, firstCorner.y);
        // Only the fill slot's dash is cleared; the outline paint is drawn with whatever effect it
        // carries.
        cloudFillPaint.setPathEffect(null);
        if (pdfViewCtrl.isCachedLayout) {
            canvas.save();
            try {
                canvas.translate(0, -pdfViewCtrl.L0(canvasIndex));
                drawPathWithShadow(canvas, cloudPath, cloudFillPaint, isFill, cloudOutlinePaint, isStroke, null);
            } finally {
                canvas.restore();
            }
        } else {
            drawPathWithShadow(canvas, cloudPath, cloudFillPaint, isFill, cloudOutlinePaint, isStroke, null);
        }
    }

    /**
     * Builds the four corners from two opposite points and draws them as a cloud. strokePaint with
     * isStroke goes into drawCloud's fill slot and fillPaint with isFill into its outline slot, so
     * fillPaint is drawn first, strokePaint on top, and strokePaint's path effect is cleared.
     */
    public static void drawCloudRect(@NonNull PDFViewCtrl pdfViewCtrl,
                                     int canvasIndex,
                                     @NonNull Canvas canvas,
                                     @NonNull Path cloudPath,
                                     @NonNull PointF startPoint,
                                     @NonNull PointF endPoint,
                                     int isFill,
                                     int isStroke,
                                     @NonNull Paint fillPaint,
                                     @NonNull Paint strokePaint,
                                     double zoom) {
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(startPoint.x, startPoint.y));
        points.add(new PointF(startPoint.x, endPoint.y));
        points.add(new PointF(endPoint.x, endPoint.y));
        points.add(new PointF(endPoint.x, startPoint.y));
        drawCloud(pdfViewCtrl, canvasIndex, canvas, points, cloudPath, strokePaint, isStroke, fillPaint, isFill, zoom);
    }

    /**
     * Appends to path without resetting it, so each call redraws every segment added since the
     * caller's last reset, not only the new one.
     */
    public static void drawLine(@NonNull Canvas canvas,
                                @NonNull Path path,
                                float p1x,
                                float p1y,
                                float p2x,
                                float p2y,
                                @NonNull Paint paint) {
        path.moveTo(p1x, p1y);
        path.lineTo(p2x, p2y);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws one line through bounds chosen by directionType: 1 vertical through the centre, 2
     * horizontal, 3 from the (left, bottom) corner to (right, top), 4 the other diagonal, each
     * reaching lineThickness past the bounds. Other values draw nothing after resetting linePath.
     */
    public static void drawDirectionMarker(int directionType,
                                           float lineThickness,
                                           @NonNull Canvas canvas,
                                           @NonNull RectF bounds,
                                           @NonNull Path linePath,
                                           @NonNull Paint linePaint) {
        float h = bounds.centerX();
        float v = bounds.centerY();
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // dist normalises the diagonal deltas below; it is p0_2.A applied to the two diagonal
        // corners.
        double dist = p0_2.A(left, bottom, right, top);
        // extend the diagonal by the line thickness at both ends
        double xO = (left - right) / dist * lineThickness + left;
        double yO = (bottom - top) / dist * lineThickness + bottom;
        double xV = (right - left) / dist * lineThickness + right;
        double yV = (top - bottom) / dist * lineThickness + top;

        // adjTop holds the extended y on the bottom side and adjBottom the extended y on the top
        // side, so these names do not match their values.
        float adjLeft = (float)xO;
        float adjTop = (float)yO;
        float adjRight = (float)xV;
        float adjBottom = (float)yV;

        linePath.reset();
        if (directionType == 1) {
            // vertical
            drawLine(canvas, linePath, h, top - lineThickness, h, bottom + lineThickness, linePaint);
        } else  if (directionType == 2) {
            // horizontal
            drawLine(canvas, linePath, left - lineThickness, v, right + lineThickness, v, linePaint);
        } else  if (directionType == 3) {
            // ascending
            drawLine(canvas, linePath, adjLeft, adjTop, adjRight, adjBottom, linePaint);
        } else  if (directionType == 4) {
            // descending
            drawLine(canvas, linePath, adjLeft, adjBottom, adjRight, adjTop, linePaint);
        }
    }

    /**
     * Draws a filled dot at the centre of bounds, an arm to the right three quarters as long as
     * the larger side, and a second arm for the given rotation, leaving linePaint in STROKE style.
     * Example: 40×20 bounds give arms of length 30.
     */
    public static void drawRotationHandle(int annotRotation,
                                          float circleRadius,
                                          @NonNull Canvas canvas,
                                          @NonNull RectF bounds,
                                          @NonNull Path linePath,
                                          @NonNull Paint linePaint) {
        float h = bounds.centerX();
        float v = bounds.centerY();
        float dim = Math.max(bounds.width(), bounds.height()) / 4f * 3f;

        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(h, v, circleRadius, linePaint);

        linePaint.setStyle(Paint.Style.STROKE);

        linePath.reset();
        // horizontal line
        drawLine(canvas, linePath, h, v, h + dim, v, linePaint);
        // vertical line
        if (annotRotation == 90) {
            drawLine(canvas, linePath, h, v - dim, h, v, linePaint);
        } else if (annotRotation == 180) {
            drawLine(canvas, linePath, h - dim, v, h, v, linePaint);
        } else if (annotRotation == -90) {
            drawLine(canvas, linePath, h, v + dim, h, v, linePaint);
        }

        float handleX;
        float handleY;

        // Diagonal rotations place the arm end at angle annotRotation with y negated for the
        // downward axis; the 0*sin and 0*cos terms add nothing. Example: 45 with dim 30 ends near
        // (h+21.2, v-21.2). A value such as 0 or 270 draws only the rightward arm.
        if (annotRotation == 45 || annotRotation == 135 || annotRotation == 225 || annotRotation == -45) {
            handleX = (float) (h + 0 * Math.sin(Math.toRadians(annotRotation)) + dim * Math.cos(Math.toRadians(annotRotation)));
            handleY = (float) (v + 0 * Math.cos(Math.toRadians(annotRotation)) - dim * Math.sin(Math.toRadians(annotRotation)));
            drawLine(canvas, linePath, h, v, handleX, handleY, linePaint);
        }
    }
    /**
     * Draws each renderer in list order with the same matrix and offset, so later entries paint
     * over earlier ones.
     */
    public static void drawAll(@NonNull PDFViewCtrl pdfViewCtrl,
                               @NonNull Canvas canvas,
                               @NonNull ArrayList<AnnotRenderer> annotRenderers,
                               @NonNull Matrix matrix,
                               @NonNull PointF canvasOffset) {
        for (AnnotRenderer ar : annotRenderers) {
            ar.draw(canvas, pdfViewCtrl, matrix, canvasOffset);
        }
    }

    /**
     * Picks geometry by the style's ordinal, so reordering k_2's constants changes what each style
     * draws; null, ordinal 0 and ordinals above 9 add nothing.
     */
    public static void appendLineEnding(k_2 lineEndingStyle, Path gestureLinePath,
                                        PointF endPoint1A, PointF endPoint1B, PointF endPoint1C, PointF endPoint1D,
                                        j0_2 lineEndingInfo) {

        if (lineEndingStyle != null) {
            // cases follow the ordinal of the line ending style
            switch (lineEndingStyle.ordinal()) {
                // Ordinals 1 and 3 add the open stroke A-B-C.
                case 1:
                case 3:
                    gestureLinePath.moveTo(endPoint1A.x, endPoint1A.y);
                    gestureLinePath.lineTo(endPoint1B.x, endPoint1B.y);
                    gestureLinePath.lineTo(endPoint1C.x, endPoint1C.y);
                    break;

                // Ordinals 2 and 4 add the same A-B-C shape closed back to A.
                case 2:
                case 4:
                    gestureLinePath.moveTo(endPoint1A.x, endPoint1A.y);
                    gestureLinePath.lineTo(endPoint1B.x, endPoint1B.y);
                    gestureLinePath.lineTo(endPoint1C.x, endPoint1C.y);
                    gestureLinePath.lineTo(endPoint1A.x, endPoint1A.y);
                    break;

                // Ordinals 5 and 9 add the single segment A-B.
                case 5:
                case 9:
                    gestureLinePath.moveTo(endPoint1A.x, endPoint1A.y);
                    gestureLinePath.lineTo(endPoint1B.x, endPoint1B.y);
                    break;

                case 6:
                    // Adds a full circle of radius lineEndingInfo.b about lineEndingInfo.i as two
                    // 180-degree arcs in opposite directions, each starting a new contour because
                    // forceMoveTo is true.
                    float cloudR = (float) lineEndingInfo.b;
                    h2_2 center = lineEndingInfo.i;
                    float centerX = (float) center.a;
                    float centerY = (float) center.b;

                    float poff = -cloudR;
                    RectF rect = new RectF(poff, poff, cloudR, cloudR);
                    rect.offset(centerX, centerY);
                    gestureLinePath.arcTo(rect, 0, 180, true);
                    rect = new RectF(poff, poff, cloudR, cloudR);
                    rect.offset(centerX, centerY);
                    gestureLinePath.arcTo(rect, 0, -180, true);
                    break;
                case 7:
                    // Closed quadrilateral A-B-C-D.
                    gestureLinePath.moveTo(endPoint1A.x, endPoint1A.y);
                    gestureLinePath.lineTo(endPoint1B.x, endPoint1B.y);
                    gestureLinePath.lineTo(endPoint1C.x, endPoint1C.y);
                    gestureLinePath.lineTo(endPoint1D.x, endPoint1D.y);
                    gestureLinePath.lineTo(endPoint1A.x, endPoint1A.y);
                    break;
                case 8:
                    // Rectangle with A and B as opposite corners, added as its own closed contour.
                    gestureLinePath.addRect(new RectF(
                            endPoint1A.x,
                            endPoint1A.y,
                            endPoint1B.x,
                            endPoint1B.y), Path.Direction.CW);
                    break;
                default:
                    break;
            }
        }
    }

    public static void drawSelectionBox(@NonNull Paint paint,
                                        @NonNull Context context,
                                        @NonNull Canvas canvas,
                                        float left,
                                        float top,
                                        float right,
                                        float bottom,
                                        boolean hasPermission) {
        // Dash lengths and thickness go through g2_2.o with the context, and a new DashPathEffect
        // is created on every call.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{g2_2.o(context, 4.5f), g2_2.o(context, 2.5f)}, 0);
        paint.setStyle(Paint.Style.STROKE);
        float thickness = g2_2.o(context, 2.2f);
        float extraOffset = 1.5f * thickness;
        float halfThickness = thickness / 2;
        float offset;
        if (hasPermission) {
            paint.setColor(context.getResources().getColor(R.color.tools_annot_edit_line_shadow));
            paint.setStrokeWidth(thickness);
            paint.setPathEffect(null);
            offset = halfThickness;
        } else {
            // dashed and pushed further out when editing is not permitted
            offset = extraOffset + halfThickness;
            paint.setColor(context.getResources().getColor(R.color.tools_annot_edit_line_shadow_no_permission));
            // The dash is set only here; the permitted branch clears it, so a reused paint draws a
            // solid permitted box.
            paint.setPathEffect(dashPathEffect);
            paint.setStrokeWidth(thickness * 1.1f);
        }
        // Example with thickness 4: permitted, offset 2 gives the exact edges; not permitted,
        // offset 8 places the rectangle 6 outside each edge, with a 4.4-wide stroke and corner
        // radius 2 in both cases.
        canvas.drawRoundRect(new RectF(left - offset + halfThickness, top - offset + halfThickness,
                right + offset - halfThickness, bottom + offset - halfThickness), halfThickness, halfThickness, paint);
    }

}
