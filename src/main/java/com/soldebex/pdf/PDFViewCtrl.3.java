package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.google.android.gms.internal.ads.yg;
import com.soldebex.common.Matrix2D;
import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.Obj;
import app.util2.MessageHandler;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import render.RenderCache;
import request.RequestOptions;
import viewer.DocumentLoadCallback;

/**
 * Android view that shows a PDFDoc through a native view reached by the handle in l3; most calls
 * below forward to native methods that take that handle.
 */
public class PDFViewCtrl extends ViewGroup {
    public Bitmap H;
    public int J;
    public boolean J1;
    public int K;
    public float L1;
    public boolean O1;
    public boolean W1;
    public ArrayList d2;
    public m_2 f2;
    public float k1;
    public h0_2 k2;
    public float l1;
    public float m1;
    public float n1;
    public float o1;
    public float p1;
    public int r1;
    public boolean t0;
    public float u1;
    public float v1;
    public float w1;
    public com.soldebex.filters.b_2 x;
    public float x1;
    public ExternalAnnotManager y;
    public boolean y0;
    public final ReentrantLock D;
    public final PointF W;
    public final HashSet i0;
    public int U0;
    public int V0;
    public int W0;
    public int X0;
    public int a1;
    public int b1;
    public int d1;
    public int e1;
    public int f1;
    public final SparseArray i1;
    public final SparseArray j1;
    public boolean z2;
    public boolean I2;
    public final SparseIntArray J2;
    public final SparseIntArray K2;
    public boolean O2;
    public final Rect T2;
    public final Rect U2;
    public final Rect V2;
    public final Rect W2;
    public final Rect X2;
    public final Rect Y2;
    public final Rect Z2;
    public float d3;
    public float f3;
    public final j_2 h3;
    public boolean i3;
    public final MessageHandler s3;
    public final MessageHandler w3;
    public boolean i2;
    public final boolean M;
    public boolean I;
    public boolean N;
    public final SparseArray S2;
    public boolean y1;
    public boolean u0;
    public boolean U;
    public CopyOnWriteArrayList U1;
    public boolean c2;
    public double z1;
    public double A1;
    public int G3;
    public double B1;
    public double C1;
    public double E1;
    public double F1;
    public a0_2 l2;
    public y_2 n2;
    public final Paint F0;
    public int T;
    public final Paint H0;
    public final Paint J0;
    public PDFDoc w;
    public final m1_2 F;
    public final RenderCache G;
    public final OverScroller z;
    public boolean v0;
    public boolean s2;
    public final n0_2 u2;
    public final n1_2 C;
    public int v2;
    public int w2;
    public final p0_2 Q2;
    public long l3;

    public int getCurrentPage() {
        PDFDoc doc = this.w;
        if (doc == null) {
            return 0;
        }
        // During a page slide the sliding helper's target page is reported instead of asking the
        // native view.
        if (s2) {
            n0_2 sliding = this.u2;
            if (sliding.b) {
                return sliding.t;
            }
        }
        // The area scan is used only while a fling is running with M set, for W0 modes and facing
        // layouts; other layouts ask the native side for the current page.
        if (!z.isFinished() && M) {
            if (!W0(this.n2)) {
                y_2 mode = this.n2;
                boolean facing = mode == y_2.FACING || mode == y_2.FACING_CONT || mode == y_2.FACING_COVER
                        || mode == y_2.FACING_COVER_CONT || mode == y_2.FACING_VERT || mode == y_2.FACING_COVER_VERT;
                if (!facing) {
                    return GetCurrentPage(l3);
                }
            }
            // While a fling is running, pick the page covering the largest visible area
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            double left = scrollX;
            double top = scrollY;
            double[] rects = x(left, top, U0 + scrollX, V0 + scrollY);
            if (rects != null && rects.length != 0) {
                // Page rects come in groups of five doubles: page number, then left, top, right
                // and bottom in canvas coordinates.
                int count = rects.length / 5;
                int bestPage = 0;
                double bestArea = 0.0;
                for (int index = 0; index < count; index++) {
                    int base = index * 5;
                    double pageLeft = rects[base + 1];
                    double pageTop = rects[base + 2];
                    double pageRight = rects[base + 3];
                    double pageBottom = rects[base + 4];
                    // Clamp each page rect to the visible window, e.g. a 1000x800 view at scroll 0
                    // and a page spanning y 600..1400 keeps y 600..800, for an area of 200 * 1000
                    // = 200000.
                    if (pageLeft < left) {
                        pageLeft = left;
                    }
                    if (pageTop < top) {
                        pageTop = top;
                    }
                    double right = U0 + scrollX;
                    if (pageRight > right) {
                        pageRight = right;
                    }
                    double bottom = V0 + scrollY;
                    if (pageBottom > bottom) {
                        pageBottom = bottom;
                    }
                    double area = (pageBottom - pageTop) * (pageRight - pageLeft);
                    if (area < 0.0) {
                        area = -area;
                    }
                    // Strict comparison keeps the earlier page on a tie; if no page has a positive
                    // area, bestPage stays 0.
                    if (area > bestArea) {
                        bestPage = (int) rects[base];
                        bestArea = area;
                    }
                }
                // The rect data may name a page beyond the document, so the result is capped at
                // the page count.
                return bestPage > getPageCount() ? getPageCount() : bestPage;
            }
        }
        return GetCurrentPage(l3);
    }

    public Matrix2D getDeviceTransform() {
        long handle = GetDeviceTransform(l3, -1);
        return new Matrix2D(handle);
    }

    public int getHScrollPos() {
        if (I2) {
            return u1();
        }
        return getScrollX();
    }

    public String getNextRedoInfo() {
        ExternalAnnotManager manager = y;
        if (manager != null) {
            return ExternalAnnotManager.GetNextRedoInfo(manager.w);
        }
        return GetNextRedoInfo(l3);
    }

    public String getNextUndoInfo() {
        ExternalAnnotManager manager = y;
        if (manager != null) {
            return ExternalAnnotManager.GetNextUndoInfo(manager.w);
        }
        return GetNextUndoInfo(l3);
    }

    public com.soldebex.pdf.ocg.Context getOCGContext() {
        long handle = GetOCGContext(l3);
        return handle == 0L ? null : new com.soldebex.pdf.ocg.Context(handle, this);
    }

    public y_2 getPagePresentationMode() {
        y_2 mode = this.n2;
        // The three vertical modes are answered from the n2 field; any other mode is read from the
        // native view and mapped through y_2.G.
        if (mode != null && (mode == y_2.SINGLE_VERT || mode == y_2.FACING_VERT || mode == y_2.FACING_COVER_VERT)) {
            return mode;
        }
        int value = GetPagePresentationMode(l3);
        return (y_2) y_2.G.get(value);
    }

    public int getSlidingScrollX() {
        n0_2 sliding = this.u2;
        return sliding.b ? sliding.H : 0;
    }

    public int getSlidingScrollY() {
        n0_2 sliding = this.u2;
        return sliding.b ? sliding.I : 0;
    }

    public int getVScrollPos() {
        if (I2) {
            return v1();
        }
        return getScrollY();
    }

    public int[] getVisiblePagesInTransition() {
        n0_2 sliding = this.u2;
        if (sliding.b) {
            // Without I2, b1 and f1 stand in for the scroll position on an axis where the viewport
            // extent differs from the content extent.
            int posX = U0 != W0 && !I2 ? b1 : getScrollX();
            int posY = V0 != X0 && !I2 ? f1 : getScrollY();
            int canvasId;
            if (v(n2)) {
                canvasId = v0(posY);
            } else {
                canvasId = v0(posX);
            }
            int previousCanvas = sliding.o(canvasId);
            int nextCanvas = sliding.r(canvasId);
            ArrayList<Integer> pages = new ArrayList<>();
            // Pages from the previous, current and next canvas are merged in that order, and each
            // page keeps only its first position.
            for (Integer page : (ArrayList<Integer>) y0(previousCanvas)) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
            for (Integer page : (ArrayList<Integer>) y0(canvasId)) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
            for (Integer page : (ArrayList<Integer>) y0(nextCanvas)) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
            int[] result = new int[pages.size()];
            Iterator<Integer> iterator = pages.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                result[index] = iterator.next();
                index++;
            }
            return result;
        }
        return GetVisiblePages(l3);
    }

    public final boolean i1() {
        if (W0(n2)) {
            return false;
        }
        boolean vertical = v(n2);
        n0_2 sliding = this.u2;
        if (vertical) {
            // The extent comparison uses the axis the layout scrolls along: height (V0 vs X0) for
            // vertical modes, width (U0 vs W0) otherwise.
            return sliding.b || I2 || V0 == X0;
        }
        return sliding.b || I2 || U0 == W0;
    }

    public final void drawFullResTileForCanvas(Canvas canvas, int canvasId) {
        m1_2 tileCache = F;
        Rect pageRect = V2;
        Rect visibleRect = T2;
        Rect localClip = W2;
        Rect clippedRect = U2;
        try {
            int scrollX0 = getScrollX();
            int scrollY0 = getScrollY();
            visibleRect.set(scrollX0, scrollY0, U0 + scrollX0, V0 + scrollY0);
            // A canvas with no stored page rects draws nothing.
            double[] rects = (double[]) S2.get(canvasId);
            if (rects == null || rects.length == 0) {
                return;
            }
            int length = rects.length;
            boolean vertical = v(n2);
            int canvasOffsetX;
            if (vertical) {
                canvasOffsetX = 0;
            } else {
                canvasOffsetX = J0(canvasId);
            }
            int scrollY = getScrollY();
            int canvasOffsetY;
            if (vertical) {
                canvasOffsetY = J0(canvasId);
            } else {
                canvasOffsetY = 0;
            }
            int scrollX = getScrollX();
            n0_2 sliding = this.u2;
            int slidingCanvas = sliding.z;
            int shiftX;
            int shiftY;
            if (I2) {
                int baseX;
                int baseY;
                if (canvasId == slidingCanvas) {
                    if (vertical) {
                        baseX = sliding.H;
                        baseY = 0;
                    } else {
                        baseY = sliding.I;
                        baseX = 0;
                    }
                } else if (canvasId >= slidingCanvas) {
                    baseX = 0;
                    baseY = 0;
                } else if (vertical) {
                    // A canvas before the sliding canvas is shifted to its far end, so its last
                    // screenful shows; the shift never goes below 0.
                    baseX = Math.max(0, F(rects) - U0);
                    baseY = 0;
                } else {
                    baseY = Math.max(0, e(rects) - V0);
                    baseX = 0;
                }
                if (canvasId != slidingCanvas) {
                    // A stored offset for this canvas wins over the computed one
                    shiftX = J2.get(canvasId, Integer.MIN_VALUE);
                    shiftY = K2.get(canvasId, Integer.MIN_VALUE);
                    // Integer.MIN_VALUE marks "no stored offset". Only the cross-axis offset can
                    // come from J2 or K2; the scroll-axis shift is always the computed one.
                    if (vertical) {
                        shiftY = baseY;
                        if (shiftX == Integer.MIN_VALUE) {
                            shiftX = baseX;
                        }
                    } else {
                        if (shiftY == Integer.MIN_VALUE) {
                            shiftY = baseY;
                        }
                        shiftX = baseX;
                    }
                } else {
                    shiftX = baseX;
                    shiftY = baseY;
                }
            } else if (!sliding.B && !sliding.C && !sliding.D || canvasId != slidingCanvas) {
                shiftX = 0;
                shiftY = 0;
            } else {
                shiftX = sliding.H;
                shiftY = sliding.I;
            }
            Rect canvasRect = Y2;
            if (vertical) {
                canvasRect.set(scrollX, canvasOffsetY, U0 + scrollX, V0 + canvasOffsetY);
            } else {
                canvasRect.set(canvasOffsetX, scrollY, U0 + canvasOffsetX, V0 + scrollY);
            }
            for (int index = 0; index < length; index += 5) {
                int page = (int) rects[index];
                int left = canvasRect.left;
                int top = canvasRect.top;
                // Left and top are rounded to the nearest pixel while right and bottom are
                // truncated, so a page edge of 10.6 .. 99.9 maps to 11 .. 99.
                clippedRect.set((int) (rects[index + 1] + 0.5) + left - shiftX, (int) (rects[index + 2] + 0.5) + top - shiftY,
                        (int) rects[index + 3] + left - shiftX, (int) rects[index + 4] + top - shiftY);
                pageRect.set(clippedRect);
                if (!clippedRect.intersect(visibleRect)) {
                    continue;
                }
                // Tiles are placed in page-local coordinates, so the clip is moved into the page's
                // own origin before testing tiles.
                localClip.set(clippedRect.left - pageRect.left, clippedRect.top - pageRect.top,
                        clippedRect.right - pageRect.left, clippedRect.bottom - pageRect.top);
                Rect tileRect = X2;
                for (j1_2 tile : (Collection<j1_2>) tileCache.i(page, 0).a.values()) {
                    int tileX = tile.e;
                    int tileY = tile.f;
                    tileRect.set(tileX, tileY, tile.b + tileX, tile.c + tileY);
                    if (tileRect.intersect(localClip)) {
                        l(canvas, tile, 0, 0);
                    }
                }
                for (j1_2 tile : (Collection<j1_2>) tileCache.i(page, 1).a.values()) {
                    int tileX = tile.e;
                    int tileY = tile.f;
                    tileRect.set(tileX, tileY, tile.b + tileX, tile.c + tileY);
                    // Layer 1 tiles whose id is in i0 are skipped; layer 0 tiles are never
                    // filtered this way.
                    if (tileRect.intersect(localClip) && !i0.contains(tile.a)) {
                        l(canvas, tile, 0, 0);
                    }
                }
            }
            if (!I2 && (shiftX > 0 || shiftY > 0)) {
                // Fill the gap left behind the shifted canvas
                Rect gapRect = Z2;
                if (vertical) {
                    gapRect.set(0, canvasOffsetY - shiftY, U0, canvasOffsetY);
                } else {
                    gapRect.set(canvasOffsetX - shiftX, 0, canvasOffsetX, V0);
                }
                canvas.drawRect(gapRect, H0);
            }
        } catch (Exception e) {
            Log.e("PDFNet", "drawFullResTileForCanvas error for canvas " + canvasId + ": " + e.toString());
        }
    }

    public final boolean j1(MotionEvent event, float velocityX, float velocityY) {
        // When C reports state 1 the fling is consumed without scrolling.
        if (C.c() == 1) {
            return true;
        }
        int currentScrollX = getScrollX();
        n0_2 sliding = this.u2;
        // The scroll position at fling start is stored on the sliding helper before it may take
        // over the fling.
        sliding.M = currentScrollX;
        sliding.N = getScrollY();
        if (sliding.b && w != null) {
            return sliding.d(velocityX, velocityY);
        }
        h0_2 toolManager = this.k2;
        if (toolManager != null && toolManager.onUp(event, b0_2.FLING)) {
            return true;
        }
        if (w != null) {
            if (s2 && !W0(n2) && p1()) {
                return true;
            }
            int maxX = W0 - U0;
            int maxY = X0 - V0;
            double absX = Math.abs(velocityX);
            double absY = Math.abs(velocityY);
            // Mostly vertical flings do not move horizontally
            double adjustedX = absX < absY * 1.5 ? 0.0 : velocityX;
            // Velocity is scaled by 0.75 and negated for the scroller, since content moves against
            // the finger; e.g. vx 900 with vy 800 gives 0 horizontally, because 900 < 1200.
            float flingX = (float) (adjustedX * 0.75);
            double adjustedY = velocityY;
            float flingY = (float) (adjustedY * 0.75);
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            if (v(n2)) {
                if (I2) {
                    e1 = J0(getCurCanvasId());
                }
                // The scroll position is made relative to the current canvas by removing the
                // canvas offset, so the fling bounds 0..content minus viewport apply per canvas.
                if (scrollY >= e1 && i1()) {
                    scrollY -= e1;
                }
            } else {
                if (I2) {
                    a1 = J0(getCurCanvasId());
                }
                if (scrollX >= a1 && i1()) {
                    scrollX -= a1;
                }
            }
            OverScroller scroller = this.z;
            scroller.fling(scrollX, scrollY, -(int) flingX, -(int) flingY, 0, maxX, 0, maxY);
            if (M) {
                int deltaX = scroller.getFinalX() - scroller.getStartX();
                int deltaY = scroller.getFinalY() - scroller.getStartY();
                try {
                    // The native view is told the whole fling distance up front; any error from it
                    // is ignored so the fling still animates.
                    OnScroll(l3, deltaX, deltaY, false);
                } catch (Exception e) {}
                z1();
            }
            invalidate();
        }
        // Every path returns true, so the fling event is always reported as consumed.
        return true;
    }

    public final boolean k1(ScaleGestureDetector detector) {
        J1 = false;
        // With z2 off, scaling never starts and the detector gets false.
        if (!z2) {
            return false;
        }
        boolean blocked = false;
        if (s2 && !W0(n2)) {
            n0_2 sliding = this.u2;
            if (sliding.b && w != null) {
                h0_2 toolManager;
                // Scaling is refused during a slide if an annotation is being created (with O2
                // set), the slide has moved n or more, or c is set.
                if (O2 && (toolManager = this.k2) != null && toolManager.isCreatingAnnotation()
                        || !(Math.abs(sliding.v) < sliding.n) || sliding.c) {
                    blocked = true;
                } else {
                    H(F0(detector.getFocusX(), detector.getFocusY()));
                    sliding.d = true;
                }
            }
        }
        if (blocked) {
            return false;
        }
        Q2.f();
        h0_2 toolManager = this.k2;
        if (toolManager != null && toolManager.onScaleBegin(detector.getFocusX(), detector.getFocusY())) {
            u0 = true;
            return true;
        }
        if (w != null) {
            U();
            J = 1;
            K = getPageCount();
            if (!W0(n2)) {
                int canvasId = GetCurCanvasId(l3);
                double[] rects = GetPageRectsOnCanvas(l3, canvasId);
                if (rects.length > 0) {
                    J = (int) rects[0];
                    // J and K become the first and last page on the current canvas; the last page
                    // number sits at the start of the final group of five.
                    K = (int) rects[rects.length - 5];
                }
            }
            I = true;
            G(detector.getFocusX(), detector.getFocusY());
            L1 = -1.0F;
            t0 = false;
            w1 = -1.0F;
            x1 = -1.0F;
            Handler handler = this.w3;
            // Any pending message 0 is dropped first, so only one delayed message is queued per
            // scale start.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000L);
        }
        return true;
    }

    public final void l1(MotionEvent event, b0_2 priorEvent) {
        n0_2 sliding = this.u2;
        boolean handled;
        if (sliding.b && w != null) {
            handled = sliding.d(0.0F, 0.0F);
            priorEvent = b0_2.PAGE_SLIDING;
        } else {
            handled = false;
        }
        h0_2 toolManager = this.k2;
        // z1 runs only after a scroll, and only when neither the tool manager nor the sliding
        // helper handled the up event.
        if ((toolManager != null ? !toolManager.onUp(event, priorEvent) : !handled) && priorEvent == b0_2.SCROLLING) {
            z1();
        }
    }

    public final void setDocHelper(PDFDoc doc, boolean nativeDocSet) throws PDFNetException {
        // Cached tiles are cleared under lock D so that rendering holding the same lock cannot see
        // tiles of the previous document.
        T();
        ReentrantLock lock = D;
        lock.lock();
        try {
            F.k(2);
            G.clear();
        } finally {
            lock.unlock();
        }
        if (!nativeDocSet) {
            try {
                SetDoc(l3, doc.w);
                this.w = doc;
            } catch (Exception e) {
                this.w = null;
                invalidate();
                // On native failure the view is left with no document and redrawn before the error
                // is rethrown.
                throw new PDFNetException("", 0L, "PDFViewCtrl.java", "setDocHelper", e.getMessage());
            }
        } else {
            this.w = doc;
        }
        // Also reached when nativeDocSet is true and doc is null.
        if (this.w == null) {
            throw new PDFNetException("", 0L, "PDFViewCtrl.java", "setDocHelper", "PDFDoc is null");
        }
        X();
        h0_2 toolManager = this.k2;
        if (toolManager != null) {
            i2 = true;
            toolManager.onControlReady();
        }
        c2 = true;
        N = true;
        y1 = true;
        requestLayout();
    }

    public final DocumentConversion m1(Uri uri, yg options) {
        boolean isContent = "content".equals(uri.getScheme());
        long noOptions = 0L;
        DocumentConversion conversion;
        if (isContent) {
            // For content URIs the filter is stored in x, so it stays referenced from this view
            // after the method returns.
            com.soldebex.filters.b_2 filter = x = new com.soldebex.filters.b_2(getContext(), uri, 0);
            long optionsHandle = options != null ? options.a() : noOptions;
            conversion = new DocumentConversion(Convert.UniversalConversionWithFilter(filter.w, optionsHandle));
        } else {
            String path = uri.getPath();
            // A file path that does not exist returns null without opening anything.
            if (!new File(path).exists()) {
                return null;
            }
            long optionsHandle = options != null ? options.a() : noOptions;
            conversion = new DocumentConversion(Convert.UniversalConversion(path, optionsHandle));
        }
        n1(conversion);
        C(h3);
        return conversion;
    }

    public final void n(a0_2 mode, boolean force) {
        if (getPageViewMode() != mode || force) {
            OverScroller scroller = this.z;
            // A running fling is stopped, and the native scroll position is brought in line with
            // the view before the mode changes.
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
                if (M && w != null) {
                    int scrollX = getScrollX();
                    int scrollY = getScrollY();
                    if (v(n2)) {
                        if (I2) {
                            e1 = J0(getCurCanvasId());
                        }
                        if (scrollY >= e1 && i1()) {
                            scrollY -= e1;
                        }
                    } else {
                        if (I2) {
                            a1 = J0(getCurCanvasId());
                        }
                        if (scrollX >= a1 && i1()) {
                            scrollX -= a1;
                        }
                    }
                    // Any difference between the canvas-relative position and the native position
                    // is applied as a single scrollBy.
                    int deltaX = scrollX - u1();
                    int deltaY = scrollY - v1();
                    if (deltaX != 0 || deltaY != 0) {
                        scrollBy(deltaX, deltaY);
                    }
                }
            }
            SetPageViewMode(l3, mode.w);
            this.l2 = mode;
            requestLayout();
            if (w != null && G3 == 2) {
                double zoom = getZoom();
                B1 = e1();
                C1 = b(B1);
                double minZoom;
                double maxZoom;
                if (I2) {
                    minZoom = this.z1 * E1;
                    maxZoom = A1 * F1;
                } else {
                    minZoom = this.z1 * B1;
                    maxZoom = C1 * A1;
                }
                // When the zoom falls outside the new limits, O1 applies the limit and the method
                // returns, so M and scrollTo are skipped on that path.
                if (zoom < minZoom) {
                    O1(minZoom);
                    return;
                }
                if (zoom > maxZoom) {
                    O1(maxZoom);
                    return;
                }
            }
            M();
            scrollTo(u1(), v1());
        }
    }

    public final void n1(DocumentConversion conversion) {
        v2 = 0;
        w2 = 0;
        W();
        try {
            OpenUniversalDocumentNoDoc(l3, conversion.w);
            Q2.a = conversion;
            W1 = true;
        } catch (Exception e) {
            // Open failures are reported to listeners as FAILED with page 0 and the exception
            // message; nothing is rethrown.
            CopyOnWriteArrayList listeners = U1;
            if (listeners != null) {
                for (p_2 listener : (CopyOnWriteArrayList<p_2>) listeners) {
                    r_2 state = r_2.FAILED;
                    String message = e.getMessage();
                    ((DocumentLoadCallback) listener).onDocumentLoadEvent(state, 0, message);
                }
            }
        }
        requestLayout();
    }

    public final void o1(String url, String cacheFile, String password, RequestOptions options) {
        v2 = 0;
        w2 = 0;
        W();
        try {
            long optionsHandle = options == null ? 0L : ((Obj) options.obj).a;
            // The native call gets empty strings instead of null for the cache file and password.
            String cachePath = cacheFile == null ? "" : cacheFile;
            String pass = password == null ? "" : password;
            OpenURL(l3, url, cachePath, pass, optionsHandle);
            W1 = true;
        } catch (Exception e) {
            CopyOnWriteArrayList listeners = U1;
            if (listeners != null) {
                for (p_2 listener : (CopyOnWriteArrayList<p_2>) listeners) {
                    r_2 state = r_2.FAILED;
                    String message = e.getMessage();
                    ((DocumentLoadCallback) listener).onDocumentLoadEvent(state, 0, message);
                }
            }
        }
    }
}
