package com.soldebex.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.soldebex.pdf.controls.FindTextOverlay;
import com.soldebex.pdf.controls.SearchToolbar;
import com.soldebex.sdf.Obj;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

import app.util2.MessageHandler;
import app.bookmark.FragmentHolder;
import viewer.FragmentRef;
import viewer.OverlayHost;
import viewer.ViewerFragment;

public class PDFViewCtrl extends ViewGroup {
    public static boolean debugDrawBounds;
    public Thread findTextThread;
    public boolean isZoomLocked;
    public ArrayList annotListeners;
    public ArrayList annotationListeners;
    public ArrayList scrollListeners;
    public PageRenderer actionListener;
    public float maxScale;
    public int currentPage;
    public float baseZoom;
    public float defaultZoom;
    public MotionEvent lastDownEvent;
    public float fitZoom;
    public ExternalAnnotManager externalAnnotManager;
    public final ReentrantLock docLock;
    public final ReentrantLock docReadLock;
    public int canvasOffsetX;
    public int viewWidth;
    public int viewHeight;
    public int verticalOffset;
    public int canvasGap;
    public int pageWidthCache;
    public final SparseArray pageRects;
    public boolean canScrollFreely;
    public boolean isCachedLayout;
    public final SparseIntArray mTileOffsetX;
    public final SparseIntArray mTileOffsetY;
    public final android.graphics.Rect mBackgroundRect;
    public final RectF pageMarginsRect;
    public float density;
    public float mMaxZoom;
    public boolean hasTilingRegion;
    public final MessageHandler animationHandler;
    public boolean controlReady;
    public final SparseArray mPageTiles;
    public boolean isAnimating;
    public FindOverlay findOverlay;
    public int findRequestCount;
    public boolean isFindRunning;
    public PageTurnState pageInfoProvider;
    public double minZoom;
    public double maxZoom;
    public int layoutMode;
    public double fitZoomScale;
    public double clampedPageFitScale;
    public double fitWidthRatio;
    public double fitHeightRatio;
    public PagePresentationMode pagePresentationMode;
    public int defaultPageColor;
    public final Paint backgroundPaint;
    public final Paint clearPaint;
    public final Paint paint;
    public final Paint pageBoundsPaint;
    public PDFDoc document;
    public final TiledBitmapDrawable tileCache;
    public final Matrix bitmapMatrix;
    public final RectF pageRectF;
    public final RectF canvasRectF;
    public boolean isVertical;
    public final PageViewState mSlidingState;
    public boolean isReverseOrder;
    public final RenderState renderState;
    public long docHandle;

    /**
     * Draws every page entry of one canvas. Each page is drawn from its thumbnail when one is
     * available and drawbackground is set; otherwise its rect is filled. Returns true only when
     * the page in renderState was filled as a plain rect. Errors are logged and return false.
     */
    public final boolean drawPage(Canvas canvas, int page, boolean drawbackground) {
        try {
            PageViewState state = mSlidingState;
            boolean isVertical = isVerticalMode(pagePresentationMode);
            int hOffset;
            int vOffset;
            if (isVertical) {
                hOffset = 0;
            } else {
                hOffset = getPageOffset(page);
            }

            if (isVertical) {
                vOffset = getPageOffset(page);
            } else {
                vOffset = 0;
            }

            boolean isRendered = false;
            // Five values per page: page number, left, top, right, bottom
            double[] pages = (double[]) mPageTiles.get(page);
            // A canvas with no layout entry draws nothing.
            if (pages == null) {
                return false;
            } else {
                // Trailing values that do not make up a full group of five are ignored.
                int pageCount = pages.length / 5;
                int center = state.currentPage;
                int canvasHOffset = 0;
                int canvasVOffset = 0;
                int currentPage;
                if (isCachedLayout) {
                    if (isVertical) {
                        if (page == center) {
                            canvasHOffset = state.offsetX;
                            canvasVOffset = state.offsetY + state.baseOffset - vOffset;
                        } else if (page < center) {
                            canvasVOffset = state.offsetY + state.baseOffset - vOffset;
                        }

                        if (page < center) {
                            // Pages before the center are scrolled to their right edge. The offset
                            // is clamped at 0, so a page narrower than the view starts at its
                            // left. A right edge of 1500 in a 1080 view gives 420.
                            canvasHOffset = Math.max(0, getPageNumberFromInfo(pages) - viewWidth);
                        }

                        // Integer.MIN_VALUE is the "no entry" default. A stored per-page offset
                        // replaces the computed one for every page except the center.
                        if (page != center && (currentPage = mTileOffsetX.get(page, -2147483648)) != Integer.MIN_VALUE) {
                            canvasHOffset = currentPage;
                        }
                    } else {
                        if (page == center) {
                            canvasHOffset = state.offsetX + state.baseOffset - hOffset;
                            canvasVOffset = state.offsetY;
                        } else if ((page < center && !isReverseOrder || page > center && isReverseOrder)) {
                            canvasHOffset = state.offsetX + state.baseOffset - hOffset;
                        }

                        if (page < center) {
                            // Pages before the center are scrolled to their bottom, with the
                            // offset clamped at 0.
                            canvasVOffset = Math.max(0, getPageHeightFromInfo(pages) - viewHeight);
                        }

                        if (page != center && (currentPage = mTileOffsetY.get(page, -2147483648)) != Integer.MIN_VALUE) {
                            canvasVOffset = currentPage;
                        }
                    }
                } else if ((state.isSliding || state.isSlidingHorizontal || state.isSlidingVertical) && page == center) {
                    canvasHOffset = state.offsetX;
                    canvasVOffset = state.offsetY;
                }

                currentPage = 0;

                while(currentPage < pageCount) {
                    int p = currentPage * 5;
                    int pageNum = (int)pages[p];
                    boolean drawn = false;
                    Paint usePaint = backgroundPaint;
                    Bitmap bmp;
                    if (drawbackground && (bmp = getPageThumbnail(pageMarginsRect, pageNum)) != null) {
                        float bmpW = (float)bmp.getWidth();
                        float bmpH = (float)bmp.getHeight();
                        float pgLeft = (float)pages[p + 1];
                        float pgTop = (float)pages[p + 2];
                        float pgRight = (float)pages[p + 3];
                        float pgBottom = (float)pages[p + 4];
                        float pgW = pgRight - pgLeft;
                        float pgH = pgBottom - pgTop;

                        canvas.save();
                        try {
                            // In a cached layout the canvas offsets are not subtracted from
                            // drawing coordinates. They only bound the visible window below.
                            canvas.clipRect((float)hOffset + pgLeft - (float)(this.isCachedLayout ? 0 : canvasHOffset),
                                    (float)vOffset + pgTop - (float)(this.isCachedLayout ? 0 : canvasVOffset),
                                    (float)hOffset + pgRight - (float)(this.isCachedLayout ? 0 : canvasHOffset),
                                    (float)vOffset + pgBottom - (float)(this.isCachedLayout ? 0 : canvasVOffset),
                                    Region.Op.INTERSECT);

                            // Stretch the page rect so the thumbnail's margins fall outside it
                            float mL = pageMarginsRect.left;
                            float mR = pageMarginsRect.right;
                            float mT = pageMarginsRect.top;
                            float mB = pageMarginsRect.bottom;
                            // Scale so the bitmap minus its margins spans exactly the page rect.
                            // For example, a 120-pixel-wide bitmap with 10-pixel side margins on a
                            // 200-unit page gives sX = 2, so the destination grows 20 units past
                            // each page edge. The bitmap must be wider than its two margins, or
                            // this divides by zero or goes negative.
                            float sX = pgW / (bmpW - mL - mR);
                            float dL = pgLeft - mL * sX;
                            float dR = pgRight + mR * sX;
                            float sY = pgH / (bmpH - mT - mB);
                            float dT = pgTop - mT * sY;
                            float dB = pgBottom + mB * sY;
                            float dW = dR - dL;
                            float dH = dB - dT;
                            // Intersects the stretched page with the visible window from canvas
                            // offset to offset plus view size.
                            float clipL = Math.max((float)canvasHOffset, dL);
                            float clipT = Math.max((float)canvasVOffset, dT);
                            float clipR = Math.min((float)(canvasHOffset + viewWidth), dR);
                            float clipB = Math.min((float)(canvasVOffset + viewHeight), dB);
                            // Converts the visible slice of the destination back into bitmap
                            // pixels. Only that part of the bitmap is mapped to the canvas.
                            float bL = (clipL - dL) / dW * bmpW;
                            float bT = (clipT - dT) / dH * bmpH;
                            float bR = (clipR - dL) / dW * bmpW;
                            float bB = (clipB - dT) / dH * bmpH;
                            float cL = (float)hOffset + clipL - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                            float cT = (float)vOffset + clipT - (float)(this.isCachedLayout ? 0 : canvasVOffset);
                            float cR = (float)hOffset + clipR - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                            float cB = (float)vOffset + clipB - (float)(this.isCachedLayout ? 0 : canvasVOffset);

                            pageRectF.set(bL, bT, bR, bB);
                            canvasRectF.set(cL, cT, cR, cB);
                            // This is false when the source rect is empty, for example when the
                            // page is entirely off-screen. In that case the page falls back to the
                            // plain fill below.
                            if (bitmapMatrix.setRectToRect(pageRectF, canvasRectF, Matrix.ScaleToFit.CENTER)) {
                                // Filtering is switched off again because backgroundPaint is
                                // shared with the plain rect fill.
                                usePaint.setFilterBitmap(true);
                                canvas.drawBitmap(bmp, bitmapMatrix, usePaint);
                                usePaint.setFilterBitmap(false);
                                if (debugDrawBounds) {
                                    canvas.drawRect(canvasRectF, pageBoundsPaint);
                                }

                                drawn = true;
                            }
                        } finally {
                            // Restoring in finally keeps the clip from leaking onto later draws
                            // when a draw throws.
                            canvas.restore();
                        }
                    }

                    if (!drawn) {
                        float left = (float)hOffset + (float)pages[p + 1] - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                        float top = (float)vOffset + (float)pages[p + 2] - (float)(this.isCachedLayout ? 0 : canvasVOffset);
                        float right = (float)hOffset + (float)pages[p + 3] - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                        float bottom = (float)vOffset + (float)pages[p + 4] - (float)(this.isCachedLayout ? 0 : canvasVOffset);
                        canvas.drawRect(left, top, right, bottom, usePaint);
                        // Only a plain fill records the render rect. A page painted from a
                        // thumbnail never sets isRendered.
                        if (pageNum == renderState.pageNumber) {
                            RenderState.setHasRect(renderState, true);
                            RenderState.setRect(renderState, left, top, right, bottom);
                            isRendered = true;
                        }
                    }

                    ++currentPage;
                }

                // Clear the neighbouring areas while the page is sliding
                if (!isCachedLayout && page == state.currentPage && state.isSliding && !state.isDragging) {
                    if (isVertical) {
                        mBackgroundRect.set(0, viewHeight + vOffset, viewWidth, (viewHeight << 1) + vOffset);
                    } else {
                        mBackgroundRect.set(viewWidth + hOffset, 0, (viewWidth << 1) + hOffset, viewHeight);
                    }

                    canvas.drawRect(mBackgroundRect, clearPaint);
                    if (isVertical) {
                        mBackgroundRect.set(0, vOffset - viewHeight, viewWidth, vOffset);
                    } else {
                        mBackgroundRect.set(hOffset - viewWidth, 0, hOffset, viewHeight);
                    }

                    canvas.drawRect(mBackgroundRect, clearPaint);
                }

                return isRendered;
            }
        } catch (Exception e) {
            Log.e("PDFNet", "drawThumbnailForCanvas error for canvas " + page + ": " + e.toString());
            return false;
        }
    }

    /**
     * Runs the action natively. Only when walkActions returns true does it restore zoom and keep
     * the first visible page's origin at the same view position.
     */
    public final void executeActionKeepingView(ActionParameter param) {
        int pageOld = getCurrentPage();
        Obj actionObj = param.action.getObj();
        HashSet actionHash = new HashSet<>();
        // The zoom is read before the action. A cached layout keeps this earlier zoom, while other
        // layouts re-read it after the action.
        double zoom = getZoom();
        ExecuteAction(docHandle, param.actionHandle);
        boolean restricted = walkActions(actionObj, actionHash);
        if (restricted) {
            if (!isCachedLayout) {
                zoom = getZoom();
            }

            // A value of 0 or less means no page is visible, and the anchoring steps are skipped.
            int vURI = -1;
            int[] visiblePages = GetVisiblePages(docHandle);
            if (visiblePages.length > 0) {
                vURI = visiblePages[0];
            }

            double docX = 0.0;
            double docY = 0.0;
            double[] docPoints;
            if (vURI > 0) {
                // The anchor is taken in canvas coordinates before the zoom changes.
                docPoints = pagePointToCanvas(docX, docY, vURI);
                docX = docPoints[0];
                docY = docPoints[1];
            }

            int pageNew = getCurrentPage();
            if (pageNew != pageOld) {
                turnToPage(0, pageNew, false);
            }

            double min = minZoom;
            // In layout mode 2, both limits scale by fit ratios. For example, minZoom 0.5 with a
            // ratio of 1.2 gives 0.6.
            if (layoutMode == 2) {
                if (isCachedLayout) {
                    min *= fitWidthRatio;
                } else {
                    min *= fitZoomScale;
                }
            }

            double max = maxZoom;
            if (layoutMode == 2) {
                if (isCachedLayout) {
                    max *= fitHeightRatio;
                } else {
                    max *= clampedPageFitScale;
                }
            }

            // Below min is tested first, so min wins if the limits cross.
            if (zoom < min) {
                zoom = min;
            } else if (zoom > max) {
                zoom = max;
            }

            setZoomInternal(zoom);
            if (vURI > 0) {
                docPoints = canvasPointToScroll(docX, docY, vURI);
                docX = docPoints[0];
                docY = docPoints[1];
                int sx = getHScrollPosition();
                int sy = getScrollOffsetY();
                // Shifts the current scroll by the converted anchor so that the page point returns
                // to its earlier place.
                scrollTo(sx + (int)docX, sy + (int)docY);
            }

            // Fit scales are recomputed only after the zoom and page have settled.
            fitZoomScale = getFitPageScale();
            clampedPageFitScale = clampZoom2(fitZoomScale);
        }
    }

    /**
     * Maps a scroll position along the main axis to a 1-based page number. Cached layouts use a
     * binary search over page offsets, and others divide by a fixed view-sized stride.
     */
    public final int getPageAtCanvas(int scroll) {
        PagePresentationMode mode = getPagePresentationMode();
        boolean isVertical = isVerticalMode(mode);
        // Reversed order applies only to horizontal modes.
        boolean reversed = !isVertical && isReverseOrder;
        int pageCount = getPageCount();
        int page;
        if (isCachedLayout) {
            int total;
            int start;
            int factor;
            int offset;
            if (mode != PagePresentationMode.FACING && mode != PagePresentationMode.FACING_VERT) {
                if (mode != PagePresentationMode.FACING_COVER && mode != PagePresentationMode.FACING_COVER_VERT) {
                    total = pageCount;
                    start = 1;
                    factor = 1;
                    offset = 1;
                } else {
                    // Cover layout uses factor 2 and offset 1, so probes land on page 2*mid+1.
                    // Here pageCount is reused as the row limit, (pages + 2) / 2.
                    int end = (pageCount + 2) / 2;
                    if (isEvenPageIndex(pageCount)) {
                        ++pageCount;
                    }
                    start = 1;
                    factor = 2;
                    offset = 1;
                    total = pageCount;
                    pageCount = end;
                }
            } else {
                // Facing layout uses factor 2 and offset 2, so probes land on page 2*mid+2. The
                // row limit is (pages + 1) / 2.
                total = pageCount + 1;
                int end = total / 2;
                if (!isEvenPageIndex(pageCount)) {
                    total = pageCount;
                }
                start = 1;
                factor = 2;
                offset = 2;
                pageCount = end;
            }

            // Binary search for the first row whose offset is past the scroll position
            while(start != pageCount) {
                int mid = (start + pageCount) / 2;
                int p = factor * mid + offset;
                if (reversed) {
                    // Reversed order mirrors the probe page. With total 10, page 3 becomes 8.
                    p = total - p + 1;
                }

                if (getPageOffset(p) <= scroll) {
                    start = mid + 1;
                } else {
                    pageCount = mid;
                }
            }

            // Turns the found row back into a page number. Single gives start, facing gives
            // 2*start, and cover gives 2*start-1. For example, start 3 yields 3, 6 or 5.
            page = start * factor - (2 - offset) * (factor - 1);
            return reversed ? total - page + 1 : page;
        } else {
            float scrollPoint = (float)scroll + (float)0.5;
            // Modes other than single, facing and cover keep the current canvas id as the page.
            int canvas = getCurCanvasId();
            if (mode == PagePresentationMode.SINGLE || mode == PagePresentationMode.SINGLE_VERT) {
                // Each row spans one view height, or one view width plus the slide gap when
                // horizontal. The 0.5 is added before truncating. With width 1000, gap 20 and
                // scroll 2040, this gives 1 + 2040.5 / 1020 = row 3.
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                page = getPageCount();
                canvas = Math.max(1, Math.min(canvas, page));
            } else if (mode == PagePresentationMode.FACING || mode == PagePresentationMode.FACING_VERT) {
                page = isEvenPageIndex(getPageCount()) ? getPageCount() : getPageCount() + 1;
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                // Facing rows map to their even page. The result is clamped to 2 and the page
                // count rounded up to even.
                canvas = canvas << 1;
                canvas = Math.max(2, Math.min(canvas, page));
            } else if (mode == PagePresentationMode.FACING_COVER || mode == PagePresentationMode.FACING_COVER_VERT) {
                page = isEvenPageIndex(getPageCount()) ? getPageCount() + 1 : getPageCount();
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                // Cover rows map to page 2n-1 and are clamped to the page count rounded up to odd.
                canvas = (canvas << 1) - 1;
                canvas = Math.max(1, Math.min(canvas, page));
            }

            pageCount = canvas;
            if (reversed) {
                canvas = getPageCount();
                int overflow = 1;
                if (getPagePresentationMode() == PagePresentationMode.FACING) {
                    if (!isEvenPageIndex(canvas)) {
                        ++canvas;
                    }

                    overflow = 2;
                } else if (getPagePresentationMode() == PagePresentationMode.FACING_COVER && isEvenPageIndex(canvas)) {
                    ++canvas;
                }

                // Mirrors the page for reversed order. With 10 single pages, page 3 becomes 8. In
                // facing mode with 7 pages, page 4 becomes 8 - 4 + 2 = 6.
                page = canvas - pageCount + overflow;
            } else {
                page = pageCount;
            }
        }

        return page;
    }

    /**
     * Starts an asynchronous search after stopping any running one. With no document, every
     * overlay gets finish code 4 and no search starts.
     */
    public final void findText(String pattern, boolean match_case, boolean whole_word, boolean search_up, int start_page) {
        StringBuilder sb = new StringBuilder(pattern);
        // Bring right-to-left runs into visual order before searching
        if (Bidi.requiresBidi(pattern.toCharArray(), 0, pattern.length())) {
            Bidi bidi = new Bidi(pattern, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            sb = new StringBuilder();

            for(int i = 0; i < bidi.getRunCount(); ++i) {
                String s = pattern.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
                if (bidi.getRunLevel(i) % 2 == 1) {
                    s = (new StringBuffer(s)).reverse().toString();
                }

                sb.append(s);
            }
        }

        String regex = sb.toString();
        stopFindText();
        if (document == null) {
            if (findOverlay != null) {
                ((FindTextOverlay) findOverlay).onSearchFinished(4);
            }

            if (annotListeners != null) {
                for (FindOverlay overlay : (ArrayList<FindOverlay>) annotListeners) {
                    ((FindTextOverlay) overlay).onSearchFinished(4);
                }
            }
            return;
        }

        // The counter shares the instance lock with isFindRunning.
        synchronized(this) {
            ++findRequestCount;
        }

        if (findOverlay != null) {
            showSearchProgress((FindTextOverlay) findOverlay);
        }

        if (annotListeners != null) {
            for (FindOverlay overlay : (ArrayList<FindOverlay>) annotListeners) {
                showSearchProgress((FindTextOverlay) overlay);
            }
        }

        // The watcher thread starts before the native search is issued.
        findTextThread = new Thread(new androidx.activity.e_2(this, 27));
        findTextThread.start();

        try {
            // The regularExpression flag is passed as false.
            FindTextAsync(docHandle, regex, match_case, whole_word, search_up, false, start_page);
        } catch (Exception e) {
            // When the native call throws, the running flag is cleared under the same lock.
            synchronized(this) {
                isFindRunning = false;
            }
        }
    }

    /**
     * Increments the overlay's running count. The toolbar progress bar is shown only when the
     * host, fragment and toolbar are all non-null.
     */
    private static void showSearchProgress(FindTextOverlay state) {
        state.searchRunningCount++;
        OverlayHost host = state.overlayHost;
        if (host != null) {
            FragmentRef ref = ((FragmentHolder) host).viewer.fragmentRef;
            if (ref != null) {
                SearchToolbar bar = ((ViewerFragment) ref).searchToolbar;
                if (bar != null) {
                    bar.setSearchProgressBarVisible(true);
                }
            }
        }
    }

    /**
     * An external annotation manager, when set, takes precedence over the document's own redo.
     */
    public final String getRedoText() {
        return externalAnnotManager != null ? ExternalAnnotManager.Redo(externalAnnotManager.nativeHandle) : Redo(docHandle);
    }

    private static native boolean CanRedo(long docHandle);

    private static native boolean CanUndo(long docHandle);

    private static native void CancelAllThumbRequests(long docHandle);

    private static native void CancelFindText(long docHandle);

    private static native void CancelRendering(long docHandle);

    private static native void CancelRenderingAsync(long docHandle);

    private static native void ClearSelection(long docHandle);

    private static native void CloseDoc(long docHandle);

    private static native double[] ConvCanvasPtToScreenPt(long docHandle, double x, double y);

    private static native double[] ConvPagePtToCanvasPt(long docHandle, double x, double y, int pageNum);

    private static native double[] ConvPagePtToScreenPt(long docHandle, double x, double y, int pageNum);

    private static native double[] ConvScreenPtToCanvasPt(long docHandle, double x, double y);

    private static native double[] ConvScreenPtToPagePt(long docHandle, double x, double y, int pageNum);

    /**
     * Narrows the native progress value to float.
     */
    public static float getFindProgress(PDFViewCtrl doc) {
        return (float) GetFindTextProgress(doc.docHandle);
    }

    private static native void Destroy(long docHandle);

    private static native void DestroyRenderData(long docHandle, long firstData, long secondData, long thirdData, long fourthData, long fifthData, long sixthData);

    private static native void DoProgressiveRender(long docHandle);

    private static native void DocLock(long docHandle, boolean cancelable);

    private static native void DocLockRead(long docHandle);

    private static native boolean DocTryLock(long docHandle, int millisecs);

    private static native boolean DocTryLockRead(long docHandle, int millisecs);

    private static native void DocUnlock(long docHandle);

    private static native void DocUnlockRead(long docHandle);

    private static native void DownloaderFinishedDownload(long docHandle, long downloaderPtr);

    private static native boolean DownloaderIsCorrectDoc(long docHandle, long downloaderPtr);

    private static native void DownloaderOpened(long docHandle, long downloaderPtr);

    private static native void DownloaderUpdateOutline(long docHandle, long downloaderPtr);

    private static native boolean DownloaderUpdatePage(long docHandle, long downloaderPtr, int canvasId, int pageNum);

    private static native void DownloaderUpdateThumb(long docHandle, long downloaderPtr, int objNum, int pageNum);

    private static native void EnableFloatingAnnotTiles(long docHandle, long annotHandle, int pageNum);

    private static native void EnableUndoRedo(long docHandle);

    private static native void ExecuteAction(long docHandle, long annotHandle);

    // Right edge of the first page, or of the second one when it sits lower
    public static int getPageNumberFromInfo(double[] pages) {
        // Fewer than five values give 0.
        if (pages != null && pages.length >= 5) {
            int right = (int) pages[3];
            // Values 7 and 8 are the second entry's top and right. For [1,0,0,600,800,
            // 2,0,100,650,900], the result is 650.
            return pages.length > 5 && pages[2] < pages[7] ? (int) pages[8] : right;
        }
        return 0;
    }

    private static native void FindTextAsync(long docHandle, String pattern, boolean match_case, boolean whole_word, boolean search_up, boolean regularExpression, int start_page);

    private static native long[] GetAllCanvasPixelSizes(long docHandle);

    private static native int GetAnnotTypeUnder(long docHandle, double xPt, double yPt);

    private static native long GetAnnotationAt(long docHandle, int pageNum, int canvasId, double x, double y);

    private static native long[] GetAnnotationListAt(long docHandle, int pageNum, int canvasId, int x, int y);

    private static native long[] GetAnnotationsOnPage(long docHandle, int page_num);

    private static native double GetCanvasHeight(long docHandle);

    private static native double GetCanvasWidth(long docHandle);

    private static native int GetColorPostProcessMode(long docHandle);

    private static native int GetCurCanvasId(long docHandle);

    private static native int GetCurrentPage(long docHandle);

    private static native long GetDeviceTransform(long docHandle, int canvasId);

    private static native long GetExternalAnnotManager(long docHandle, String path, int type);

    private static native double GetFindTextProgress(long docHandle);

    private static native double GetHScrollPos(long docHandle);
}
