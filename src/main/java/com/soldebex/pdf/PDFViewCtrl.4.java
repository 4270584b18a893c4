package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.OverScroller;
import com.soldebex.filters.viewFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class PDFViewCtrl extends ViewGroup {
    public static boolean debugDrawBounds = false;
    public static boolean debugLogging = false;
    public Bitmap cacheBitmap;
    public ArrayList scrollListeners;
    public ArrayList annotationListeners;
    public PageRenderer actionListener;
    public DoubleTapListener annotPainterListener;
    public float zoom;
    public float baseZoom;
    public viewFilter fileFilter;
    public final ReentrantLock docLock;
    public final ReentrantLock bitmapLock;
    public final SparseArray pageCacheMap;
    public final HashSet hiddenAnnots;
    public int viewWidth;
    public int viewHeight;
    public int contentWidth;
    public int contentHeight;
    public int cachedPageX;
    public int horizontalOffset;
    public int lastHorizontalScroll;
    public int cachedPageY;
    public int minimumScrollableHeight;
    public int verticalOffset;
    public int canvasGap;
    public final RectF pageMarginsRect;
    public final SparseArray pageRects;
    public boolean controlReady;
    public boolean isCachedLayout;
    public final android.graphics.Rect visibleRect;
    public final android.graphics.Rect tileBounds;
    public final android.graphics.Rect tileRect;
    public final android.graphics.Rect dstRect;
    public final android.graphics.Rect mAnnotRect;
    public final RectF scratchRectF;
    public final RectF pageRectF;
    public final RectF canvasRectF;
    public float fitZoom;
    public float maxScale;
    public float lastTouchY;
    public boolean hasTilingRegion;
    public final Handlers.MessageHandler messageHandler2;
    public final Handlers.MessageHandler animationHandler;
    public boolean isDirty;
    public boolean highlightFields;
    public boolean isAnimating;
    public boolean drawAnnotations;
    public int currentPageNumber;
    public PageRefViewMode defaultPageRefViewMode;
    public double minZoom;
    public PageTurnState pageInfoProvider;
    public PagePresentationMode pagePresentationMode;
    public final tileType[] tileArray;
    public final ArrayList clearables;
    public final Paint paint;
    public final Paint backgroundPaint;
    public final Paint boundingBoxPaint;
    public final Paint debugPaintB;
    public final Paint debugPaintC;
    public final Paint debugPaintD;
    public PDFDoc document;
    public final TileCache tileCache;
    public final OverScroller scroller;
    public final Matrix bitmapMatrix;
    public final Matrix matrix;
    public final RectF drawRect;
    public final RectF drawRectF;
    public boolean isHorizontalLayout;
    public boolean builtInSliding;
    public final PageViewState mSlidingState;
    public final ZoomAnimator mTouchState;
    public final RenderState renderState;
    public long docHandle;

    @Override
    public final void onDraw(final Canvas canvas) {
        if (PDFViewCtrl.this.document == null) {
            return;
        }
        // Tracks whether docLock is still held, so the finally block unlocks only once after the
        // explicit unlock further down.
        boolean locked = false;
        try {
            this.docLock.lock();
            locked = true;

            int scrollX;
            int scrollY;
            boolean vert = PDFViewCtrl.isVerticalMode(PDFViewCtrl.this.pagePresentationMode);
            int curCanvasId = this.getCurCanvasId();
            scrollX = PDFViewCtrl.this.getScrollX();
            scrollY = PDFViewCtrl.this.getScrollY();

            // With a facing offset, the scroll position is made relative to the current page. With
            // a cached layout, the offset is re-read for the current canvas on every frame.
            if (this.hasFacingOffset()) {
                if (vert) {
                    if (isCachedLayout) {
                        PDFViewCtrl.this.verticalOffset = PDFViewCtrl.this.getPageOffset(curCanvasId);
                    }
                    scrollY -= PDFViewCtrl.this.verticalOffset;
                } else {
                    if (isCachedLayout) {
                        PDFViewCtrl.this.horizontalOffset = PDFViewCtrl.this.getPageOffset(curCanvasId);
                    }
                    scrollX -= PDFViewCtrl.this.horizontalOffset;
                }
            }

            // State 1 draws the zoom animator's scaled pages instead of tiles. State 2 frees the
            // cached page rects listed in clearables.
            int scaleState = mTouchState.getState();
            // state 2: release the cached page rects of the cleared pages
            if (scaleState == 2) {
                this.renderState.cancel();
                for (Integer key : (ArrayList<Integer>) this.clearables) {
                    int i = key;
                    android.graphics.Rect r = (android.graphics.Rect) this.pageCacheMap.get(i, null);
                    if (r != null) {
                        // Rects come from the shared pool, so they go back to it before the map
                        // entry is removed.
                        TileRectPool.getInstance().recycle(r);
                        this.pageCacheMap.remove(i);
                    }
                }
            }

            // Posts message 0 at most once; the hasMessages check stops every frame from queueing
            // another copy.
            if (!isPinching() && !highlightFields && !messageHandler2.hasMessages(0)) {
                messageHandler2.sendEmptyMessage(0);
            }

            tileType cachedKeyPageTile = (tileType) this.tileCache.canvasTiles.get(curCanvasId);

            // In continuous mode a missing key tile stays null, which leads to the drawTileRegion
            // fallback after the loop. Other modes load the canvas first and look it up again.
            if (cachedKeyPageTile == null) {
                if (!isContinuousMode(this.pagePresentationMode)) {
                    int keyCanvasId = this.getCurCanvasId();
                    SparseArray m = this.tileCache.canvasTiles;
                    if (m.get(keyCanvasId) == null) {
                        this.tileCache.loadCanvas(keyCanvasId);
                    }
                    cachedKeyPageTile = (tileType) m.get(curCanvasId);
                }
            }

            int count;

            // tileArray gets at most one entry here, so count is 0 or 1.
            if (cachedKeyPageTile != null) {
                int i = 0;
                tileArray[i] = cachedKeyPageTile;
                count = 1;
            } else {
                count = 0;
            }

            boolean decoderWasStarted = false;

            // While sliding, the current page and its neighbours are drawn directly.
            // decoderWasStarted then makes the tile loop skip its own coverage work.
            if (PageViewState.isActive(mSlidingState)) {
                int curCanvasIdCopy = PageViewState.getCurrentPage(mSlidingState);
                if (PageViewState.usesScrollPosition(mSlidingState)) {
                    if (vert) {
                        int py;
                        if (viewHeight != contentHeight && !isCachedLayout) {
                            py = canvasGap;
                        } else {
                            py = PDFViewCtrl.this.getScrollY();
                        }

                        // The page is the one under the view's middle. For example, viewHeight
                        // 1000 with py 2400 looks up canvas position 2900.
                        curCanvasIdCopy = PDFViewCtrl.this.getPageAtCanvas((viewHeight / 2) + py);
                    } else {
                        int px;
                        if (viewWidth != contentWidth && !isCachedLayout) {
                            px = lastHorizontalScroll;
                        } else {
                            px = PDFViewCtrl.this.getScrollX();
                        }

                        curCanvasIdCopy = PDFViewCtrl.this.getPageAtCanvas((viewWidth / 2) + px);
                    }
                }

                boolean slidingPageDrawn = drawPage(canvas, curCanvasIdCopy, !highlightFields);

                if (!this.tileCache.isDisabled()) {
                    this.drawFullResTileForCanvas(canvas, curCanvasIdCopy);
                }

                if (PageViewState.hasPrevPage(mSlidingState, curCanvasIdCopy, curCanvasIdCopy)) {
                    int prevPage = PageViewState.getPrevPage(mSlidingState, curCanvasIdCopy);
                    slidingPageDrawn |= drawPage(canvas, prevPage, !highlightFields);

                    if (!this.tileCache.isDisabled()) {
                        this.drawFullResTileForCanvas(canvas, prevPage);
                    }
                }

                if (PageViewState.hasNextPage(mSlidingState, curCanvasIdCopy, curCanvasIdCopy)) {
                    int nextPage = PageViewState.getNextPage(mSlidingState, curCanvasIdCopy);
                    slidingPageDrawn |= drawPage(canvas, nextPage, !highlightFields);

                    if (!this.tileCache.isDisabled()) {
                        this.drawFullResTileForCanvas(canvas, nextPage);
                    }
                }

                // If none of the sliding pages could be drawn, the render state is switched off.
                if (!slidingPageDrawn) {
                    RenderState.setActive(renderState, false);
                }
                decoderWasStarted = true;
            }

            // These locals shadow the fields and stay 0 unless a facing offset applies.
            int horizontalOffset = 0;
            int verticalOffset = 0;

            if (this.hasFacingOffset()) {
                if (PDFViewCtrl.isVerticalMode(this.pagePresentationMode)) {
                    if (isCachedLayout) {
                        PDFViewCtrl.this.verticalOffset = PDFViewCtrl.this.getPageOffset(curCanvasId);
                    }
                    verticalOffset = PDFViewCtrl.this.verticalOffset;
                } else {
                    if (isCachedLayout) {
                        PDFViewCtrl.this.horizontalOffset = PDFViewCtrl.this.getPageOffset(curCanvasId);
                    }
                    horizontalOffset = this.horizontalOffset;
                }
            }

            if (this.highlightFields) {
                this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, false);
                this.pageCacheMap.clear();
            }

            // State 1 skips the tile loop entirely; the zoom branch below draws the pages.
            if (scaleState == 1) {
                count = 0;
            }

            for (int n = 0; n < count; n++) {
                cachedKeyPageTile = tileArray[n];

                boolean pendingDrawPage;

                // A disabled tile cache, or pages already drawn while sliding, leave no tile
                // coverage to measure.
                if (this.tileCache.isDisabled() || decoderWasStarted) {
                    pendingDrawPage = true;
                } else {
                    // The visible area in content coordinates, shifted by any facing offset
                    // applied above.
                    visibleRect.set(scrollX, scrollY, viewWidth + scrollX, viewHeight + scrollY);

                    // With highlightFields, tiles are offset by the negative scroll instead of the
                    // page offset.
                    if (highlightFields) {
                        horizontalOffset = -scrollX;
                        verticalOffset = -scrollY;
                    }
                    double rectList[] = getPageRects(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom);
                    int maxRect = rectList.length;
                    pendingDrawPage = false;
                    // each entry holds page, left, top, right, bottom
                    for (int rectPos = 0; rectPos < maxRect; rectPos += 5) {
                        int pageToDraw = (int) rectList[rectPos];
                        tileBounds.set((int) (rectList[rectPos + 1] + 0.5),
                                (int) (rectList[rectPos + 2] + 0.5),
                                (int) (rectList[rectPos + 3] + 0.5),
                                (int) (rectList[rectPos + 4] + 0.5));

                        // intersect() clips tileBounds in place, so tileRect keeps the unclipped
                        // page rect.
                        tileRect.set(tileBounds);
                        if (tileBounds.intersect(visibleRect)) {

                            // The visible part of the page in page-local coordinates. For example,
                            // a page left edge at 100 with the visible area starting at 250 gives
                            // a left of 150.
                            dstRect.set(tileBounds.left - tileRect.left, tileBounds.top - tileRect.top,
                                    tileBounds.right - tileRect.left,
                                    tileBounds.bottom - tileRect.top);
                            // Coverage is judged by area. The areas of tiles that overlap each
                            // other are added twice, so the sum can exceed the real coverage.
                            int spaceToFill = tileBounds.width() * tileBounds.height();
                            int spaceCovered = 0;

                            Iterator it = this.tileCache.getLayer(pageToDraw, 0).tiles.values().iterator();
                            tileEntry ent;
                            while (it.hasNext()) {
                                ent = (tileEntry) it.next();
                                mAnnotRect.set(ent.x, ent.y, ent.x + ent.width, ent.y + ent.height);
                                if (mAnnotRect.intersect(dstRect)) {
                                    spaceCovered += mAnnotRect.width() * mAnnotRect.height();
                                    this.drawTile(canvas, ent, horizontalOffset, verticalOffset);
                                }
                            }
                            // Annotation tiles are drawn without an intersection test and do not
                            // count toward coverage. Tiles whose key is in hiddenAnnots are
                            // skipped.
                            it = ((ArrayList) this.tileCache.getAnnotTiles(pageToDraw)).iterator();
                            while (it.hasNext()) {
                                ent = (tileEntry) it.next();
                                mAnnotRect.set(ent.x, ent.y, ent.x + ent.width, ent.y + ent.height);
                                if (!hiddenAnnots.contains(ent.key)) {
                                    this.drawTile(canvas, ent, horizontalOffset, verticalOffset);
                                }
                            }

                            // Any uncovered area triggers the drawTileRegion fallback. When the
                            // page is fully covered under highlightFields, its rect relative to
                            // the visible top-left is stored for the bitmap overlay.
                            if (spaceToFill > spaceCovered) {
                                pendingDrawPage = true;
                            } else if (this.highlightFields) {
                                android.graphics.Rect loRes = TileRectPool.getInstance().obtain();
                                loRes.set(tileRect.left - visibleRect.left, tileRect.top - visibleRect.top,
                                        tileRect.right - visibleRect.left, tileRect.bottom - visibleRect.top);
                                this.pageCacheMap.put(pageToDraw, loRes);
                            }
                        }
                    }
                }
                // The fallback runs only outside highlightFields, and only when sliding did not
                // already draw the pages.
                if (!this.highlightFields && pendingDrawPage && !decoderWasStarted) {
                    this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, true);
                }
            }

            // This is null only when no key tile was found. State 1 alone does not reach this
            // fallback.
            if (cachedKeyPageTile == null) {
                this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, false);
            }

            if (!this.highlightFields) {
                if (scaleState != 1) {
                    if (this.isAnimating) {
                        this.isAnimating = false;
                        if (this.annotPainterListener != null) {
                            this.annotPainterListener.onDoubleTapZoomAnimationEnd();
                        }
                    }
                    // Guards cacheBitmap for the whole overlay. The lock is reentrant, so the
                    // inner lock on the same thread only nests, and each lock is paired with its
                    // own unlock.
                    bitmapLock.lock();
                    try {
                        if (cacheBitmap != null && pageCacheMap.size() > 0) {
                            int viewScrollX = PDFViewCtrl.this.getScrollX();
                            int viewScrollY = PDFViewCtrl.this.getScrollY();
                            RectF visible = new RectF(viewScrollX, viewScrollY, viewWidth + viewScrollX,
                                    viewHeight + viewScrollY);
                            int pageOffsetX = 0;
                            int pageOffsetY = 0;
                            boolean onScreen = true;
                            if (this.hasFacingOffset()) {
                                if (isVerticalMode(this.pagePresentationMode)) {
                                    pageOffsetY = getPageOffset(currentPageNumber);
                                } else {
                                    pageOffsetX = getPageOffset(currentPageNumber);
                                }
                                // With a facing offset, the overlay is skipped when the current
                                // page's content area lies outside the view.
                                onScreen = RectF.intersects(new RectF(pageOffsetX, pageOffsetY,
                                        contentWidth + pageOffsetX, contentHeight + pageOffsetY), visible);
                            }
                            if (onScreen) {
                                int slideOffsetX = 0;
                                int slideOffsetY = 0;
                                // While sliding, the slide offset is subtracted so the overlay
                                // moves with the page. In a cached layout the page offset is taken
                                // back out of it.
                                if (decoderWasStarted && (isCachedLayout || PageViewState.isDragging(mSlidingState)
                                        || PageViewState.isFlinging(mSlidingState)
                                        || PageViewState.isSettling(mSlidingState))) {
                                    slideOffsetX = PageViewState.getOffsetX(mSlidingState) - (isCachedLayout ? pageOffsetX : 0);
                                    slideOffsetY = PageViewState.getOffsetY(mSlidingState) - (isCachedLayout ? pageOffsetY : 0);
                                }
                                int left = viewScrollX - pageOffsetX;
                                int top = viewScrollY - pageOffsetY;
                                double[] ds = getPageRects(left, top, left + viewWidth, top + viewHeight);
                                if (ds != null) {
                                    boolean anyVisible = false;
                                    // each entry holds page, left, top, right, bottom
                                    for (int i = 0; i < ds.length; i += 5) {
                                        int page = (int) ds[i];
                                        android.graphics.Rect cached = (android.graphics.Rect) pageCacheMap.get(page);
                                        if (cached == null) {
                                            continue;
                                        }
                                        drawRect.set(cached.left, cached.top, cached.right, cached.bottom);
                                        drawRectF.set((float) ds[i + 1] + pageOffsetX - slideOffsetX,
                                                (float) ds[i + 2] + pageOffsetY - slideOffsetY,
                                                (float) ds[i + 3] + pageOffsetX - slideOffsetX,
                                                (float) ds[i + 4] + pageOffsetY - slideOffsetY);
                                        // CENTER keeps the stored rect's aspect ratio when mapping
                                        // it onto the page's current rect.
                                        bitmapMatrix.setRectToRect(drawRect, drawRectF, Matrix.ScaleToFit.CENTER);
                                        canvas.save();
                                        try {
                                            if (this.hasFacingOffset()) {
                                                if (!drawRectF.intersect(new RectF(pageOffsetX, pageOffsetY,
                                                        contentWidth + pageOffsetX, contentHeight + pageOffsetY))) {
                                                    // A false intersect leaves drawRectF unchanged, so
                                                    // the clip still uses the full page rect.
                                                    Log.e("DRAW", "these should intersect");
                                                }
                                            }
                                            canvas.clipRect(drawRectF.left, drawRectF.top, drawRectF.right, drawRectF.bottom);
                                            bitmapLock.lock();
                                            try {
                                                Bitmap bitmap = cacheBitmap;
                                                if (bitmap != null) {
                                                    canvas.drawBitmap(bitmap, bitmapMatrix, paint);
                                                }
                                            } finally {
                                                bitmapLock.unlock();
                                            }
                                            if (debugDrawBounds) {
                                                // outline color cycles with the page number
                                                Paint debugPaint = page % 4 == 1 ? debugPaintB : boundingBoxPaint;
                                                if (page % 4 == 2) {
                                                    debugPaint = debugPaintC;
                                                }
                                                if (page % 4 == 3) {
                                                    debugPaint = debugPaintD;
                                                }
                                                canvas.drawRect(drawRectF, debugPaint);
                                            }
                                        } finally {
                                            canvas.restore();
                                        }
                                        // Once no cached page intersects the view, the whole cache
                                        // map is cleared.
                                        anyVisible |= RectF.intersects(visible, drawRectF);
                                    }
                                    if (!anyVisible) {
                                        pageCacheMap.clear();
                                    }
                                }
                            }
                        }
                    } finally {
                        bitmapLock.unlock();
                    }
                } else {
                    // state 1: draw the pages scaled to the rects supplied by the zoom animator
                    bitmapLock.lock();
                    try {
                        // Filtering is on only while scaled bitmaps are drawn and is switched off
                        // again after the loop.
                        paint.setFilterBitmap(true);
                        SparseArray zoomRects = mTouchState.getZoomRects();
                        for (int i = 0; i < zoomRects.size(); i++) {
                            int keyAt = mTouchState.getZoomRects().keyAt(i);
                            pageRectF.set((RectF) zoomRects.get(keyAt));
                            Bitmap bitmap = getPageBitmap(scratchRectF, keyAt);
                            if (bitmap != null) {
                                // Without a page bitmap, the rect is filled with the same paint as
                                // a placeholder.
                                canvas.drawBitmap(bitmap, null, pageRectF, paint);
                            } else {
                                canvas.drawRect(pageRectF.left, pageRectF.top, pageRectF.right,
                                        pageRectF.bottom, paint);
                            }
                            android.graphics.Rect cached = (android.graphics.Rect) pageCacheMap.get(keyAt);
                            if (cached == null) {
                                continue;
                            }
                            canvasRectF.set(cached);
                            bitmapMatrix.setRectToRect(canvasRectF, pageRectF, Matrix.ScaleToFit.CENTER);
                            canvas.save();
                            try {
                                canvas.clipRect(pageRectF.left, pageRectF.top, pageRectF.right, pageRectF.bottom);
                                bitmapLock.lock();
                                try {
                                    Bitmap cache = cacheBitmap;
                                    if (cache != null) {
                                        canvas.drawBitmap(cache, bitmapMatrix, paint);
                                    }
                                } finally {
                                    bitmapLock.unlock();
                                }
                                if (debugDrawBounds) {
                                    // outline color cycles with the page number
                                    Paint debugPaint = keyAt % 4 == 1 ? debugPaintB : boundingBoxPaint;
                                    if (keyAt % 4 == 2) {
                                        debugPaint = debugPaintC;
                                    }
                                    if (keyAt % 4 == 3) {
                                        debugPaint = debugPaintD;
                                    }
                                    canvas.drawRect(pageRectF, debugPaint);
                                }
                            } finally {
                                canvas.restore();
                            }
                        }
                        paint.setFilterBitmap(false);
                        clearEdgeEffects();
                    } finally {
                        bitmapLock.unlock();
                    }
                }
            }

            // Edge effects are drawn only with built-in sliding outside continuous mode. The
            // cached page coordinate stands in for the axis pages slide along.
            if (this.builtInSliding && !isContinuousMode(this.pagePresentationMode)) {
                boolean mode;
                if (this.annotPainterListener != null) {
                    if (isVerticalMode(this.pagePresentationMode)) {
                        mode = this.annotPainterListener.onDrawEdgeEffects(canvas,
                                PDFViewCtrl.this.getScrollX(), this.cachedPageY);
                    } else {
                        mode = this.annotPainterListener.onDrawEdgeEffects(canvas,
                                this.cachedPageX, PDFViewCtrl.this.getScrollY());
                    }
                } else {
                    mode = false;
                }
                if (mode) {
                    clearEdgeEffects();
                }
            }

            // docLock is released before the listener draws, so that drawing runs without it.
            this.docLock.unlock();
            locked = false;

            if (this.annotPainterListener != null) {
                // During a pinch, the listener is not drawn unless highlightFields is set.
                if (this.isPinching() && !this.highlightFields) {
                    return;
                }
                boolean chk = false;
                // Under highlightFields, the canvas is shifted by the negative scroll for the
                // listener and restored afterwards.
                if (this.highlightFields) {
                    canvas.save();
                    canvas.translate(-PDFViewCtrl.this.getScrollX(), -PDFViewCtrl.this.getScrollY());
                    chk = true;
                }

                this.annotPainterListener.onDraw(canvas, this.matrix);

                if (chk) {
                    canvas.restore();
                }
            }
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                if (debugLogging)
                    logMessage(4, "OnDraw Error: " + errorMessage, getCallerLineNumber(true));
                else
                    android.util.Log.e("PDFNet", "onDraw Error: " + errorMessage);
            }
        } finally {
            if (locked) {
                this.docLock.unlock();
            }
        }
    }
}
