package com.soldebex.pdf;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.OverScroller;
import com.soldebex.common.PDFNetException;
import com.soldebex.filters.viewFilter;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PDFViewCtrl extends ViewGroup {

    public static boolean debugLogging;
    public static boolean customLogging;
    public static boolean logLineNumbers;
    // number of stack frames skipped when looking up the caller's line number
    public static int stackTraceOffset = 2;
    public Thread findTextThread;
    public int gestureState;
    public float scaleFactor;
    public int viewWidth;
    public int viewHeight;
    public float lastScale;
    public boolean isScaling;
    public boolean hitMinZoom;
    public boolean hitMaxZoom;
    public CopyOnWriteArrayList<CanvasSizeListener> canvasSizeListeners;
    public boolean isFlinging;
    public CopyOnWriteArrayList<InteractionListener> interactionListeners;
    public ArrayList<DocumentEventListener> documentEventListeners;
    public ArrayList pendingEvents;
    public ToolManager toolManager;
    public float density;
    public boolean doubleTapped;
    public float lastTouchX;
    public float lastTouchY;
    public float touchSlop;
    public viewFilter fileFilter;
    public final ReentrantLock bitmapLock; // Lock for thread safety
    public int canvasOffsetX;
    public int pageSpacingHorizontal;
    public int pageSpacingVertical;
    public int pagePaddingHorizontal;
    public int canvasOffsetY;
    public int tilingRegionWidth;
    public int tilingRegionHeight;
    public int lastPageHeight;
    public int viewportWidth;
    public int viewportHeight;
    public final SparseArray pageRects;
    public double refZoom;
    public boolean paused;
    public boolean isHorizontalLayout;
    public final SparseIntArray tileOffsetX;
    public final SparseIntArray tileOffsetY;
    public float lastDownX;
    public float lastDownY;
    public boolean layoutSettled;
    public final app.util2.MessageHandler renderHandler;
    public final app.util2.MessageHandler findTextHandler;
    public final boolean annotationsEnabled;
    public boolean isZooming;
    public boolean allowScroll;
    public boolean isScrolling;
    public boolean progressiveRendering;
    public boolean invalidatePending;
    public int touchState;
    public int findRequestCount;
    public boolean findTextCancelled;
    public boolean rightToLeft;
    public CopyOnWriteArrayList<ViewEventListener> viewEventListeners;
    public boolean layoutPending;
    public double minZoom;
    public double maxZoom;
    // 2: limits relative to the reference zoom, 3: no limits
    public int zoomLimitMode;
    public double minRefZoom;
    public double maxRefZoom;
    public double horizontalMinRefZoom;
    public double horizontalMaxRefZoom;
    public PageViewMode defaultPageViewMode;
    public PageViewMode zoomLimitRefViewMode;
    public int lastScrollX;
    public int lastScrollY;
    public final Paint pagePaint;
    public final Paint borderPaint;
    public int backgroundArgb;
    public final Paint shadowPaint;
    public final Paint highlightPaint;
    public final Paint debugPaint;
    public final Paint gridPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public PDFDoc document;
    public final TileManager tileManager;
    // overscroller for flings
    public final OverScroller flingScroller;
    // overscroller for scrolling canvas during selection
    public final OverScroller edgeScroller;
    public final Matrix bitmapMatrix;
    public final android.graphics.Rect visibleRect;
    public final android.graphics.Rect clipRect;
    public final RectF canvasRectF;
    public final RectF pageRectF;
    public final GestureHandler gestureHandler;
    public final CanvasCache canvasCache;
    public long viewCtrlHandle;
    public long renderDataHandle;

    public static class LinkInfo {
        private double mX1 = 0.0;
        private double mX2 = 0.0;
        private double mY1 = 0.0;
        private double mY2 = 0.0;
        private String mUrl = "";

        /**
         * No Java code here creates or fills a LinkInfo; getLinkAt takes its instances from native
         * GetLinkAt.
         */
        private LinkInfo() {
        }

        /**
         * Returns null when the Rect constructor throws.
         */
        public Rect getRect() {
            Rect rect = null;
            try {
                rect = new Rect(mX1, mY1, mX2, mY2);
            } catch (PDFNetException ignored) {
            }
            return rect;
        }

        public String getURL() {
            return mUrl;
        }
    }

    private native long[] PDFViewCtrlCreate(RenderCallback rendercall);

    private static native void Update(long ctrl_handle, boolean update);

    private static native boolean IsThereTextInRect(long ctrl_handle, double x1, double y1, double x2, double y2);

    private static native void SetRequiredFieldBorderColor(long ctrl_handle, long color);

    private static native void OnSize(long ctrl_handle, int width, int height, int dpix, boolean isOnAttachedToWindow);

    private static native boolean Select(long ctrl_handle, double x1, double y1, double x2, double y2);

    private static native int GetSelectionBeginPage(long ctrl_handle);

    private static native int GetSelectionEndPage(long ctrl_handle);

    private static native boolean SelectByRect(long ctrl_handle, double x1, double y1, double x2, double y2);

    private static native boolean SelectBySelection(long ctrl_handle, long selection);

    private static native boolean SelectByHighlights(long ctrl_handle, long highlights);

    private static native long GetSelection(long ctrl_handle, int page);

    private static native boolean HasSelection(long ctrl_handle);

    private static native boolean HasSelectionOnPage(long ctrl_handle, int page);

    private static native void OpenUniversalDocumentNoDoc(long ctrl_handle, long errorCode);

    private static native void PrepareWords(long ctrl_handle, int page);

    private static native void SetDoc(long ctrl_handle, long pdfDoc);

    private static native void SetUrlExtraction(long ctrl_handle, boolean url_extraction);

    private static native void SetDrawAnnotations(long ctrl_handle, boolean bDrawAnnotations);

    private static native void ShowAnnotation(long ctrl_handle, long annot);

    private static native void HideAnnotation(long ctrl_handle, long annot);

    private static native void SetTextSelectionMode(long ctrl_handle, int mode);

    private static native double[] GetPageRectsOnCanvas(long ctrl_handle, int index);

    private static native double[] GetPageRects(long ctrl_handle, double x1, double y1, double x2, double y2);

    private static native void SetSnappingMode(long ctrl_handle, int mode);

    private static native void SetDevicePixelDensity(long ctrl_handle, double xdpi, double ydpi);

    private static native void SetPageTransparencyGrid(long ctrl_handle, boolean val);

    private static native long GetScreenRectForAnnot(long ctrl_handle, long annot, int page);

    private static native boolean GotoNextPage(long ctrl_handle);

    private static native boolean GotoFirstPage(long ctrl_handle);

    private static native boolean GotoPreviousPage(long ctrl_handle);

    private static native boolean GotoLastPage(long ctrl_handle);

    private static native void RotateClockwise(long ctrl_handle);

    private static native void RotateCounterClockwise(long ctrl_handle);

    private static native void SetPageBox(long ctrl_handle, int box_type);

    private static native int GetPageBox(long ctrl_handle);

    private static native void SetOverprint(long ctrl_handle, int op);

    private static native void SetColorPostProcessMode(long ctrl_handle, int mode);

    private static native void SetColorPostProcessColors(long ctrl_handle, int color1, int color2);

    private static native void SetVerticalAlign(long ctrl_handle, int align);

    private static native void SetHorizontalAlign(long ctrl_handle, int align);

    private static native void SetPageViewMode(long ctrl_handle, int mode);

    private static native int GetPageViewMode(long ctrl_handle);

    private static native void SetPagePresentationMode(long ctrl_handle, int mode);

    private static native int GetPagePresentationMode(long ctrl_handle);

    private static native void SetPageRefViewMode(long ctrl_handle, int mode);

    private static native int GetPageRefViewMode(long ctrl_handle);

    private static native void SetupThumbnails(long ctrl_handle, boolean numbering, boolean border, boolean white, int size, long render_data_handle, double annotSize);

    private static native boolean SmartZoom(long ctrl_handle, int page, int screenPts);

    private static native void RequestRender(long ctrl_handle);

    private static native boolean SetCurrentPage(long ctrl_handle, int pageno);

    private static native boolean SetZoom(long ctrl_handle, double y, boolean isLeadingZoom);

    private static native boolean SetZoom(long ctrl_handle, int page, int screenPt_handle, double zoom, boolean isLeadingZoom);

    private static native void OpenURL(long ctrl_handle, String url_str, String param_str, String position_str, long bbox_ptr);

    private static native double GetZoom(long ctrl_handle);

    private static native double GetRefZoom(long ctrl_handle, int pref_view);

    private static native double GetRefZoomForPage(long ctrl_handle, int pref_view, int pageno);

    private static native double GetVScrollPos(long ctrl_handle);

    private static native void Update(long ctrl_handle, long annot, int pagenum);

    private static native void Update(long ctrl_handle, long annot);

    private static native void RefreshAndUpdate(long ctrl_handle, long annot);

    private static native long GetOCGContext(long ctrl_handle);

    private static native void SetOCGContext(long ctrl_handle, long ogctx);

    private static native long SetJavaScriptEventCallback(long dctrl_handle, JavaScriptEventProc callback, Object arg);

    private static native void PrepareAnnotsForMouse(long ctrl_handle, int page_num, double x, double y);

    private static native void PurgeMemory(long ctrl_handle);

    private static native void GetThumbAsync(long ctrl_handle, long page, long handle);

    private static native void SetFieldHighlightColor(long ctrl_handle, long argb);

    private static native void SetPathHinting(long ctrl_handle, boolean val);

    private static native void SetImageSmoothing(long ctrl_handle, boolean val);

    private static native void SetAntiAliasing(long ctrl_handle, boolean val);

    private static native void SetSignatureHighlightColor(long ctrl_handle, long argb);

    private static native void SetPageBorderVisibility(long ctrl_handle, boolean val);

    private static native void TakeSnapshot(long ctrl_handle, String thumbnailPath);

    private static native void SetRightToLeftLanguage(long ctrl_handle, boolean is_RTL_language);

    private static native void SetBackgroundColor(long handle, byte r, byte g, byte b, byte a);

    private static native boolean SelectByStructWithSmartSnapping(long ctrl_handle, double x1, double y1, double x2, double y2);

    private static native double[] SnapToNearestInDoc(long ctrl_handle, double x, double y);

    private static native String Undo(long ctrl_handle);

    private static native String Redo(long ctrl_handle);

    private static native String GetNextUndoInfo(long ctrl_handle);

    private static native String GetNextRedoInfo(long ctrl_handle);

    private static native int[] GetVisiblePages(long ctrl_handle);

    private static native void SetGamma(long ctrl_handle, double param);

    private static native LinkInfo GetLinkAt(long ctrl_handle, int x, int y);

    private static native void SetColorPostProcessMapFile(long ctrl_handle, long opt_bufferMap);

    private static native void UpdatePageLayout(long ctrl_handle);

    private static native void OnScroll(long ctrl_handle, int horiz_pos, int vert_pos, boolean update_only_this_window);

    private static native int[] GetPageSpacing(long ctrl_handle);

    private static native void SetPageSpacing(long ctrl_handle, int horiz_col_space, int vert_col_space, int horiz_pad, int vert_pad);

    private static native int GetPagesCount(long ctrl_handle);

    private static native int GetRotation(long ctrl_handle);

    private static native boolean IsFinishedRendering(long ctrl_handle, boolean stop);

    private static native void UpdateField(long ctrl_handle, long field);

    private static native int GetTilingRegionWidth(long ctrl_handle);

    private static native int GetTilingRegionHeight(long ctrl_handle);

    private static native int GetPageNumberFromScreenPt(long ctrl_handle, double x, double y);

    private static native double[] SelectionGetQuads(long sel_hndl);

    private static native String SelectionGetAsUnicode(long sel_hndl);

    private static native void SetHighlightFields(long handle, boolean highlight_fields);

    private static native long GetPostProcessedColor(long ctrl_handle, long color);

    private static native void SetCaching(long ctrl_handle, boolean enabled);

    private static native void SetDefaultPageColor(long ctrl_handle, byte r, byte g, byte b);

    private static native void SetMemInfo(long ctrl_handle, double total_mem, double mem_cap);

    private static native boolean WereAnnotsForMousePrepared(long ctrl_handle, int page_num);

    private static native boolean WereWordsPrepared(long ctrl_handle, int page);

    public static void downloaderUpdateThumb(PDFViewCtrl ctrl, long downloader, int pageNum, int index) {
        try {
            DownloaderUpdateThumb(ctrl.viewCtrlHandle, downloader, pageNum, index);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when the native call throws.
     */
    public static boolean downloaderIsCorrectDoc(PDFViewCtrl ctrl, long downloader) {
        boolean correct = false;
        try {
            correct = DownloaderIsCorrectDoc(ctrl.viewCtrlHandle, downloader);
        } catch (Exception e) {
        }
        return correct;
    }

    public static double[] getSelectionQuads(long selection) {
        return SelectionGetQuads(selection);
    }

    public static String getSelectionAsUnicode(long selection) {
        return SelectionGetAsUnicode(selection);
    }

    public static void downloaderUpdateOutline(PDFViewCtrl ctrl, long downloader) {
        try {
            DownloaderUpdateOutline(ctrl.viewCtrlHandle, downloader);
        } catch (Exception e) {
        }
    }

    /**
     * The bit test also holds for negative values; -3 counts as odd.
     */
    public static boolean isEven(int value) {
        return (value & 1) == 0;
    }

    public static boolean isContinuousMode(PagePresentationMode mode) {
        return mode == PagePresentationMode.SINGLE_CONT || mode == PagePresentationMode.FACING_CONT || mode == PagePresentationMode.FACING_COVER_CONT;
    }

    /**
     * Progressive rendering is skipped while any color post-process mode is active. Other
     * exceptions are dropped, and running out of memory is passed to renderHandler instead of
     * being thrown to the caller.
     */
    public static void doProgressiveRender(PDFViewCtrl ctrl) {
        try {
            if (ctrl.progressiveRendering && ctrl.getColorPostProcessMode() == 0) {
                DoProgressiveRender(ctrl.viewCtrlHandle);
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            if (customLogging) {
                log(4, "progressive render ran out of memory", getLineNumber(true));
            } else {
                Log.e("PDFNet", "progressive render ran out of memory");
            }
            ctrl.renderHandler.handleOutOfMemory();
        }
    }

    // Line number of a calling frame, or 0 when line numbers are not logged
    public static int getLineNumber(boolean callerFrame) {
        if (logLineNumbers) {
            // callerFrame false reaches one frame further up the stack than true.
            int extra = !callerFrame ? 1 : 0;
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int offset = stackTraceOffset;
            // When the wanted index falls past the end of the trace, the last frame is used
            // instead. For example, with 3 frames, offset 2 and callerFrame false, index 3 is
            // wanted and index 2 is returned.
            return stackTrace[offset + (offset + extra >= stackTrace.length ? stackTrace.length - 1 - offset : extra)].getLineNumber();
        }
        return 0;
    }

    public static void downloaderOpened(PDFViewCtrl ctrl, long downloader) {
        try {
            DownloaderOpened(ctrl.viewCtrlHandle, downloader);
        } catch (Exception e) {
        }
    }

    public static void invokeSuperScrollTo(PDFViewCtrl ctrl, int x, int y) {
        ctrl.superScrollTo(x, y);
    }

    public static void downloaderFinishedDownload(PDFViewCtrl ctrl, long downloader) {
        try {
            DownloaderFinishedDownload(ctrl.viewCtrlHandle, downloader);
        } catch (Exception e) {
        }
    }

    public static void downloaderUpdatePage(PDFViewCtrl ctrl, long downloader, int pageNum, int index) {
        try {
            DownloaderUpdatePage(ctrl.viewCtrlHandle, downloader, pageNum, index);
        } catch (Exception e) {
        }
    }

    public static boolean isVerticalMode(PagePresentationMode mode) {
        return mode == PagePresentationMode.SINGLE_VERT || mode == PagePresentationMode.FACING_VERT || mode == PagePresentationMode.FACING_COVER_VERT;
    }

    /**
     * A null stream yields an empty string. Lines are joined without their separators, so "a\nb"
     * reads as "ab". Decoding uses the platform default charset. On a read error, the text read so
     * far is returned. The stream is closed even when closing the reader fails.
     */
    public static String readStreamAsString(InputStream stream) {
        if (stream == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Unlike the document and interaction lists, this list accepts the same listener more than
     * once.
     */
    public final void addViewEventListener(ViewEventListener listener) {
        if (viewEventListeners == null) {
            viewEventListeners = new CopyOnWriteArrayList<>();
        }
        viewEventListeners.add(listener);
    }

    /**
     * The hit tolerances are 15 dp and 7 dp, converted to pixels for the current density. Returns
     * null when no document is set or when the lookup throws.
     */
    public final Annot getAnnotationAt(int x, int y) {
        if (document != null) {
            double distanceThreshold = dpToPx(15.0f);
            double minimumLineWeight = dpToPx(7.0f);
            try {
                return new Annot(GetAnnotationAt(viewCtrlHandle, x, y, distanceThreshold, minimumLineWeight), this);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * paused is cleared first. A layout deferred while paused is requested here, and rendering is
     * requested only once both the native handle and a document exist.
     */
    public final void resume() {
        paused = false;
        if (layoutPending) {
            requestLayout();
        }
        if (viewCtrlHandle != 0L && document != null) {
            requestRendering();
        }
        ToolManager toolManager = this.toolManager;
        if (toolManager != null) {
            toolManager.onResume();
        }
    }

    /**
     * The list is created on first use, and a listener that is already present is not added again.
     */
    public final void addDocumentEventListener(DocumentEventListener listener) {
        if (documentEventListeners == null) {
            documentEventListeners = new ArrayList<>();
        }
        if (!documentEventListeners.contains(listener)) {
            documentEventListeners.add(listener);
        }
    }

    /**
     * Any failure yields the annotations collected so far, possibly none, and never null.
     */
    public final ArrayList<Annot> getAnnotationListAt(int x1, int y1, int x2, int y2) {
        ArrayList<Annot> list = new ArrayList<>();
        try {
            for (long annotHandle : GetAnnotationListAt(viewCtrlHandle, x1, y1, x2, y2)) {
                list.add(new Annot(annotHandle, this));
            }
        } catch (Exception e) {
        }
        return list;
    }

    public final void rotateClockwise() {
        RotateClockwise(viewCtrlHandle);
    }

    public final void addInteractionListener(InteractionListener listener) {
        if (interactionListeners == null) {
            interactionListeners = new CopyOnWriteArrayList<>();
        }
        if (!interactionListeners.contains(listener)) {
            interactionListeners.add(listener);
        }
    }

    public final ArrayList<Annot> getAnnotationsOnPage(int pageNum) {
        ArrayList<Annot> list = new ArrayList<>();
        try {
            for (long annotHandle : GetAnnotationsOnPage(viewCtrlHandle, pageNum)) {
                list.add(new Annot(annotHandle, this));
            }
        } catch (Exception e) {
        }
        return list;
    }

    public final void rotateCounterClockwise() {
        RotateCounterClockwise(viewCtrlHandle);
    }

    /**
     * Writes the canvas width into size[0] and its height into size[1], so size needs at least two
     * slots. Each value is the bounding box of every page rect in the tiling region plus the
     * padding on both sides. For example, pages spanning x 0 to 600 with a horizontal pad of 10
     * give a width of 620. With no pages, both values are just twice the padding.
     */
    public final void computeCanvasSize(int[] size) {
        double[] rects = getPageRectsInRegion(0.0, 0.0, tilingRegionWidth, tilingRegionHeight);
        int minX;
        int maxX;
        int minY;
        int maxY;
        if (rects.length > 0) {
            // The first page seeds the bounds, which is why the loop starts at index 5. Each bound
            // is truncated to an int as it is taken.
            minX = (int) Math.min(rects[1], rects[3]);
            maxX = (int) Math.max(rects[1], rects[3]);
            minY = (int) Math.min(rects[2], rects[4]);
            maxY = (int) Math.max(rects[2], rects[4]);
            int length = rects.length;
            // each page takes five entries: the page number followed by x1, y1, x2, y2
            for (int start = 5; start < length; start += 5) {
                int x1Index = start + 1;
                double x1 = rects[x1Index];
                int x2Index = start + 3;
                minX = (int) Math.min(x1, Math.min(rects[x2Index], minX));
                maxX = (int) Math.max(rects[x1Index], Math.max(rects[x2Index], maxX));
                int y1Index = start + 2;
                double y1 = rects[y1Index];
                int y2Index = start + 4;
                minY = (int) Math.min(y1, Math.min(rects[y2Index], minY));
                maxY = (int) Math.max(rects[y1Index], Math.max(rects[y2Index], maxY));
            }
        } else {
            minX = 0;
            maxX = 0;
            minY = 0;
            maxY = 0;
        }
        // Entries 2 and 3 are the horizontal and vertical padding, matching the argument order of
        // SetPageSpacing.
        int[] spacing = GetPageSpacing(viewCtrlHandle);
        int horizontalPad = spacing[2];
        size[0] = maxX - minX + horizontalPad + horizontalPad;
        int verticalPad = spacing[3];
        size[1] = maxY - minY + verticalPad + verticalPad;
    }

    /**
     * Computes the limits for the current zoomLimitMode and returns zoom clamped into them. Mode 3
     * applies no limits. Mode 2 scales minZoom and maxZoom by the stored reference zooms, using
     * the horizontal pair when isHorizontalLayout is set. Any other mode uses minZoom and maxZoom
     * as absolute values. For example, with mode 2, minZoom 1.0, maxZoom 20.0 and both reference
     * zooms 0.5, the range is 0.5 to 10, so 12 becomes 10 and 0.2 becomes 0.5.
     */
    public final double clampZoom(double zoom) {
        int mode = zoomLimitMode;
        if (mode == 3) {
            return zoom;
        }
        double min;
        double max;
        if (mode == 2) {
            double maxBase;
            double maxRef;
            if (isHorizontalLayout) {
                min = minZoom * horizontalMinRefZoom;
                maxBase = maxZoom;
                maxRef = horizontalMaxRefZoom;
            } else {
                min = minZoom * minRefZoom;
                maxBase = maxZoom;
                maxRef = maxRefZoom;
            }
            max = maxBase * maxRef;
        } else {
            min = minZoom;
            max = maxZoom;
        }
        // A negative bound disables that side of the clamp. hitMinZoom and hitMaxZoom are
        // rewritten on every call, so they only describe the most recent clamp.
        if (min >= 0.0 && zoom < min) {
            if (debugLogging) {
                Log.d("com.soldebex.pdf.PDFViewCtrl", "scale: hit MIN_ZOOM");
            }
            hitMinZoom = true;
            zoom = min;
        } else {
            hitMinZoom = false;
        }
        // From here on, max holds the return value. It stays the bound when zoom is above it;
        // otherwise it takes the value of zoom, which may already have been raised to min.
        if (max >= 0.0 && zoom > max) {
            if (debugLogging) {
                Log.d("com.soldebex.pdf.PDFViewCtrl", "scale: hit MAX_ZOOM");
            }
            hitMaxZoom = true;
        } else {
            hitMaxZoom = false;
            max = zoom;
        }
        return max;
    }

    public final LinkInfo getLinkAt(int x, int y) {
        if (hasValidDoc()) {
            return GetLinkAt(viewCtrlHandle, x, y);
        }
        return null;
    }

    public final void select(double x1, double y1, double x2, double y2) {
        Select(viewCtrlHandle, x1, y1, x2, y2);
    }

    public final int getPageNumberFromScreenPt(double x, double y) {
        return GetPageNumberFromScreenPt(viewCtrlHandle, x, y);
    }

    /**
     * Both screen corners are converted to page space and then reordered, so the rect always has
     * left <= right and bottom <= top whichever way the page axes run.
     */
    public final Rect getPageRectForAnnot(Annot annot, int pageNum) throws PDFNetException {
        Rect rect = getScreenRectForAnnot(annot, pageNum);
        double[] pt1 = convScreenPtToPagePt(rect.getX1(), rect.getY1(), pageNum);
        double x1 = pt1[0];
        double y1 = pt1[1];
        double[] pt2 = convScreenPtToPagePt(rect.getX2(), rect.getY2(), pageNum);
        double x2 = pt2[0];
        double y2 = pt2[1];
        double left = x1 < x2 ? x1 : x2;
        double right = x1 > x2 ? x1 : x2;
        double bottom = y1 < y2 ? y1 : y2;
        double top = y1 > y2 ? y1 : y2;
        return new Rect(left, bottom, right, top);
    }

    public final boolean selectByRect(double x1, double y1, double x2, double y2) {
        return SelectByRect(viewCtrlHandle, x1, y1, x2, y2);
    }

    public final boolean selectByStructWithSmartSnapping(double x1, double y1, double x2, double y2) {
        return SelectByStructWithSmartSnapping(viewCtrlHandle, x1, y1, x2, y2);
    }

    public final Rect getScreenRectForAnnot(Annot annot, int pageNum) throws PDFNetException {
        return new Rect(GetScreenRectForAnnot(viewCtrlHandle, annot.handle, pageNum));
    }

    public final void setDevicePixelDensity(double xdpi, double ydpi) {
        SetDevicePixelDensity(viewCtrlHandle, xdpi, ydpi);
    }

    /**
     * The tile offsets, tiling region size, tile set and canvas cache all depend on the canvas
     * size. They are rebuilt before the listeners run so that listeners see the new state.
     */
    public final void handleCanvasSizeChanged() {
        layoutSettled = false;
        tileOffsetX.clear();
        tileOffsetY.clear();
        tilingRegionWidth = GetTilingRegionWidth(viewCtrlHandle);
        tilingRegionHeight = GetTilingRegionHeight(viewCtrlHandle);
        tileManager.resetForCanvas(getCurCanvasId());
        canvasCache.clear();
        // Scroll is corrected in every case except a horizontal layout that is already stable.
        if (!isHorizontalLayout || !isLayoutStable()) {
            adjustScroll();
        }
        // Copy-on-write lists let listeners add or remove listeners while this loop iterates.
        CopyOnWriteArrayList<CanvasSizeListener> list = canvasSizeListeners;
        if (list != null) {
            for (CanvasSizeListener listener : list) {
                listener.onCanvasSizeChanged();
            }
        }
    }

    public final Selection getSelection(int pageNum) {
        return new Selection(GetSelection(viewCtrlHandle, pageNum));
    }

    /**
     * Calls made while a layout is pending are dropped entirely. Only the column spacing and
     * horizontal padding are cached in fields; the vertical padding goes to native code only.
     */
    public final void setPageSpacing(int horizColSpace, int vertColSpace, int horizPad, int vertPad) {
        if (layoutPending) {
            return;
        }
        pageSpacingHorizontal = horizColSpace;
        pageSpacingVertical = vertColSpace;
        pagePaddingHorizontal = horizPad;
        SetPageSpacing(viewCtrlHandle, horizColSpace, vertColSpace, horizPad, vertPad);
    }

    public final void getThumbAsync(int pageNum) {
        if (hasValidDoc()) {
            GetThumbAsync(viewCtrlHandle, pageNum, renderDataHandle);
        }
    }

    /**
     * The zoom is clamped before it reaches native code. The canvas state is then rebuilt, and the
     * view scrolls to the native scroll position so the two stay in step.
     */
    public final void setZoom(double zoom) {
        double clamped = clampZoom(zoom);
        SetZoom(viewCtrlHandle, clamped, false);
        handleCanvasSizeChanged();
        scrollTo(getHScrollPos(), getVScrollPos());
    }

    public final boolean canRedo() {
        return CanRedo(viewCtrlHandle);
    }

    // In facing modes, moves the page number to the one that starts its pair of pages
    public final int adjustPageForFacing(int pageNum) {
        PagePresentationMode pagePresentationMode = getPagePresentationMode();
        // In FACING and FACING_VERT an odd page moves up by one, so 3 becomes 4. In FACING_COVER
        // and FACING_COVER_VERT an even page moves up, so 2 becomes 3. Every other mode returns
        // the page unchanged.
        return (pagePresentationMode != PagePresentationMode.FACING && pagePresentationMode != PagePresentationMode.FACING_VERT
                ? (pagePresentationMode == PagePresentationMode.FACING_COVER || pagePresentationMode == PagePresentationMode.FACING_COVER_VERT) && isEven(pageNum)
                : !isEven(pageNum)) ? pageNum + 1 : pageNum;
    }

    public final boolean canUndo() {
        return CanUndo(viewCtrlHandle);
    }

    public final void requestRedraw() {
        postInvalidateOnAnimation();
    }

    /**
     * Follows the same order as setZoom and returns the native result unchanged.
     */
    public final boolean setZoomAt(int x, int y, double zoom) {
        double clamped = clampZoom(zoom);
        boolean result = SetZoom(viewCtrlHandle, x, y, clamped, false);
        handleCanvasSizeChanged();
        scrollTo(getHScrollPos(), getVScrollPos());
        return result;
    }

    /**
     * Skipped while no native control handle exists.
     */
    public final void cancelAllThumbRequests() {
        long handle = viewCtrlHandle;
        if (handle != 0L) {
            CancelAllThumbRequests(handle);
        }
    }

    /**
     * doubleTapped is set even when the tool manager consumes the tap. Zooming only happens when
     * there is no tool manager, or it declines the tap, and a document is open.
     */
    public final void handleDoubleTap(MotionEvent event) {
        doubleTapped = true;
        ToolManager toolManager = this.toolManager;
        if ((toolManager != null ? !toolManager.onDoubleTap(event) : true) && document != null) {
            stopAnimations();
            double zoom = getZoom();
            // The tolerance is the float 0.01 widened to double. Off the view-mode zoom, a double
            // tap returns to the default view mode. At the view-mode zoom, it doubles the zoom
            // within the clamp, so 1.0 becomes 2.0, and under the default 20x limit 15 becomes 20.
            if (Math.abs(zoom - getViewModeZoom()) > 0.009999999776482582) {
                applyPageViewMode(defaultPageViewMode, true);
            } else {
                double newZoom = clampZoom(zoom * 2.0);
                zoomAt(event.getX(), event.getY(), newZoom);
            }
        }
    }

    /**
     * Mode 2 makes the 1.0 to 20.0 range relative to the reference zoom.
     */
    public final void resetZoomLimits() {
        zoomLimitMode = 2;
        zoomLimitRefViewMode = PageViewMode.NOT_DEFINED;
        minZoom = 1.0;
        maxZoom = 20.0;
    }

    /**
     * Does nothing unless find requests are outstanding. The thread interrupt, the removal of
     * queued message 0, the native cancel and the flag update all happen under the lock on this.
     */
    public final void cancelFindText() {
        synchronized (this) {
            if (findRequestCount > 0) {
                Thread thread = findTextThread;
                if (thread != null) {
                    thread.interrupt();
                }
                findTextHandler.removeMessages(0);
                CancelFindText(viewCtrlHandle);
                findTextCancelled = true;
            }
        }
    }
}
