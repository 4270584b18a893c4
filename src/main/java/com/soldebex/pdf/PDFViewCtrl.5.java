package com.soldebex.pdf;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.OverScroller;
import com.soldebex.common.PDFNetException;
import com.soldebex.filters.Filter;
import com.soldebex.sdf.SecurityHandler;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PDFViewCtrl extends ViewGroup {
    public Bitmap cacheBitmap;
    public PageRefViewMode pageRefViewMode;
    public boolean controlReady;
    public ArrayList annotationListeners;
    public PasswordDialog mPasswordDialog;
    public PageTurnListener pageTurnListener;
    public float startFocusX;
    public float startFocusY;
    public boolean invalidPending;
    public float lastFocusX;
    public float lastFocusY;
    public float renderScale;
    public ExternalAnnotManager externalAnnotManager;
    public final ReentrantLock bitmapLock;
    public final PointF mTempPoint;
    public int viewWidth;
    public int viewHeight;
    public int contentWidth;
    public int contentHeight;
    public int cachedPageX;
    public int scrollAnchorY;
    public int horizontalOffset;
    public int lastHorizontalScroll;
    public int cachedPageY;
    public int canvasOffsetX;
    public int verticalOffset;
    public int canvasGap;
    public final SparseArray pageRects;
    public double defaultZoom;
    public final ReentrantLock docLock2;
    public boolean keepScroll;
    public boolean isCachedLayout;
    public final SparseIntArray mTileOffsetX;
    public final SparseIntArray mTileOffsetY;
    public boolean hasTilingRegion;
    public final RenderUtils.MessageHandler messageHandler2;
    public final RenderUtils.MessageHandler animationHandler;
    public boolean isHorizontalLayout;
    public final boolean annotationsEnabled;
    public boolean highlightFields;
    public boolean isDestroying;
    public PageTurnState pageInfoProvider;
    public boolean canScrollFreely;
    public double minZoom;
    public double maxZoom;
    public int layoutMode;
    public double fitZoomScale;
    public double clampedPageFitScale;
    public double fitWidthRatio;
    public double fitHeightRatio;
    public PageRefViewMode defaultPageRefViewMode;
    public PagePresentationMode pagePresentationMode;
    public int currentPageColor;
    public int defaultPageColor;
    public final Paint backgroundPaint;
    public int backgroundArgb;
    public final Paint boundingBoxPaint;
    public final Paint paint;
    public PDFDoc doc;
    public final OverScroller scroller;
    public final ScrollState mSlidingState;
    public long mDoc;

    /**
     * This is always false in continuous mode. Otherwise it is true when the content exactly fills
     * the view or the sliding state marks the region as covered.
     */
    public final boolean isTilingRegionCovered() {
        return isContinuousMode(pagePresentationMode) ? false : (viewWidth == contentWidth && viewHeight == contentHeight) || mSlidingState.regionCovered;
    }

    /**
     * Turns the page.
     *
     * @param pageOp -2 first page, -1 previous page, 0 the page {@code targetPage}, 1 next page, 2 last page
     */
    public final boolean turnToPage(int pageOp, int targetPage, boolean smoothScroll) {
        // Any exception is printed and reported as false. A missing document or an unknown pageOp
        // also returns false without changing anything.
        try {
            if (doc == null) return false;

            // This is captured before navigating, because the zoom reset and the offset saving
            // below compare it with the new page.
            int oldPage = getCurrentPage();
            boolean nonContinuous = !isContinuousMode(pagePresentationMode);
            boolean success;
            switch (pageOp) {
            case -2:
                success = GotoFirstPage(mDoc);
                break;
            case -1:
                success = GotoPreviousPage(mDoc);
                break;
            case 0:
                success = SetCurrentPage(mDoc, targetPage);
                break;
            case 1:
                success = GotoNextPage(mDoc);
                break;
            case 2:
                success = GotoLastPage(mDoc);
                break;
            default:
                success = false;
                break;
            }

            if (success) {

                OverScroller scroller = this.scroller;
                // A running fling is stopped so it cannot keep moving the view after the page
                // jump.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                if (nonContinuous) {
                    // In non-continuous mode the tiling region depends on the page shown, so the
                    // content size is read again after the turn.
                    contentWidth = GetTilingRegionWidth(mDoc);
                    contentHeight = GetTilingRegionHeight(mDoc);

                    if (!highlightFields) {
                        // Reset the fit zoom unless the turn stays within a facing spread
                        if (oldPage != targetPage && !isCachedLayout && (!mSlidingState.keepZoomOnFacingTurn || getPagePresentationMode() != PagePresentationMode.FACING_COVER && getPagePresentationMode() != PagePresentationMode.FACING && getPagePresentationMode() != PagePresentationMode.FACING_COVER_VERT && getPagePresentationMode() != PagePresentationMode.FACING_VERT || Math.abs(oldPage - targetPage) != 1)) {
                            fitZoomScale = getFitPageScale();
                            clampedPageFitScale = clampZoom2(fitZoomScale);
                        }

                        pageInfoProvider = PageTurnState.END;
                        // Removing before sending leaves at most one message 0 queued after
                        // repeated turns.
                        messageHandler2.removeMessages(0);
                        messageHandler2.sendEmptyMessage(0);

                        mSlidingState.pendingPageScroll = false;
                        int pageNum = getCurrentPage();
                        refreshPageLayout();
                        if (pageTurnListener != null) {
                            pageTurnListener.onPageTurning(mSlidingState.turnStartPage, pageNum);
                        }
                    }
                }

                int pageNum1 = getPageKey(oldPage);
                int pageNum2 = getPageKey(targetPage);
                // In maintain-zoom mode the outgoing page's scroll position is saved under its
                // page key, so returning to that page can restore it. Pages with the same key
                // share one entry.
                if (isCachedLayout && pageNum1 != pageNum2) {
                    mTileOffsetX.put(pageNum1, getHScrollPosition());
                    mTileOffsetY.put(pageNum1, getScrollOffsetY());
                }
                if (!highlightFields) {
                    // Integer.MIN_VALUE marks "no saved offset", and both axes must be saved
                    // before the stored position is restored.
                    int tileOffsetX = mTileOffsetX.get(pageNum2, Integer.MIN_VALUE);
                    int tileOffsetY = mTileOffsetY.get(pageNum2, Integer.MIN_VALUE);
                    // Only use the stored offset if the new page is different.
                    if (nonContinuous && isCachedLayout && pageNum2 != pageNum1 && tileOffsetX != Integer.MIN_VALUE && tileOffsetY != Integer.MIN_VALUE) {
                        scrollTo(tileOffsetX, tileOffsetY);
                    } else if (smoothScroll) {
                        // startScroll takes deltas, not a target. For example, at scrollX 100 with
                        // a target of 400 it gets dx 300.
                        scroller.startScroll(getScrollX(), getScrollY(), getHScrollPosition() - getScrollX(), getScrollOffsetY() - getScrollY());
                    } else {
                        scrollTo(getHScrollPosition(), getScrollOffsetY());
                    }
                    invalidate();
                }

                if (isCachedLayout) {
                    // In maintain-zoom mode the ratios only ever widen across turns: fitWidthRatio
                    // keeps the smallest and fitHeightRatio the largest reference zoom of the
                    // pages visited. Modes other than the three fit modes count as 1.0.
                    fitWidthRatio = Math.min(fitWidthRatio, pageRefViewMode != PageRefViewMode.FIT_PAGE && pageRefViewMode != PageRefViewMode.FIT_WIDTH && pageRefViewMode != PageRefViewMode.FIT_HEIGHT ? 1.0 : PDFViewCtrl.GetRefZoomForPage(mDoc, pageRefViewMode.value, targetPage));
                    fitHeightRatio = Math.max(fitHeightRatio, pageRefViewMode == PageRefViewMode.FIT_PAGE || pageRefViewMode == PageRefViewMode.FIT_WIDTH || pageRefViewMode == PageRefViewMode.FIT_HEIGHT ? PDFViewCtrl.GetRefZoomForPage(mDoc, pageRefViewMode.value, targetPage) : 1.0);
                    fitHeightRatio = clampZoom2(fitHeightRatio);
                } else {
                    fitZoomScale = getFitPageScale();
                    clampedPageFitScale = clampZoom2(fitZoomScale);
                }
            }
            return success;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public final ExternalAnnotManager createExternalAnnotManager(String id, AnnotManager mode) {
        return externalAnnotManager = new ExternalAnnotManager(PDFViewCtrl.GetExternalAnnotManager(mDoc, id, mode.value));
    }

    /**
     * Sets the color post processing map file.
     */
    public void setColorPostProcessMapFile(Filter filter) {
        PDFViewCtrl.SetColorPostProcessMapFile(mDoc, filter.nativePtr);
        // currentPageColor is updated together with the paint so that later color comparisons see
        // the value actually drawn.
        currentPageColor = 0xFFFFEAD2;
        backgroundPaint.setColor(0xFFFFEAD2);
        invalidateCanvas(false);
    }

    /**
     * Sets color post processing mode.
     *
     * @param mode - the color post processing mode
     */
    public void setColorPostProcessMode(int mode) {
        // Nothing happens when the mode is unchanged, so no redraw is triggered.
        if (mode != getColorPostProcessMode()) {
            PDFViewCtrl.SetColorPostProcessMode(mDoc, mode);
            Paint paint = backgroundPaint;
            int printMode = mode;
            // Mode 3 inverts the RGB of the default page color and keeps its alpha; for example,
            // 0xFFFFFFFF becomes 0xFF000000. Modes other than 0 and 3 leave the paint color as it
            // was.
            if (mode == 3) {
                // inverted colors
                int originalColor =  defaultPageColor;
                paint.setColor(currentPageColor = Color.argb(Color.alpha(originalColor), 255 - Color.red(originalColor), 255 - Color.green(originalColor), 255 - Color.blue(originalColor)));
            } else if (printMode == 0) {
                paint.setColor(currentPageColor = defaultPageColor);
            }
            invalidateCanvas(false);
        }
    }

    /**
     * Sets the default page background color to the specified ARGB color.
     *
     * @param color  - a packed color int in the form 0xAARRGGBB.
     */
    public void setDefaultPageColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        int renderedColor = Color.argb(a, r, g, b);
        // The comparison is against currentPageColor, not defaultPageColor. So after a
        // post-process mode has changed the drawn color, setting the same default again still
        // applies it.
        if (currentPageColor != renderedColor) {
            // Only RGB goes to the native side; alpha lives in the paint alone. The byte casts
            // keep the bit pattern, so 255 is passed as -1.
            PDFViewCtrl.SetDefaultPageColor(mDoc, (byte) r, (byte) g, (byte) b);
            backgroundPaint.setColor(currentPageColor = defaultPageColor = renderedColor);
            invalidateCanvas(false);
        }
    }

    /**
     * Sets pdf document
     *
     * @param doc  a {@link PDFDoc}
     */
    public void setDoc(PDFDoc doc) throws PDFNetException {
        // The current document is closed before taking the lock. Passing null only closes it.
        closeDocument();

        boolean needPass = true;
        docLock2.lock();
        try {
            if (doc != null) {
                try {
                    // Check for password
                    SecurityHandler handler = new SecurityHandler(PDFDoc.GetSecurityHandler(doc.nativePtr), doc);
                    // A native pointer of 0 means the document has no security handler.
                    if (handler.nativePtr == 0L) {
                        handler = null;
                    }
                    if (handler != null) {
                        // The document opens without a prompt only when permission 2 is granted.
                        // Otherwise the password dialog is shown.
                        if (SecurityHandler.GetPermission(handler.nativePtr, 2)) {
                            openDoc(doc, false);
                            needPass = false;
                        }
                    } else {
                        // With no handler, a false return from InitSecurityHandler means a
                        // password is needed.
                        needPass = !PDFDoc.InitSecurityHandler(doc.nativePtr, null);
                        if (!needPass) {
                            openDoc(doc, false);
                        }
                    }

                    if (needPass) {
                        // One dialog is reused across documents, and its attempt count restarts
                        // for each document.
                        if (mPasswordDialog == null) {
                            mPasswordDialog = new PasswordDialog(getContext(), this);
                        }

                        mPasswordDialog.doc = doc;
                        mPasswordDialog.attempts = 0;
                        mPasswordDialog.show();
                    }
                } catch (Exception ex) {
                    // Any failure while checking or opening is rethrown as a PDFNetException
                    // carrying the original message.
                    throw new PDFNetException("", 0L, "PDFViewCtrl", "setDoc", ex.getMessage());
                }
            }
        } finally {
            docLock2.unlock();
        }
    }

    /**
    * Sets the color used to highlight form fields.
    */
    public void setFieldHighlightColor(ColorPt color) {
        PDFViewCtrl.SetFieldHighlightColor(mDoc, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
     * Enables or disables image smoothing.
     */
    public void setImageSmoothing(boolean enabled) {
        PDFViewCtrl.SetImageSmoothing(mDoc, enabled);
        invalidateCanvas(false);
    }

    /**
     * Enables the maintain zoom level feature. It is turned off in
     * non-continuous vertical mode.
     *
     * @param enabled When true we use the maintain zoom level feature.
     */
    public void setMaintainZoomEnabled(boolean enabled) {

        // Vertical modes force the feature off whatever was requested.
        if (isVerticalMode(pagePresentationMode)) {
            Log.e("com.soldebex.pdf.PDFViewCtrl", "Non-continuous vertical mode is not available in " +
                "maintain zoom mode, turning off maintain zoom mode...");
            enabled = false;
        }

        isCachedLayout = enabled;
        if (enabled) {
            // FIT_PAGE
            PDFViewCtrl.SetPageRefViewMode(mDoc, 3);
        } else {
            PDFViewCtrl.SetPageRefViewMode(mDoc, defaultPageRefViewMode.value);
        }
    }

    /**
     * Sets the OCG context; {@code null} clears it.
     */
    public void setOCGContext(com.soldebex.pdf.ocg.Context context) {
        if (context == null) {
            PDFViewCtrl.SetOCGContext(mDoc, 0L);
        } else {
            PDFViewCtrl.SetOCGContext(mDoc, context.nativePtr);
        }
    }

    /**
     * Sets an overprint simulation mode.
     *
     * @param  overprintMode overprint mode
     */
    public void setOverprint(OverprintMode overprintMode) {
        PDFViewCtrl.SetOverprint(mDoc, overprintMode.value);
        invalidateCanvas(true);
    }

    /**
    * Sets the page presentation mode of the document. Maintain zoom mode is
    * turned off for non-continuous vertical modes.
    *
    * @param pagePresentationMode The page presentation mode.
    */
    public void setPagePresentationMode(PagePresentationMode pagePresentationMode) {
        // This runs before the equality check, so maintain zoom is turned off even when the mode
        // is unchanged.
        if (isCachedLayout && isVerticalMode(pagePresentationMode)) {
            Log.e("com.soldebex.pdf.PDFViewCtrl", "Non-continuous vertical mode is not available in " +
                "maintain zoom mode, turning off maintain zoom mode...");
            try {
                setMaintainZoomEnabled(false);
            } catch (Exception ignored) {
            }
        }
        if (pagePresentationMode == this.pagePresentationMode) return;

        try {
            // The offset compensation happens only while a scroll is in flight. The scroll is
            // aborted, and the position is shifted by the facing offset of the mode being left.
            if (!this.scroller.isFinished()) {
                scroller.forceFinished(true);
                if (annotationsEnabled && doc != null) {
                    int x = getScrollX();
                    int y = getScrollY();
                    int xShift = 0;
                    int yShift = 0;
                    if (isVerticalMode(pagePresentationMode)) {
                        // if changing from horizontal mode to vertical mode
                        if (isCachedLayout) {
                            verticalOffset = getPageOffset(getCurCanvasId());
                        }
                        if (y >= verticalOffset && hasFacingOffset()) {
                            y -= verticalOffset;
                        }
                    } else {
                        // if changing from vertical mode to horizontal mode
                        if (isCachedLayout) {
                            horizontalOffset = getPageOffset(getCurCanvasId());
                        }
                        if (x >= horizontalOffset && hasFacingOffset()) {
                            x -= horizontalOffset;
                        }
                    }

                    xShift = x - getHScrollPosition();
                    yShift = y - getScrollOffsetY();

                    if (xShift != 0 || yShift != 0) {
                        scrollBy(xShift, yShift);
                    }
                }

            }

            // Offsets cached for the old layout are zeroed so none of them carries into the new
            // one.
            cachedPageX = 0;
            scrollAnchorY = 0;
            horizontalOffset = 0;
            lastHorizontalScroll = 0;
            cachedPageY = 0;
            canvasOffsetX = 0;
            verticalOffset = 0;
            canvasGap = 0;

            this.pagePresentationMode = pagePresentationMode;

            // The vertical variants are passed to the native side as 1, 3 and 5. Every other mode
            // passes its own value.
            SetPagePresentationMode(mDoc, pagePresentationMode == PagePresentationMode.SINGLE_VERT ? 1 : (
                (pagePresentationMode == PagePresentationMode.FACING_VERT) ? 3 : ((pagePresentationMode == PagePresentationMode.FACING_COVER_VERT) ? 5 :
                pagePresentationMode.value)));
            requestLayout();

            // When the zoom is clamped, setZoom is called and the method returns early, skipping
            // the recalculateLayout and scrollTo below.
            if (doc != null && layoutMode == 2) {
                // keep the current zoom within the new limits
                final double oldZoom = getZoom();
                fitZoomScale = getFitPageScale();
                clampedPageFitScale = clampZoom2(fitZoomScale);
                fitWidthRatio = getFitWidthScale();
                fitHeightRatio = clampZoom2(fitWidthRatio);
                // The limits are relative to the fit scale. For example, minZoom 0.5 with a fit
                // scale of 2.0 gives an absolute minimum of 1.0.
                double newMinZoom = isCachedLayout ? minZoom * fitWidthRatio : minZoom * fitZoomScale;
                double newMaxZoom = isCachedLayout ? maxZoom * fitHeightRatio : maxZoom * clampedPageFitScale;

                if (oldZoom < newMinZoom) {
                    setZoom(newMinZoom);
                    return;
                } else if (oldZoom > newMaxZoom) {
                    setZoom(newMaxZoom);
                    return;
                }
            }

            recalculateLayout();
            scrollTo(getHScrollPosition(), getScrollOffsetY());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the default page view mode of the document.
     *
     * @param pageRefViewMode page view mode
     * @throws PDFNetException If maintain zoom level feature is enabled and the mode is not ZOOM.
     */
    public void setPageRefViewMode(PageRefViewMode pageRefViewMode)
        throws PDFNetException {
        // The check throws before anything reaches the native side, so a rejected mode leaves the
        // setting unchanged.
        if (pageRefViewMode != PageRefViewMode.ZOOM && isCachedLayout) {
            throw new PDFNetException("", 0L, "PDFViewCtrl",
                "setPageRefViewMode",
                "Page Ref View Mode cannot be other than PAGE_VIEW_ZOOM when maintain zoom level feature is enabled.");
        }
        PDFViewCtrl.SetPageRefViewMode(mDoc, pageRefViewMode.value);
    }

    /**
    * Sets the color of the frame displayed on required fields.
    */
    public void setRequiredFieldBorderColor(ColorPt color) {
        PDFViewCtrl.SetRequiredFieldBorderColor(mDoc, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
    * Sets the color of the highlight displayed on signature fields.
    */
    public void setSignatureHighlightColor(ColorPt color) {
        PDFViewCtrl.SetSignatureHighlightColor(mDoc, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
     * Sets the text selection mode
     *
     * @param selectionMode The text selection mode
     */
    public void setTextSelectionMode(TextSelectionMode selectionMode) {
        PDFViewCtrl.SetTextSelectionMode(mDoc, selectionMode.value);
    }

    /**
     * Clears the page cache, purges native memory and drops the cached bitmap.
     */
    public final void release() {
        // Rendering is gated off while caches are cleared. The finally block re-enables it and
        // clears isDestroying even if clearing throws, so the control stays usable.
        isDestroying = true;
        RenderUtils.RenderGate gate = RenderState.gate;
        gate.enabled = false;
        gate.cancel();
        TileCache.instance.clear();
        try {
            clearPageCache();
            PDFViewCtrl.PurgeMemory(mDoc);
            // The bitmap reference is dropped under bitmapLock so that code holding the lock never
            // sees it change mid-use.
            bitmapLock.lock();
            try {
                cacheBitmap = null;
            } finally {
                bitmapLock.unlock();
            }
        } finally {
            gate.enabled = true;
            isDestroying = false;
        }
    }

}
