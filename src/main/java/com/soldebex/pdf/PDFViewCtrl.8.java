package com.soldebex.pdf;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.SparseArray;
import android.view.ViewGroup;
import com.soldebex.common.PDFNetException;
import com.soldebex.filters.SourceFilter;
import handler.ViewHandler;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import overlay.OverlayRenderer;
import viewer.DownloadEventDispatcher;

public class PDFViewCtrl extends ViewGroup {

    /**
     * Static, so it switches debug drawing for every instance at once.
     */
    public static boolean debugDrawing;
    public int touchPageNum;
    public float touchPagePtX;
    public float touchPagePtY;
    public PageViewMode preferredViewMode;
    public boolean docLockCancelThreads;
    public CopyOnWriteArrayList zoomListeners;
    public boolean isDownloadingDoc;
    public CopyOnWriteArrayList pageChangeListeners;
    public ArrayList scrollListeners;
    public OnCanvasSizeChangeListener onCanvasSizeChangeListener;
    public ToolManager toolManager;
    public float anchorScreenX;
    public float anchorScreenY;
    public float anchorPagePtX;
    public boolean quickScaleEnabled;
    public float anchorPagePtY;
    public int anchorPageNum;
    public float pinchFocusX;
    public float pinchFocusY;
    public SourceFilter sourceFilter;
    public ExternalAnnotManager externalAnnotManager;
    public final PointF currentMousePosition;
    /**
     * Guards currentMousePosition; readers get a copy taken under this lock.
     */
    public final ReentrantLock mousePositionLock;
    public int displayCutoutTop;
    public int displayCutoutBottom;
    public int pageSpacing;
    public final SparseArray pageBitmapCache;
    public final HashSet hiddenAnnots;
    public int viewWidth;
    public int viewHeight;
    public int viewCanvasWidth;
    public int viewCanvasHeight;
    public int horizontalCanvasOffset;
    public int lastScrollX;
    public int lastScrollY;
    public int verticalCanvasOffset;
    public int lastPageCount;
    public final RectF tempPageRect;
    public final RectF tempCanvasRect;
    public final SparseArray pageScreenRects;
    public final SparseArray pageCanvasRects;
    public double minZoom;
    public boolean zoomEnabled;
    public boolean directionalLockEnabled;
    public boolean canvasOffsetsDirty;
    public final android.graphics.Rect drawOrigin;
    public final android.graphics.Rect tileVisibleRect;
    public float thumbnailScale;
    public final ViewHandler renderTimeoutHandler;
    public final ViewHandler messageHandler2;
    public final ViewHandler scrollHandler;
    public final ViewHandler layoutHandler;
    public final ViewHandler mScaleHandler;
    public final ViewHandler tileUpdateHandler;
    public final ViewHandler flingHandler;
    public final ViewHandler longPressHandler;
    public final ViewHandler messageHandler;
    public final ViewHandler actionHandler;
    public final ViewHandler errorHandler;
    public final ViewHandler renderHandler;
    public final ViewHandler partDownloadHandler;
    public final ViewHandler renderStateHandler;
    public final ViewHandler animationHandler;
    public final boolean supportsHardwareAcceleration;
    public boolean progressiveRendering;
    public final int touchSlop;
    public final int minFlingVelocity;
    public boolean isFlinging;
    public boolean isPinching;
    public boolean isScrolling;
    public RenderingListener renderingListener;
    public int renderTicket;
    public DocumentLoadListener documentLoadListener;
    public CopyOnWriteArrayList downloadListeners;
    public boolean isDestroying;
    public double maxZoom;
    public PageViewMode pageViewMode;
    public PagePresentationMode pagePresentationMode;
    public final TileSlot[] tileSlots;
    public final ArrayList clearables;
    public int defaultPageColor;
    public int backgroundArgb;
    public final Paint bitmapPaint;
    public final Paint highlightBitmapPaint;
    public boolean longPressEnabled;
    public int clientBackgroundColor;
    public final Paint debugThumbRectPaint;
    public final Paint debugThumbCrossPaint;
    public final Paint debugTilePaint;
    public final Paint debugVectorTilePaint;
    public final Paint debugThumbnailBoundsPaint;
    public final Paint debugTextPaint;
    public final Paint pageBorderPaint;
    public PDFDoc doc;
    public final OverlayRenderer overlayRenderer;
    public final Matrix bitmapMatrix;
    public final Matrix pageSlidingCanvasTransform;
    public final android.graphics.Rect srcRect;
    public final android.graphics.Rect dstRect;
    public final RectF srcRectF;
    public final RectF dstRectF;
    public boolean rightToLeftLanguage;
    public final LoadingIndicator loadingIndicator;
    /**
     * Zero means no native view exists; calls that check it throw, return false, or skip work.
     */
    public long docHandle;

    public final boolean hasSelection() {
        return HasSelection(docHandle);
    }

    /**
     * Rendering is cancelled and overlays are cleared before the native thumbnail settings change.
     * The empty message 0 afterwards queues the follow-up work on messageHandler2.
     */
    public final void setupThumbnailsAndRender(boolean useEmbedded, boolean preferEmbedded, boolean noThumbnail, int compressedSize, long quality, double dpi) {
        this.clearPageCache();
        overlayRenderer.clear();
        this.SetupThumbnails(this.docHandle, useEmbedded, preferEmbedded, noThumbnail, compressedSize, quality, dpi);
        this.messageHandler2.sendEmptyMessage(0);
    }

    /**
     * Drops the pending what=0 message on renderTimeoutHandler, then cancels native rendering if
     * the handle is live. Failures from the cancel are ignored.
     */
    public final void clearPageCache() {
        this.renderTimeoutHandler.removeMessages(0);
        long docHandle = this.docHandle;
        if (docHandle != 0L) {
            try {
                CancelRendering(docHandle);
            } catch (Exception ignored) {
            }
        }
    }

    public final boolean hasSelectionOnPage(int pageNum) {
        return HasSelectionOnPage(docHandle, pageNum);
    }

    public final void cancelRenderingAsync() {
        this.renderTimeoutHandler.removeMessages(0);
        long docHandle = this.docHandle;
        if (docHandle != 0L) {
            try {
                CancelRenderingAsync(docHandle);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Rendering is cancelled first. Either branch, and any exception, therefore ends by relaying
     * out or requesting rendering again, so the view is not left without a render.
     */
    public final boolean smartZoom(int x, int y) {
        clearPageCache();
        boolean zoomed = false;
        try {
            zoomed = SmartZoom(docHandle, x, y);
            if (zoomed) {
                refreshLayout();
                scrollTo(getHScrollPosition(), getVScrollPosition());
            } else {
                requestRendering();
            }
        } catch (Exception e) {
            requestRendering();
        }
        return zoomed;
    }

    public final void clearSelection() {
        ClearSelection(docHandle);
    }

    /**
     * Expects the native result to hold at least an x and a y.
     */
    public final PointF snapToNearestInDoc(double x, double y) {
        double[] snapped = SnapToNearestInDoc(docHandle, x, y);
        return new PointF((float) snapped[0], (float) snapped[1]);
    }

    public final void notifyToolManagerClose() {
        ToolManager toolManager = this.toolManager;
        if (toolManager != null) {
            toolManager.onClose();
        }
    }

    public final double[] convPagePtToCanvasPt(double x, double y, int pageNum) {
        return ConvPagePtToCanvasPt(docHandle, x, y, pageNum);
    }

    public final void updateAnnot(Annot annot, int pageNum) {
        Update(docHandle, annot.annotPtr, pageNum);
    }

    public final double[] convPagePtToScreenPt(double x, double y, int pageNum) {
        return ConvPagePtToScreenPt(docHandle, x, y, pageNum);
    }

    /**
     * Any native exception is printed and reported as false, the same as "no text".
     */
    public final boolean isThereTextInRect(double x1, double y1, double x2, double y2) {
        try {
            return IsThereTextInRect(docHandle, x1, y1, x2, y2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void updateField(Field field) {
        UpdateField(docHandle, field.fieldPtr);
    }

    /**
     * Applies only the lower bound; maxZoom is not consulted here. Example: minZoom 0.5 turns 0.3
     * into 0.5, and 2.0 is returned unchanged. NaN passes through, because the comparison is
     * false.
     */
    public final double clampToMinZoom(double zoom) {
        double min = minZoom;
        if (zoom < min) {
            return min;
        }
        return zoom;
    }

    public final double[] convScreenPtToPagePt(double x, double y) {
        return ConvScreenPtToPagePt(docHandle, x, y, -1);
    }

    public final boolean hasNativeHandle() {
        return docHandle != 0L;
    }

    public final void updateRect(Rect rect) {
        Update(docHandle, rect.rectPtr);
    }

    /**
     * Example: 16 dp at density 2.75 gives 44 px.
     */
    public final float convDpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    public final double[] convScreenPtToPagePt(double x, double y, int pageNum) {
        return ConvScreenPtToPagePt(docHandle, x, y, pageNum);
    }

    /**
     * When a download is in progress, each listener first gets FAILED with 0 and "cancelled", and
     * only then is the native document closed. An exception at any step silently ends the
     * remaining cleanup.
     */
    public final void closeDocument() {
        try {
            if (isDownloadingDoc) {
                CopyOnWriteArrayList listeners = downloadListeners;
                if (listeners != null) {
                    for (DocumentDownloadListener listener : (CopyOnWriteArrayList<DocumentDownloadListener>) listeners) {
                        DownloadState state = DownloadState.FAILED;
                        ((DownloadEventDispatcher) listener).onDownloadEvent(state, 0, "cancelled");
                    }
                }
                CloseDoc(docHandle);
                isDownloadingDoc = false;
            }
            resetViewState();
            clearPageCache();
            clearCachedTiles();
            notifyToolManagerClose();
            removeAllHandlerMessages();
        } catch (Exception ignored) {
        }
    }

    public final void update(boolean all) {
        Update(docHandle, all);
    }

    /**
     * Custom logic applies only when the scroll offset reads exactly 1; every other offset defers
     * to ViewGroup. A range equal to the extent means nothing can scroll. Example: range 1000 and
     * extent 400 give 600, and rightward scrolling is reported while the offset is below 599.
     */
    @Override
    public final boolean canScrollHorizontally(int direction) {
        int sro = computeHorizontalScrollOffset();
        if (sro != 1) {
            return super.canScrollHorizontally(direction);
        }
        int val = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (val == 0) {
            return false;
        }
        if (direction < 0) {
            return sro > 1;
        }
        return sro < val - 1;
    }

    /**
     * Index 4 holds the page number. A null or shorter array returns 0, the same value
     * updateTouchPagePoint treats as no page.
     */
    public final int pageIndexOf(double[] rect) {
        if (rect != null && rect.length >= 5) {
            int pageNum = (int) rect[4];
            if (rect.length > 5) {
                // With a second page in the result, pick the one that comes first in reading order
                boolean rightToLeft = this.rightToLeftLanguage;
                if (!rightToLeft && rect[3] < rect[8] || rightToLeft && rect[3] > rect[8]) {
                    pageNum = (int) rect[9];
                }
            }
            return pageNum;
        }
        return 0;
    }

    /**
     * Rebuilds pageScreenRects for every page in a band from five view heights above the scroll
     * position to five below the bottom of the view. Example: scrollY 2000, offset 0 and
     * viewHeight 1000 query canvas y from -3000 to 8000. A screen rect is the canvas rect minus
     * the scroll, plus the canvas offset.
     */
    public final void updatePageScreenRects(int scrollOffsetY) {
        SparseArray screenRects = this.pageScreenRects;
        screenRects.clear();
        int top = getScrollY() - scrollOffsetY;
        int height = viewHeight;
        // Each page takes five entries: page number, left, top, right, bottom
        double[] pageRects = getPagesInCanvasRect(0.0, top - height * 5, viewCanvasWidth, height * 6 + top);
        int pageCount = pageRects.length / 5;
        boolean vertical = isVerticalMode(pagePresentationMode);
        int offsetY;
        int offsetX;
        if (vertical) {
            // The stored offset is recomputed from the current canvas whenever canvasOffsetsDirty
            // is set; otherwise the last value is reused.
            if (canvasOffsetsDirty) {
                this.verticalCanvasOffset = getPageOffset(getCurCanvasId());
            }
            if (useCanvasOffsets()) {
                offsetY = this.verticalCanvasOffset;
                offsetX = 0;
            } else {
                offsetX = 0;
                offsetY = 0;
            }
        } else {
            if (canvasOffsetsDirty) {
                horizontalCanvasOffset = getPageOffset(getCurCanvasId());
            }
            if (useCanvasOffsets()) {
                offsetX = horizontalCanvasOffset;
            } else {
                offsetX = 0;
            }
            offsetY = 0;
        }
        for (int i = 0; i < pageCount; i++) {
            int base = i * 5;
            int pageNum = (int) pageRects[base];
            float left = (float) pageRects[base + 1];
            float pageTop = (float) pageRects[base + 2];
            float right = (float) pageRects[base + 3];
            float bottom = (float) pageRects[base + 4];
            float shiftX = offsetX;
            float shiftY = offsetY;
            screenRects.put(pageNum,
                    new RectF(left - getScrollX() + shiftX, pageTop - getScrollY() + shiftY, right - getScrollX() + shiftX,
                    bottom - getScrollY() + shiftY));
        }
    }

    public final boolean wereAnnotsForMousePrepared(int pageNum) {
        try {
            return WereAnnotsForMousePrepared(docHandle, pageNum);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean wereWordsPrepared(int pageNum) {
        try {
            return WereWordsPrepared(docHandle, pageNum);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    /**
     * Falls back to the current page when no page lies under the point. The page coordinates are
     * then relative to that page even if the point is outside it.
     */
    public final void updateTouchPagePoint(float screenX, float screenY) {
        double x = screenX;
        double y = screenY;
        touchPageNum = getPageNumberFromScreenPt(x, y);
        if (touchPageNum <= 0) {
            touchPageNum = getCurrentPage();
        }
        double[] pagePt = convScreenPtToPagePt(x, y, touchPageNum);
        touchPagePtX = (float) pagePt[0];
        touchPagePtY = (float) pagePt[1];
    }

    /**
     * renderTimeoutHandler is not in this list; its what=0 message is removed by clearPageCache
     * and cancelRenderingAsync.
     */
    public final void removeAllHandlerMessages() {
        messageHandler2.removeCallbacksAndMessages(null);
        layoutHandler.removeCallbacksAndMessages(null);
        flingHandler.removeCallbacksAndMessages(null);
        tileUpdateHandler.removeCallbacksAndMessages(null);
        mScaleHandler.removeCallbacksAndMessages(null);
        longPressHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        animationHandler.removeCallbacksAndMessages(null);
        actionHandler.removeCallbacksAndMessages(null);
        errorHandler.removeCallbacksAndMessages(null);
        scrollHandler.removeCallbacksAndMessages(null);
        renderHandler.removeCallbacksAndMessages(null);
        partDownloadHandler.removeCallbacksAndMessages(null);
        renderStateHandler.removeCallbacksAndMessages(null);
    }

    public long[] getAllCanvasPixelSizes() {
        return GetAllCanvasPixelSizes(docHandle);
    }

    public double getCanvasHeight() {
        return GetCanvasHeight(docHandle);
    }

    public double getCanvasWidth() {
        return GetCanvasWidth(docHandle);
    }

    public int getClientBackgroundColor() {
        return clientBackgroundColor;
    }

    public int getColorPostProcessMode() {
        return GetColorPostProcessMode(docHandle);
    }

    public int getCurCanvasId() {
        return GetCurCanvasId(docHandle);
    }

    /**
     * Copies the point while holding mousePositionLock, so the caller gets x and y from the same
     * update and cannot change the shared point.
     */
    public PointF getCurrentMousePosition() {
        ReentrantLock lock = mousePositionLock;
        lock.lock();
        PointF position = currentMousePosition;
        PointF copy = new PointF(position.x, position.y);
        lock.unlock();
        return copy;
    }

    public boolean getDirectionalLockEnabled() {
        return directionalLockEnabled;
    }

    public int getDisplayCutoutBottom() {
        return displayCutoutBottom;
    }

    public int getDisplayCutoutTop() {
        return displayCutoutTop;
    }

    public PDFDoc getDoc() {
        return doc;
    }

    /**
     * Throws with a message instead of returning null when no manager is set.
     */
    public ExternalAnnotManager getExternalAnnotManager() {
        ExternalAnnotManager manager = externalAnnotManager;
        if (manager == null) {
            throw new NullPointerException("ExternalAnnotManager is not set");
        }
        return manager;
    }

    public boolean getLongPressEnabled() {
        return longPressEnabled;
    }

    public int getPageBox() {
        return GetPageBox(docHandle);
    }

    public int getPageCount() {
        return GetPagesCount(docHandle);
    }

    public PageViewMode getPageRefViewMode() {
        return PageViewMode.fromValue(GetPageRefViewMode(docHandle));
    }

    public int getPageRotation() {
        return GetRotation(docHandle);
    }

    /**
     * Returns a copy, so changes by the caller do not reach the stored transform.
     */
    public Matrix getPageSlidingCanvasTransform() {
        Matrix matrix = new Matrix();
        matrix.set(pageSlidingCanvasTransform);
        return matrix;
    }

    public PageViewMode getPageViewMode() {
        return PageViewMode.fromValue(GetPageViewMode(docHandle));
    }

    public PageViewMode getPreferredViewMode() {
        return preferredViewMode;
    }

    public boolean getProgressiveRendering() {
        return progressiveRendering;
    }

    @TargetApi(19)
    public boolean getQuickScaleEnabled() {
        return quickScaleEnabled;
    }

    public boolean getRightToLeftLanguage() {
        return rightToLeftLanguage;
    }

    public int getSelectionBeginPage() {
        return GetSelectionBeginPage(docHandle);
    }

    public int getSelectionEndPage() {
        return GetSelectionEndPage(docHandle);
    }

    public ToolManager getToolManager() {
        return toolManager;
    }

    public int getViewCanvasHeight() {
        return viewCanvasHeight;
    }

    public int getViewCanvasWidth() {
        return viewCanvasWidth;
    }

    public int[] getVisiblePages() {
        return GetVisiblePages(docHandle);
    }

    public double getZoom() {
        return GetZoom(docHandle);
    }

    public boolean getZoomEnabled() {
        return zoomEnabled;
    }

    /**
     * Rebuilds pageCanvasRects over the same band as updatePageScreenRects. It then moves every
     * existing screen rect in place by the current scroll, keeping its width and height.
     */
    public final void updatePageCanvasRects(int scrollOffsetY) {
        SparseArray canvasRects = this.pageCanvasRects;
        canvasRects.clear();
        int top = getScrollY() - scrollOffsetY;
        int height = viewHeight;
        // Each page takes five entries: page number, left, top, right, bottom
        double[] pageRects = getPagesInCanvasRect(0.0, top - height * 5, viewCanvasWidth, height * 6 + top);
        int pageCount = pageRects.length / 5;
        int index = 0;
        for (int i = 0; i < pageCount; i++) {
            int base = i * 5;
            int pageNum = (int) pageRects[base];
            float left = (float) pageRects[base + 1];
            float pageTop = (float) pageRects[base + 2];
            float right = (float) pageRects[base + 3];
            float bottom = (float) pageRects[base + 4];
            canvasRects.put(pageNum, new RectF(left, pageTop, right, bottom));
        }
        while (true) {
            SparseArray screenRects = this.pageScreenRects;
            if (index >= screenRects.size()) {
                return;
            }
            RectF rect = (RectF) screenRects.valueAt(index);
            float left = rect.left + getScrollX();
            float rectTop = rect.top + getScrollY();
            rect.set(left, rectTop, rect.width() + left, rect.height() + rectTop);
            index++;
        }
    }

    /**
     * The lock is taken before the try, so docUnlock runs only after a successful docLock. A
     * destroyed view throws before the runnable starts.
     */
    public final void runWithDocLock(LockRunnable runnable) throws Exception {
        docLock(true);
        try {
            runnable.run();
        } finally {
            docUnlock();
        }
    }

    /**
     * Scrolls by the gap between the anchor point's current screen y and the recorded
     * anchorScreenY, so the point returns to the same row. Example: now at 620 and recorded at 500
     * gives scrollBy(0, 120), truncated to int.
     */
    public final void restoreVerticalAnchor() {
        scrollBy(0, (int) ((float) convPagePtToScreenPt(anchorPagePtX, anchorPagePtY, anchorPageNum)[1] - anchorScreenY));
    }

    /**
     * Records cancelThreads before taking the native lock. A zero handle means the view is
     * destroyed, and this throws instead of locking.
     */
    public final void docLock(boolean cancelThreads) throws PDFNetException {
        long docHandle = this.docHandle;
        if (docHandle == 0L) {
            throw new PDFNetException("", 0L, "PDFViewCtrl.java", "docLock", "PDFViewCtrl is destroyed");
        }
        docLockCancelThreads = cancelThreads;
        DocLock(docHandle, cancelThreads);
    }

    @Override
    public final boolean isHardwareAccelerated() {
        return super.isHardwareAccelerated();
    }

    public final void docLockRead() throws PDFNetException {
        long docHandle = this.docHandle;
        if (docHandle == 0L) {
            throw new PDFNetException("", 0L, "PDFViewCtrl.java", "docLockRead", "PDFViewCtrl is destroyed");
        }
        DocLockRead(docHandle);
    }

    /**
     * Draws one placeholder per page overlapping the scrolled viewport. It uses the cached
     * thumbnail when drawThumbnails is set and one exists, and otherwise fills the page rect with
     * bitmapPaint. Page rects arrive as five entries each, in canvas coordinates, and are shifted
     * by the canvas offset along the presentation mode's axis.
     */
    public final void drawPageThumbnails(Canvas canvas, int visibleLeft, int visibleTop, int scrollX, int scrollY, boolean drawThumbnails) {
        double[] pageRects = getPagesInCanvasRect(scrollX, scrollY, scrollX + viewWidth, viewHeight + scrollY);
        if (pageRects == null) {
            return;
        }
        // Each page takes five entries: page number, left, top, right, bottom
        int pageCount = pageRects.length / 5;
        int offsetX;
        int offsetY;
        if (useCanvasOffsets()) {
            if (isVerticalMode(pagePresentationMode)) {
                if (canvasOffsetsDirty) {
                    this.verticalCanvasOffset = getPageOffset(getCurCanvasId());
                }
                offsetY = this.verticalCanvasOffset;
                offsetX = 0;
            } else {
                if (canvasOffsetsDirty) {
                    horizontalCanvasOffset = getPageOffset(getCurCanvasId());
                }
                offsetX = horizontalCanvasOffset;
                offsetY = 0;
            }
        } else {
            offsetX = 0;
            offsetY = 0;
        }
        boolean indicatorPlaced = false;
        LoadingIndicator indicator = loadingIndicator;
        for (int i = 0; i < pageCount; i++) {
            int base = i * 5;
            int pageNum = (int) pageRects[base];
            Paint paint = bitmapPaint;
            boolean thumbnailDrawn = false;
            if (drawThumbnails) {
                RectF margins = new RectF();
                Bitmap bitmap = getPageThumbnail(margins, pageNum);
                if (bitmap != null) {
                    float bitmapWidth = bitmap.getWidth();
                    float bitmapHeight = bitmap.getHeight();
                    float pageLeft = (float) pageRects[base + 1];
                    float pageTop = (float) pageRects[base + 2];
                    float pageRight = (float) pageRects[base + 3];
                    float pageBottom = (float) pageRects[base + 4];
                    float pageWidth = pageRight - pageLeft;
                    float pageHeight = pageBottom - pageTop;
                    canvas.save();
                    float shiftX = offsetX;
                    float shiftY = offsetY;
                    try {
                        canvas.clipRect(pageLeft + shiftX, pageTop + shiftY, pageRight + shiftX, pageBottom + shiftY, Region.Op.INTERSECT);
                        // The thumbnail plus its margins is scaled to the page size, then pushed
                        // outward by the scaled margins, and the clip set just above hides the
                        // overflow. Example: a 600-wide page, a 500-wide bitmap and margins of 50
                        // each give scaleX 1.0, with a draw rect 700 wide running 50 past each
                        // page side.
                        float scaleX = pageWidth / (bitmapWidth + margins.left + margins.right);
                        float drawLeft = pageLeft - margins.left * scaleX;
                        float drawRight = margins.right * scaleX + pageRight;
                        float scaleY = pageHeight / (bitmapHeight + margins.top + margins.bottom);
                        float drawTop = pageTop - margins.top * scaleY;
                        float drawBottom = margins.bottom * scaleY + pageBottom;
                        float drawWidth = drawRight - drawLeft;
                        float drawHeight = drawBottom - drawTop;
                        // The draw rect is clipped to the viewport in unshifted canvas
                        // coordinates; the canvas offset is added only when building dstRectF.
                        float clipLeft = Math.max(visibleLeft, drawLeft);
                        float clipTop = Math.max(visibleTop, drawTop);
                        float clipRight = Math.min(viewWidth + visibleLeft, drawRight);
                        float clipBottom = Math.min(viewHeight + visibleTop, drawBottom);
                        // Part of the bitmap that falls inside the visible area
                        srcRectF.set((clipLeft - drawLeft) / drawWidth * bitmapWidth,
                                (clipTop - drawTop) / drawHeight * bitmapHeight,
                                (clipRight - drawLeft) / drawWidth * bitmapWidth,
                                (clipBottom - drawTop) / drawHeight * bitmapHeight);
                        dstRectF.set(clipLeft + shiftX, clipTop + shiftY, clipRight + shiftX, clipBottom + shiftY);
                        bitmapMatrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.CENTER);
                        // bitmapPaint is shared with the page fill and with drawTile, so filtering
                        // is turned on only for this draw and switched off again straight after.
                        paint.setFilterBitmap(true);
                        canvas.drawBitmap(bitmap, bitmapMatrix, paint);
                        paint.setFilterBitmap(false);
                        if (debugDrawing) {
                            canvas.drawRect(dstRectF, debugThumbnailBoundsPaint);
                        }
                    } finally {
                        canvas.restore();
                    }
                    thumbnailDrawn = true;
                }
            }
            if (!thumbnailDrawn) {
                float left = (float) pageRects[base + 1] + offsetX;
                float top = (float) pageRects[base + 2] + offsetY;
                float right = (float) pageRects[base + 3] + offsetX;
                float bottom = (float) pageRects[base + 4] + offsetY;
                canvas.drawRect(left, top, right, bottom, paint);
                // The loading indicator is shown only on a page drawn without a thumbnail whose
                // number matches indicator.pageNum; if no such page is drawn, it is hidden after
                // the loop.
                if (pageNum == indicator.pageNum) {
                    LoadingIndicator.setVisible(indicator, true);
                    LoadingIndicator.setBounds(indicator, left, top, right, bottom);
                    indicatorPlaced = true;
                }
            }
        }
        if (!indicatorPlaced) {
            LoadingIndicator.setVisible(indicator, false);
        }
    }

    /**
     * Same pattern as runWithDocLock, but with the read lock.
     */
    public final void runWithDocLockRead(LockRunnable runnable) throws Exception {
        docLockRead();
        try {
            runnable.run();
        } finally {
            docUnlockRead();
        }
    }

    /**
     * Copies the visible part of a tile without scaling: src is tileVisibleRect in tile-local
     * pixels, and dst has the same size, placed at drawOrigin plus the visible rect and the
     * offset. It writes into the shared srcRect and dstRect fields instead of allocating.
     */
    public final void drawTile(Canvas canvas, Tile tile, int offsetX, int offsetY) {
        android.graphics.Rect visible = tileVisibleRect;
        int srcLeft = visible.left - tile.left;
        int srcTop = visible.top - tile.top;
        int srcRight = visible.width() + srcLeft;
        int srcBottom = visible.height() + srcTop;
        android.graphics.Rect src = srcRect;
        src.set(srcLeft, srcTop, srcRight, srcBottom);
        android.graphics.Rect origin = drawOrigin;
        int dstLeft = origin.left + visible.left + offsetX;
        int dstTop = origin.top + visible.top + offsetY;
        // Only type 1 tiles carry their own shiftX and shiftY.
        if (tile.type == 1) {
            dstLeft += tile.shiftX;
            dstTop += tile.shiftY;
        }
        int dstRight = visible.width() + dstLeft;
        int dstBottom = visible.height() + dstTop;
        android.graphics.Rect dst = dstRect;
        dst.set(dstLeft, dstTop, dstRight, dstBottom);
        Paint paint = bitmapPaint;
        boolean drawnWithoutBitmap;
        if (tile.type == 1) {
            if (tile.highlighted) {
                paint = highlightBitmapPaint;
            }
            if (tile.bitmap == null) {
                // No bitmap yet: let the tile's overlay draw itself at the current zoom
                double zoom = getZoom();
                // The overlay is clipped to the whole tile rect, not just its visible part, and
                // receives the current zoom for all four scale arguments.
                int x = origin.left + tile.left + offsetX;
                int y = origin.top + tile.top + offsetY;
                dst.set(x, y, tile.width + x, tile.height + y);
                canvas.save();
                try {
                    canvas.clipRect(dst);
                    tile.overlay.draw(canvas, x, y, zoom, zoom, zoom, zoom);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    canvas.restore();
                }
                drawnWithoutBitmap = true;
            } else {
                drawnWithoutBitmap = false;
            }
        } else {
            drawnWithoutBitmap = false;
        }
        if (!drawnWithoutBitmap) {
            canvas.drawBitmap(tile.bitmap, src, dst, paint);
        }
        if (debugDrawing) {
            int type = tile.type;
            // The type 0 debug marking ends the method; nothing else follows it.
            if (type == 0) {
                canvas.drawText(String.valueOf(tile.pageNum) + "-t", dst.left, dst.bottom, debugTextPaint);
                canvas.drawRect(dst, debugThumbRectPaint);
                float left = dst.left;
                float top = dst.top;
                float right = dst.right;
                float bottom = dst.bottom;
                canvas.drawLine(left, top, right, bottom, debugThumbCrossPaint);
                canvas.drawRect(dst, debugThumbCrossPaint);
                return;
            }
            if (type == 1) {
                canvas.drawRect(dst, drawnWithoutBitmap ? debugVectorTilePaint : debugTilePaint);
            }
        }
    }

    /**
     * Returns false without any native call once destroyed; otherwise passes 500 to the native
     * try-lock.
     */
    public final boolean tryDocLock() {
        long docHandle = this.docHandle;
        if (docHandle == 0L) {
            return false;
        }
        return DocTryLock(docHandle, 500);
    }
}
