/*
 * Shows documents in an Android ViewGroup by driving a rendering engine through a long handle:
 * nearly every public method forwards to a static bridge method that acts on the ViewEngine the
 * handle names. Scrolling runs both ways: scrollTo and scrollBy move the engine with OnScroll,
 * then place the View at the engine's rounded position plus the slot offset of the non-continuous
 * page strip, while computeScroll drives flings and page slides. Rendering is requested through
 * z1. The engine answers through RenderCallback, which stores tiles and thumbnails under docLock.
 * onDraw then paints thumbnails, tiles and a stretched snapshot bitmap that bitmapLock guards. A
 * document must be attached (setDoc or setDocHelper) and a layout pass run before anything is
 * drawn, and destroy sets docHandle to 0, after which the lock methods throw and most others
 * return early.
 */
package com.soldebex.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.OverScroller;
import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.Obj;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import android.app.Dialog;
import app.util2.MessageHandler;
import app.util2.RenderGate;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import com.soldebex.common.Matrix2D;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import request.RequestOptions;
import viewer.DocumentLoadCallback;
import com.soldebex.filters.Filter;
import com.soldebex.sdf.SecurityHandler;
import android.graphics.Region;
import java.text.Bidi;
import viewer.FragmentRef;
import viewer.OverlayHost;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import android.annotation.TargetApi;
import com.soldebex.pdf.tools.ToolManager;
import overlay.OverlayRenderer;
import viewer.DownloadEventDispatcher;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Debug;
import android.os.Message;
import java.util.Vector;
import thumbnails.ThumbnailCache;
import util.Messages;
import com.soldebex.sdf.DictIterator;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;


/**
 * Extends ViewGroup, so children are measured in onMeasure and the scroll position lives in the
 * View's own scrollX and scrollY. The overridden scrollTo and scrollBy keep that position equal to
 * the engine's, and the places that must skip the engine round trip call super.scrollTo directly.
 */
public class PDFViewCtrl extends ViewGroup {
	// Debug
	public static boolean debugDrawBounds;

	public static boolean debugLogging;

	/**
	 * When true before a view is built, the constructor raises the static renderThreadCount from 2
	 * to 3; because the count is static, the change holds for every later view too.
	 */
	public static boolean extraRenderThread;

	public static int renderThreadCount = 2;

	public float flingVelocityX;

	/**
	 * The helper thread that findText starts for each search; cancelFindText interrupts it.
	 */
	public Thread findTextThread;

	public int touchPageNumber;

	public float flingVelocityY;

	/**
	 * Off-screen copy of the whole view made by takeSnapshot(float, float); onDraw stretches it
	 * into the current page rects. Guarded by bitmapLock, and set to null by release.
	 */
	public Bitmap cacheBitmap;

	public float pinchStartSpan;

	public float pinchCurrentSpan;

	public int pendingRenderCount;

	public int canvasLeft;

	public boolean pinching;

	public int canvasTop;

	public PointF pinchFocus;

	public float pinchZoom;

	/**
	 * Read by onLayout and turnToPage to choose the fit mode; set through setPreferredViewMode and
	 * returned by getPreferredViewMode.
	 */
	public PageRefViewMode pageRefViewMode;

	public boolean zoomEnabled;

	public boolean scrollEnabled;

	public boolean flinging;

	/**
	 * Created on the first addPageChangeListener call. It is a copy-on-write list, so it can be
	 * iterated while listeners are added.
	 */
	public CopyOnWriteArrayList pageChangeListeners;

	/**
	 * While false, takeSnapshot(float, float) keeps the existing snapshot if a bitmap and page
	 * rects are already present; a successful snapshot sets it back to false.
	 */
	public boolean snapshotDirty;

	public ArrayList pendingTasks;

	public boolean scrolling;

	public boolean layoutPending;

	public CopyOnWriteArrayList docListeners;

	public ArrayList visiblePages;

	public ArrayList prevVisiblePages;

	public PageChangeListener pageChangeListener;

	public ScrollListener scrollListener;


	public int[] canvasOffsets;

	public float scrollStartX;

	public float pinchEndSpan;

	public float scrollStartY;

	public float lastTouchX;

	public float lastTouchY;

	public float downX;

	public float downY;

	public boolean pageTurning;

	public boolean longPressed;

	public float zoomAnchorX;

	public boolean doubleTapped;

	public int scrollDeltaX;

	public boolean touchDown;

	public int scrollDeltaY;

	public boolean touchUp;

	public float snapshotZoom;

	public float snapshotX;

	public float snapshotY;

	public float zoomAnchorY;


	public MotionEvent lastMotionEvent;

	public float pinchCenterX;

	/**
	 * When set, undo and redo information and annotation jumps go through this manager instead of
	 * the engine handle; getExternalAnnotManager throws while it is null.
	 */
	public ExternalAnnotManager externalAnnotManager;

	public boolean motionHandled;

	/**
	 * Guards the tile and thumbnail caches: the render callbacks insert and remove tiles under it
	 * and onDraw holds it while painting. docLock2 is this same lock, so setDoc holds it too. It
	 * is reentrant, so nested locking by one thread, as when setDoc calls setDocHelper, does not
	 * block.
	 */
	public final ReentrantLock docLock;

	/**
	 * Guards cacheBitmap and pageCacheMap. onDraw locks it again while already holding it around
	 * the snapshot drawing, which a ReentrantLock allows for the same thread.
	 */
	public final ReentrantLock bitmapLock;

	/**
	 * Last hover or generic-motion point, written by onGenericMotionEvent under touchPointLock; W
	 * names the same object.
	 */
	public final PointF mTempPoint;

	public final ReentrantLock docReadLock;

	public int lastPageWidth;

	public int pageWidthCache;

	public int layoutFlags;

	public int lastPageHeight;

	public int spacingLeft;

	/**
	 * Per page number, the rect that page occupied inside cacheBitmap, taken from a rect pool.
	 * onDraw uses each entry as the source rect when stretching the snapshot onto that page, and
	 * the tile callback removes an entry once the page's batch of tiles has arrived.
	 */
	public final SparseArray pageCacheMap;

	/**
	 * Keys of annotation tiles that must not be drawn; every annotation-layer loop skips a tile
	 * whose key is here. i0 is the same set.
	 */
	public final HashSet hiddenAnnots;

	/**
	 * View size in pixels, set by onLayout from the layout bounds.
	 */
	public int viewWidth;

	public int viewHeight;

	/**
	 * Size of the engine's tiling region, read from GetTilingRegionWidth and
	 * GetTilingRegionHeight. When it equals viewWidth or viewHeight the page fits the view along
	 * that axis; otherwise the page can scroll within itself.
	 */
	public int contentWidth;

	public int contentHeight;

	/**
	 * Total length of the non-continuous page strip along the horizontal axis, computed by
	 * updateScrollRange; committedScrollRangeX keeps the value from that method's last full pass.
	 */
	public int scrollRangeX;

	public int committedScrollRangeX;



	public int scrollRangeY;

	public int committedScrollRangeY;



	/**
	 * Visible rect in canvas pixels, written by d0 through its other name g1.
	 */
	public final RectF visibleRegion;

	/**
	 * Rect the view is expected to cover after scaling, written by d0 through its other name h1.
	 */
	public final RectF renderRegion;

	/**
	 * Per page number, a RectF. This one map is also reached as i1, canvasMap and pageScreenRects:
	 * updatePageScreenRects fills it with screen-space rects and updatePageCanvasRects turns them
	 * into canvas-space rects in place.
	 */
	public final SparseArray pageRects;

	/**
	 * Per page number, the page rect in canvas pixels; also reached as j1 and pageCanvasRects.
	 */
	public final SparseArray canvasRects;

	/**
	 * Floor for the reference zoom of the upper zoom limit: b() returns the larger of a reference
	 * zoom and this value, and clampZoom multiplies minZoom by it in limit mode 2.
	 */
	public double minRefZoom;

	/**
	 * Also reached as x2; g0 holds it while tearing the view down.
	 */
	public final ReentrantLock renderLock;

	public boolean renderingEnabled;

	/**
	 * Set by pauseRendering together with a CancelRendering call.
	 */
	public boolean renderingPaused;

	public int scrollOriginX;

	public int scrollOriginY;

	public boolean zoomLimitSet;

	public boolean refZoomLimitSet;

	public int tileBufferSize;

	public boolean alignToCanvas;

	/**
	 * Per-canvas stored offsets, also reached as J2 and K2; drawFullResTileForCanvas prefers a
	 * stored entry to the offset it computes, with Integer.MIN_VALUE meaning no entry.
	 */
	public final SparseIntArray pageWidths;

	public final SparseIntArray pageHeights;

	public boolean annotsHidden;

	public boolean pageBoxVisible;

	public boolean pageBorderVisible;

	public int canvasCount;

	/**
	 * Shared scratch rects, also reached as T2 through Z2 in the same order. drawTile writes
	 * srcRect and dstRect while drawFullResTileForCanvas uses the same objects under other names,
	 * so these methods must not run at the same time on different threads.
	 */
	public final android.graphics.Rect drawRect;

	public final android.graphics.Rect clipRect;

	public final android.graphics.Rect srcRect;

	public final android.graphics.Rect dstRect;

	public final android.graphics.Rect tileRect;

	public final android.graphics.Rect pageBounds;

	public final android.graphics.Rect viewBounds;

	public final RectF drawRectF;

	public final RectF clipRectF;

	public final RectF pageRectF;

	public float minPageX;

	public float maxPageX;

	public float minPageY;

	public float maxPageY;

	public final ViewLayoutHelper layoutHelper;

	public boolean contentReady;

	public final GestureDetector gestureDetector;

	public final ScaleGestureDetector scaleDetector;

	public final util.ViewTask updateLayoutTask;

	public final util.ViewTask scrollFinishedTask;

	public final util.ViewTask requestRenderTask;

	public final util.ViewTask zoomFinishedTask;

	public final util.ViewTask flingFinishedTask;

	public final util.ViewTask cancelRenderTask;

	public final util.ViewTask refreshTask;

	public final util.ViewTask pageChangeTask;

	public final util.ViewTask annotUpdateTask;

	public final util.ViewTask thumbnailTask;

	public final util.ViewTask invalidateTask;

	public final util.ViewTask animationEndTask;

	public final util.ViewTask tileUpdateTask;

	public final util.ViewTask docLoadedTask;

	public final util.ViewTask startRenderTask;

	public final util.ViewTask textSearchTask;

	public boolean docLoaded;

	public boolean progressiveRendering;

	public boolean fieldsHighlighted;

	public boolean urlExtraction;

	public boolean rightToLeftSupport;

	public boolean annotEditingEnabled;

	/**
	 * Per canvas id, the page rects of that canvas as a flat double array with five numbers per
	 * page (page number, left, top, right, bottom). Also reached as S2 and mPageTiles; drawPage
	 * and drawFullResTileForCanvas read it.
	 */
	public final SparseArray pageTiles;

	public boolean clearBeforeRender;

	/**
	 * Copied into k0, the delay after which RenderBegin's watchdog message on p3 fires unless
	 * RenderEnd removes it first.
	 */
	public final int renderTimeoutMs;

	public final int quickRenderTimeoutMs;

	public boolean zooming;

	public boolean pinchZooming;

	public boolean animating;

	public boolean sliding;

	public boolean pageSlideActive;

	public boolean directionalLock;

	public boolean freeScroll;

	public boolean touchScrollLock;

	public int snapshotCanvasId;

	public TextSearchListener textSearchListener;

	public int searchResultCount;

	public boolean cancelRequested;

	public boolean searchRunning;

	public CopyOnWriteArrayList textSearchListeners;

	public int currentPage;

	public int lastPage;

	public PageTurnState pageTurnState;

	public CopyOnWriteArrayList zoomListeners;

	public DocumentLoadListener documentLoadListener;

	public RenderingListener renderingListener;

	public boolean annotEditing;

	/**
	 * Zoom limits, read according to zoomLimitMode in clampZoom: absolute values by default,
	 * multipliers of a reference zoom in mode 2, ignored in mode 3. A negative limit switches its
	 * side off. resetZoomLimits sets them to 1 and 20.
	 */
	public double minZoom;

	public double maxZoom;

	public int pageCacheDepth;

	public double currentZoom;

	public double targetZoom;

	public double startZoom;

	public double endZoom;

	public PageRefViewMode defaultPageRefViewMode;

	public PageRefViewMode defaultZoomMode;

	/**
	 * Java-side presentation mode. It can hold the vertical modes that the engine is never given;
	 * getPagePresentationMode returns this field for those and asks the engine otherwise.
	 */
	public PagePresentationMode pagePresentationMode;

	/**
	 * Key canvas tiles for one onDraw pass. Only slot 0 is ever filled, so the loop there runs
	 * over at most one entry.
	 */
	public final TileType[] tileArray;

	public final ArrayList tileRequests;

	public int pageColor;

	public int defaultPageColor;

	/**
	 * Fill paint for pages. paint, bitmapPaint and F0 are this same object, so a filter-bitmap
	 * change made by one drawing path holds for the others until it is switched back.
	 */
	public final Paint pagePaint;

	/**
	 * Copy of pagePaint in MULTIPLY mode; l() uses it for tiles flagged multiply, so they darken
	 * what lies beneath rather than covering it.
	 */
	public final Paint pageMultiplyPaint;

	public boolean drawPageBackground;

	public boolean drawPageBorder;

	public int backgroundColor;

	/**
	 * drawPage fills pages with this paint when it has no thumbnail, and the page color setters
	 * and color post-processing change its color. H0 is the same object.
	 */
	public final Paint backgroundPaint;

	public Paint debugPageFillPaint;

	public Paint debugBorderPaint;

	public Paint debugTilePaint;

	public Paint debugThumbPaint;

	public Paint debugRedPaint;

	public Paint debugBluePaint;

	public Paint debugTextPaint;

	public Paint debugGreenPaint;

	public Paint debugGreenBluePaint;

	public Paint debugYellowGreenPaint;

	public Paint debugLightGreenPaint;

	public PDFDoc document;

	/**
	 * drawPage records here the fill rect of the page whose number matches its pageNumber, and
	 * onDraw marks it inactive when no slide canvas placed it.
	 */
	public final RenderState renderState;

	public final cache.BoundedCache objectCache;

	/**
	 * Drives flings and is also reached as flingScroller; computeScroll reads it only while
	 * neither paging scroller runs.
	 */
	public final OverScroller scroller;

	/**
	 * In computeScroll this scroller and zoomScroller serve as the horizontal and vertical paging
	 * scrollers; edgeScroller is this same object.
	 */
	public final OverScroller pageScroller;

	public final OverScroller zoomScroller;

	public final Matrix drawMatrix;

	public final Matrix inverseMatrix;

	public final android.graphics.Rect scrollBounds;

	public final android.graphics.Rect invalidRect;

	public final RectF srcRectF;

	public final RectF dstRectF;

	public boolean pageShadow;

	public boolean continuousScrolling;

	public boolean horizontalScrollEnabled;

	public boolean verticalScrollEnabled;

	/**
	 * Holds pageGap, the space between the view-sized slots of the non-continuous modes, used by
	 * updateScrollRange, getPageOffset and getPageAtCanvas.
	 */
	public final PageSlider pageSlider;

	public final FadeAnimator fadeAnimator;

	public int pendingScrollX;

	public int pendingScrollY;

	public boolean rightToLeft;

	/**
	 * One of the handlers removeAllHandlerMessages clears; doProgressiveRender reports
	 * out-of-memory through it.
	 */
	public final RenderHandler renderHandler;

	/**
	 * Engine handle, 0 once destroyed. Most methods pass it to a static bridge method; docLock and
	 * docLockRead throw while it is 0, and several other methods return early.
	 */
	public long docHandle;

	/**
	 * Second handle returned at creation, passed to thumbnail requests and released by g0 through
	 * DestroyRenderData.
	 */
	public long renderDataHandle;

	public long javaScriptCallback;

	/**
	 * Builds every helper object first and only then creates the engine. If engine creation or its
	 * first settings throw, the constructor returns at once, leaving the content cache size unset
	 * and the rect pool unfilled; docHandle stays 0 if creation itself failed.
	 */
	public PDFViewCtrl(Context context, AttributeSet set) {
		super(context, set, 0);
		docLock = new ReentrantLock();
		bitmapLock = new ReentrantLock();
		mTempPoint = new PointF(0.0F, 0.0F);
		docReadLock = new ReentrantLock();
		lastPageWidth = 0;
		pageWidthCache = 0;
		layoutFlags = 3;
		lastPageHeight = 3;
		spacingLeft = 0;
		pageCacheMap = new SparseArray<>();
		hiddenAnnots = new HashSet<>();
		viewWidth = 0;
		viewHeight = 0;
		contentWidth = 0;
		contentHeight = 0;
		scrollRangeX = 0;
		committedScrollRangeX = 0;
		horizontalOffset = 0;
		b1 = 0;
		scrollRangeY = 0;
		committedScrollRangeY = 0;
		verticalOffset = 0;
		f1 = 0;
		visibleRegion = new RectF();
		renderRegion = new RectF();
		pageRects = new SparseArray<>();
		canvasRects = new SparseArray<>();
		minRefZoom = 1.0;
		renderLock = new ReentrantLock();
		renderingEnabled = true;
		renderingPaused = false;
		scrollOriginX = 0;
		scrollOriginY = 0;
		zoomLimitSet = false;
		refZoomLimitSet = false;
		tileBufferSize = 4;
		alignToCanvas = false;
		pageWidths = new SparseIntArray();
		pageHeights = new SparseIntArray();
		annotsHidden = false;
		pageBoxVisible = false;
		pageBorderVisible = true;
		canvasCount = 0;
		drawRect = new android.graphics.Rect();
		clipRect = new android.graphics.Rect();
		srcRect = new android.graphics.Rect();
		dstRect = new android.graphics.Rect();
		tileRect = new android.graphics.Rect();
		pageBounds = new android.graphics.Rect();
		viewBounds = new android.graphics.Rect();
		drawRectF = new RectF();
		clipRectF = new RectF();
		pageRectF = new RectF();
		minPageX = 1.7014117E38F;
		maxPageX = -1.7014117E38F;
		minPageY = 1.7014117E38F;
		maxPageY = -1.7014117E38F;
		layoutHelper = new ViewLayoutHelper(this);
		contentReady = false;
		// Long press is switched off on this detector a few lines below; onTouchEvent schedules
		// its own long-press message 500 ms after each down event instead.
		gestureDetector = new GestureDetector(getContext(), new app.gesture.ViewGestureListener(this, 2), null, true);
		scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this, 0));
		updateLayoutTask = new util.ViewTask(this, 8);
		scrollFinishedTask = new util.ViewTask(this, 11);
		requestRenderTask = new util.ViewTask(this, 9);
		zoomFinishedTask = new util.ViewTask(this, 3);
		flingFinishedTask = new util.ViewTask(this, 2);
		cancelRenderTask = new util.ViewTask(this, 10);
		refreshTask = new util.ViewTask(this, 7);
		pageChangeTask = new util.ViewTask(this, 13);
		annotUpdateTask = new util.ViewTask(this, 12);
		thumbnailTask = new util.ViewTask(this, 16);
		invalidateTask = new util.ViewTask(this, 6);
		animationEndTask = new util.ViewTask(this, 4);
		tileUpdateTask = new util.ViewTask(this, 5);
		docLoadedTask = new util.ViewTask(this, 15);
		startRenderTask = new util.ViewTask(this, 1);
		textSearchTask = new util.ViewTask(this, 14);
		docLoaded = false;
		progressiveRendering = true;
		fieldsHighlighted = false;
		urlExtraction = false;
		rightToLeftSupport = false;
		annotEditingEnabled = false;
		pageTiles = new SparseArray<>();
		clearBeforeRender = true;
		renderTimeoutMs = 2000;
		quickRenderTimeoutMs = 750;
		zooming = false;
		pinchZooming = false;
		animating = false;
		sliding = false;
		pageSlideActive = false;
		directionalLock = false;
		freeScroll = false;
		touchScrollLock = false;
		snapshotCanvasId = 0;
		textSearchListener = null;
		searchResultCount = 0;
		cancelRequested = false;
		searchRunning = false;
		textSearchListeners = null;
		currentPage = 1;
		lastPage = 1;
		pageTurnState = PageTurnState.END;
		zoomListeners = null;
		documentLoadListener = null;
		renderingListener = null;
		annotEditing = false;
		minZoom = 0.0;
		maxZoom = 500000.0;
		pageCacheDepth = 3;
		currentZoom = 1.0;
		targetZoom = 1.0;
		startZoom = 1.0;
		endZoom = 1.0;
		defaultPageRefViewMode = PageRefViewMode.FIT_PAGE;
		defaultZoomMode = PageRefViewMode.NOT_DEFINED;
		pagePresentationMode = PagePresentationMode.SINGLE;
		tileArray = new TileType[2];
		tileRequests = new ArrayList<>(10);
		pageColor = Color.argb(255, 255, 255, 255);
		defaultPageColor = Color.argb(255, 255, 255, 255);
		pagePaint = new Paint();
		pagePaint.setColor(pageColor);
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setAntiAlias(true);
		pagePaint.setFilterBitmap(false);
		// Copied from pagePaint before the blend mode is set, so it shares color, style and
		// filtering but blends by multiplication.
		pageMultiplyPaint = new Paint(pagePaint);
		pageMultiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		drawPageBackground = true;
		drawPageBorder = true;
		backgroundColor = -1709592;
		// The same color goes to the View background and to backgroundPaint below.
		setBackgroundColor(-1709592);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setFilterBitmap(false);
		// Only when debugging is already on at construction; otherwise these paint fields stay
		// null.
		if (debugDrawBounds) {
			debugPageFillPaint = new Paint();
			debugPageFillPaint.setColor(Color.argb(50, 240, 177, 114));
			debugPageFillPaint.setStyle(Paint.Style.FILL);
			debugPageFillPaint.setAntiAlias(true);
			debugPageFillPaint.setFilterBitmap(false);
			debugBorderPaint = new Paint();
			debugBorderPaint.setColor(Color.argb(50, 255, 0, 0));
			debugBorderPaint.setStyle(Paint.Style.STROKE);
			debugBorderPaint.setAntiAlias(true);
			debugBorderPaint.setFilterBitmap(false);
			debugTilePaint = new Paint(debugPageFillPaint);
			debugTilePaint.setColor(Color.argb(50, 10, 186, 181));
			debugThumbPaint = new Paint(debugTilePaint);
			debugThumbPaint.setColor(Color.argb(50, 255, 198, 123));
			debugRedPaint = new Paint();
			debugRedPaint.setColor(Color.argb(50, 255, 0, 0));
			debugRedPaint.setStyle(Paint.Style.FILL);
			debugRedPaint.setAntiAlias(true);
			debugRedPaint.setFilterBitmap(false);
			debugBluePaint = new Paint();
			debugBluePaint.setColor(Color.argb(50, 0, 0, 255));
			debugBluePaint.setStyle(Paint.Style.FILL);
			debugBluePaint.setAntiAlias(true);
			debugBluePaint.setFilterBitmap(false);
			debugTextPaint = new Paint();
			debugTextPaint.setColor(-16777216);
			debugTextPaint.setStrokeJoin(Paint.Join.ROUND);
			debugTextPaint.setStrokeCap(Paint.Cap.ROUND);
			debugTextPaint.setStyle(Paint.Style.STROKE);
			debugTextPaint.setTextAlign(Paint.Align.LEFT);
			debugTextPaint.setTextSize(30.0F);
			debugGreenPaint = new Paint();
			debugGreenPaint.setColor(Color.argb(100, 0, 255, 0));
			debugGreenPaint.setStyle(Paint.Style.FILL);
			debugGreenPaint.setAntiAlias(true);
			debugGreenPaint.setFilterBitmap(false);
			debugGreenBluePaint = new Paint();
			debugGreenBluePaint.setColor(Color.argb(100, 0, 255, 100));
			debugGreenBluePaint.setStyle(Paint.Style.FILL);
			debugGreenBluePaint.setAntiAlias(true);
			debugGreenBluePaint.setFilterBitmap(false);
			debugYellowGreenPaint = new Paint();
			debugYellowGreenPaint.setColor(Color.argb(100, 100, 255, 0));
			debugYellowGreenPaint.setStyle(Paint.Style.FILL);
			debugYellowGreenPaint.setAntiAlias(true);
			debugYellowGreenPaint.setFilterBitmap(false);
			debugLightGreenPaint = new Paint();
			debugLightGreenPaint.setColor(Color.argb(100, 100, 255, 100));
			debugLightGreenPaint.setStyle(Paint.Style.FILL);
			debugLightGreenPaint.setAntiAlias(true);
			debugLightGreenPaint.setFilterBitmap(false);
		}
		document = null;
		renderState = new RenderState();
		objectCache = new cache.BoundedCache(17);
		scroller = new OverScroller(context);
		pageScroller = new OverScroller(context);
		zoomScroller = new OverScroller(context);
		drawMatrix = new Matrix();
		inverseMatrix = new Matrix();
		scrollBounds = new android.graphics.Rect();
		invalidRect = new android.graphics.Rect();
		srcRectF = new RectF();
		dstRectF = new RectF();
		gestureDetector.setIsLongpressEnabled(false);
		pageShadow = true;
		continuousScrolling = false;
		setFocusable(true);
		setFocusableInTouchMode(true);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		setScrollBarStyle(50331648);
		setWillNotDraw(false);
		horizontalScrollEnabled = true;
		verticalScrollEnabled = true;
		// Page slides use the platform's long animation time, fades the short one.
		int longAnimTime = context.getResources().getInteger(android.R.integer.config_longAnimTime);
		pageSlider = new PageSlider(this, longAnimTime);
		int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
		fadeAnimator = new FadeAnimator(shortAnimTime);
		pendingScrollX = 0;
		pendingScrollY = 0;
		rightToLeft = false;
		renderHandler = new RenderHandler(this);
		// The slices name many of these fields apart; where one is another's object under another name,
		// it is assigned that object, so what one part of the class sets the other reads.
		g1 = visibleRegion;
		h1 = renderRegion;
		i1 = pageRects;
		j1 = canvasRects;
		x2 = renderLock;
		W = mTempPoint;
		i0 = hiddenAnnots;
		J2 = pageWidths;
		K2 = pageHeights;
		T2 = drawRect;
		U2 = clipRect;
		V2 = srcRect;
		W2 = dstRect;
		X2 = tileRect;
		Y2 = pageBounds;
		Z2 = viewBounds;
		S2 = pageTiles;
		mPageTiles = pageTiles;
		F0 = pagePaint;
		H0 = backgroundPaint;
		J0 = new Paint();
		// paint and bitmapPaint are pagePaint itself, not copies.
		paint = pagePaint;
		bitmapPaint = pagePaint;
		docLock2 = docLock;
		pageBitmapCache = pageCacheMap;
		pageScreenRects = pageRects;
		pageCanvasRects = canvasRects;
		// canvasMap, i1 and pageScreenRects all name pageRects.
		canvasMap = pageRects;
		flingScroller = scroller;
		edgeScroller = pageScroller;
		// A single shared instance; release() clears it for every view.
		tileCache = TileCache.instance;
		k0 = renderTimeoutMs;
		k3 = 0L;
		// M is final and set to true here, so every test of M in this class passes.
		M = true;
		annotationsEnabled = true;
		interactionEnabled = true;
		zoomEnabled = true;
		z2 = true;
		quickScaleEnabled = true;
		longPressEnabled = true;
		// True only when the device reports the multitouch touchscreen feature.
		multiTouchSupported = context.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
		supportsHardwareAcceleration = false;
		minFlingVelocity = android.view.ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
		F = new m1_2();
		G = new ThumbnailCache();
		u2 = new n0_2(this);
		Q2 = new p0_2();
		C = new n1_2();
		h3 = new j_2(this);
		pageMarginsRect = new RectF();
		scratchRectF = new RectF();
		canvasRectF = new RectF();
		tempPageRect = new RectF();
		tempCanvasRect = new RectF();
		visibleRect = new android.graphics.Rect();
		tileBounds = new android.graphics.Rect();
		mAnnotRect = new android.graphics.Rect();
		mBackgroundRect = new android.graphics.Rect();
		drawOrigin = new android.graphics.Rect();
		tileVisibleRect = new android.graphics.Rect();
		clearables = new ArrayList<>();
		pageRectList = new ArrayList<>();
		boundingBoxPaint = new Paint();
		debugPaintB = new Paint();
		debugPaintC = new Paint();
		debugPaintD = new Paint();
		clearPaint = new Paint();
		// CLEAR mode erases to transparent; drawPage uses it to wipe the slots beside a sliding
		// page.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		pageBoundsPaint = new Paint();
		borderPaint = new Paint();
		shadowPaint = new Paint();
		highlightPaint = new Paint();
		debugPaint = new Paint();
		gridPaint = new Paint();
		// A second MULTIPLY paint; drawTile uses it for highlighted tiles.
		highlightBitmapPaint = new Paint(pagePaint);
		highlightBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		debugThumbRectPaint = new Paint();
		debugThumbCrossPaint = new Paint();
		debugVectorTilePaint = new Paint();
		debugThumbnailBoundsPaint = new Paint();
		pageBorderPaint = new Paint();
		bitmapMatrix = new Matrix();
		matrix = new Matrix();
		pageSlidingCanvasTransform = new Matrix();
		mSlidingState = new PageViewState();
		mTouchState = new ZoomAnimator();
		// tileOffsetX and tileOffsetY are these same maps: turnToPage stores per-canvas scroll
		// positions in them and handleCanvasSizeChanged clears them.
		mTileOffsetX = new SparseIntArray();
		mTileOffsetY = new SparseIntArray();
		tileOffsetX = mTileOffsetX;
		tileOffsetY = mTileOffsetY;
		tileManager = new TileManager();
		canvasCache = new CanvasCache();
		currentMousePosition = new PointF();
		mousePositionLock = new ReentrantLock();
		touchPointLock = new ReentrantLock();
		overlayRenderer = new overlay.OverlayRenderer();
		loadingIndicator = new LoadingIndicator();
		// r3 and lowMemoryHandler are one handler; the render callbacks trigger it when a bitmap
		// cannot be allocated.
		r3 = new MessageHandler(this, MessageHandler.LOW_MEMORY);
		lowMemoryHandler = r3;
		q3 = new MessageHandler(this, MessageHandler.RENDERED);
		// p3 and renderTimeoutHandler are one handler: RenderBegin posts its message 0 with the k0
		// delay, and RenderEnd and clearPageCache remove it.
		p3 = new MessageHandler(this, MessageHandler.RENDER);
		renderTimeoutHandler = p3;
		initRenderThreadHandler = new MessageHandler(this, MessageHandler.RENDER);
		longPressHandler = new MessageHandler(this, MessageHandler.LONG_PRESS);
		// Receives the engine's search results posted by FindTextProcCallback; cancelFindText
		// drops its pending message 0.
		z3 = new MessageHandler(this, MessageHandler.FIND);
		findTextHandler = z3;
		// Receives the conversion progress that PartDownloadedProcCallback packs.
		A3 = new MessageHandler(this, MessageHandler.CONVERSION);
		partDownloadHandler = A3;
		B3 = new MessageHandler(this, MessageHandler.OTHER);
		errorHandler = B3;
		D3 = new MessageHandler(this, MessageHandler.OTHER);
		actionHandler = D3;
		u3 = new MessageHandler(this, MessageHandler.OTHER);
		s3 = new MessageHandler(this, MessageHandler.OTHER);
		w3 = new MessageHandler(this, MessageHandler.OTHER);
		t3 = new MessageHandler(this, MessageHandler.OTHER);
		x3 = new MessageHandler(this, MessageHandler.OTHER);
		messageHandler2 = new MessageHandler(this, MessageHandler.OTHER);
		animationHandler = new MessageHandler(this, MessageHandler.OTHER);
		scrollHandler = new MessageHandler(this, MessageHandler.OTHER);
		layoutHandler = new MessageHandler(this, MessageHandler.OTHER);
		mScaleHandler = new MessageHandler(this, MessageHandler.OTHER);
		tileUpdateHandler = new MessageHandler(this, MessageHandler.OTHER);
		flingHandler = new MessageHandler(this, MessageHandler.OTHER);
		// Target of ThumbAsyncHandlerProc's thumbnail messages.
		messageHandler = new MessageHandler(this, MessageHandler.THUMB);
		renderStateHandler = new MessageHandler(this, MessageHandler.OTHER);
		long maxMemoryMb;
		try {
			// Returns two handles: index 0 is the document view handle, index 1 the render data
			// handle.
			long[] handles = PDFViewCtrlCreate(new RenderCallback());
			long handle = docHandle = handles[0];
			renderDataHandle = handles[1];
			javaScriptCallback = SetJavaScriptEventCallback(handle, new callbacks.ContextCallback(context, 15), null);
			setImageSmoothing(false);
			setCaching(false);
			setOverprint(OverprintMode.PDFX);
			setPageViewMode(defaultPageRefViewMode);
			setPageRefViewMode(defaultPageRefViewMode);
			// Re-apply the initial mode through the setter so the native view picks it up.
			PagePresentationMode initialMode = pagePresentationMode;
			// setPagePresentationMode returns early when given the mode already in the field, so
			// the field first takes the engine's current mode; the call below then goes through
			// unless the engine already has the initial mode.
			pagePresentationMode = getPagePresentationMode();
			setPagePresentationMode(initialMode);
			// Maximum heap in whole megabytes of 1048576 bytes each.
			maxMemoryMb = Runtime.getRuntime().maxMemory() / 1048576L;
		} catch (Exception e) {
			return;
		}
		// A quarter of the heap (in MB) goes to the rendered content cache.
		long cacheSize = (long) (maxMemoryMb * 0.25);
		try {
			setRenderedContentCacheSize(cacheSize);
		} catch (Exception e) {
			return;
		}
		if (extraRenderThread && getLineNumber(true) == getLineNumber(true)) {
			renderThreadCount = 3;
		}
		// Pre-fill the shared Rect pool with at most 64 entries, never beyond 4096 in total.
		pools.ObjectPool rectPool = RectCache.pool;
		// Example: with 4000 rects pooled the count is 96, capped to 64; with 4050 it is 46; above
		// 4096 it is negative and the loop adds none.
		int count = 4096 - rectPool.size;
		if (64 <= count) {
			count = 64;
		}
		for (int i = 0; i < count; i++) {
			rectPool.release(new android.graphics.Rect());
		}
	}

	/**
	 * Prefixes the message with the calling thread id and the line number and hands it to the
	 * engine's log; any failure while logging is ignored.
	 */
	public static void logMessage(int level, String message, int lineNumber) {
		try {
			PDFNetInternalTools.LogMessage(level, "WRAPPER - " + android.os.Process.myTid() + " - " + lineNumber + ": " + message,
					"PDFViewCtrl.java", lineNumber);
		} catch (Exception e) {}
	}

	// Walks the action chain (guarding against cycles) looking for an action of type 13, 0 or 9.
	public static boolean chainHasSupportedAction(Obj obj, HashSet visited) {
		// Null ends the chain. Each object is keyed by its handle in visited, so a chain that
		// loops back reaches an already visited object and yields false instead of recursing
		// forever; a PDFNetException is printed and also yields false.
		if (obj != null) {
			try {
				Long handle = obj.a;
				if (!visited.contains(handle)) {
					visited.add(handle);
					Action action = new Action(obj);
					int type = action.getType();
					return type == 13 || type == 0 || type == 9
							|| chainHasSupportedAction(Obj.a(Action.GetNext(action.handle), action.owner), visited);
				}
			} catch (PDFNetException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Computes the strip length and current slot offset for the non-continuous modes. With
	 * alignToCanvas the length is the offset of a canvas id just past the last one; otherwise it
	 * is the number of slots times the view size plus the gaps between slots. Only the second case
	 * stores the committed range and offset.
	 */
	public final void updateScrollRange() {
		// The axis comes from the field, while presentationMode below comes from the getter, which
		// asks the engine for the horizontal modes.
		boolean vertical = isVerticalMode(pagePresentationMode);
		PagePresentationMode presentationMode = getPagePresentationMode();
		int pageCount = getPageCount();
		// Canvas id whose offset marks the strip's start for right-to-left strips; the cover modes
		// move it to -1, which getPageOffset still turns into 0.
		int firstPage = 0;
		if (alignToCanvas) {
			if (!isLayoutSuspended()) {
				// The page count becomes a canvas id beyond the last spread. Example for FACING: 5
				// pages give 6, which is even, so 8; 4 pages give 5, which is odd, so 6. The cover
				// modes give 7 for both 5 and 4 pages, and SINGLE just adds one.
				pageCount++;
				if (presentationMode != PagePresentationMode.FACING && presentationMode != PagePresentationMode.FACING_VERT) {
					if (presentationMode == PagePresentationMode.FACING_COVER || presentationMode == PagePresentationMode.FACING_COVER_VERT) {
						if (isEven(pageCount)) {
							pageCount++;
						} else {
							pageCount += 2;
						}
						firstPage = -1;
					}
				} else if (!isEven(pageCount)) {
					pageCount++;
				} else {
					pageCount += 2;
				}
				if (vertical) {
					verticalOffset = getPageOffset(getCurCanvasId());
					scrollRangeY = getPageOffset(pageCount);
					return;
				}
				horizontalOffset = getPageOffset(getCurCanvasId());
				// Right-to-left strips are measured from firstPage instead of the end.
				scrollRangeX = !rightToLeft ? getPageOffset(pageCount) : getPageOffset(firstPage);
			}
			return;
		}
		// When the content is larger or smaller than the view along the strip's axis, the page
		// scrolls within itself and no strip is set up: range and slot offset go to 0 while the
		// committed values keep their previous state.
		if (vertical) {
			if (viewHeight != contentHeight) {
				scrollRangeY = 0;
				verticalOffset = 0;
				return;
			}
		} else if (viewWidth != contentWidth) {
			scrollRangeX = 0;
			horizontalOffset = 0;
			return;
		}
		// Non-continuous modes: one view-sized slot per page (or per spread), separated by the slider's gap.
		float gap = pageSlider.pageGap;
		// Example for SINGLE with 5 pages, a 1000-pixel view and a 20-pixel gap: 20 * 4 + 1000 * 5
		// = 5080.
		if (presentationMode == PagePresentationMode.SINGLE) {
			scrollRangeX = (int) (gap * (pageCount - 1) + viewWidth * pageCount);
			horizontalOffset = getPageOffset(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING) {
			// Spreads are rounded up: 5 pages give ceil(2.5) = 3 slots, so with the same sizes the
			// range is 20 * 2 + 1000 * 3 = 3040.
			double spreads = pageCount / 2.0;
			scrollRangeX = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewWidth * (int) Math.ceil(spreads));
			horizontalOffset = getPageOffset(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_COVER) {
			// The cover page stands alone, so one is added before pairing: 4 pages count as 5 and
			// also give 3 slots.
			pageCount++;
			double spreads = pageCount / 2.0;
			scrollRangeX = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewWidth * (int) Math.ceil(spreads));
			horizontalOffset = getPageOffset(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.SINGLE_VERT) {
			scrollRangeY = (int) (gap * (pageCount - 1) + viewHeight * pageCount);
			verticalOffset = getPageOffset(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_VERT) {
			double spreads = pageCount / 2.0;
			scrollRangeY = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewHeight * (int) Math.ceil(spreads));
			verticalOffset = getPageOffset(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_COVER_VERT) {
			pageCount++;
			double spreads = pageCount / 2.0;
			scrollRangeY = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewHeight * (int) Math.ceil(spreads));
			verticalOffset = getPageOffset(getCurCanvasId());
		}
		// Only this path updates the committed range and the committed offset (f1 or b1), which
		// other methods read while the content size differs from the view size.
		if (vertical) {
			committedScrollRangeY = scrollRangeY;
			f1 = verticalOffset;
			return;
		}
		committedScrollRangeX = scrollRangeX;
		b1 = horizontalOffset;
	}

	/**
	 * The view moves only when the engine accepts the selection: non-continuous modes refresh the
	 * strip range first, then the View jumps to the engine's scroll position and redraws.
	 */
	public final void selectHighlights(Highlights highlights) {
		if (SelectByHighlights(docHandle, highlights.w)) {
			if (!isContinuousMode(pagePresentationMode)) {
				updateScrollRange();
			}
			scrollTo(targetScrollX(), targetScrollY());
			invalidate();
		}
	}

	/**
	 * Records the zoom and the point of the snapshot, then draws the view into cacheBitmap unless
	 * a clean snapshot with page rects already exists.
	 */
	public final void takeSnapshot(float x, float y) {
		snapshotZoom = (float) getZoom();
		snapshotX = x;
		snapshotY = y;
		if (!snapshotDirty && cacheBitmap != null && pageCacheMap.size() > 0) {
			return;
		}
		try {
			bitmapLock.lock();
			try {
				Bitmap bitmap = cacheBitmap;
				// A missing bitmap or one of the wrong size is replaced: the old one goes back to
				// the pool and a view-sized one is taken from it, or a new ARGB_8888 bitmap is
				// made when the pool has none.
				if (bitmap == null || bitmap.getWidth() != viewWidth || cacheBitmap.getHeight() != viewHeight) {
					util.BitmapPool bitmapPool = BitmapCache.pool;
					bitmapPool.release(cacheBitmap);
					Bitmap pooled = bitmapPool.acquire(viewWidth, viewHeight);
					cacheBitmap = pooled == null ? Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888) : pooled;
				}
				// renderSnapshot draws the whole view into the bitmap; onDraw then locks
				// bitmapLock again on this thread, which the reentrant lock allows.
				if (renderSnapshot(cacheBitmap)) {
					snapshotDirty = false;
					// Remembers which canvas the snapshot shows.
					snapshotCanvasId = getCurCanvasId();
					if (pageCacheMap.size() == 0) {
						Log.e("DRAW", "Error, we got a snapshot, but rects are empty");
					}
				} else {
					Log.e("DRAW", "Error, couldn't take a snapshot");
					// Without a snapshot a render is requested instead.
					requestRenderTask.post();
				}
			} finally {
				bitmapLock.unlock();
			}
		} catch (Exception e) {
			return;
		} catch (OutOfMemoryError e) {
			if (debugLogging) {
				logMessage(4, "No snapshot due to out of memory", getLineNumber(true));
			} else {
				Log.e("PDFNet", "No snapshot due to out of memory");
			}
			requestRenderTask.post();
		}
	}

	/**
	 * Chooses logMessage over Log.e for out-of-memory and tile messages in f() and the render
	 * callbacks.
	 */
	public static boolean K3;

	public Bitmap H;

	public PageRefViewMode L2;

	public boolean O1;

	public ArrayList d2;

	public ArrayList e2;


	public m0_2 j2;

	public float k1;

	/**
	 * Optional receiver of most touch, draw, scroll and lifecycle events; every call site checks
	 * it for null first.
	 */
	public ToolManager toolManager;

	public float l1;

	public float m1;

	public float n1;

	public float o1;

	public float p1;

	public float q1;

	public int r1;

	public int s1;

	public float u1;

	public float v1;

	public com.soldebex.filters.b_2 x;

	public float x1;


	public int d0;






	/**
	 * Offset of the current canvas's slot along the horizontal strip. When i1() holds, it is added
	 * to the engine's scroll position before the View scrolls, and subtracted again when a View
	 * position is turned back into an engine position.
	 */
	public int horizontalOffset;

	/**
	 * Committed copy of horizontalOffset, written only at the end of updateScrollRange and read
	 * while the content width differs from the view width.
	 */
	public int b1;



	/**
	 * Vertical counterpart of horizontalOffset.
	 */
	public int verticalOffset;

	/**
	 * Committed copy of verticalOffset, used like b1.
	 */
	public int f1;

	/**
	 * Same object as visibleRegion.
	 */
	public final RectF g1;

	public final RectF h1;

	public final SparseArray i1;

	public final ReentrantLock x2;

	/**
	 * Maintain-zoom layout flag, set by setMaintainZoomEnabled. While true, slot offsets are
	 * recomputed from getPageOffset(getCurCanvasId()) on every use, and each canvas keeps its own
	 * scroll position across page turns.
	 */
	public boolean isCachedLayout;

	public float d3;

	public float f3;

	public boolean i3;

	public final MessageHandler r3;

	public boolean i2;

	/**
	 * Final and always true, as set in the constructor.
	 */
	public final boolean M;

	public boolean j0;

	public boolean n0;

	public boolean o0;





	public int G3;

	public double B1;

	public double C1;

	public double E1;

	public double F1;

	public PageRefViewMode l2;

	public PageRefViewMode m2;

	public int T;

	public final Paint J0;

	public final m1_2 F;

	public boolean v0;

	public final n0_2 u2;

	public final p0_2 Q2;

	/**
	 * Final 0, passed as the last argument of DestroyRenderData.
	 */
	public final long k3;

	/**
	 * Advances whichever scroller is running. The two paging scrollers come first: while one
	 * moves, the page under the view center becomes current. Otherwise the fling scroller moves
	 * the view, and once the fling has ended the fling-stop notifications go out a single time.
	 */
	@Override
	public final void computeScroll() {
		OverScroller horizontalScroller = pageScroller;
		boolean horizontalActive = horizontalScroller.computeScrollOffset();
		OverScroller verticalScroller = zoomScroller;
		boolean finished = true;
		n0_2 state = this.u2;
		// The && stops at the first true value, so while the horizontal scroller runs the vertical
		// one is not advanced in this frame.
		if (!horizontalActive && !verticalScroller.computeScrollOffset()) {
			if (state.u != -1) {
				H(state.s);
			}
			OverScroller scroller = this.scroller;
			if (!M) {
				if (scroller.computeScrollOffset()) {
					int dx = scroller.getCurrX() - getScrollX();
					int dy = scroller.getCurrY() - getScrollY();
					if (dx != 0 || dy != 0) {
						scrollBy(dx, dy);
					}
					finished = false;
				}
			} else if (scroller.computeScrollOffset()) {
				int dy;
				int dx;
				if (i1()) {
					if (isVerticalMode(pagePresentationMode)) {
						// In the maintain-zoom layout the slot offset is first refreshed from the
						// current canvas.
						if (isCachedLayout) {
							verticalOffset = getPageOffset(getCurCanvasId());
						}
						dy = verticalOffset;
						dx = 0;
					} else {
						if (isCachedLayout) {
							horizontalOffset = getPageOffset(getCurCanvasId());
						}
						dx = horizontalOffset;
						dy = 0;
					}
				} else {
					dx = 0;
					dy = 0;
				}
				ArrayList scrollListeners = this.e2;
				if (scrollListeners != null) {
					for (z_2 listener : (ArrayList<z_2>) scrollListeners) {
						listener.onScrollOffsetChanged(state.H, state.I);
					}
				}
				// super.scrollTo skips the engine call of the overridden scrollTo; j1 already
				// moved the engine by the fling's whole distance when it started.
				super.scrollTo(scroller.getCurrX() + dx, scroller.getCurrY() + dy);
				postInvalidateOnAnimation();
				finished = false;
			}
			// n0 is cleared here, so the stop work runs once per fling that set it.
			if (n0 && finished) {
				n0 = false;
				if (!state.b) {
					Q2.d();
				}
				ToolManager listener = this.toolManager;
				if (listener != null) {
					listener.onFlingStop();
				}
				state.M = 0;
				state.N = 0;
				ArrayList scrollListeners = this.e2;
				if (scrollListeners != null) {
					for (z_2 scrollListener : (ArrayList<z_2>) scrollListeners) {
						scrollListener.onScrollOffsetChanged(state.H, state.I);
					}
				}
			}
			return;
		}
		// While paging, track the page under the center of the view.
		OverScroller pageScroller;
		if (isVerticalMode(pagePresentationMode)) {
			pageScroller = verticalScroller;
		} else {
			pageScroller = horizontalScroller;
		}
		if (pageScroller == horizontalScroller) {
			// Example: with a 1000-pixel view and the scroller at x 2040, the canvas under x 2540
			// is looked up.
			state.t = getPageAtCanvas(viewWidth / 2 + horizontalScroller.getCurrX());
		} else if (pageScroller == verticalScroller) {
			state.t = getPageAtCanvas(viewHeight / 2 + verticalScroller.getCurrY());
		}
		if (isVerticalMode(pagePresentationMode)) {
			if (contentHeight > viewHeight) {
				if (!state.x) {
					state.t = n0_2.w(state, state.t);
				} else {
					state.t = n0_2.u(state, state.t);
				}
			}
		} else if (contentWidth > viewWidth) {
			if (!state.w) {
				state.t = n0_2.w(state, state.t);
			} else {
				state.t = n0_2.u(state, state.t);
			}
		}
		// Clamped into 1 to the page count; a strip position before the first page gives 1.
		int page = Math.max(1, Math.min(state.t, getPageCount()));
		state.t = page;
		// The engine's current page changes only when the slide state's flags allow it, and a
		// render is then requested for the new page.
		if (state.c && (!state.G || page != state.z) && state.A) {
			SetCurrentPage(docHandle, page);
			z1();
		}
		super.scrollTo(pageScroller.getCurrX(), pageScroller.getCurrY());
		postInvalidateOnAnimation();
	}

	@Override
	public final int computeVerticalScrollRange() {
		// In mode I2, scrollRangeY is returned before any other check.
		if (isCachedLayout) {
			return scrollRangeY;
		}
		// With built-in sliding in a non-continuous mode the range follows the strip: a vertical
		// strip reports its committed length when the page fits the view height or a slide runs,
		// and a horizontal slide reports just the view height so nothing scrolls vertically.
		if (builtInPageSlidingState && !isContinuousMode(pagePresentationMode)) {
			n0_2 state = this.u2;
			if (isVerticalMode(pagePresentationMode)) {
				if (viewHeight == contentHeight || state.b) {
					return committedScrollRangeY;
				}
			} else if (state.b) {
				return viewHeight;
			}
		}
		// Otherwise the scrollable height is the content height.
		return contentHeight;
	}

	/**
	 * Fills g1 with the visible rect in canvas pixels and h1 with the rect the view would show
	 * after scaling from the stored pinch state to the current zoom, with the stored focus point
	 * held in place.
	 */
	public final void d0() {
		final float zoom = (float) getZoom();
		// The stored point is scaled by the current zoom.
		final float touchX = n1 * zoom;
		final float touchY = o1 * zoom;
		final float[] screenOffset = {0.0F, 0.0F};
		float scrollX = getScrollX();
		float scrollY = getScrollY();
		if (i1()) {
			if (isVerticalMode(pagePresentationMode)) {
				if (isCachedLayout) {
					verticalOffset = getPageOffset(getCurCanvasId());
				}
				scrollY -= (float) verticalOffset;
			} else {
				if (isCachedLayout) {
					horizontalOffset = getPageOffset(getCurCanvasId());
				}
				scrollX -= (float) horizontalOffset;
			}
		}
		float pageShiftX = 0.0F;
		if (scrollX <= 0.0F || scrollY <= 0.0F) {
			// The canvas origin may lie inside the view when scrolled to an edge.
			final double[] screenPt = ConvCanvasPtToScreenPt(docHandle, 0.0, 0.0);
			final float screenX = (float) screenPt[0];
			final float screenY = (float) screenPt[1];
			// Only a positive screen position on an axis that sits at or before its edge is kept;
			// it is added to the focus below.
			if (scrollX <= 0.0F && screenX > 0.0F) {
				screenOffset[0] = screenX;
			}
			if (scrollY <= 0.0F && screenY > 0.0F) {
				screenOffset[1] = screenY;
			}
		}
		final float focusX = touchX + screenOffset[0];
		final float focusY = touchY + screenOffset[1];
		// Ratio of the current zoom to the zoom stored in k1. Example: zoom 2 and k1 1 give 2;
		// with the stored origin l1 at 100 and the focus at 300, the left edge is 300 - 2 * 100 =
		// 100 and, for a 1000-pixel view, the right edge is 900 * 2 + 300 = 2100.
		final float scale = zoom / k1;
		final float originX = this.l1;
		final float left = focusX - scale * originX;
		final float originY = m1;
		final float top = focusY - scale * originY;
		final float right = (viewWidth - originX) * scale + focusX;
		final float bottom = (viewHeight - originY) * scale + focusY;
		float pageShiftY;
		// With several pages in a continuous mode, the focus page may have moved on the canvas;
		// the difference between the stored point and that page point's canvas position, scaled by
		// zoom, shifts the whole rect.
		if (s1 > 1 && isContinuousMode(pagePresentationMode)) {
			final double[] canvasPoint = Y(p1, q1, r1);
			pageShiftX = (n1 - (float) canvasPoint[0]) * zoom;
			pageShiftY = (o1 - (float) canvasPoint[1]) * zoom;
		} else {
			pageShiftY = 0.0F;
		}
		g1.set(getScrollX(), getScrollY(), getScrollX() + viewWidth, getScrollY() + viewHeight);
		h1.set(left - pageShiftX, top - pageShiftY, right - pageShiftX, bottom - pageShiftY);
	}

	/**
	 * Jumps to the annotation with the given id through the external manager, then re-reads the
	 * canvas size and moves the View to the engine's new scroll position. Without a manager
	 * nothing happens, and errors are swallowed.
	 */
	public final void d1(final String annotId) {
		final ExternalAnnotManager manager = externalAnnotManager;
		if (manager == null) {
			return;
		}
		try {
			final long rectHandle = ExternalAnnotManager.JumpToAnnotWithID(manager.w, annotId);
			if (rectHandle != 0L) {
				// The returned rect handle is wrapped, but the wrapper is not kept.
				new Rect(rectHandle);
			}
			M();
			scrollTo(getHScrollPos(), getVScrollPos());
		} catch (Exception ex) {
		}
	}

	/**
	 * Rebuilds the layout after the pages changed: the engine relays out, onLayout is forced
	 * through its first-layout path again, thumbnail crop boxes are recomputed, and the zoom is
	 * pulled back inside its limits.
	 */
	public final void d2() {
		try {
			UpdatePageLayout(docHandle);
			M();
			// needsLayout makes the next onLayout call redo its document setup even if the size
			// has not changed.
			needsLayout = true;
			requestLayout();
			boolean finishedRendering = false;
			final ReentrantLock lock = docLock;
			lock.lock();
			final ThumbnailCache thumbnails = G;
			try {
				try {
					final int[] pages = thumbnails.getPageNumbers();
					// Old visible boxes are cleared first, so pages skipped below end up with
					// none.
					for (int page : pages) {
						((e_2) ((SparseArray) thumbnails.entries).get(page)).c = null;
					}
					final int pageBox = getPageBox();
					// Boxes are read again only when the engine's page box setting is not 1, only
					// for page numbers inside the document, and under the read lock taken by j0
					// and released by o0.
					if (pageBox != 1) {
						boolean locked = false;
						try {
							j0();
							locked = true;
							final PDFDoc doc = getDoc();
							for (int page : pages) {
								if (page > 0 && page <= getPageCount()) {
									final e_2 entry = (e_2) ((SparseArray) thumbnails.entries).get(page);
									final Page pdfPage = doc.A(page);
									if (pdfPage != null) {
										entry.c = pdfPage.b(pageBox);
									}
								}
							}
						} catch (PDFNetException ex) {
							ex.printStackTrace();
						} finally {
							if (locked) {
								o0();
							}
						}
					}
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			} finally {
				lock.unlock();
			}
			// Zoom limits apply only with a document and G3 equal to 2.
			if (document != null && G3 == 2) {
				try {
					finishedRendering = IsFinishedRendering(docHandle, false);
				} catch (Exception ex3) {
				}
				final boolean needsRender = !finishedRendering;
				final double zoom = getZoom();
				clearPageCache();
				// The minimum reference comes from e1(); the maximum reference is the same value
				// but at least minRefZoom.
				C1 = b(B1 = e1());
				F1 = b(E1 = f1());
				// The maintain-zoom layout uses its own pair of references and re-applies the L2
				// view mode first.
				if (isCachedLayout) {
					setPageViewMode(L2);
				}
				double minZoom;
				double maxZoom;
				if (isCachedLayout) {
					minZoom = this.minZoom * E1;
					maxZoom = this.maxZoom * F1;
				} else {
					minZoom = this.minZoom * B1;
					maxZoom = this.maxZoom * C1;
				}
				// Example: minZoom 0.5 and a reference of 0.8 give a floor of 0.4, so a zoom of
				// 0.3 is raised to 0.4 through O1.
				if (zoom < minZoom) {
					O1(minZoom);
				}
				if (zoom > maxZoom) {
					O1(maxZoom);
				}
				// Renders again only when the engine reported that it had not finished.
				if (needsRender) {
					z1();
				}
			}
		} catch (Throwable t) {
			// Any Throwable, checked or not, is rethrown as it is, without wrapping.
			throw rethrow$(t);
		}
	}

	/**
	 * Reference zoom for m2 when it is one of the fit modes, otherwise for the engine's current
	 * reference view mode.
	 */
	public final double e1() {
		final PageRefViewMode mode = this.m2;
		return mode != PageRefViewMode.FIT_PAGE && mode != PageRefViewMode.FIT_WIDTH && mode != PageRefViewMode.FIT_HEIGHT
				? GetRefZoom(docHandle, getPageRefViewMode().value) : GetRefZoom(docHandle, mode.value);
	}

	/**
	 * Returns a page's cached thumbnail cropped to the visible page box and turned by the view
	 * rotation. rectF receives the fractional pixels left over after the crop is rounded outward,
	 * so a caller can trim them when drawing. Without a cache entry the result is null; without a
	 * bitmap it is the entry's null.
	 */
	public final Bitmap f(final RectF rectF, final int page) {
		try {
			final e_2 entry = (e_2) ((SparseArray) G.entries).get(page);
			if (entry != null) {
				final Bitmap bitmap = entry.a;
				final Rect fullBox = entry.b;
				final Rect visibleBox = entry.c;
				if (bitmap != null) {
					final int pageRotation = getPageRotation();
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();
					int offsetX = 0;
					int offsetY = 0;
					boolean locked = false;
					try {
						j0();
						locked = true;
						// Cropping happens only when the page box setting is not 1 and both boxes
						// are known.
						if (GetPageBox(docHandle) != 1 && fullBox != null && visibleBox != null) {
							// Each trim divides the gap between a coordinate of the visible box
							// and the same coordinate of the full box by a dimension of the full
							// box. Example: a full box 600 units across, with the visible box
							// starting 30 units in, gives 0.05, which cuts 10 pixels from a
							// 200-pixel bitmap.
							if (fullBox.a() > 0.0 && visibleBox.m() > 0.0) {
								// Fractions of the full box trimmed off each side.
								final double trimLeft = (visibleBox.A() - fullBox.A()) / fullBox.m();
								final double trimRight = (fullBox.B() - visibleBox.B()) / fullBox.m();
								final double trimTop = (fullBox.G() - visibleBox.G()) / fullBox.a();
								final double trimBottom = (visibleBox.D() - fullBox.D()) / fullBox.a();
								double startX = trimLeft;
								double endX = trimRight;
								double startY = trimTop;
								double endY = trimBottom;
								// The page's own rotation value, 1, 2 or 3, reassigns the four
								// trims to the bitmap's sides; any other value keeps them as they
								// are.
								switch (document.A(page).h()) {
									case 1: {
										startX = trimBottom;
										endX = trimTop;
										startY = trimLeft;
										endY = trimRight;
										break;
									}
									case 2: {
										startX = trimRight;
										endX = trimLeft;
										startY = trimBottom;
										endY = trimTop;
										break;
									}
									case 3: {
										startX = trimTop;
										endX = trimBottom;
										startY = trimRight;
										endY = trimLeft;
										break;
									}
								}
								// Edges are rounded outward to whole pixels: a left edge at 10.5
								// becomes 10 and leaves 0.5 in rectF.left, and a right edge at
								// 189.5 becomes 190 and leaves 0.5 in rectF.right.
								final double left = startX * width;
								final double right = (1.0 - endX) * width;
								final double top = startY * height;
								final double bottom = (1.0 - endY) * height;
								final int leftPx = (int) left;
								final int rightPx = (int) Math.ceil(right);
								final int topPx = (int) top;
								final int bottomPx = (int) Math.ceil(bottom);
								rectF.set((float) (left - leftPx), (float) (top - topPx), (float) (rightPx - right), (float) (bottomPx - bottom));
								width = rightPx - leftPx;
								height = bottomPx - topPx;
								offsetX = leftPx;
								offsetY = topPx;
							}
						} else {
							// No crop: the whole bitmap is used and rectF holds no trim.
							rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
						}
					} catch (Exception ex) {
						rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
					} finally {
						if (locked) {
							o0();
						}
					}
					float degrees;
					// The view rotation values 1, 2 and 3 turn the bitmap by 90, 180 and 270
					// degrees, and the leftover margins are rotated the same way so they stay on
					// the matching sides.
					if (pageRotation != 1) {
						if (pageRotation != 2) {
							if (pageRotation != 3) {
								degrees = 0.0F;
							} else {
								final float left = rectF.left;
								rectF.left = rectF.top;
								rectF.top = rectF.right;
								rectF.right = rectF.bottom;
								rectF.bottom = left;
								degrees = 270.0F;
							}
						} else {
							final float left = rectF.left;
							rectF.left = rectF.right;
							rectF.right = left;
							final float top = rectF.top;
							rectF.top = rectF.bottom;
							rectF.bottom = top;
							degrees = 180.0F;
						}
					} else {
						final float left = rectF.left;
						rectF.left = rectF.bottom;
						rectF.bottom = rectF.right;
						rectF.right = rectF.top;
						rectF.top = left;
						degrees = 90.0F;
					}
					try {
						final Matrix matrix = new Matrix();
						matrix.postRotate(degrees);
						// createBitmap with the matrix crops and rotates in one step, with
						// filtering on.
						return Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height, matrix, true);
					} catch (Exception ex) {
					} catch (OutOfMemoryError outOfMemoryError) {
						if (K3) {
							logMessage(4, "Rotate thumbnail for page " + page + " ran out of memory", getLineNumber(true));
						} else {
							Log.e("PDFNet", "Rotate thumbnail for page " + page + " ran out of memory");
						}
						r3.handleOutOfMemory();
					}
				}
				return bitmap;
			}
			return null;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Reference zoom of the L2 fit mode, or 1.0 when L2 is not a fit mode; the maintain-zoom
	 * layout uses it as its base.
	 */
	public final double f1() {
		final PageRefViewMode mode = L2;
		return mode != PageRefViewMode.FIT_PAGE && mode != PageRefViewMode.FIT_WIDTH && mode != PageRefViewMode.FIT_HEIGHT ? 1.0 : GetRefZoom(docHandle, mode.value);
	}

	/**
	 * Tears the view down. Rendering is paused and flushed and the tool manager is told. Then,
	 * under x2, the dialog is dismissed, searches are cancelled, tile caches emptied, the document
	 * closed and both engine handles released. A second call finds docHandle at 0 and returns at
	 * once.
	 */
	public final void g0() {
		try {
			if (this.docHandle == 0L) {
				return;
			}
			final RenderGate gate = g_2.a;
			// The gate is disabled while its queued work is flushed, and enabled again afterwards.
			gate.enabled = false;
			gate.flush();
			i1_2.a.e();
			gate.enabled = true;
			final ToolManager listener = this.toolManager;
			if (listener != null) {
				listener.onDestroy();
			}
			final ReentrantLock destroyLock = this.x2;
			destroyLock.lock();
			try {
				final Dialog dialog = this.j2;
				if (dialog != null && dialog.isShowing()) {
					this.j2.dismiss();
				}
			} catch (Exception ex) {
			}
			try {
				q1();
				final ReentrantLock lock = docLock;
				lock.lock();
				try {
					// Caches are emptied under docLock, so no render callback can insert tiles at
					// the same time.
					F.k(2);
					G.clear();
				} finally {
					lock.unlock();
				}
				// The document is closed before the handle is destroyed; searches are cancelled
				// both before and after.
				CloseDoc(this.docHandle);
				document = null;
				q1();
				final long docHandle = this.docHandle;
				if (docHandle != 0L) {
					try {
						Destroy(docHandle);
						this.docHandle = 0L;
					} catch (Exception ex2) {
					}
				}
				// Runs once docHandle is 0, so clearPageCache only drops its timeout message.
				g1();
				final long renderData = this.renderDataHandle;
				if (renderData != 0L) {
					try {
						DestroyRenderData(renderData, 0L, 0L, 0L, 0L, 0L, k3);
						this.renderDataHandle = 0L;
					} catch (Exception ex3) {
					}
				}
				// A content filter kept from a conversion is closed last.
				final com.soldebex.filters.b_2 filter = x;
				if (filter != null) {
					filter.close();
					x = null;
				}
			} catch (Exception ex4) {
				if (ex4.getMessage() != null) {
					Log.e("PDFNet", ex4.getMessage());
				}
			} finally {
				destroyLock.unlock();
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}


    public int J;

    public boolean J1;

    public int K;

    public float L1;

    public boolean W1;

    public boolean t0;

    public float w1;

    public boolean y0;

    public final PointF W;

    public final HashSet i0;

    public final SparseArray j1;

    public boolean z2;

    public final SparseIntArray J2;

    public final SparseIntArray K2;

    public boolean O2;

    public final android.graphics.Rect T2;

    public final android.graphics.Rect U2;

    public final android.graphics.Rect V2;

    public final android.graphics.Rect W2;

    public final android.graphics.Rect X2;

    public final android.graphics.Rect Y2;

    public final android.graphics.Rect Z2;

    public final j_2 h3;

    public final MessageHandler s3;

    public final MessageHandler w3;

    public boolean I;

    public boolean N;

    public final SparseArray S2;

    public boolean u0;

    public boolean U;

    public CopyOnWriteArrayList U1;

    public boolean c2;

    public final Paint F0;

    public final Paint H0;

    public final n1_2 C;

    public int v2;

    public int w2;

    /**
     * 0 without a document. During a built-in slide the slide's page wins; during a fling the page
     * is worked out from what is visible; otherwise it is the engine's current page.
     */
    public int getCurrentPage() {
        PDFDoc doc = this.document;
        if (doc == null) {
            return 0;
        }
        if (builtInPageSlidingState) {
            n0_2 sliding = this.u2;
            if (sliding.b) {
                return sliding.t;
            }
        }
        // While a fling runs, single-page non-continuous modes still ask the engine, and the other
        // modes measure visible areas.
        if (!scroller.isFinished() && M) {
            if (!isContinuousMode(this.pagePresentationMode)) {
                PagePresentationMode mode = this.pagePresentationMode;
                boolean facing = mode == PagePresentationMode.FACING || mode == PagePresentationMode.FACING_CONT || mode == PagePresentationMode.FACING_COVER
                        || mode == PagePresentationMode.FACING_COVER_CONT || mode == PagePresentationMode.FACING_VERT || mode == PagePresentationMode.FACING_COVER_VERT;
                if (!facing) {
                    return GetCurrentPage(docHandle);
                }
            }
            // While a fling is running, pick the page covering the largest visible area
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            double left = scrollX;
            double top = scrollY;
            // getPageRects returns five numbers per page: page number, left, top, right, bottom.
            double[] rects = getPageRects(left, top, viewWidth + scrollX, viewHeight + scrollY);
            if (rects != null && rects.length != 0) {
                int count = rects.length / 5;
                int bestPage = 0;
                double bestArea = 0.0;
                for (int index = 0; index < count; index++) {
                    int base = index * 5;
                    double pageLeft = rects[base + 1];
                    double pageTop = rects[base + 2];
                    double pageRight = rects[base + 3];
                    double pageBottom = rects[base + 4];
                    // Each page rect is clipped to the view. Example: pages showing 300 x 800 and
                    // 700 x 800 pixels give 240000 and 560000, so the second page wins.
                    if (pageLeft < left) {
                        pageLeft = left;
                    }
                    if (pageTop < top) {
                        pageTop = top;
                    }
                    double right = viewWidth + scrollX;
                    if (pageRight > right) {
                        pageRight = right;
                    }
                    double bottom = viewHeight + scrollY;
                    if (pageBottom > bottom) {
                        pageBottom = bottom;
                    }
                    double area = (pageBottom - pageTop) * (pageRight - pageLeft);
                    // Reversed edges give a negative product, so the sign is dropped.
                    if (area < 0.0) {
                        area = -area;
                    }
                    if (area > bestArea) {
                        bestPage = (int) rects[base];
                        bestArea = area;
                    }
                }
                // Never beyond the page count.
                return bestPage > getPageCount() ? getPageCount() : bestPage;
            }
        }
        return GetCurrentPage(docHandle);
    }

    public Matrix2D getDeviceTransform() {
        long handle = GetDeviceTransform(docHandle, -1);
        return new Matrix2D(handle);
    }

    public String getNextRedoInfo() {
        ExternalAnnotManager manager = externalAnnotManager;
        if (manager != null) {
            return ExternalAnnotManager.GetNextRedoInfo(manager.w);
        }
        return GetNextRedoInfo(docHandle);
    }

    public String getNextUndoInfo() {
        ExternalAnnotManager manager = externalAnnotManager;
        if (manager != null) {
            return ExternalAnnotManager.GetNextUndoInfo(manager.w);
        }
        return GetNextUndoInfo(docHandle);
    }

    public com.soldebex.pdf.ocg.Context getOCGContext() {
        long handle = GetOCGContext(docHandle);
        return handle == 0L ? null : new com.soldebex.pdf.ocg.Context(handle, this);
    }

    /**
     * The vertical modes exist only on this side: setPagePresentationMode gives the engine other
     * values for them, so the engine cannot report them back.
     */
    public PagePresentationMode getPagePresentationMode() {
        PagePresentationMode mode = this.pagePresentationMode;
        if (mode != null && (mode == PagePresentationMode.SINGLE_VERT || mode == PagePresentationMode.FACING_VERT || mode == PagePresentationMode.FACING_COVER_VERT)) {
            return mode;
        }
        int value = GetPagePresentationMode(docHandle);
        return (PagePresentationMode) PagePresentationMode.G.get(value);
    }

    /**
     * 0 unless a slide is running; the Y variant below works the same way.
     */
    public int getSlidingScrollX() {
        n0_2 sliding = this.u2;
        return sliding.b ? sliding.H : 0;
    }

    public int getSlidingScrollY() {
        n0_2 sliding = this.u2;
        return sliding.b ? sliding.I : 0;
    }

    /**
     * During a slide, collects the pages of the previous, current and next canvases, each page
     * once and in that order; otherwise the engine's visible pages are returned.
     */
    public int[] getVisiblePagesInTransition() {
        n0_2 sliding = this.u2;
        if (sliding.b) {
            // The committed offset is used while the content size differs from the view size,
            // except in the maintain-zoom layout.
            int posX = viewWidth != contentWidth && !isCachedLayout ? b1 : getScrollX();
            int posY = viewHeight != contentHeight && !isCachedLayout ? f1 : getScrollY();
            int canvasId;
            if (isVerticalMode(pagePresentationMode)) {
                canvasId = getPageAtCanvas(posY);
            } else {
                canvasId = getPageAtCanvas(posX);
            }
            int previousCanvas = sliding.o(canvasId);
            int nextCanvas = sliding.r(canvasId);
            ArrayList<Integer> pages = new ArrayList<>();
            for (Integer page : (ArrayList<Integer>) getVisiblePageNumbers(previousCanvas)) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
            for (Integer page : (ArrayList<Integer>) getVisiblePageNumbers(canvasId)) {
                if (!pages.contains(page)) {
                    pages.add(page);
                }
            }
            for (Integer page : (ArrayList<Integer>) getVisiblePageNumbers(nextCanvas)) {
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
        return GetVisiblePages(docHandle);
    }

    /**
     * True when the page strip applies: never in continuous modes, otherwise when a slide runs, in
     * the maintain-zoom layout, or when the content equals the view along the strip's axis.
     * hasFacingOffset and useCanvasOffsets both return this, and it decides whether slot offsets
     * are added to scroll positions.
     */
    public final boolean i1() {
        if (isContinuousMode(pagePresentationMode)) {
            return false;
        }
        boolean vertical = isVerticalMode(pagePresentationMode);
        n0_2 sliding = this.u2;
        if (vertical) {
            return sliding.b || isCachedLayout || viewHeight == contentHeight;
        }
        return sliding.b || isCachedLayout || viewWidth == contentWidth;
    }

    /**
     * Draws the rendered tiles of one canvas in its slot of the strip, each page clipped to the
     * view, and fills the gap that a shifted canvas leaves at its slot's start. Page rects come
     * from S2 for that canvas; a missing entry draws nothing.
     */
    public final void drawFullResTileForCanvas(Canvas canvas, int canvasId) {
        m1_2 tileCache = F;
        android.graphics.Rect pageRect = V2;
        android.graphics.Rect visibleRect = T2;
        android.graphics.Rect localClip = W2;
        android.graphics.Rect clippedRect = U2;
        try {
            int scrollX0 = getScrollX();
            int scrollY0 = getScrollY();
            visibleRect.set(scrollX0, scrollY0, viewWidth + scrollX0, viewHeight + scrollY0);
            double[] rects = (double[]) S2.get(canvasId);
            if (rects == null || rects.length == 0) {
                return;
            }
            int length = rects.length;
            boolean vertical = isVerticalMode(pagePresentationMode);
            int canvasOffsetX;
            if (vertical) {
                canvasOffsetX = 0;
            } else {
                canvasOffsetX = getPageOffset(canvasId);
            }
            int scrollY = getScrollY();
            int canvasOffsetY;
            if (vertical) {
                canvasOffsetY = getPageOffset(canvasId);
            } else {
                canvasOffsetY = 0;
            }
            int scrollX = getScrollX();
            n0_2 sliding = this.u2;
            int slidingCanvas = sliding.z;
            int shiftX;
            int shiftY;
            // In the maintain-zoom layout the sliding canvas is shifted by the slide's offset,
            // canvases after it sit at their start, and canvases before it show their far end,
            // that is the largest right or bottom edge minus the view size, never below 0.
            if (isCachedLayout) {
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
                    baseX = Math.max(0, F(rects) - viewWidth);
                    baseY = 0;
                } else {
                    baseY = Math.max(0, e(rects) - viewHeight);
                    baseX = 0;
                }
                // For the other canvases a stored offset from J2 or K2, when present, replaces the
                // computed one along the cross axis; Integer.MIN_VALUE means none was stored.
                if (canvasId != slidingCanvas) {
                    // A stored offset for this canvas wins over the computed one
                    shiftX = J2.get(canvasId, Integer.MIN_VALUE);
                    shiftY = K2.get(canvasId, Integer.MIN_VALUE);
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
            android.graphics.Rect canvasRect = Y2;
            if (vertical) {
                canvasRect.set(scrollX, canvasOffsetY, viewWidth + scrollX, viewHeight + canvasOffsetY);
            } else {
                canvasRect.set(canvasOffsetX, scrollY, viewWidth + canvasOffsetX, viewHeight + scrollY);
            }
            for (int index = 0; index < length; index += 5) {
                int page = (int) rects[index];
                int left = canvasRect.left;
                int top = canvasRect.top;
                // Left and top are rounded to the nearest pixel, while right and bottom are
                // truncated.
                clippedRect.set((int) (rects[index + 1] + 0.5) + left - shiftX, (int) (rects[index + 2] + 0.5) + top - shiftY,
                        (int) rects[index + 3] + left - shiftX, (int) rects[index + 4] + top - shiftY);
                pageRect.set(clippedRect);
                if (!clippedRect.intersect(visibleRect)) {
                    continue;
                }
                // Visible part of the page in page-local pixels. Example: a page at 100..700 with
                // the view covering 0..500 leaves 100..500, which is 0..400 within the page.
                localClip.set(clippedRect.left - pageRect.left, clippedRect.top - pageRect.top,
                        clippedRect.right - pageRect.left, clippedRect.bottom - pageRect.top);
                android.graphics.Rect tileRect = X2;
                // Layer 0 tiles are drawn wherever they meet the clip; layer 1 tiles are drawn the
                // same way except those whose key is hidden.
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
                    if (tileRect.intersect(localClip) && !i0.contains(tile.a)) {
                        l(canvas, tile, 0, 0);
                    }
                }
            }
            // A canvas pushed right or down leaves an uncovered band at the start of its slot,
            // which is painted with H0.
            if (!isCachedLayout && (shiftX > 0 || shiftY > 0)) {
                // Fill the gap left behind the shifted canvas
                android.graphics.Rect gapRect = Z2;
                if (vertical) {
                    gapRect.set(0, canvasOffsetY - shiftY, viewWidth, canvasOffsetY);
                } else {
                    gapRect.set(canvasOffsetX - shiftX, 0, canvasOffsetX, viewHeight);
                }
                canvas.drawRect(gapRect, H0);
            }
        } catch (Exception e) {
            Log.e("PDFNet", "drawFullResTileForCanvas error for canvas " + canvasId + ": " + e.toString());
        }
    }

    /**
     * Handles a fling. It records where the fling started and lets an active slide, the tool
     * manager or built-in sliding take it. Otherwise it starts the fling scroller inside the
     * content bounds and moves the engine by the fling's total distance at once.
     */
    public final boolean j1(MotionEvent event, float velocityX, float velocityY) {
        if (C.c() == 1) {
            return true;
        }
        int currentScrollX = getScrollX();
        n0_2 sliding = this.u2;
        sliding.M = currentScrollX;
        sliding.N = getScrollY();
        if (sliding.b && document != null) {
            return sliding.d(velocityX, velocityY);
        }
        ToolManager toolManager = this.toolManager;
        if (toolManager != null && toolManager.onUp(event, TouchType.FLING)) {
            return true;
        }
        if (document != null) {
            if (builtInPageSlidingState && !isContinuousMode(pagePresentationMode) && p1()) {
                return true;
            }
            int maxX = contentWidth - viewWidth;
            int maxY = contentHeight - viewHeight;
            double absX = Math.abs(velocityX);
            double absY = Math.abs(velocityY);
            // Mostly vertical flings do not move horizontally
            double adjustedX = absX < absY * 1.5 ? 0.0 : velocityX;
            // Both speeds are cut to three quarters. Example: with vx 1000 and vy 800, 1000 is
            // below 1200, so x becomes 0 and y becomes 600.
            float flingX = (float) (adjustedX * 0.75);
            double adjustedY = velocityY;
            float flingY = (float) (adjustedY * 0.75);
            int scrollX = getScrollX();
            int scrollY = getScrollY();
            if (isVerticalMode(pagePresentationMode)) {
                if (isCachedLayout) {
                    verticalOffset = getPageOffset(getCurCanvasId());
                }
                // Positions past the slot offset are made slot-relative, since the scroller's
                // bounds start at 0.
                if (scrollY >= verticalOffset && i1()) {
                    scrollY -= verticalOffset;
                }
            } else {
                if (isCachedLayout) {
                    horizontalOffset = getPageOffset(getCurCanvasId());
                }
                if (scrollX >= horizontalOffset && i1()) {
                    scrollX -= horizontalOffset;
                }
            }
            OverScroller scroller = this.scroller;
            // Velocities are negated because content moves opposite to the finger; computeScroll
            // carries out the motion.
            scroller.fling(scrollX, scrollY, -(int) flingX, -(int) flingY, 0, maxX, 0, maxY);
            if (M) {
                int deltaX = scroller.getFinalX() - scroller.getStartX();
                int deltaY = scroller.getFinalY() - scroller.getStartY();
                try {
                    // The engine is moved by the fling's whole distance before the animation
                    // starts, and a render is requested for that position.
                    OnScroll(docHandle, deltaX, deltaY, false);
                } catch (Exception e) {}
                z1();
            }
            invalidate();
        }
        return true;
    }

    /**
     * Start of a pinch. Returns false when z2 is false or a slide blocks it. Otherwise it pins the
     * range of pages whose incoming tiles are dropped during the pinch and schedules w3's message
     * 0 one second later.
     */
    public final boolean k1(ScaleGestureDetector detector) {
        J1 = false;
        if (!z2) {
            return false;
        }
        boolean blocked = false;
        if (builtInPageSlidingState && !isContinuousMode(pagePresentationMode)) {
            n0_2 sliding = this.u2;
            if (sliding.b && document != null) {
                ToolManager toolManager;
                // A slide blocks the pinch when an annotation is being created with O2 set, or
                // when the slide state's checks fail; otherwise the page under the focus is shown
                // at once and the slide is marked.
                if (O2 && (toolManager = this.toolManager) != null && toolManager.isCreatingAnnotation()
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
        ToolManager toolManager = this.toolManager;
        if (toolManager != null && toolManager.onScaleBegin(detector.getFocusX(), detector.getFocusY())) {
            u0 = true;
            return true;
        }
        if (document != null) {
            // Running scroll animations are stopped first.
            U();
            J = 1;
            K = getPageCount();
            if (!isContinuousMode(pagePresentationMode)) {
                int canvasId = GetCurCanvasId(docHandle);
                double[] rects = GetPageRectsOnCanvas(docHandle, canvasId);
                if (rects.length > 0) {
                    J = (int) rects[0];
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
            handler.removeMessages(0);
            // Only one such message is pending at a time.
            handler.sendEmptyMessageDelayed(0, 1000L);
        }
        return true;
    }

    /**
     * Handles a touch-up. An active slide settles first and turns the event into a page-sliding
     * release. A render is requested only after a plain scroll that neither the tool manager nor
     * the slide handled.
     */
    public final void l1(MotionEvent event, TouchType priorEvent) {
        n0_2 sliding = this.u2;
        boolean handled;
        if (sliding.b && document != null) {
            handled = sliding.d(0.0F, 0.0F);
            priorEvent = TouchType.PAGE_SLIDING;
        } else {
            handled = false;
        }
        ToolManager toolManager = this.toolManager;
        if ((toolManager != null ? !toolManager.onUp(event, priorEvent) : !handled) && priorEvent == TouchType.SCROLLING) {
            z1();
        }
    }

    /**
     * Attaches a document. It clears caches, hands the document to the engine unless the engine
     * already has it, resets the view and forces a full relayout. A failed hand-over leaves no
     * document and throws, and so does a null document.
     */
    public final void setDocHelper(PDFDoc doc, boolean nativeDocSet) throws PDFNetException {
        clearPageCache();
        ReentrantLock lock = docLock;
        lock.lock();
        try {
            F.k(2);
            G.clear();
        } finally {
            lock.unlock();
        }
        if (!nativeDocSet) {
            try {
                SetDoc(docHandle, doc.w);
                this.document = doc;
            } catch (Exception e) {
                this.document = null;
                invalidate();
                throw new PDFNetException("", 0L, "PDFViewCtrl.java", "setDocHelper", e.getMessage());
            }
        } else {
            this.document = doc;
        }
        // This also catches a null document passed with nativeDocSet true.
        if (this.document == null) {
            throw new PDFNetException("", 0L, "PDFViewCtrl.java", "setDocHelper", "PDFDoc is null");
        }
        X();
        ToolManager toolManager = this.toolManager;
        if (toolManager != null) {
            i2 = true;
            toolManager.onControlReady();
        }
        // needsLayout makes onLayout redo the document setup even when the size is unchanged.
        c2 = true;
        N = true;
        needsLayout = true;
        requestLayout();
    }

    /**
     * Starts a universal conversion. Content URIs are read through a filter that replaces any
     * earlier one; other URIs are read as file paths. A path to a missing file returns null
     * without touching the view.
     */
    public final DocumentConversion m1(Uri uri, Obj options) {
        boolean isContent = "content".equals(uri.getScheme());
        long noOptions = 0L;
        DocumentConversion conversion;
        if (isContent) {
            if (x != null) {
                try {
                    x.close();
                } catch (Exception e) {
                }
            }
            com.soldebex.filters.b_2 filter = x = new com.soldebex.filters.b_2(getContext(), uri, 0);
            // A null options object is passed as handle 0.
            long optionsHandle = options != null ? options.a : noOptions;
            conversion = new DocumentConversion(Convert.UniversalConversionWithFilter(filter.w, optionsHandle));
        } else {
            String path = uri.getPath();
            if (!new File(path).exists()) {
                return null;
            }
            long optionsHandle = options != null ? options.a : noOptions;
            conversion = new DocumentConversion(Convert.UniversalConversion(path, optionsHandle));
        }
        // The conversion is opened in the view and h3 is added to the load listeners.
        n1(conversion);
        C(h3);
        return conversion;
    }

    /**
     * Applies a page view mode unless it is already current; force overrides that check. A running
     * fling is stopped and the engine moved to where it left the view. After the mode change the
     * zoom is pulled inside the limits, or else the View follows the engine's new scroll position.
     */
    public final void n(PageRefViewMode mode, boolean force) {
        if (getPageViewMode() != mode || force) {
            OverScroller scroller = this.scroller;
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
                if (M && document != null) {
                    int scrollX = getScrollX();
                    int scrollY = getScrollY();
                    if (isVerticalMode(pagePresentationMode)) {
                        if (isCachedLayout) {
                            verticalOffset = getPageOffset(getCurCanvasId());
                        }
                        if (scrollY >= verticalOffset && i1()) {
                            scrollY -= verticalOffset;
                        }
                    } else {
                        if (isCachedLayout) {
                            horizontalOffset = getPageOffset(getCurCanvasId());
                        }
                        if (scrollX >= horizontalOffset && i1()) {
                            scrollX -= horizontalOffset;
                        }
                    }
                    // The difference between the View position and the engine's is forwarded, so
                    // both agree before the mode changes.
                    int deltaX = scrollX - getHScrollPos();
                    int deltaY = scrollY - getVScrollPos();
                    if (deltaX != 0 || deltaY != 0) {
                        scrollBy(deltaX, deltaY);
                    }
                }
            }
            SetPageViewMode(docHandle, mode.value);
            this.l2 = mode;
            requestLayout();
            if (document != null && G3 == 2) {
                double zoom = getZoom();
                B1 = e1();
                C1 = b(B1);
                double minZoom;
                double maxZoom;
                if (isCachedLayout) {
                    minZoom = this.minZoom * E1;
                    maxZoom = this.maxZoom * F1;
                } else {
                    minZoom = this.minZoom * B1;
                    maxZoom = C1 * this.maxZoom;
                }
                // setZoomInternal already rescrolls, so the method stops here.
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
            scrollTo(getHScrollPos(), getVScrollPos());
        }
    }

    /**
     * Opens a universal conversion in the view after closing any current document. On failure
     * every load listener hears FAILED with the error message; on success Q2 keeps the conversion.
     */
    public final void n1(DocumentConversion conversion) {
        v2 = 0;
        w2 = 0;
        W();
        try {
            OpenUniversalDocumentNoDoc(docHandle, conversion.w);
            Q2.a = conversion;
            W1 = true;
        } catch (Exception e) {
            CopyOnWriteArrayList listeners = U1;
            if (listeners != null) {
                for (p_2 listener : (CopyOnWriteArrayList<p_2>) listeners) {
                    DownloadState state = DownloadState.FAILED;
                    String message = e.getMessage();
                    ((DocumentLoadCallback) listener).onDocumentLoadEvent(state, 0, message);
                }
            }
        }
        requestLayout();
    }

    /**
     * Opens a document from a URL after closing any current one; a null cache path or password
     * becomes an empty string and null options become handle 0. A failure reaches the load
     * listeners as FAILED.
     */
    public final void o1(String url, String cacheFile, String password, RequestOptions options) {
        v2 = 0;
        w2 = 0;
        W();
        try {
            long optionsHandle = options == null ? 0L : ((Obj) options.obj).a;
            String cachePath = cacheFile == null ? "" : cacheFile;
            String pass = password == null ? "" : password;
            OpenURL(docHandle, url, cachePath, pass, optionsHandle);
            W1 = true;
        } catch (Exception e) {
            CopyOnWriteArrayList listeners = U1;
            if (listeners != null) {
                for (p_2 listener : (CopyOnWriteArrayList<p_2>) listeners) {
                    DownloadState state = DownloadState.FAILED;
                    String message = e.getMessage();
                    ((DocumentLoadCallback) listener).onDocumentLoadEvent(state, 0, message);
                }
            }
        }
    }

    public ArrayList scrollListeners;

    public ArrayList annotationListeners;



    public float zoom;

    public float baseZoom;








    public int minimumScrollableHeight;



    /**
     * Receives the thumbnail margins from getPageThumbnail in drawPage and is reused for each
     * page.
     */
    public final RectF pageMarginsRect;

    public boolean controlReady;


    public final android.graphics.Rect visibleRect;

    public final android.graphics.Rect tileBounds;

    public final android.graphics.Rect mAnnotRect;

    public final RectF scratchRectF;

    public final RectF canvasRectF;

    public float fitZoom;

    public float maxScale;

    public boolean hasTilingRegion;

    public final MessageHandler messageHandler2;

    public final MessageHandler animationHandler;

    public boolean isDirty;

    public boolean highlightFields;

    public boolean isAnimating;

    public boolean drawAnnotations;

    public int currentPageNumber;



    /**
     * Page numbers whose snapshot rects wait to be released: the tile callback adds them while C
     * is busy, and onDraw releases them in scale state 2.
     */
    public final ArrayList clearables;

    public final Paint paint;

    public final Paint boundingBoxPaint;

    public final Paint debugPaintB;

    public final Paint debugPaintC;

    public final Paint debugPaintD;

    /**
     * The shared TileCache instance.
     */
    public final TileCache tileCache;

    public final Matrix bitmapMatrix;

    public final Matrix matrix;

    public boolean isHorizontalLayout;

    public boolean builtInSliding;

    /**
     * Slide state of the page strip, read by onDraw, drawPage, getPageAtCanvas and turnToPage.
     */
    public final PageViewState mSlidingState;

    /**
     * Its state value and its animated page rects steer onDraw.
     */
    public final ZoomAnimator mTouchState;

    /**
     * Draws one frame under docLock: the key tile of the current canvas, the sliding canvases
     * while a slide runs, the rendered tiles (or a fallback region when they do not cover a page),
     * the stretched snapshot bitmap and the edge effects. The lock is released before the tool
     * manager draws on top.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        if (PDFViewCtrl.this.document == null) {
            return;
        }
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

            // Scroll positions become slot-relative when the strip applies.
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

            // In state 1 the tile loop below is skipped and the scaled branch further down draws
            // instead.
            int scaleState = mTouchState.getState();
            // state 2: release the cached page rects of the cleared pages
            if (scaleState == 2) {
                // The render state is cancelled before any rect goes back to its pool.
                this.renderState.cancel();
                for (Integer key : (ArrayList<Integer>) this.clearables) {
                    int i = key;
                    android.graphics.Rect r = (android.graphics.Rect) this.pageCacheMap.get(i, null);
                    if (r != null) {
                        TileRectPool.getInstance().recycle(r);
                        this.pageCacheMap.remove(i);
                    }
                }
            }

            // messageHandler2's message 0 is posted only when none is pending, and never during a
            // pinch or while fields are highlighted.
            if (!isPinching() && !highlightFields && !messageHandler2.hasMessages(0)) {
                messageHandler2.sendEmptyMessage(0);
            }

            // The key tile of the current canvas; non-continuous modes load it on demand.
            TileType cachedKeyPageTile = (TileType) this.tileCache.canvasTiles.get(curCanvasId);

            if (cachedKeyPageTile == null) {
                if (!isContinuousMode(this.pagePresentationMode)) {
                    int keyCanvasId = this.getCurCanvasId();
                    SparseArray m = this.tileCache.canvasTiles;
                    if (m.get(keyCanvasId) == null) {
                        this.tileCache.loadCanvas(keyCanvasId);
                    }
                    cachedKeyPageTile = (TileType) m.get(curCanvasId);
                }
            }

            int count;

            if (cachedKeyPageTile != null) {
                int i = 0;
                tileArray[i] = cachedKeyPageTile;
                count = 1;
            } else {
                count = 0;
            }

            boolean decoderWasStarted = false;

            // During a slide, the current canvas is drawn along with a neighbour on each side.
            // When the slide follows the scroll position, the canvas under the view center is
            // found, using the committed offset while the content size differs from the view size.
            if (PageViewState.isActive(mSlidingState)) {
                int curCanvasIdCopy = PageViewState.getCurrentPage(mSlidingState);
                if (PageViewState.usesScrollPosition(mSlidingState)) {
                    if (vert) {
                        int py;
                        if (viewHeight != contentHeight && !isCachedLayout) {
                            py = f1;
                        } else {
                            py = PDFViewCtrl.this.getScrollY();
                        }

                        curCanvasIdCopy = PDFViewCtrl.this.getPageAtCanvas((viewHeight / 2) + py);
                    } else {
                        int px;
                        if (viewWidth != contentWidth && !isCachedLayout) {
                            px = b1;
                        } else {
                            px = PDFViewCtrl.this.getScrollX();
                        }

                        curCanvasIdCopy = PDFViewCtrl.this.getPageAtCanvas((viewWidth / 2) + px);
                    }
                }

                // drawPage returns whether it placed the render state's rect; if no canvas did,
                // the render state is marked inactive.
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

                if (!slidingPageDrawn) {
                    RenderState.setActive(renderState, false);
                }
                // A drawn slide makes the tile loop below skip its coverage checks and fallbacks.
                decoderWasStarted = true;
            }

            // Offsets passed to drawTile: the current slot offset when the strip applies.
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

            // With field highlighting the whole region is drawn without page fills and the
            // snapshot rects are dropped.
            if (this.highlightFields) {
                this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, false);
                this.pageCacheMap.clear();
            }

            if (scaleState == 1) {
                count = 0;
            }

            for (int n = 0; n < count; n++) {
                cachedKeyPageTile = tileArray[n];

                boolean pendingDrawPage;

                if (this.tileCache.isDisabled() || decoderWasStarted) {
                    pendingDrawPage = true;
                } else {
                    visibleRect.set(scrollX, scrollY, viewWidth + scrollX, viewHeight + scrollY);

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

                        tileRect.set(tileBounds);
                        // dstRect turns the visible part into page-local pixels, and tiles are
                        // tested against it.
                        if (tileBounds.intersect(visibleRect)) {

                            dstRect.set(tileBounds.left - tileRect.left, tileBounds.top - tileRect.top,
                                    tileBounds.right - tileRect.left,
                                    tileBounds.bottom - tileRect.top);
                            // Tile areas inside the visible part are added up; if they fall short
                            // of the visible area, the page needs the fallback. Example: a 500 x
                            // 400 visible part (200000) with tiles covering 150000 is still
                            // pending.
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
                            // Annotation tiles are drawn without a coverage test, skipping hidden
                            // keys.
                            it = ((ArrayList) this.tileCache.getAnnotTiles(pageToDraw)).iterator();
                            while (it.hasNext()) {
                                ent = (tileEntry) it.next();
                                mAnnotRect.set(ent.x, ent.y, ent.x + ent.width, ent.y + ent.height);
                                if (!hiddenAnnots.contains(ent.key)) {
                                    this.drawTile(canvas, ent, horizontalOffset, verticalOffset);
                                }
                            }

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
                // One fallback draw covers the whole region at once, with page fills.
                if (!this.highlightFields && pendingDrawPage && !decoderWasStarted) {
                    this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, true);
                }
            }

            // Without a key tile the region is drawn once more, without page fills.
            if (cachedKeyPageTile == null) {
                this.drawTileRegion(canvas, scrollX, scrollY, scrollX, scrollY, false);
            }

            if (!this.highlightFields) {
                if (scaleState != 1) {
                    if (this.isAnimating) {
                        this.isAnimating = false;
                        if (this.toolManager != null) {
                            this.toolManager.onDoubleTapZoomAnimationEnd();
                        }
                    }
                    // The snapshot is stretched from where each page sat in cacheBitmap to where
                    // it sits now, so the snapshot content follows the pages as they move or
                    // scale.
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
                            // When the strip applies, the snapshot is used only if the slot of
                            // currentPageNumber meets the view.
                            if (this.hasFacingOffset()) {
                                if (isVerticalMode(this.pagePresentationMode)) {
                                    pageOffsetY = getPageOffset(currentPageNumber);
                                } else {
                                    pageOffsetX = getPageOffset(currentPageNumber);
                                }
                                onScreen = RectF.intersects(new RectF(pageOffsetX, pageOffsetY,
                                        contentWidth + pageOffsetX, contentHeight + pageOffsetY), visible);
                            }
                            if (onScreen) {
                                int slideOffsetX = 0;
                                int slideOffsetY = 0;
                                // During a slide in the maintain-zoom layout, or during a drag,
                                // fling or settle, the slide's offset moves the snapshot along; in
                                // the maintain-zoom layout the slot offset is taken back out of
                                // it.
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
                                        srcRectF.set(cached.left, cached.top, cached.right, cached.bottom);
                                        drawRectF.set((float) ds[i + 1] + pageOffsetX - slideOffsetX,
                                                (float) ds[i + 2] + pageOffsetY - slideOffsetY,
                                                (float) ds[i + 3] + pageOffsetX - slideOffsetX,
                                                (float) ds[i + 4] + pageOffsetY - slideOffsetY);
                                        // CENTER keeps the aspect ratio, so a source rect of
                                        // another shape is fitted and centered.
                                        bitmapMatrix.setRectToRect(srcRectF, drawRectF, Matrix.ScaleToFit.CENTER);
                                        canvas.save();
                                        try {
                                            if (this.hasFacingOffset()) {
                                                if (!drawRectF.intersect(new RectF(pageOffsetX, pageOffsetY,
                                                        contentWidth + pageOffsetX, contentHeight + pageOffsetY))) {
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
                                        anyVisible |= RectF.intersects(visible, drawRectF);
                                    }
                                    // When no snapshot page meets the view any more, all snapshot
                                    // rects are dropped.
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
                        // Filtering is on only for this scaled drawing and is switched off after
                        // it; it acts on pagePaint, since paint is that object.
                        paint.setFilterBitmap(true);
                        SparseArray zoomRects = mTouchState.getZoomRects();
                        for (int i = 0; i < zoomRects.size(); i++) {
                            int keyAt = mTouchState.getZoomRects().keyAt(i);
                            pageRectF.set((RectF) zoomRects.get(keyAt));
                            // The page's thumbnail is stretched to the animated rect, or the rect
                            // is filled plainly when there is none.
                            Bitmap bitmap = getPageBitmap(scratchRectF, keyAt);
                            if (bitmap != null) {
                                canvas.drawBitmap(bitmap, null, pageRectF, paint);
                            } else {
                                canvas.drawRect(pageRectF.left, pageRectF.top, pageRectF.right,
                                        pageRectF.bottom, paint);
                            }
                            // Then the snapshot part of that page, if there is one, is stretched
                            // on top.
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

            // In non-continuous modes with built-in sliding, the tool manager draws edge effects,
            // and they are cleared when it returns true.
            if (this.builtInSliding && !isContinuousMode(this.pagePresentationMode)) {
                boolean mode;
                if (this.toolManager != null) {
                    if (isVerticalMode(this.pagePresentationMode)) {
                        mode = this.toolManager.onDrawEdgeEffects(canvas,
                                PDFViewCtrl.this.getScrollX(), this.scrollRangeY);
                    } else {
                        mode = this.toolManager.onDrawEdgeEffects(canvas,
                                this.scrollRangeX, PDFViewCtrl.this.getScrollY());
                    }
                } else {
                    mode = false;
                }
                if (mode) {
                    clearEdgeEffects();
                }
            }

            // Unlocked here so the tool manager draws without holding the document lock; locked is
            // cleared so the finally block does not unlock a second time.
            this.docLock.unlock();
            locked = false;

            if (this.toolManager != null) {
                // Nothing is drawn over the pages during a pinch unless fields are highlighted.
                if (this.isPinching() && !this.highlightFields) {
                    return;
                }
                boolean chk = false;
                if (this.highlightFields) {
                    canvas.save();
                    // With field highlighting the canvas is shifted by the negative scroll for the
                    // tool manager's drawing and restored afterwards.
                    canvas.translate(-PDFViewCtrl.this.getScrollX(), -PDFViewCtrl.this.getScrollY());
                    chk = true;
                }

                this.toolManager.onDraw(canvas, this.matrix);

                if (chk) {
                    canvas.restore();
                }
            }
        } catch (Exception e) {
            // Errors without a message are dropped silently.
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                if (debugLogging)
                    logMessage(4, "OnDraw Error: " + errorMessage, getLineNumber(true));
                else
                    android.util.Log.e("PDFNet", "onDraw Error: " + errorMessage);
            }
        } finally {
            if (locked) {
                this.docLock.unlock();
            }
        }
    }

    public PasswordDialog mPasswordDialog;

    public PageTurnListener pageTurnListener;

    public float startFocusX;

    public float startFocusY;

    public boolean invalidPending;

    public float lastFocusX;

    public float lastFocusY;

    public float renderScale;



    public double defaultZoom;

    public final ReentrantLock docLock2;

    public boolean keepScroll;

    public final SparseIntArray mTileOffsetX;

    public final SparseIntArray mTileOffsetY;

    public final boolean annotationsEnabled;

    public boolean isDestroying;

    public boolean canScrollFreely;


    public int layoutMode;

    public double fitZoomScale;

    public double clampedPageFitScale;

    public double fitWidthRatio;

    public double fitHeightRatio;

    public int currentPageColor;

    public int backgroundArgb;

    /**
     * True in non-continuous modes when the content exactly fits the view or the sliding state
     * reports its region covered.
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
        // Returns false without a document, for an unknown pageOp, when the engine refuses, or on
        // any exception, which is printed.
        try {
            if (document == null) return false;

            int oldPage = getCurrentPage();
            boolean nonContinuous = !isContinuousMode(pagePresentationMode);
            boolean success;
            switch (pageOp) {
            case -2:
                success = GotoFirstPage(docHandle);
                break;
            case -1:
                success = GotoPreviousPage(docHandle);
                break;
            case 0:
                success = SetCurrentPage(docHandle, targetPage);
                break;
            case 1:
                success = GotoNextPage(docHandle);
                break;
            case 2:
                success = GotoLastPage(docHandle);
                break;
            default:
                success = false;
                break;
            }

            if (success) {

                OverScroller scroller = this.scroller;
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                // Non-continuous modes re-read the content size, since the new canvas may have a
                // different size.
                if (nonContinuous) {
                    contentWidth = GetTilingRegionWidth(docHandle);
                    contentHeight = GetTilingRegionHeight(docHandle);

                    if (!highlightFields) {
                        // Reset the fit zoom unless the turn stays within a facing spread
                        if (oldPage != targetPage && !isCachedLayout && (!mSlidingState.keepZoomOnFacingTurn || getPagePresentationMode() != PagePresentationMode.FACING_COVER && getPagePresentationMode() != PagePresentationMode.FACING && getPagePresentationMode() != PagePresentationMode.FACING_COVER_VERT && getPagePresentationMode() != PagePresentationMode.FACING_VERT || Math.abs(oldPage - targetPage) != 1)) {
                            fitZoomScale = getFitPageScale();
                            clampedPageFitScale = clampZoom2(fitZoomScale);
                        }

                        // The turn ends here: messageHandler2's message 0 is reposted and the
                        // listener hears the start and end pages.
                        pageTurnState = PageTurnState.END;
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

                // Page keys name canvases. In the maintain-zoom layout the scroll position of the
                // canvas being left is stored, and a stored position for the arriving canvas is
                // restored.
                int pageNum1 = getPageKey(oldPage);
                int pageNum2 = getPageKey(targetPage);
                if (isCachedLayout && pageNum1 != pageNum2) {
                    mTileOffsetX.put(pageNum1, getHScrollPos());
                    mTileOffsetY.put(pageNum1, getScrollOffsetY());
                }
                if (!highlightFields) {
                    int tileOffsetX = mTileOffsetX.get(pageNum2, Integer.MIN_VALUE);
                    int tileOffsetY = mTileOffsetY.get(pageNum2, Integer.MIN_VALUE);
                    // Only use the stored offset if the new page is different.
                    if (nonContinuous && isCachedLayout && pageNum2 != pageNum1 && tileOffsetX != Integer.MIN_VALUE && tileOffsetY != Integer.MIN_VALUE) {
                        scrollTo(tileOffsetX, tileOffsetY);
                    } else if (smoothScroll) {
                        // A smooth turn animates from the current position to the engine's
                        // position, and computeScroll drives it.
                        scroller.startScroll(getScrollX(), getScrollY(), getHScrollPos() - getScrollX(), getScrollOffsetY() - getScrollY());
                    } else {
                        scrollTo(getHScrollPos(), getScrollOffsetY());
                    }
                    invalidate();
                }

                if (isCachedLayout) {
                    // In the maintain-zoom layout fitWidthRatio keeps the smallest and
                    // fitHeightRatio the largest fit-mode reference zoom seen for arriving pages,
                    // the latter clamped; other layouts recompute the fit-page scale.
                    fitWidthRatio = Math.min(fitWidthRatio, pageRefViewMode != PageRefViewMode.FIT_PAGE && pageRefViewMode != PageRefViewMode.FIT_WIDTH && pageRefViewMode != PageRefViewMode.FIT_HEIGHT ? 1.0 : PDFViewCtrl.GetRefZoomForPage(docHandle, pageRefViewMode.value, targetPage));
                    fitHeightRatio = Math.max(fitHeightRatio, pageRefViewMode == PageRefViewMode.FIT_PAGE || pageRefViewMode == PageRefViewMode.FIT_WIDTH || pageRefViewMode == PageRefViewMode.FIT_HEIGHT ? PDFViewCtrl.GetRefZoomForPage(docHandle, pageRefViewMode.value, targetPage) : 1.0);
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
        // The new manager is then used for undo, redo and annotation jumps.
        return externalAnnotManager = new ExternalAnnotManager(PDFViewCtrl.GetExternalAnnotManager(docHandle, id, mode.value));
    }

    /**
     * Sets the color post processing map file.
     */
    public void setColorPostProcessMapFile(Filter filter) {
        PDFViewCtrl.SetColorPostProcessMapFile(docHandle, filter.nativePtr);
        // A fixed page color is set for map-file post-processing, both in the field and in
        // backgroundPaint.
        currentPageColor = 0xFFFFEAD2;
        backgroundPaint.setColor(0xFFFFEAD2);
        invalidateCanvas(false);
    }

    /**
     * Sets the colours of color post processing mode 2: white is drawn in whiteColor, black in blackColor.
     */
    public void setColorPostProcessColors(int whiteColor, int blackColor) {
        PDFViewCtrl.SetColorPostProcessColors(docHandle, whiteColor, blackColor);
        invalidateCanvas(false);
    }

    /**
     * Sets color post processing mode.
     *
     * @param mode - the color post processing mode
     */
    public void setColorPostProcessMode(int mode) {
        // Only a change of mode has any effect. Mode 3 fills pages with the inverse of the default
        // page color and keeps its alpha, so opaque white becomes opaque black. Mode 0 restores
        // the default color, and other modes leave the fill as it is.
        if (mode != getColorPostProcessMode()) {
            PDFViewCtrl.SetColorPostProcessMode(docHandle, mode);
            Paint paint = backgroundPaint;
            int printMode = mode;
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
        // The color is rebuilt from its parts, so it equals the argument. The engine receives only
        // red, green and blue, while backgroundPaint keeps the alpha as well.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        int renderedColor = Color.argb(a, r, g, b);
        // Nothing happens when the current page color already equals it.
        if (currentPageColor != renderedColor) {
            PDFViewCtrl.SetDefaultPageColor(docHandle, (byte) r, (byte) g, (byte) b);
            backgroundPaint.setColor(currentPageColor = defaultPageColor = renderedColor);
            invalidateCanvas(false);
        }
    }

    /**
     * Sets pdf document
     *
     * @param doc  a {@link PDFDoc}
     */
    public void setDoc(PDFDoc document) throws PDFNetException {
        // Closes the current document, then opens the new one if it needs no password, or shows
        // the password dialog. A null document only closes. Runs under docLock2, which is docLock.
        closeDocument();

        boolean needPass = true;
        docLock2.lock();
        try {
            if (document != null) {
                try {
                    // Check for password
                    SecurityHandler handler = new SecurityHandler(PDFDoc.GetSecurityHandler(document.w), document);
                    // A zero handle means the document has no security handler.
                    if (handler.nativePtr == 0L) {
                        handler = null;
                    }
                    if (handler != null) {
                        // With a handler, permission 2 decides whether the document opens
                        // directly.
                        if (SecurityHandler.GetPermission(handler.nativePtr, 2)) {
                            openDoc(document, false);
                            needPass = false;
                        }
                    } else {
                        // Without a handler, initializing with no password either succeeds and the
                        // document opens, or the password dialog follows.
                        needPass = !PDFDoc.InitSecurityHandler(document.w, null);
                        if (!needPass) {
                            openDoc(document, false);
                        }
                    }

                    if (needPass) {
                        // One dialog is reused for later documents, with its attempt count reset.
                        if (mPasswordDialog == null) {
                            mPasswordDialog = new PasswordDialog(getContext(), this);
                        }

                        mPasswordDialog.doc = document;
                        mPasswordDialog.attempts = 0;
                        mPasswordDialog.show();
                    }
                } catch (Exception ex) {
                    // Any failure, including one while opening, comes back as a PDFNetException
                    // carrying the cause's message.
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
        PDFViewCtrl.SetFieldHighlightColor(docHandle, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
     * Enables or disables image smoothing.
     */
    public void setImageSmoothing(boolean enabled) {
        PDFViewCtrl.SetImageSmoothing(docHandle, enabled);
        invalidateCanvas(false);
    }

    /**
     * Enables the maintain zoom level feature. It is turned off in
     * non-continuous vertical mode.
     *
     * @param enabled When true we use the maintain zoom level feature.
     */
    public void setMaintainZoomEnabled(boolean enabled) {

        // Non-continuous vertical modes force the feature off.
        if (isVerticalMode(pagePresentationMode)) {
            Log.e("com.soldebex.pdf.PDFViewCtrl", "Non-continuous vertical mode is not available in " +
                "maintain zoom mode, turning off maintain zoom mode...");
            enabled = false;
        }

        isCachedLayout = enabled;
        if (enabled) {
            // FIT_PAGE
            PDFViewCtrl.SetPageRefViewMode(docHandle, 3);
        } else {
            // Turning it off restores the default reference mode in the engine.
            PDFViewCtrl.SetPageRefViewMode(docHandle, defaultPageRefViewMode.value);
        }
    }

    /**
     * Sets the OCG context; {@code null} clears it.
     */
    public void setOCGContext(com.soldebex.pdf.ocg.Context context) {
        // Handle 0 clears the context.
        if (context == null) {
            PDFViewCtrl.SetOCGContext(docHandle, 0L);
        } else {
            PDFViewCtrl.SetOCGContext(docHandle, context.a);
        }
    }

    /**
     * Sets an overprint simulation mode.
     *
     * @param  overprintMode overprint mode
     */
    public void setOverprint(OverprintMode overprintMode) {
        PDFViewCtrl.SetOverprint(docHandle, overprintMode.value);
        invalidateCanvas(true);
    }

    /**
    * Sets the page presentation mode of the document. Maintain zoom mode is
    * turned off for non-continuous vertical modes.
    *
    * @param pagePresentationMode The page presentation mode.
    */
    public void setPagePresentationMode(PagePresentationMode pagePresentationMode) {
        // The maintain-zoom check runs even when the mode is unchanged, because the early return
        // comes after it.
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
            // A running fling is stopped and the engine is moved to where it left the view,
            // measured slot-relative along the new mode's axis.
            if (!this.scroller.isFinished()) {
                scroller.forceFinished(true);
                if (annotationsEnabled && document != null) {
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

                    xShift = x - getHScrollPos();
                    yShift = y - getScrollOffsetY();

                    if (xShift != 0 || yShift != 0) {
                        scrollBy(xShift, yShift);
                    }
                }

            }

            // All strip ranges and offsets restart from zero; handleCanvasSizeChanged recomputes
            // them during the relayout below.
            scrollRangeX = 0;
            committedScrollRangeX = 0;
            horizontalOffset = 0;
            b1 = 0;
            scrollRangeY = 0;
            committedScrollRangeY = 0;
            verticalOffset = 0;
            f1 = 0;

            this.pagePresentationMode = pagePresentationMode;

            // The vertical modes reach the engine as the values 1, 3 and 5 and the others as their
            // own values, which is why getPagePresentationMode relies on the field for the
            // vertical ones.
            SetPagePresentationMode(docHandle, pagePresentationMode == PagePresentationMode.SINGLE_VERT ? 1 : (
                (pagePresentationMode == PagePresentationMode.FACING_VERT) ? 3 : ((pagePresentationMode == PagePresentationMode.FACING_COVER_VERT) ? 5 :
                pagePresentationMode.value)));
            requestLayout();

            // With limits active (layoutMode 2) the fit scales are recomputed and the zoom
            // clamped; setZoom relays out by itself, so the method stops there.
            if (document != null && layoutMode == 2) {
                // keep the current zoom within the new limits
                final double oldZoom = getZoom();
                fitZoomScale = getFitPageScale();
                clampedPageFitScale = clampZoom2(fitZoomScale);
                fitWidthRatio = getFitWidthScale();
                fitHeightRatio = clampZoom2(fitWidthRatio);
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
            scrollTo(getHScrollPos(), getScrollOffsetY());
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
        // In the maintain-zoom layout only ZOOM is accepted.
        if (pageRefViewMode != PageRefViewMode.ZOOM && isCachedLayout) {
            throw new PDFNetException("", 0L, "PDFViewCtrl",
                "setPageRefViewMode",
                "Page Ref View Mode cannot be other than PAGE_VIEW_ZOOM when maintain zoom level feature is enabled.");
        }
        PDFViewCtrl.SetPageRefViewMode(docHandle, pageRefViewMode.value);
    }

    /**
    * Sets the color of the frame displayed on required fields.
    */
    public void setRequiredFieldBorderColor(ColorPt color) {
        PDFViewCtrl.SetRequiredFieldBorderColor(docHandle, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
    * Sets the color of the highlight displayed on signature fields.
    */
    public void setSignatureHighlightColor(ColorPt color) {
        PDFViewCtrl.SetSignatureHighlightColor(docHandle, color.nativePtr);
        invalidateCanvas(true);
    }

    /**
     * Sets the text selection mode
     *
     * @param selectionMode The text selection mode
     */
    public void setTextSelectionMode(TextSelectionMode selectionMode) {
        PDFViewCtrl.SetTextSelectionMode(docHandle, selectionMode.value);
    }

    /**
     * Clears the page cache, purges native memory and drops the cached bitmap.
     */
    public final void release() {
        // Frees rendered content without closing the document: the rendering gate goes off, the
        // shared tile cache and the page cache are cleared, engine memory is purged and the
        // snapshot bitmap dropped. isDestroying is true only while this runs.
        isDestroying = true;
        RenderGate gate = RenderState.gate;
        gate.enabled = false;
        gate.cancel();
        TileCache.instance.clear();
        try {
            clearPageCache();
            PDFViewCtrl.PurgeMemory(docHandle);
            bitmapLock.lock();
            try {
                // The bitmap is only dropped, not returned to the pool.
                cacheBitmap = null;
            } finally {
                bitmapLock.unlock();
            }
        } finally {
            gate.enabled = true;
            isDestroying = false;
        }
    }

    public boolean isZoomLocked;

    public ArrayList annotListeners;

    public MotionEvent lastDownEvent;

    public final android.graphics.Rect mBackgroundRect;

    public float density;

    public float mMaxZoom;

    /**
     * Same map as pageTiles.
     */
    public final SparseArray mPageTiles;

    public FindOverlay findOverlay;

    /**
     * Number of searches started and not yet answered, guarded by the lock on this.
     */
    public int findRequestCount;

    public boolean isFindRunning;

    public final Paint clearPaint;

    public final Paint pageBoundsPaint;

    public boolean isVertical;

    /**
     * Right-to-left strip order for horizontal modes; getPageAtCanvas and drawPage count canvases
     * from the far end while it is set.
     */
    public boolean isReverseOrder;

    /**
     * Draws the thumbnails of one canvas's pages in its slot, fills pages without a thumbnail with
     * backgroundPaint, and wipes the neighbouring slots of a page sliding on its own. Returns true
     * only when it placed the render state's rect. The page argument is a canvas id, the key for
     * mPageTiles and getPageOffset.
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
            if (pages == null) {
                return false;
            } else {
                int pageCount = pages.length / 5;
                int center = state.currentPage;
                int canvasHOffset = 0;
                int canvasVOffset = 0;
                int currentPage;
                // In the maintain-zoom layout these offsets serve only the clipping to the view:
                // the slide's own canvas follows the slide, earlier canvases show their far end,
                // and stored per-canvas offsets win.
                if (isCachedLayout) {
                    if (isVertical) {
                        if (page == center) {
                            canvasHOffset = state.offsetX;
                            canvasVOffset = state.offsetY + state.baseOffset - vOffset;
                        } else if (page < center) {
                            canvasVOffset = state.offsetY + state.baseOffset - vOffset;
                        }

                        if (page < center) {
                            canvasHOffset = Math.max(0, getPageNumberFromInfo(pages) - viewWidth);
                        }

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
                            // The clip is the page rect in view coordinates; in the maintain-zoom
                            // layout the offsets are not subtracted.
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
                            // The same margin stretch as in drawPageThumbnails: the bitmap without
                            // its margins maps onto the page, and the scaled margins run past the
                            // page's edges.
                            float sX = pgW / (bmpW - mL - mR);
                            float dL = pgLeft - mL * sX;
                            float dR = pgRight + mR * sX;
                            float sY = pgH / (bmpH - mT - mB);
                            float dT = pgTop - mT * sY;
                            float dB = pgBottom + mB * sY;
                            float dW = dR - dL;
                            float dH = dB - dT;
                            // The stretched rect is cut to the view, and the same fractions of the
                            // bitmap become the source rect.
                            float clipL = Math.max((float)canvasHOffset, dL);
                            float clipT = Math.max((float)canvasVOffset, dT);
                            float clipR = Math.min((float)(canvasHOffset + viewWidth), dR);
                            float clipB = Math.min((float)(canvasVOffset + viewHeight), dB);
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
                            // setRectToRect returns false for an empty source rect, and the plain
                            // fill below is used instead.
                            if (bitmapMatrix.setRectToRect(pageRectF, canvasRectF, Matrix.ScaleToFit.CENTER)) {
                                usePaint.setFilterBitmap(true);
                                canvas.drawBitmap(bmp, bitmapMatrix, usePaint);
                                usePaint.setFilterBitmap(false);
                                if (debugDrawBounds) {
                                    canvas.drawRect(canvasRectF, pageBoundsPaint);
                                }

                                drawn = true;
                            }
                        } finally {
                            canvas.restore();
                        }
                    }

                    if (!drawn) {
                        float left = (float)hOffset + (float)pages[p + 1] - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                        float top = (float)vOffset + (float)pages[p + 2] - (float)(this.isCachedLayout ? 0 : canvasVOffset);
                        float right = (float)hOffset + (float)pages[p + 3] - (float)(this.isCachedLayout ? 0 : canvasHOffset);
                        float bottom = (float)vOffset + (float)pages[p + 4] - (float)(this.isCachedLayout ? 0 : canvasVOffset);
                        canvas.drawRect(left, top, right, bottom, usePaint);
                        // The page matching the render state's page number gets its fill rect
                        // recorded.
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
            // Errors are logged and reported as nothing drawn.
            Log.e("PDFNet", "drawThumbnailForCanvas error for canvas " + page + ": " + e.toString());
            return false;
        }
    }

    /**
     * Runs an action. When its chain holds one of the action types chainHasSupportedAction looks
     * for, the view is put back in order: it turns to the new page if the page changed, clamps the
     * zoom and scrolls by the canvas position of the first visible page's origin.
     */
    public final void executeActionKeepingView(ActionParameter param) {
        int pageOld = getCurrentPage();
        Obj actionObj = param.action.getObj();
        HashSet actionHash = new HashSet<>();
        double zoom = getZoom();
        ExecuteAction(docHandle, param.actionHandle);
        boolean restricted = chainHasSupportedAction(actionObj, actionHash);
        if (restricted) {
            // Outside the maintain-zoom layout the zoom left by the action is kept; inside it, the
            // zoom from before the action is kept.
            if (!isCachedLayout) {
                zoom = getZoom();
            }

            int vURI = -1;
            int[] visiblePages = GetVisiblePages(docHandle);
            if (visiblePages.length > 0) {
                vURI = visiblePages[0];
            }

            double docX = 0.0;
            double docY = 0.0;
            double[] docPoints;
            if (vURI > 0) {
                docPoints = pagePointToCanvas(docX, docY, vURI);
                docX = docPoints[0];
                docY = docPoints[1];
            }

            int pageNew = getCurrentPage();
            if (pageNew != pageOld) {
                turnToPage(0, pageNew, false);
            }

            // Example: minZoom 0.5 with fitZoomScale 0.8 gives a floor of 0.4 when limits are
            // active (layoutMode 2).
            double min = minZoom;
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
                int sx = getHScrollPos();
                int sy = getScrollOffsetY();
                // The view moves by the canvas position of page point (0, 0) on the first page
                // visible after the action.
                scrollTo(sx + (int)docX, sy + (int)docY);
            }

            fitZoomScale = getFitPageScale();
            clampedPageFitScale = clampZoom2(fitZoomScale);
        }
    }

    /**
     * Maps a position along the strip to a canvas id, that is, its first page. The maintain-zoom
     * layout searches the slot offsets, while the other layouts divide by the slot size.
     * Right-to-left horizontal strips count from the far end.
     */
    public final int getPageAtCanvas(int scroll) {
        PagePresentationMode mode = getPagePresentationMode();
        boolean isVertical = isVerticalMode(mode);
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
                    int end = (pageCount + 2) / 2;
                    if (isEven(pageCount)) {
                        ++pageCount;
                    }
                    start = 1;
                    factor = 2;
                    offset = 1;
                    total = pageCount;
                    pageCount = end;
                }
            } else {
                total = pageCount + 1;
                int end = total / 2;
                if (!isEven(pageCount)) {
                    total = pageCount;
                }
                start = 1;
                factor = 2;
                offset = 2;
                pageCount = end;
            }

            // Binary search for the first row whose offset is past the scroll position
            while(start != pageCount) {
                // Example for SINGLE with 5 pages, 1020-pixel slots and position 2500: mid 3 tests
                // page 4 at 3060, too far, so the end becomes 3; mid 2 tests page 3 at 2040, so
                // start becomes 3, and page 3 is returned.
                int mid = (start + pageCount) / 2;
                int p = factor * mid + offset;
                if (reversed) {
                    p = total - p + 1;
                }

                if (getPageOffset(p) <= scroll) {
                    start = mid + 1;
                } else {
                    pageCount = mid;
                }
            }

            page = start * factor - (2 - offset) * (factor - 1);
            return reversed ? total - page + 1 : page;
        } else {
            float scrollPoint = (float)scroll + (float)0.5;
            int canvas = getCurCanvasId();
            if (mode == PagePresentationMode.SINGLE || mode == PagePresentationMode.SINGLE_VERT) {
                // Horizontal slots are the view width plus the gap, vertical slots the view height
                // alone. Example: width 1000, gap 20 and position 2500 give slot 2 and canvas 3,
                // clamped to 1 through the page count.
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                page = getPageCount();
                canvas = Math.max(1, Math.min(canvas, page));
            } else if (mode == PagePresentationMode.FACING || mode == PagePresentationMode.FACING_VERT) {
                page = isEven(getPageCount()) ? getPageCount() : getPageCount() + 1;
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                // FACING doubles the slot number and so gives the even page of the spread:
                // position 2500 gives 6, clamped between 2 and the page count rounded up to even.
                canvas = canvas << 1;
                canvas = Math.max(2, Math.min(canvas, page));
            } else if (mode == PagePresentationMode.FACING_COVER || mode == PagePresentationMode.FACING_COVER_VERT) {
                page = isEven(getPageCount()) ? getPageCount() + 1 : getPageCount();
                canvas = 1 + (int)(scrollPoint / (float)(isVertical ? viewHeight : viewWidth + mSlidingState.gap));
                // The cover modes give odd pages: 2500 gives 5, clamped between 1 and the page
                // count rounded up to odd.
                canvas = (canvas << 1) - 1;
                canvas = Math.max(1, Math.min(canvas, page));
            }

            pageCount = canvas;
            // Example for right-to-left SINGLE with 10 pages: canvas 3 becomes 10 - 3 + 1 = 8.
            if (reversed) {
                canvas = getPageCount();
                int overflow = 1;
                if (getPagePresentationMode() == PagePresentationMode.FACING) {
                    if (!isEven(canvas)) {
                        ++canvas;
                    }

                    overflow = 2;
                } else if (getPagePresentationMode() == PagePresentationMode.FACING_COVER && isEven(canvas)) {
                    ++canvas;
                }

                page = canvas - pageCount + overflow;
            } else {
                page = pageCount;
            }
        }

        return page;
    }

    /**
     * Starts an engine search for pattern after cancelling any running one. Without a document the
     * find overlays are told at once with result 4; otherwise they are told that a search started,
     * and the engine searches asynchronously.
     */
    public final void findText(String pattern, boolean match_case, boolean whole_word, boolean search_up, int start_page) {
        StringBuilder sb = new StringBuilder(pattern);
        // Bring right-to-left runs into visual order before searching
        if (Bidi.requiresBidi(pattern.toCharArray(), 0, pattern.length())) {
            Bidi bidi = new Bidi(pattern, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            sb = new StringBuilder();

            for(int i = 0; i < bidi.getRunCount(); ++i) {
                String s = pattern.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
                // Runs at odd embedding levels go right to left and are reversed, so a run of x,
                // y, z is appended as z, y, x.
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
                findOverlay.onSearchFinished(4);
            }

            if (annotListeners != null) {
                for (FindOverlay overlay : (ArrayList<FindOverlay>) annotListeners) {
                    overlay.onSearchFinished(4);
                }
            }
            return;
        }

        synchronized(this) {
            // Counted under the lock on this; onFindTextResult decrements it, and cancelFindText
            // acts only while it is above 0.
            ++findRequestCount;
        }

        if (findOverlay != null) {
            showSearchProgress(findOverlay);
        }

        if (annotListeners != null) {
            for (FindOverlay overlay : (ArrayList<FindOverlay>) annotListeners) {
                showSearchProgress(overlay);
            }
        }

        findTextThread = new Thread(new androidx.activity.e_2(this, 27));
        findTextThread.start();

        try {
            // The regular-expression flag is always false here.
            FindTextAsync(docHandle, regex, match_case, whole_word, search_up, false, start_page);
        } catch (Exception e) {
            synchronized(this) {
                isFindRunning = false;
            }
        }
    }

    /**
     * Tells the overlay a search runs (it counts them and shows its toolbar's progress bar).
     */
    private static void showSearchProgress(FindOverlay state) {
        state.onSearchStarted();
    }

    public final String getRedoText() {
        // Performs the redo through the external manager when one is set, otherwise through the
        // engine, and returns the text it gives back.
        return externalAnnotManager != null ? ExternalAnnotManager.Redo(externalAnnotManager.w) : Redo(docHandle);
    }

    private static boolean CanRedo(long docHandle) { return false; }

    private static boolean CanUndo(long docHandle) { return false; }

    private static void CancelAllThumbRequests(long docHandle) {}

    /**
     * Only sets a flag in the engine's settings.
     */
    private static void CancelFindText(long docHandle) { ViewEngine.of(docHandle).set("FindCancelled", true); }

    /**
     * Drops the engine's rendered content.
     */
    private static void CancelRendering(long docHandle) { ViewEngine.of(docHandle).rendered.clear(); }

    private static void CancelRenderingAsync(long docHandle) {}

    private static void ClearSelection(long docHandle) { ViewEngine.of(docHandle).clearSelection(); }

    private static void CloseDoc(long docHandle) { ViewEngine.of(docHandle).closeDoc(); }

    /**
     * Canvas and screen points differ only by the engine's scroll: canvas point (500, 300) with
     * scroll (200, 100) is at (300, 200) on screen, and ConvScreenPtToCanvasPt adds the scroll
     * back.
     */
    private static double[] ConvCanvasPtToScreenPt(long docHandle, double x, double y) { ViewEngine e = ViewEngine.of(docHandle); return new double[]{x - e.scrollX, y - e.scrollY}; }

    private static double[] ConvPagePtToCanvasPt(long docHandle, double x, double y, int pageNum) { return ViewEngine.of(docHandle).pageToCanvas(x, y, pageNum); }

    private static double[] ConvPagePtToScreenPt(long docHandle, double x, double y, int pageNum) { return ViewEngine.of(docHandle).pageToScreen(x, y, pageNum); }

    private static double[] ConvScreenPtToCanvasPt(long docHandle, double x, double y) { ViewEngine e = ViewEngine.of(docHandle); return new double[]{x + e.scrollX, y + e.scrollY}; }

    private static double[] ConvScreenPtToPagePt(long docHandle, double x, double y, int pageNum) { return ViewEngine.of(docHandle).screenToPage(x, y, pageNum); }

    /**
     * Progress of the running search as the engine's setting reports it, 0 while unset.
     */
    public static float getFindProgress(PDFViewCtrl doc) {
        return (float) GetFindTextProgress(doc.docHandle);
    }

    private static void Destroy(long docHandle) { com.soldebex.common.Engine.free(docHandle); }

    /**
     * Only the first handle is freed; the other arguments are ignored.
     */
    private static void DestroyRenderData(long docHandle, long firstData, long secondData, long thirdData, long fourthData, long fifthData, long sixthData) { com.soldebex.common.Engine.free(docHandle); }

    private static void DoProgressiveRender(long docHandle) { ViewEngine.of(docHandle).render(); }

    /**
     * Both the read and write lock calls go to the same lock of the engine's document and do
     * nothing when it has no document; the cancelable flag is ignored.
     */
    private static void DocLock(long docHandle, boolean cancelable) { ViewEngine e = ViewEngine.of(docHandle); if (e.doc != null) e.doc.lock.lock(); }

    private static void DocLockRead(long docHandle) { ViewEngine e = ViewEngine.of(docHandle); if (e.doc != null) e.doc.lock.lock(); }

    /**
     * True at once when there is no document; otherwise it waits up to millisecs, and an interrupt
     * counts as failure.
     */
    private static boolean DocTryLock(long docHandle, int millisecs) { ViewEngine e = ViewEngine.of(docHandle); try { return e.doc == null || e.doc.lock.tryLock(millisecs, java.util.concurrent.TimeUnit.MILLISECONDS); } catch (InterruptedException ex) { return false; } }

    private static boolean DocTryLockRead(long docHandle, int millisecs) { ViewEngine e = ViewEngine.of(docHandle); try { return e.doc == null || e.doc.lock.tryLock(millisecs, java.util.concurrent.TimeUnit.MILLISECONDS); } catch (InterruptedException ex) { return false; } }

    /**
     * Unlocks only when the current thread holds the lock, so an extra unlock does nothing.
     */
    private static void DocUnlock(long docHandle) { ViewEngine e = ViewEngine.of(docHandle); if (e.doc != null && e.doc.lock.isHeldByCurrentThread()) e.doc.lock.unlock(); }

    private static void DocUnlockRead(long docHandle) { ViewEngine e = ViewEngine.of(docHandle); if (e.doc != null && e.doc.lock.isHeldByCurrentThread()) e.doc.lock.unlock(); }

    private static void DownloaderFinishedDownload(long docHandle, long downloaderPtr) {}

    private static boolean DownloaderIsCorrectDoc(long docHandle, long downloaderPtr) { return false; }

    private static void DownloaderOpened(long docHandle, long downloaderPtr) {}

    private static void DownloaderUpdateOutline(long docHandle, long downloaderPtr) {}

    private static boolean DownloaderUpdatePage(long docHandle, long downloaderPtr, int canvasId, int pageNum) { return false; }

    private static void DownloaderUpdateThumb(long docHandle, long downloaderPtr, int objNum, int pageNum) {}

    private static void EnableFloatingAnnotTiles(long docHandle, long annotHandle, int pageNum) {}

    private static void EnableUndoRedo(long docHandle) { ViewEngine.of(docHandle).set("UndoRedo", true); }

    private static void ExecuteAction(long docHandle, long annotHandle) { ViewEngine.of(docHandle).execute(annotHandle); }

    // Right edge of the first page, or of the second one when it sits lower
    public static int getPageNumberFromInfo(double[] pages) {
        // Example: a first page with top 0 and right edge 600 and a second with top 20 and right
        // edge 1220: the second sits lower, so 1220 is returned. A null or short array gives 0.
        if (pages != null && pages.length >= 5) {
            int right = (int) pages[3];
            return pages.length > 5 && pages[2] < pages[7] ? (int) pages[8] : right;
        }
        return 0;
    }

    private static void FindTextAsync(long docHandle, String pattern, boolean match_case, boolean whole_word, boolean search_up, boolean regularExpression, int start_page) { ViewEngine.of(docHandle).find(pattern, match_case, whole_word, search_up, start_page); }

    private static long[] GetAllCanvasPixelSizes(long docHandle) { ViewEngine e = ViewEngine.of(docHandle); return new long[]{(long) e.canvasW(), (long) e.canvasH()}; }

    /**
     * Uses the same point for both corners and takes the last annotation found; -1 when there is
     * none.
     */
    private static int GetAnnotTypeUnder(long docHandle, double xPt, double yPt) { long[] a = ViewEngine.of(docHandle).annotsAt(xPt, yPt, xPt, yPt); return a.length == 0 ? -1 : new Annot(a[a.length - 1], null).i(); }

    /**
     * The first two values, which getAnnotationAt fills with the screen point, are passed as both
     * corners of the query, and the last two are not used. 0 when nothing is found.
     */
    private static long GetAnnotationAt(long docHandle, int pageNum, int canvasId, double x, double y) { long[] a = ViewEngine.of(docHandle).annotsAt(pageNum, canvasId, pageNum, canvasId); return a.length == 0 ? 0L : a[a.length - 1]; }

    private static long[] GetAnnotationListAt(long docHandle, int pageNum, int canvasId, int x, int y) { return ViewEngine.of(docHandle).annotsAt(pageNum, canvasId, x, y); }

    private static long[] GetAnnotationsOnPage(long docHandle, int page_num) { return ViewEngine.of(docHandle).annotsOnPage(page_num); }

    private static double GetCanvasHeight(long docHandle) { return ViewEngine.of(docHandle).canvasH(); }

    private static double GetCanvasWidth(long docHandle) { return ViewEngine.of(docHandle).canvasW(); }

    /**
     * 0 when the setting was never stored.
     */
    private static int GetColorPostProcessMode(long docHandle) { Object v = ViewEngine.of(docHandle).settings.get("ColorPostProcessMode"); return v == null ? 0 : (Integer) v; }

    private static int GetCurCanvasId(long docHandle) { return ViewEngine.of(docHandle).curCanvasId(); }

    private static int GetCurrentPage(long docHandle) { return ViewEngine.of(docHandle).currentPage; }

    private static long GetDeviceTransform(long docHandle, int canvasId) { return ViewEngine.of(docHandle).deviceTransform(); }

    /**
     * Stores the id and type in the engine's object table and returns that entry's handle.
     */
    private static long GetExternalAnnotManager(long docHandle, String path, int type) { return com.soldebex.common.Engine.put(new Object[]{path, type}); }

    private static double GetFindTextProgress(long docHandle) { Object v = ViewEngine.of(docHandle).settings.get("FindProgress"); return v == null ? 0.0 : (Double) v; }

    private static double GetHScrollPos(long docHandle) { return ViewEngine.of(docHandle).scrollX; }

    /**
     * Chooses logMessage over Log.e in doProgressiveRender.
     */
    public static boolean customLogging;

    /**
     * While false, getLineNumber skips the stack walk and returns 0.
     */
    public static boolean logLineNumbers;

    // number of stack frames skipped when looking up the caller's line number
    public static int stackTraceOffset = 2;

    public int gestureState;

    public float scaleFactor;

    public float lastScale;

    /**
     * Set by clampZoom on each call, like hitMaxZoom.
     */
    public boolean hitMinZoom;

    public boolean hitMaxZoom;

    public CopyOnWriteArrayList<CanvasSizeListener> canvasSizeListeners;

    public boolean isFlinging;

    public CopyOnWriteArrayList<InteractionListener> interactionListeners;

    public ArrayList<DocumentEventListener> documentEventListeners;

    public ArrayList pendingEvents;

    public float touchSlop;

    public int pageSpacingHorizontal;

    public int pageSpacingVertical;

    public int pagePaddingHorizontal;

    public int canvasOffsetY;

    public int viewportWidth;

    public int viewportHeight;

    public double refZoom;

    public boolean paused;

    /**
     * Same maps as mTileOffsetX and mTileOffsetY.
     */
    public final SparseIntArray tileOffsetX;

    public final SparseIntArray tileOffsetY;

    public float lastDownX;

    public float lastDownY;

    public boolean layoutSettled;

    public final app.util2.MessageHandler findTextHandler;

    public boolean isZooming;

    public boolean allowScroll;

    public boolean isScrolling;

    public boolean invalidatePending;

    public int touchState;

    public boolean findTextCancelled;

    public CopyOnWriteArrayList<ViewEventListener> viewEventListeners;

    // 2: limits relative to the reference zoom, 3: no limits
    public int zoomLimitMode;

    public double maxRefZoom;

    public double horizontalMinRefZoom;

    public double horizontalMaxRefZoom;

    public PageRefViewMode defaultPageViewMode;

    public PageRefViewMode zoomLimitRefViewMode;

    public int lastScrollX;

    public int lastScrollY;

    public final Paint borderPaint;

    public final Paint shadowPaint;

    public final Paint highlightPaint;

    public final Paint debugPaint;

    public final Paint gridPaint;

    public final Paint bitmapPaint;

    public final TileManager tileManager;

    // overscroller for flings
    public final OverScroller flingScroller;

    // overscroller for scrolling canvas during selection
    public final OverScroller edgeScroller;


    public final CanvasCache canvasCache;

    /**
     * Link area and target as GetLinkAt fills them; only the private constructor creates one.
     */
    public static class LinkInfo {
        private double mX1 = 0.0;
        private double mX2 = 0.0;
        private double mY1 = 0.0;
        private double mY2 = 0.0;
        private String mUrl = "";

        private LinkInfo() {
        }

        /**
         * null when the Rect cannot be built.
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

    private long[] PDFViewCtrlCreate(RenderCallback rendercall) { return ViewEngine.create(rendercall); }

    /**
     * The flag is ignored: everything rendered is dropped and rendering starts again.
     */
    private static void Update(long ctrl_handle, boolean update) { ViewEngine e = ViewEngine.of(ctrl_handle); e.rendered.clear(); e.render(); }

    private static boolean IsThereTextInRect(long ctrl_handle, double x1, double y1, double x2, double y2) { return ViewEngine.of(ctrl_handle).textIn(x1, y1, x2, y2); }

    private static void SetRequiredFieldBorderColor(long ctrl_handle, long color) { ViewEngine.of(ctrl_handle).set("RequiredFieldBorderColor", color); }

    /**
     * Only the size is used; the engine refits its view mode to it.
     */
    private static void OnSize(long ctrl_handle, int width, int height, int dpix, boolean isOnAttachedToWindow) { ViewEngine e = ViewEngine.of(ctrl_handle); e.viewW = width; e.viewH = height; e.fit(); }

    private static boolean Select(long ctrl_handle, double x1, double y1, double x2, double y2) { return false; }

    private static int GetSelectionBeginPage(long ctrl_handle) { return ViewEngine.of(ctrl_handle).selectionPage(false); }

    private static int GetSelectionEndPage(long ctrl_handle) { return ViewEngine.of(ctrl_handle).selectionPage(true); }

    private static boolean SelectByRect(long ctrl_handle, double x1, double y1, double x2, double y2) { return false; }

    private static boolean SelectBySelection(long ctrl_handle, long selection) { return false; }

    private static boolean SelectByHighlights(long ctrl_handle, long highlights) { return ViewEngine.of(ctrl_handle).selectByHighlights(highlights); }

    /**
     * Stores the selection's quads for the page in the engine table and returns that entry's
     * handle; SelectionGetQuads reads such an entry back.
     */
    private static long GetSelection(long ctrl_handle, int page) { return com.soldebex.common.Engine.put(Highlights.quads(ViewEngine.of(ctrl_handle).selection, page)); }

    private static boolean HasSelection(long ctrl_handle) { return !ViewEngine.of(ctrl_handle).selection.isEmpty(); }

    private static boolean HasSelectionOnPage(long ctrl_handle, int page) { return ViewEngine.of(ctrl_handle).hasSelectionOn(page); }

    private static void OpenUniversalDocumentNoDoc(long ctrl_handle, long errorCode) { ViewEngine.of(ctrl_handle).convert(errorCode); }

    private static void PrepareWords(long ctrl_handle, int page) {}

    private static void SetDoc(long ctrl_handle, long pdfDoc) { ViewEngine.of(ctrl_handle).setDoc(pdfDoc); }

    private static void SetUrlExtraction(long ctrl_handle, boolean url_extraction) { ViewEngine.of(ctrl_handle).set("UrlExtraction", url_extraction); }

    private static void SetDrawAnnotations(long ctrl_handle, boolean bDrawAnnotations) { ViewEngine.of(ctrl_handle).set("DrawAnnotations", bDrawAnnotations); }

    private static void ShowAnnotation(long ctrl_handle, long annot) { ViewEngine.of(ctrl_handle).hide(annot, false); }

    private static void HideAnnotation(long ctrl_handle, long annot) { ViewEngine.of(ctrl_handle).hide(annot, true); }

    private static void SetTextSelectionMode(long ctrl_handle, int mode) { ViewEngine.of(ctrl_handle).set("TextSelectionMode", mode); }

    private static double[] GetPageRectsOnCanvas(long ctrl_handle, int index) { ViewEngine e = ViewEngine.of(ctrl_handle); return e.pageRects(0, 0, e.canvasW(), e.canvasH()); }

    private static double[] GetPageRects(long ctrl_handle, double x1, double y1, double x2, double y2) { return ViewEngine.of(ctrl_handle).pageRects(x1, y1, x2, y2); }

    private static void SetSnappingMode(long ctrl_handle, int mode) { ViewEngine.of(ctrl_handle).set("SnappingMode", mode); }

    private static void SetDevicePixelDensity(long ctrl_handle, double xdpi, double ydpi) { ViewEngine.of(ctrl_handle).set("DevicePixelDensity", new Object[]{xdpi, ydpi}); }

    private static void SetPageTransparencyGrid(long ctrl_handle, boolean val) { ViewEngine.of(ctrl_handle).set("PageTransparencyGrid", val); }

    private static long GetScreenRectForAnnot(long ctrl_handle, long annot, int page) { return ViewEngine.of(ctrl_handle).screenRect(annot, page); }

    private static boolean GotoNextPage(long ctrl_handle) { return ViewEngine.of(ctrl_handle).turn(1); }

    private static boolean GotoFirstPage(long ctrl_handle) { return ViewEngine.of(ctrl_handle).setCurrentPage(1); }

    private static boolean GotoPreviousPage(long ctrl_handle) { return ViewEngine.of(ctrl_handle).turn(-1); }

    private static boolean GotoLastPage(long ctrl_handle) { ViewEngine e = ViewEngine.of(ctrl_handle); return e.setCurrentPage(e.pageCount()); }

    private static void RotateClockwise(long ctrl_handle) { ViewEngine.of(ctrl_handle).rotate(1); }

    private static void RotateCounterClockwise(long ctrl_handle) { ViewEngine.of(ctrl_handle).rotate(3); }

    private static void SetPageBox(long ctrl_handle, int box_type) { ViewEngine.of(ctrl_handle).set("PageBox", box_type); }

    private static int GetPageBox(long ctrl_handle) { Object v = ViewEngine.of(ctrl_handle).settings.get("PageBox"); return v == null ? 1 : (Integer) v; }

    private static void SetOverprint(long ctrl_handle, int op) { ViewEngine.of(ctrl_handle).set("Overprint", op); }

    private static void SetColorPostProcessMode(long ctrl_handle, int mode) { ViewEngine.of(ctrl_handle).set("ColorPostProcessMode", mode); }

    private static void SetColorPostProcessColors(long ctrl_handle, int color1, int color2) { ViewEngine.of(ctrl_handle).set("ColorPostProcessColors", new Object[]{color1, color2}); }

    private static void SetVerticalAlign(long ctrl_handle, int align) { ViewEngine.of(ctrl_handle).set("VerticalAlign", align); }

    private static void SetHorizontalAlign(long ctrl_handle, int align) { ViewEngine.of(ctrl_handle).set("HorizontalAlign", align); }

    private static void SetPageViewMode(long ctrl_handle, int mode) { ViewEngine e = ViewEngine.of(ctrl_handle); e.viewMode = mode; e.fit(); }

    private static int GetPageViewMode(long ctrl_handle) { return ViewEngine.of(ctrl_handle).viewMode; }

    /**
     * Re-sets the current page, at least 1, after storing the mode.
     */
    private static void SetPagePresentationMode(long ctrl_handle, int mode) { ViewEngine e = ViewEngine.of(ctrl_handle); e.mode = mode; e.setCurrentPage(Math.max(1, e.currentPage)); }

    private static int GetPagePresentationMode(long ctrl_handle) { return ViewEngine.of(ctrl_handle).mode; }

    private static void SetPageRefViewMode(long ctrl_handle, int mode) { ViewEngine.of(ctrl_handle).refMode = mode; }

    private static int GetPageRefViewMode(long ctrl_handle) { return ViewEngine.of(ctrl_handle).refMode; }

    private static void SetupThumbnails(long ctrl_handle, boolean numbering, boolean border, boolean white, int size, long render_data_handle, double annotSize) { ViewEngine.of(ctrl_handle).set("upThumbnails", new Object[]{numbering, border, white, size, render_data_handle, annotSize}); }

    private static boolean SmartZoom(long ctrl_handle, int page, int screenPts) { return ViewEngine.of(ctrl_handle).smartZoom(page, screenPts); }

    private static void RequestRender(long ctrl_handle) { ViewEngine.of(ctrl_handle).render(); }

    private static boolean SetCurrentPage(long ctrl_handle, int pageno) { return ViewEngine.of(ctrl_handle).setCurrentPage(pageno); }

    /**
     * Any explicit zoom sets the engine's view mode to 0 and so leaves the fit modes; this
     * overload zooms about the view center, and the next one about the given point.
     */
    private static boolean SetZoom(long ctrl_handle, double y, boolean isLeadingZoom) { ViewEngine e = ViewEngine.of(ctrl_handle); e.viewMode = 0; e.setZoom(y, e.viewW / 2.0, e.viewH / 2.0); return true; }

    private static boolean SetZoom(long ctrl_handle, int page, int screenPt_handle, double zoom, boolean isLeadingZoom) { ViewEngine e = ViewEngine.of(ctrl_handle); e.viewMode = 0; e.setZoom(zoom, page, screenPt_handle); return true; }

    /**
     * Only the URL and the cache path reach the engine.
     */
    private static void OpenURL(long ctrl_handle, String url_str, String param_str, String position_str, long bbox_ptr) { ViewEngine.of(ctrl_handle).openUrl(url_str, param_str); }

    private static double GetZoom(long ctrl_handle) { return ViewEngine.of(ctrl_handle).zoom; }

    /**
     * Reference zoom for the engine's current page; the ForPage variant takes the page as an
     * argument.
     */
    private static double GetRefZoom(long ctrl_handle, int pref_view) { ViewEngine e = ViewEngine.of(ctrl_handle); return e.refZoom(pref_view, e.currentPage); }

    private static double GetRefZoomForPage(long ctrl_handle, int pref_view, int pageno) { return ViewEngine.of(ctrl_handle).refZoom(pref_view, pageno); }

    private static double GetVScrollPos(long ctrl_handle) { return ViewEngine.of(ctrl_handle).scrollY; }

    private static void Update(long ctrl_handle, long annot, int pagenum) { ViewEngine e = ViewEngine.of(ctrl_handle); e.rendered.clear(); e.render(); }

    private static void Update(long ctrl_handle, long annot) { ViewEngine e = ViewEngine.of(ctrl_handle); e.rendered.clear(); e.render(); }

    private static void RefreshAndUpdate(long ctrl_handle, long annot) { ViewEngine.of(ctrl_handle).rendered.clear(); }

    private static long GetOCGContext(long ctrl_handle) { return ViewEngine.of(ctrl_handle).ocgContext(); }

    private static void SetOCGContext(long ctrl_handle, long ogctx) { ViewEngine.of(ctrl_handle).set("OCGContext", ogctx); }

    private static long SetJavaScriptEventCallback(long dctrl_handle, JavaScriptEventProc callback, Object arg) { return com.soldebex.common.Engine.put(callback); }

    private static void PrepareAnnotsForMouse(long ctrl_handle, int page_num, double x, double y) {}

    private static void PurgeMemory(long ctrl_handle) { ViewEngine.of(ctrl_handle).rendered.clear(); }

    private static void GetThumbAsync(long ctrl_handle, long page, long handle) { ViewEngine.of(ctrl_handle).thumb((int) page, 256); }

    private static void SetFieldHighlightColor(long ctrl_handle, long argb) { ViewEngine.of(ctrl_handle).set("FieldHighlightColor", argb); }

    private static void SetPathHinting(long ctrl_handle, boolean val) { ViewEngine.of(ctrl_handle).set("PathHinting", val); }

    private static void SetImageSmoothing(long ctrl_handle, boolean val) { ViewEngine.of(ctrl_handle).set("ImageSmoothing", val); }

    private static void SetAntiAliasing(long ctrl_handle, boolean val) { ViewEngine.of(ctrl_handle).set("AntiAliasing", val); }

    private static void SetSignatureHighlightColor(long ctrl_handle, long argb) { ViewEngine.of(ctrl_handle).set("SignatureHighlightColor", argb); }

    private static void SetPageBorderVisibility(long ctrl_handle, boolean val) { ViewEngine.of(ctrl_handle).set("PageBorderVisibility", val); }

    private static void TakeSnapshot(long ctrl_handle, String thumbnailPath) { ViewEngine.of(ctrl_handle).snapshot(thumbnailPath); }

    private static void SetRightToLeftLanguage(long ctrl_handle, boolean is_RTL_language) { ViewEngine.of(ctrl_handle).set("RightToLeftLanguage", is_RTL_language); }

    private static void SetBackgroundColor(long handle, byte r, byte g, byte b, byte a) { ViewEngine.of(handle).set("BackgroundColor", new Object[]{r, g, b, a}); }

    private static boolean SelectByStructWithSmartSnapping(long ctrl_handle, double x1, double y1, double x2, double y2) { return false; }

    private static double[] SnapToNearestInDoc(long ctrl_handle, double x, double y) { return ViewEngine.of(ctrl_handle).snap(x, y); }

    private static String Undo(long ctrl_handle) { return ""; }

    private static String Redo(long ctrl_handle) { return ""; }

    private static String GetNextUndoInfo(long ctrl_handle) { return ""; }

    private static String GetNextRedoInfo(long ctrl_handle) { return ""; }

    private static int[] GetVisiblePages(long ctrl_handle) { return ViewEngine.of(ctrl_handle).visiblePages(); }

    private static void SetGamma(long ctrl_handle, double param) { ViewEngine.of(ctrl_handle).set("Gamma", param); }

    /**
     * null when there is no link at the point.
     */
    private static LinkInfo GetLinkAt(long ctrl_handle, int x, int y) { double[] l = ViewEngine.of(ctrl_handle).linkAt(x, y); if (l == null) return null; LinkInfo info = new LinkInfo(); info.mX1 = l[0]; info.mY1 = l[1]; info.mX2 = l[2]; info.mY2 = l[3]; info.mUrl = ViewEngine.of(ctrl_handle).linkUrl; return info; }

    private static void SetColorPostProcessMapFile(long ctrl_handle, long opt_bufferMap) { ViewEngine.of(ctrl_handle).set("ColorPostProcessMapFile", opt_bufferMap); }

    private static void UpdatePageLayout(long ctrl_handle) { ViewEngine e = ViewEngine.of(ctrl_handle); e.rendered.clear(); e.fit(); }

    private static void OnScroll(long ctrl_handle, int horiz_pos, int vert_pos, boolean update_only_this_window) { ViewEngine.of(ctrl_handle).scrollBy(horiz_pos, vert_pos); }

    /**
     * Returned in the order horizontal column space, vertical column space, horizontal padding,
     * vertical padding.
     */
    private static int[] GetPageSpacing(long ctrl_handle) { ViewEngine e = ViewEngine.of(ctrl_handle); return new int[]{e.horizColSpace, e.vertColSpace, e.horizPad, e.vertPad}; }

    private static void SetPageSpacing(long ctrl_handle, int horiz_col_space, int vert_col_space, int horiz_pad, int vert_pad) { ViewEngine e = ViewEngine.of(ctrl_handle); e.horizColSpace = horiz_col_space; e.vertColSpace = vert_col_space; e.horizPad = horiz_pad; e.vertPad = vert_pad; e.fit(); }

    private static int GetPagesCount(long ctrl_handle) { return ViewEngine.of(ctrl_handle).pageCount(); }

    private static int GetRotation(long ctrl_handle) { return ViewEngine.of(ctrl_handle).rotation; }

    private static boolean IsFinishedRendering(long ctrl_handle, boolean stop) { return true; }

    private static void UpdateField(long ctrl_handle, long field) { ViewEngine.of(ctrl_handle).rendered.clear(); }

    private static int GetTilingRegionWidth(long ctrl_handle) { return (int) ViewEngine.of(ctrl_handle).canvasW(); }

    private static int GetTilingRegionHeight(long ctrl_handle) { return (int) ViewEngine.of(ctrl_handle).canvasH(); }

    private static int GetPageNumberFromScreenPt(long ctrl_handle, double x, double y) { return ViewEngine.of(ctrl_handle).pageUnder(x, y); }

    private static double[] SelectionGetQuads(long sel_hndl) { return com.soldebex.common.Engine.get(sel_hndl); }

    private static String SelectionGetAsUnicode(long sel_hndl) { return ""; }

    private static void SetHighlightFields(long handle, boolean highlight_fields) { ViewEngine.of(handle).set("HighlightFields", highlight_fields); }

    /**
     * Returns the color handle unchanged, so H0 gives back the same ColorPt.
     */
    private static long GetPostProcessedColor(long ctrl_handle, long color) { return color; }

    private static void SetCaching(long ctrl_handle, boolean enabled) { ViewEngine.of(ctrl_handle).set("Caching", enabled); }

    private static void SetDefaultPageColor(long ctrl_handle, byte r, byte g, byte b) { ViewEngine.of(ctrl_handle).set("DefaultPageColor", new Object[]{r, g, b}); }

    private static void SetMemInfo(long ctrl_handle, double total_mem, double mem_cap) { ViewEngine.of(ctrl_handle).set("MemInfo", new Object[]{total_mem, mem_cap}); }

    private static boolean WereAnnotsForMousePrepared(long ctrl_handle, int page_num) { return true; }

    private static boolean WereWordsPrepared(long ctrl_handle, int page) { return true; }

    /**
     * This and the other downloader wrappers swallow any exception from the engine.
     */
    public static void downloaderUpdateThumb(PDFViewCtrl ctrl, long downloader, int pageNum, int index) {
        try {
            DownloaderUpdateThumb(ctrl.docHandle, downloader, pageNum, index);
        } catch (Exception e) {
        }
    }

    public static boolean downloaderIsCorrectDoc(PDFViewCtrl ctrl, long downloader) {
        boolean correct = false;
        try {
            correct = DownloaderIsCorrectDoc(ctrl.docHandle, downloader);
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
            DownloaderUpdateOutline(ctrl.docHandle, downloader);
        } catch (Exception e) {
        }
    }

    /**
     * Tests the lowest bit, which also works for negative values: -3 is odd and -4 even.
     */
    public static boolean isEven(int value) {
        return (value & 1) == 0;
    }

    public static boolean isContinuousMode(PagePresentationMode mode) {
        return mode == PagePresentationMode.SINGLE_CONT || mode == PagePresentationMode.FACING_CONT || mode == PagePresentationMode.FACING_COVER_CONT;
    }

    /**
     * Runs only with progressive rendering on and color post-processing at mode 0; out of memory
     * is logged and passed to renderHandler.
     */
    public static void doProgressiveRender(PDFViewCtrl ctrl) {
        try {
            if (ctrl.progressiveRendering && ctrl.getColorPostProcessMode() == 0) {
                DoProgressiveRender(ctrl.docHandle);
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            if (customLogging) {
                logMessage(4, "progressive render ran out of memory", getLineNumber(true));
            } else {
                Log.e("PDFNet", "progressive render ran out of memory");
            }
            ctrl.renderHandler.handleOutOfMemory();
        }
    }

    // Line number of a calling frame, or 0 when line numbers are not logged
    public static int getLineNumber(boolean callerFrame) {
        if (logLineNumbers) {
            int extra = !callerFrame ? 1 : 0;
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int offset = stackTraceOffset;
            // The frame index is stackTraceOffset, plus 1 when callerFrame is false; on a stack
            // too short for that it falls back to the last frame. Example: offset 2 with
            // callerFrame false gives frame 3.
            return stackTrace[offset + (offset + extra >= stackTrace.length ? stackTrace.length - 1 - offset : extra)].getLineNumber();
        }
        return 0;
    }

    public static void downloaderOpened(PDFViewCtrl ctrl, long downloader) {
        try {
            DownloaderOpened(ctrl.docHandle, downloader);
        } catch (Exception e) {
        }
    }

    public static void invokeSuperScrollTo(PDFViewCtrl ctrl, int x, int y) {
        ctrl.superScrollTo(x, y);
    }

    public static void downloaderFinishedDownload(PDFViewCtrl ctrl, long downloader) {
        try {
            DownloaderFinishedDownload(ctrl.docHandle, downloader);
        } catch (Exception e) {
        }
    }

    public static void downloaderUpdatePage(PDFViewCtrl ctrl, long downloader, int pageNum, int index) {
        try {
            DownloaderUpdatePage(ctrl.docHandle, downloader, pageNum, index);
        } catch (Exception e) {
        }
    }

    public static boolean isVerticalMode(PagePresentationMode mode) {
        return mode == PagePresentationMode.SINGLE_VERT || mode == PagePresentationMode.FACING_VERT || mode == PagePresentationMode.FACING_COVER_VERT;
    }

    /**
     * Lines are joined without separators, so a stream holding a, a line break and b gives ab.
     * Null gives an empty string; reader and stream are both closed, and I/O errors are printed.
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
     * Unlike the other add methods, this one allows duplicates.
     */
    public final void addViewEventListener(ViewEventListener listener) {
        if (viewEventListeners == null) {
            viewEventListeners = new CopyOnWriteArrayList<>();
        }
        viewEventListeners.add(listener);
    }

    public final Annot getAnnotationAt(int x, int y) {
        if (document != null) {
            // A 15 dp distance and a 7 dp line weight, converted to pixels for the call.
            double distanceThreshold = convDpToPx(15.0f);
            double minimumLineWeight = convDpToPx(7.0f);
            try {
                return new Annot(GetAnnotationAt(docHandle, x, y, distanceThreshold, minimumLineWeight), this);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Clears the pause flag, runs a pending layout, restarts rendering when a document is open,
     * and tells the tool manager.
     */
    public final void resume() {
        paused = false;
        if (layoutPending) {
            requestLayout();
        }
        if (docHandle != 0L && document != null) {
            requestRendering();
        }
        ToolManager toolManager = this.toolManager;
        if (toolManager != null) {
            toolManager.onResume();
        }
    }

    public final void addDocumentEventListener(DocumentEventListener listener) {
        if (documentEventListeners == null) {
            documentEventListeners = new ArrayList<>();
        }
        if (!documentEventListeners.contains(listener)) {
            documentEventListeners.add(listener);
        }
    }

    public final ArrayList<Annot> getAnnotationListAt(int x1, int y1, int x2, int y2) {
        ArrayList<Annot> list = new ArrayList<>();
        try {
            for (long annotHandle : GetAnnotationListAt(docHandle, x1, y1, x2, y2)) {
                list.add(new Annot(annotHandle, this));
            }
        } catch (Exception e) {
        }
        return list;
    }

    public final void rotateClockwise() {
        RotateClockwise(docHandle);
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
            for (long annotHandle : GetAnnotationsOnPage(docHandle, pageNum)) {
                list.add(new Annot(annotHandle, this));
            }
        } catch (Exception e) {
        }
        return list;
    }

    public final void rotateCounterClockwise() {
        RotateCounterClockwise(docHandle);
    }

    /**
     * Writes into size the bounding box of all page rects plus the padding on both sides,
     * horizontally and vertically. Example: pages across x 10..610 and 630..1230 with padding 5
     * give 1220 + 10 = 1230. Without pages only the padding remains.
     */
    public final void computeCanvasSize(int[] size) {
        double[] rects = getPageRectsInRegion(0.0, 0.0, contentWidth, contentHeight);
        int minX;
        int maxX;
        int minY;
        int maxY;
        if (rects.length > 0) {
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
        int[] spacing = GetPageSpacing(docHandle);
        int horizontalPad = spacing[2];
        size[0] = maxX - minX + horizontalPad + horizontalPad;
        int verticalPad = spacing[3];
        size[1] = maxY - minY + verticalPad + verticalPad;
    }

    /**
     * Keeps zoom inside the limits chosen by zoomLimitMode and records in hitMinZoom and
     * hitMaxZoom which side clipped it. Mode 3 returns zoom untouched; mode 2 multiplies minZoom
     * and maxZoom by reference zooms, the horizontal pair in the horizontal layout; other modes
     * use them as absolute values.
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
        // A negative limit switches that side off. Example: minZoom 1 and minRefZoom 0.5 in mode 2
        // give a floor of 0.5, so 0.3 becomes 0.5.
        if (min >= 0.0 && zoom < min) {
            if (debugLogging) {
                Log.d("com.soldebex.pdf.PDFViewCtrl", "scale: hit MIN_ZOOM");
            }
            hitMinZoom = true;
            zoom = min;
        } else {
            hitMinZoom = false;
        }
        if (max >= 0.0 && zoom > max) {
            if (debugLogging) {
                Log.d("com.soldebex.pdf.PDFViewCtrl", "scale: hit MAX_ZOOM");
            }
            hitMaxZoom = true;
        } else {
            hitMaxZoom = false;
            // Inside the upper limit, the zoom itself, possibly raised, is returned through max.
            max = zoom;
        }
        return max;
    }

    public final LinkInfo getLinkAt(int x, int y) {
        if (hasValidDoc()) {
            return GetLinkAt(docHandle, x, y);
        }
        return null;
    }

    public final void select(double x1, double y1, double x2, double y2) {
        Select(docHandle, x1, y1, x2, y2);
    }

    public final int getPageNumberFromScreenPt(double x, double y) {
        return GetPageNumberFromScreenPt(docHandle, x, y);
    }

    public final Rect getPageRectForAnnot(Annot annot, int pageNum) throws PDFNetException {
        Rect rect = getScreenRectForAnnot(annot, pageNum);
        double[] pt1 = convScreenPtToPagePt(rect.A(), rect.D(), pageNum);
        double x1 = pt1[0];
        double y1 = pt1[1];
        double[] pt2 = convScreenPtToPagePt(rect.B(), rect.G(), pageNum);
        double x2 = pt2[0];
        double y2 = pt2[1];
        double left = x1 < x2 ? x1 : x2;
        double right = x1 > x2 ? x1 : x2;
        double bottom = y1 < y2 ? y1 : y2;
        double top = y1 > y2 ? y1 : y2;
        return new Rect(left, bottom, right, top);
    }

    public final boolean selectByRect(double x1, double y1, double x2, double y2) {
        return SelectByRect(docHandle, x1, y1, x2, y2);
    }

    public final boolean selectByStructWithSmartSnapping(double x1, double y1, double x2, double y2) {
        return SelectByStructWithSmartSnapping(docHandle, x1, y1, x2, y2);
    }

    public final Rect getScreenRectForAnnot(Annot annot, int pageNum) throws PDFNetException {
        return new Rect(GetScreenRectForAnnot(docHandle, annot.a, pageNum));
    }

    public final void setDevicePixelDensity(double xdpi, double ydpi) {
        SetDevicePixelDensity(docHandle, xdpi, ydpi);
    }

    public final void handleCanvasSizeChanged() {
        layoutSettled = false;
        tileOffsetX.clear();
        tileOffsetY.clear();
        contentWidth = GetTilingRegionWidth(docHandle);
        contentHeight = GetTilingRegionHeight(docHandle);
        updateScrollRange();
        tileManager.resetForCanvas(getCurCanvasId());
        canvasCache.clear();
        if (!isHorizontalLayout || !isLayoutStable()) {
            adjustScroll();
        }
        CopyOnWriteArrayList<CanvasSizeListener> list = canvasSizeListeners;
        if (list != null) {
            for (CanvasSizeListener listener : list) {
                listener.onCanvasSizeChanged();
            }
        }
    }

    public final Selection getSelection(int pageNum) {
        return new Selection(GetSelection(docHandle, pageNum));
    }

    public final void setPageSpacing(int horizColSpace, int vertColSpace, int horizPad, int vertPad) {
        if (layoutPending) {
            return;
        }
        pageSpacingHorizontal = horizColSpace;
        pageSpacingVertical = vertColSpace;
        pagePaddingHorizontal = horizPad;
        SetPageSpacing(docHandle, horizColSpace, vertColSpace, horizPad, vertPad);
    }

    public final void getThumbAsync(int pageNum) {
        if (hasValidDoc()) {
            GetThumbAsync(docHandle, pageNum, renderDataHandle);
        }
    }

    public final void setZoom(double zoom) {
        double clamped = clampZoom(zoom);
        SetZoom(docHandle, clamped, false);
        handleCanvasSizeChanged();
        scrollTo(getHScrollPos(), getVScrollPos());
    }

    public final boolean canRedo() {
        return CanRedo(docHandle);
    }

    // In facing modes, moves the page number to the one that starts its pair of pages
    public final int adjustPageForFacing(int pageNum) {
        PagePresentationMode pagePresentationMode = getPagePresentationMode();
        return (pagePresentationMode != PagePresentationMode.FACING && pagePresentationMode != PagePresentationMode.FACING_VERT
                ? (pagePresentationMode == PagePresentationMode.FACING_COVER || pagePresentationMode == PagePresentationMode.FACING_COVER_VERT) && isEven(pageNum)
                : !isEven(pageNum)) ? pageNum + 1 : pageNum;
    }

    public final boolean canUndo() {
        return CanUndo(docHandle);
    }

    public final void requestRedraw() {
        postInvalidateOnAnimation();
    }

    public final boolean setZoomAt(int x, int y, double zoom) {
        double clamped = clampZoom(zoom);
        boolean result = SetZoom(docHandle, x, y, clamped, false);
        handleCanvasSizeChanged();
        scrollTo(getHScrollPos(), getVScrollPos());
        return result;
    }

    public final void cancelAllThumbRequests() {
        long handle = docHandle;
        if (handle != 0L) {
            CancelAllThumbRequests(handle);
        }
    }

    public final void handleDoubleTap(MotionEvent event) {
        doubleTapped = true;
        ToolManager toolManager = this.toolManager;
        if ((toolManager != null ? !toolManager.onDoubleTap(event) : true) && document != null) {
            stopAnimations();
            double zoom = getZoom();
            if (Math.abs(zoom - getViewModeZoom()) > 0.009999999776482582) {
                applyPageViewMode(defaultPageViewMode, true);
            } else {
                double newZoom = clampZoom(zoom * 2.0);
                zoomAt(event.getX(), event.getY(), newZoom);
            }
        }
    }

    public final void resetZoomLimits() {
        zoomLimitMode = 2;
        zoomLimitRefViewMode = PageRefViewMode.NOT_DEFINED;
        minZoom = 1.0;
        maxZoom = 20.0;
    }

    public final void cancelFindText() {
        synchronized (this) {
            if (findRequestCount > 0) {
                Thread thread = findTextThread;
                if (thread != null) {
                    thread.interrupt();
                }
                findTextHandler.removeMessages(0);
                CancelFindText(docHandle);
                findTextCancelled = true;
            }
        }
    }

    public static boolean debugDrawing;

    public int touchPageNum;

    public float touchPagePtX;

    public float touchPagePtY;

    public PageRefViewMode preferredViewMode;

    public boolean docLockCancelThreads;

    public boolean isDownloadingDoc;


    public float anchorScreenX;

    public float anchorScreenY;

    public float anchorPagePtX;

    public boolean quickScaleEnabled;

    public float anchorPagePtY;

    public int anchorPageNum;

    public float pinchFocusX;

    public float pinchFocusY;


    public final PointF currentMousePosition;

    public final ReentrantLock mousePositionLock;

    public int displayCutoutTop;

    public int displayCutoutBottom;

    public int pageSpacing;

    public final SparseArray pageBitmapCache;



    public int horizontalCanvasOffset;

    public int verticalCanvasOffset;

    public int lastPageCount;

    public final RectF tempPageRect;

    public final RectF tempCanvasRect;

    public final SparseArray pageScreenRects;

    public final SparseArray pageCanvasRects;

    public boolean directionalLockEnabled;

    public boolean canvasOffsetsDirty;

    public final android.graphics.Rect drawOrigin;

    public final android.graphics.Rect tileVisibleRect;

    public float thumbnailScale;

    public final MessageHandler renderTimeoutHandler;

    public final MessageHandler scrollHandler;

    public final MessageHandler layoutHandler;

    public final MessageHandler mScaleHandler;

    public final MessageHandler tileUpdateHandler;

    public final MessageHandler flingHandler;

    public final MessageHandler longPressHandler;

    public final MessageHandler messageHandler;

    public final MessageHandler actionHandler;

    public final MessageHandler errorHandler;

    public final MessageHandler partDownloadHandler;

    public final MessageHandler renderStateHandler;

    public final boolean supportsHardwareAcceleration;

    public final int minFlingVelocity;

    public boolean isPinching;

    public int renderTicket;

    public CopyOnWriteArrayList downloadListeners;

    public PageRefViewMode pageViewMode;


    public final Paint highlightBitmapPaint;

    public boolean longPressEnabled;

    public int clientBackgroundColor;

    public final Paint debugThumbRectPaint;

    public final Paint debugThumbCrossPaint;

    public final Paint debugVectorTilePaint;

    public final Paint debugThumbnailBoundsPaint;

    public final Paint pageBorderPaint;

    public final OverlayRenderer overlayRenderer;

    public final Matrix pageSlidingCanvasTransform;

    public boolean rightToLeftLanguage;

    public final LoadingIndicator loadingIndicator;

    public final boolean hasSelection() {
        return HasSelection(docHandle);
    }

    public final void setupThumbnailsAndRender(boolean useEmbedded, boolean preferEmbedded, boolean noThumbnail, int compressedSize, long quality, double dpi) {
        this.clearPageCache();
        overlayRenderer.clear();
        this.SetupThumbnails(this.docHandle, useEmbedded, preferEmbedded, noThumbnail, compressedSize, quality, dpi);
        this.messageHandler2.sendEmptyMessage(0);
    }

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

    public final boolean smartZoom(int x, int y) {
        clearPageCache();
        boolean zoomed = false;
        try {
            zoomed = SmartZoom(docHandle, x, y);
            if (zoomed) {
                refreshLayout();
                scrollTo(getHScrollPos(), getVScrollPos());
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

    /** The view no longer draws annot (the annotation filter). */
    public final void hideAnnotation(Annot annot) {
        HideAnnotation(docHandle, annot.a);
    }

    public final void showAnnotation(Annot annot) {
        ShowAnnotation(docHandle, annot.a);
    }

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
        Update(docHandle, annot.a, pageNum);
    }

    public final double[] convPagePtToScreenPt(double x, double y, int pageNum) {
        return ConvPagePtToScreenPt(docHandle, x, y, pageNum);
    }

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
        Update(docHandle, rect.w);
    }

    public final float convDpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    public final double[] convScreenPtToPagePt(double x, double y, int pageNum) {
        return ConvScreenPtToPagePt(docHandle, x, y, pageNum);
    }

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

    public final void updatePageScreenRects(int scrollOffsetY) {
        SparseArray screenRects = this.pageScreenRects;
        screenRects.clear();
        int top = getScrollY() - scrollOffsetY;
        int height = viewHeight;
        // Each page takes five entries: page number, left, top, right, bottom
        double[] pageRects = getPagesInCanvasRect(0.0, top - height * 5, contentWidth, height * 6 + top);
        int pageCount = pageRects.length / 5;
        boolean vertical = isVerticalMode(pagePresentationMode);
        int offsetY;
        int offsetX;
        if (vertical) {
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
        return document;
    }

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

    public PageRefViewMode getPageRefViewMode() {
        return PageRefViewMode.fromValue(GetPageRefViewMode(docHandle));
    }

    public int getPageRotation() {
        return GetRotation(docHandle);
    }

    public Matrix getPageSlidingCanvasTransform() {
        Matrix matrix = new Matrix();
        matrix.set(pageSlidingCanvasTransform);
        return matrix;
    }

    public PageRefViewMode getPageViewMode() {
        return PageRefViewMode.fromValue(GetPageViewMode(docHandle));
    }

    public PageRefViewMode getPreferredViewMode() {
        return pageRefViewMode;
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
        return contentHeight;
    }

    public int getViewCanvasWidth() {
        return contentWidth;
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

    public final void updatePageCanvasRects(int scrollOffsetY) {
        SparseArray canvasRects = this.pageCanvasRects;
        canvasRects.clear();
        int top = getScrollY() - scrollOffsetY;
        int height = viewHeight;
        // Each page takes five entries: page number, left, top, right, bottom
        double[] pageRects = getPagesInCanvasRect(0.0, top - height * 5, contentWidth, height * 6 + top);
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

    public final void runWithDocLock(LockRunnable runnable) throws Exception {
        docLock(true);
        try {
            runnable.run();
        } finally {
            unlockDoc();
        }
    }

    public final void restoreVerticalAnchor() {
        scrollBy(0, (int) ((float) convPagePtToScreenPt(anchorPagePtX, anchorPagePtY, anchorPageNum)[1] - anchorScreenY));
    }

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
                        // The thumbnail minus its margins is scaled to the page size, then pushed
                        // outward by the scaled margins, and the clip set just above hides the
                        // overflow. Example: a 600-wide page, a 700-wide bitmap and margins of 50
                        // each give scaleX 1.0, with a draw rect 700 wide running 50 past each
                        // page side.
                        float scaleX = pageWidth / (bitmapWidth - margins.left - margins.right);
                        float drawLeft = pageLeft - margins.left * scaleX;
                        float drawRight = margins.right * scaleX + pageRight;
                        float scaleY = pageHeight / (bitmapHeight - margins.top - margins.bottom);
                        float drawTop = pageTop - margins.top * scaleY;
                        float drawBottom = margins.bottom * scaleY + pageBottom;
                        float drawWidth = drawRight - drawLeft;
                        float drawHeight = drawBottom - drawTop;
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

    public final void runWithDocLockRead(LockRunnable runnable) throws Exception {
        docLockRead();
        try {
            runnable.run();
        } finally {
            unlockDocRead();
        }
    }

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

    public final boolean tryDocLock() {
        long docHandle = this.docHandle;
        if (docHandle == 0L) {
            return false;
        }
        return DocTryLock(docHandle, 500);
    }

	private static final String TAG = "com.soldebex.pdf.PDFViewCtrl";

	public static boolean debugCaching;

	public int interactionState;

	// Save the last pan point
	public PointF lastTouchPoint;

	public boolean isAboveScaleAnchor;

	public boolean scaleHandled;

	public boolean renderPendingOnUnlock;

	public CopyOnWriteArrayList canvasListeners;

	public ArrayList pendingPages;

	public ActionCompletedListener actionCompletedListener;

	public float scaleFocusX;

	public boolean doubleTapInProgress;

	public float scaleFocusY;

	public boolean flingPending;

	public int touchDownX;

	public int touchDownY;

	public boolean zoomPending;

	public float zoomCenterX;

	public float zoomCenterY;


	public boolean handledTouch;

	public final ReentrantLock touchPointLock;

	public int canvasOffset;

	public int canvasIndex;

	public final SparseArray canvasMap;

	public boolean isPaused;

	public int savedScrollX;

	public int savedScrollY;

	public boolean savedZoomAnimate;

	public int scrollState;

	public boolean undoRedoEnabled;

	public boolean floatingTilesEnabled;

	public boolean zoomingInAddingAnnotationEnabled;

	public final MessageHandler lowMemoryHandler;

	public final MessageHandler initRenderThreadHandler;

	public final boolean multiTouchSupported;

	public boolean isCachingOrFlinging;

	public boolean inSnapshot;

	public boolean needsLayout;

	public boolean isScrolling2;

	public boolean pinchInProgress;

	public boolean pinchActive;

	public boolean wasScrolling;

	public int previousPage;

	public int currentPageHistory;

	public int lastPage2;

	public ProgressIndicatorListener progressIndicatorListener;

	public final ArrayList pageRectList;

	public boolean stylusScaleEnabled;


	public boolean interactionEnabled;

	public boolean builtInPageSlidingState;

	public boolean builtInPageSlidingEnabled;

	public final boolean tryLockDocRead(int timeout) {
		long handle = this.docHandle;
		if (handle == 0L) {
			return false;
		}
		return DocTryLockRead(handle, timeout);
	}

	public final void unlockDoc() {
		long handle = this.docHandle;
		if (handle == 0L) {
			return;
		}
		try {
			DocUnlock(handle);
			// A render requested while the document was locked is issued now
			if (renderPendingOnUnlock) {
				renderPendingOnUnlock = false;
				requestRenderSafely();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void unlockDocRead() {
		long handle = this.docHandle;
		if (handle == 0L) {
			return;
		}
		try {
			DocUnlockRead(handle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		if ( toolManager != null )
			toolManager.onConfigurationChanged(newConfig);
	}

	@Override
	public final boolean onGenericMotionEvent(MotionEvent event) {
		touchPointLock.lock();
		mTempPoint.x = event.getX();
		mTempPoint.y = event.getY();
		touchPointLock.unlock();

		return toolManager != null && toolManager.onGenericMotionEvent(event) || super.onGenericMotionEvent(event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		if ( toolManager != null )
			return toolManager.onKeyUp(keyCode, event);
		return false;
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Consume the scroll offset and zoom flag saved for the next layout
		int oldScrollX = savedScrollX;
		int oldScrollY = savedScrollY;
		boolean animate = savedZoomAnimate;
		savedScrollX = 0;
		savedScrollY = 0;
		savedZoomAnimate = false;

		int width = right - left;
		int height = bottom - top;

		if ( viewWidth == width && viewHeight == height && document != null && !needsLayout && !isDirty ) {
			if ( invalidPending ) {
				initRenderThreadHandler.removeMessages(0);
				initRenderThreadHandler.sendEmptyMessage(0);
			}
			return;
		}

		viewHeight = height;
		viewWidth = width;

		if ( document != null && width > 0 && height > 0) {
			isDirty = false;

			try {
				OnSize(docHandle, width, height, width, false);
			} catch (Exception e) {}

			if (needsLayout) {
				needsLayout = false;

				setPagePresentationMode(pagePresentationMode);
				setPageViewMode(defaultPageRefViewMode);
				scrollTo(0, 0);

				fitZoomScale = getFitPageScale();
				clampedPageFitScale = clampZoom2(fitZoomScale);
				fitWidthRatio = getFitWidthScale();
				fitHeightRatio = clampZoom2(fitWidthRatio);

				currentPageHistory = lastPage2 = getCurrentPage();

				if ( toolManager != null ) {
					toolManager.onSetDoc();
				}
			}

			recalculateLayout();

			if (oldScrollX != 0 || oldScrollY != 0)
				OnScroll(docHandle, oldScrollX, oldScrollY, false);

			scrollTo(getHScrollPos(), getVScrollPos());

			requestRenderSafely();
		} else if (document == null) {
			scrollRangeX = 0;
			scrollRangeY = 0;
		}

		if (changed && document != null && layoutMode == 2) {
			double curr_z = getZoom();

			fitZoomScale = getFitPageScale();
			clampedPageFitScale = clampZoom2(fitZoomScale);
			fitWidthRatio = getFitWidthScale();
			fitHeightRatio = clampZoom2(fitWidthRatio);

			double minAllowedZoom, maxAllowedZoom;
			if (isCachedLayout) {
				minAllowedZoom = this.minZoom * fitWidthRatio;
				maxAllowedZoom = this.maxZoom * fitHeightRatio;
			} else {
				minAllowedZoom = fitZoomScale * this.minZoom;
				maxAllowedZoom = this.maxZoom * clampedPageFitScale;
			}

			if ( curr_z < minAllowedZoom) {
				if (isCachedLayout) {
					PageRefViewMode mode = pageRefViewMode;
					if ((mode == PageRefViewMode.FIT_PAGE) ||
							(mode == PageRefViewMode.FIT_WIDTH) ||
							(mode == PageRefViewMode.FIT_HEIGHT)) {
						setPageViewModeAt(mode, viewWidth / 2, viewHeight / 2, animate);
						setPageViewMode(PageRefViewMode.ZOOM);
					}
				} else {
					setPageViewModeAt((defaultZoomMode != PageRefViewMode.FIT_PAGE) &&
										(defaultZoomMode != PageRefViewMode.FIT_WIDTH) &&
										(defaultZoomMode != PageRefViewMode.FIT_HEIGHT) ? getPageRefViewMode() : defaultZoomMode,
							viewWidth / 2, viewHeight / 2, animate);
				}
			}

			// Clamp the zoom to the new maximum
			if ( curr_z > maxAllowedZoom ) {
				zoomToPoint(viewWidth / 2, viewHeight / 2, maxAllowedZoom, animate, animate);
			}

			requestRenderSafely();
		}

		// Signal doc readiness
		if (viewHeight > 0
				&& viewWidth > 0
				&& document != null) {

			initRenderThreadHandler.removeMessages(0);
			initRenderThreadHandler.sendEmptyMessage(0);

			if (toolManager != null && !controlReady) {
				controlReady = true;
				toolManager.onControlReady();
			}

			renderState.update();
		}

		if ( toolManager != null ) {
			toolManager.onLayout(changed, left, top, right, bottom);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			if (child.getVisibility() != View.GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	@Override
	public final void onScrollChanged(int h, int v, int oldH, int oldV) {
		if (toolManager != null) {
			toolManager.onScrollChanged(h, v, oldH, oldV);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {

		super.onTouchEvent(ev);

		// Not initialized
		if (document == null) {
			return true;
		}

		// Disable interaction
		if (!interactionEnabled) {
			return true;
		}

		// Finish any pending fling
		if (flingHandler.hasMessages(0)) {
			flingHandler.removeMessages(0);
			flingHandler.dispatchMessage(flingHandler.obtainMessage(0));
		}

		// Finish any pending scrolling
		if (scrollHandler.hasMessages(0)) {
			scrollHandler.removeMessages(0);
			scrollHandler.dispatchMessage(scrollHandler.obtainMessage(0));
		}

		// Stylus button actions are forwarded as down, move and up
		if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS && !stylusScaleEnabled) {
			if (ev.getAction() == 211) {
				if (toolManager != null) {
					toolManager.onDown(ev);
				}
			} else if (ev.getAction() == 213) {
				if (toolManager != null) {
					toolManager.onMove(ev, ev, -1f, -1f);
				}
			} else if (ev.getAction() == 212) {
				if (toolManager != null) {
					toolManager.onUp(ev, TouchType.OTHER);
				}
			}
		}

		boolean gestureHandled = gestureDetector.onTouchEvent(ev);

		if (!gestureHandled && ev.getAction() == MotionEvent.ACTION_MOVE && toolManager != null) {
			toolManager.onMove(ev, ev, -1f, -1f);
		}

		if (ev.getPointerCount() > 1 && (ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN && toolManager != null) {
			toolManager.onPointerDown(ev);
		}

		handledTouch = false;
		final int apiLevel = Build.VERSION.SDK_INT;
		boolean allowQuickScale = true;
		if (toolManager != null) {
			allowQuickScale = !toolManager.isCreatingAnnotation();
		}
		scaleDetector.setQuickScaleEnabled(quickScaleEnabled && allowQuickScale);
		if (ev.getAction() == MotionEvent.ACTION_MOVE && lastTouchPoint != null){
			if (ev.getY() < lastTouchPoint.y) {
				isAboveScaleAnchor = true;
				if (debugDrawBounds) {
					Log.d(TAG, "scale: ABOVE");
				}
			} else {
				isAboveScaleAnchor = false;
				if (debugDrawBounds) {
					Log.d(TAG, "scale: BELOW");
				}
			}
		}
		if (apiLevel >= 23) {
			scaleDetector.setStylusScaleEnabled(stylusScaleEnabled);
		}
		boolean scaleResult = scaleDetector.onTouchEvent(ev);

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			longPressHandler.removeMessages(1);
			lastDownEvent = MotionEvent.obtain(ev);
			longPressHandler.sendEmptyMessageAtTime(1, ev.getDownTime() + 500L);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || gestureHandled || handledTouch) {
			longPressHandler.removeMessages(1);
		}

		boolean handled = gestureHandled | scaleResult;

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			scrollState = 4;

			if (isScrolling2) {
				onTouchUp(ev, TouchType.SCROLLING);
				isScrolling2 = false;
				pinchInProgress = false;
			} else if (pinchInProgress && pinchActive) {
				onTouchUp(ev, TouchType.PINCH);
				pinchInProgress = false;
			} else if (doubleTapInProgress) {
				doubleTapInProgress = false;
				onTouchUp(ev, TouchType.DOUBLE_TAP);
			} else if (isFlinging) {
				onTouchUp(ev, TouchType.FLING);
			} else {
				onTouchUp(ev, TouchType.OTHER);
			}
		}

		return handled;
	}

	public final boolean isFacingMode() {
		return (interactionState == 3 ||
				interactionState == 2);
	}

	public final double[] getPageRectsOnCanvas(int canvasId) {
		return GetPageRectsOnCanvas(docHandle, canvasId);
	}

	public final void pause() {
		isPaused = true;
		if (toolManager != null) {
			toolManager.onPause();
		}
		pauseRendering();
	}

	public final boolean zoomAt(float x, float y, double zoom) {
		updateZoomCenter(x, y);
		pageRectList.clear();
		double newZoom = clampZoom(zoom);
		boolean result = SetZoom(docHandle, (int) zoomCenterX, (int) zoomCenterY, newZoom, false);
		recalculateLayout();
		scrollTo(getHScrollPos(), getVScrollPos());
		return result;
	}

	public final void enableFloatingAnnotTiles() {
		EnableFloatingAnnotTiles( docHandle, renderDataHandle, 33 );
		floatingTilesEnabled = true;
	}

	public final void prepareAnnotsForMouse(int iPageNum) {
		try {
			double distance = convDpToPx((float) 15.0);
			double minDistance = convDpToPx((float) 7.0);
			PrepareAnnotsForMouse(docHandle, iPageNum, distance, minDistance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void requestLayout() {
		super.requestLayout();
	}

	public final void prepareWords(int pageNum) {
		try {
			PrepareWords(docHandle, pageNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void scrollBy(int x, int y) {
		try {
			OnScroll(docHandle, x, y, false);
		} catch (Exception e) {}

		if (isCachedLayout) {
			if (isVerticalMode(pagePresentationMode))
				verticalOffset = getPageOffset(getCurCanvasId());

			else
				horizontalOffset = getPageOffset(getCurCanvasId());
		}

		int _x = getHScrollPos();
		int _y = getVScrollPos();

		if (hasFacingOffset()) {
			_x += horizontalOffset;
			_y += verticalOffset;
		}

		super.scrollTo(_x, _y);

		if (!scroller.isFinished() || isScrolling2 || isPinching())
			return;

		requestRenderSafely();
	}

	@Override
	public final void scrollTo(int x, int y) {
		try {
			OnScroll(docHandle, x - getHScrollPos(), y - getVScrollPos(), false);
		} catch (Exception e) {}

		if (isCachedLayout) {
			if (isVerticalMode(pagePresentationMode))
				verticalOffset = getPageOffset(getCurCanvasId());

			else
				horizontalOffset = getPageOffset(getCurCanvasId());
		}

		int _x = getHScrollPos();
		int _y = getVScrollPos();

		if (hasFacingOffset()) {
			_x += horizontalOffset;
			_y += verticalOffset;
		}

		super.scrollTo(_x, _y);

		if (!isPinching())
			requestRenderSafely();
	}

	public void setActionCompletedListener(ActionCompletedListener listener) {
		this.actionCompletedListener = listener;
	}

	public void setAntiAliasing(boolean enabled) {
		SetAntiAliasing(docHandle, enabled);
		invalidateCanvas(true);
	}

	public void setBuiltInPageSlidingAnimationDuration(int duration) {}

	public void setBuiltInPageSlidingEnabled(boolean enabled) {
		this.builtInPageSlidingEnabled = enabled;
		builtInPageSlidingState = enabled;
	}

	public void setBuiltInPageSlidingState(boolean state) {
		if (builtInPageSlidingEnabled) {
			this.builtInPageSlidingState = state;
		}
	}

	public void setBuiltInPageSlidingThreshSpeed(int speed) {}

	public void setBuiltInZoomAnimationDuration(int duration) {}

	public void setCaching(boolean enabled) {
		SetCaching(docHandle, enabled);
	}

	public void setDebug(boolean debug) {
		debugDrawBounds = debug;
		debugLogging = debug;
		debugCaching = debug || debug;
	}

	public void setDirectionalLockEnabled(boolean enabled) {
		directionalLock = enabled;
	}

	public void setDrawAnnotations(boolean enabled) {
		SetDrawAnnotations(docHandle, enabled);
		invalidateCanvas(true);
	}

	public void setErrorReportListener(ErrorReportListener listener) {}

	public void setGamma(double gamma) {
		SetGamma(docHandle, gamma);
		invalidateCanvas(true);
	}

	@TargetApi(14)
	public void setHScrollPos(int pos) {
		setScrollX(pos);
	}

	public void setHighlightFields(boolean highlight) {
		SetHighlightFields(docHandle, highlight);
		invalidateCanvas(true);
	}

	public void setHorizontalAlign(int align) {
		SetHorizontalAlign(docHandle, align);
	}

	public void setInteractionEnabled(boolean enabled) {
		this.interactionEnabled = enabled;
	}

	public void setLongPressEnabled(boolean enabled) {
		this.longPressEnabled = enabled;
	}

	public void setMinimumRefZoomForMaximumZoomLimit(double zoom) {
		minRefZoom = zoom;
		clampedPageFitScale = clampZoom2(fitZoomScale);
		fitHeightRatio = clampZoom2(fitWidthRatio);
	}

	public void setPageBorderVisibility(boolean visible) {
		SetPageBorderVisibility(docHandle, visible);
	}

	public void setPageBox(int box) {
		SetPageBox(docHandle, box);
	}

	public void setPageTransparencyGrid(boolean enabled) {
		SetPageTransparencyGrid(docHandle, enabled);
	}

	public void setPageViewMode(PageRefViewMode mode) {
		try {
			applyPageViewMode(mode, false);

		} catch (Exception e) {}
	}

	public void setPathHinting(boolean enabled) {
		SetPathHinting(docHandle, enabled);
		invalidateCanvas(true);
	}

	public void setPreferredViewMode(final PageRefViewMode mode) {
		this.pageRefViewMode = mode;
	}

	public void setProgressiveRendering(boolean enabled) {
		progressiveRendering = enabled;
	}

	@TargetApi(19)
	public void setQuickScaleEnabled(boolean enabled) {
		this.quickScaleEnabled = enabled;
	}

	// The size is given in megabytes
	public void setRenderedContentCacheSize(long sizeMb) {
		SetMemInfo(docHandle, 0.0, sizeMb << 10 << 10);
	}

	public void setRenderingListener(RenderingListener listener) {
		this.renderingListener = listener;
	}

	public void setRightToLeftLanguage(boolean rightToLeft) {
		if (rightToLeft != this.rightToLeftLanguage) {
			this.rightToLeftLanguage = rightToLeft;
			SetRightToLeftLanguage(docHandle, rightToLeft);
			updateLayout();
			invalidateCanvas(true);
		}
	}

	public void setSnappingMode(int mode) {
		SetSnappingMode(docHandle, mode);
	}

	@TargetApi(23)
	public void setStylusScaleEnabled(boolean enabled) {
		stylusScaleEnabled = enabled;
	}

	@Deprecated
	public void setTextSearchListener(FindOverlay findOverlay) {
		this.findOverlay = findOverlay;
	}

	public void setToolManager(ToolManager toolManager) {
		this.toolManager = toolManager;
	}

	public void setUniversalDocumentProgressIndicatorListener(ProgressIndicatorListener progressIndicatorListener) {
		this.progressIndicatorListener = progressIndicatorListener;
	}

	public void setUrlExtraction(boolean enabled) {
		SetUrlExtraction(docHandle, enabled);
	}

	@TargetApi(14)
	public void setVScrollPos(int pos) {
		setScrollY(pos);
	}

	public void setVerticalAlign(int align) {
		SetVerticalAlign(docHandle, align);
	}

	public void setZoomEnabled(boolean enabled) {
		this.zoomEnabled = enabled;
	}

	public void setZoomingInAddingAnnotationEnabled(boolean enabled) {
		zoomingInAddingAnnotationEnabled = enabled;
	}

	/**
	 * Draws the view into the given bitmap, hiding the child views (except video views)
	 * and the background while drawing.
	 *
	 * @return Whether or not the snapshot was taken.
	 */
	public final boolean takeSnapshot(Bitmap bitmap) {
		int childCount = getChildCount();
		int[] visibilities;
		if (childCount > 0) {
			visibilities = new int[childCount];
			for (int index = 0; index < childCount; index++) {
				View child = getChildAt(index);
				visibilities[index] = child.getVisibility();
				if (!(child instanceof VideoView)) {
					child.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			visibilities = null;
		}
		Drawable background = getBackground();
		boolean success = false;
		try {
			if (background != null) {
				setBackground(null);
			}
			Canvas canvas = new Canvas();
			canvas.setBitmap(bitmap);
			inSnapshot = true;
			draw(canvas);
			success = true;
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
			if (debugLogging) {
				logMessage(4, "Taking snapshot ran out of memory", getLineNumber(true));
			} else {
				Log.e("PDFNet", "Taking snapshot ran out of memory");
			}
			lowMemoryHandler.trigger();
		} finally {
			inSnapshot = false;
			if (background != null) {
				setBackground(background);
			}
			if (childCount > 0) {
				for (int index = 0; index < childCount; index++) {
					View child = getChildAt(index);
					if (!(child instanceof VideoView)) {
						child.setVisibility(visibilities[index]);
					}
				}
			}
		}
		return success;
	}

	public final void enableUndoRedo() {
		EnableUndoRedo(docHandle);
		undoRedoEnabled = true;
	}

	public final int getHScrollPos() {

		return (int) (GetHScrollPos(docHandle) + 0.5);
	}

	public final int getVScrollPos() {

		return (int) (GetVScrollPos(docHandle) + 0.5);
	}

	public final boolean isPinching() {
		return (isCachingOrFlinging && !isFacingMode());
	}

	public final double[] getPageRects(double x1, double y1, double x2, double y2) {
		return GetPageRects(docHandle, x1, y1, x2, y2);
	}

	public final void addCanvasListener(CanvasSizeListener listener) {
		if (canvasListeners == null) {
			canvasListeners = new CopyOnWriteArrayList<>();
		}
		if ( !canvasListeners.contains(listener)) {
			canvasListeners.add(listener);
		}
	}

	public final ArrayList getVisiblePageNumbers( int pageNumber ) {
		ArrayList list = new ArrayList<>();

		if( getPagePresentationMode() != PagePresentationMode.SINGLE &&
				getPagePresentationMode() != PagePresentationMode.SINGLE_VERT) {
			if( getPagePresentationMode() == PagePresentationMode.FACING ||
					getPagePresentationMode() == PagePresentationMode.FACING_COVER ||
					getPagePresentationMode() == PagePresentationMode.FACING_VERT ||
					getPagePresentationMode() == PagePresentationMode.FACING_COVER_VERT
			) {
				int leftPage  = Math.min(pageNumber, getPageCount());
				leftPage = Math.max(1, leftPage);

				list.add(leftPage);
				int rightPage = Math.min(pageNumber - 1, getPageCount());
				rightPage = Math.max(1, rightPage);

				if( rightPage != leftPage ) {
					list.add(0, rightPage);
				}
			}
		} else {
			int leftPage  = Math.min(pageNumber, getPageCount());
			leftPage = Math.max(1, leftPage);
			list.add(leftPage);
		}
		return list;
	}

	public final void updateView(ViewChangeCollection viewChangeCollection) {
		RefreshAndUpdate(docHandle, viewChangeCollection.nativeHandle);
	}

	public final void addPageChangeListener(PageChangeListener listener) {
		if (pageChangeListeners == null) {
			pageChangeListeners = new CopyOnWriteArrayList<>();
		}
		if ( !pageChangeListeners.contains(listener)) {
			pageChangeListeners.add(listener);
		}
	}

	public final int getAnnotTypeAt( final double x, final double y ) {
		try {
			return GetAnnotTypeUnder(docHandle, x, y);
		} catch ( Exception e ) {
			e.printStackTrace();
			return 28;
		}
	}

    public static boolean J3;

    public boolean Q;

    public float t1;

    public boolean A2;

    public int R2;

    public float e3;

    public final MessageHandler p3;

    public final MessageHandler q3;

    public final MessageHandler u3;

    public final MessageHandler z3;

    public final MessageHandler A3;

    public final MessageHandler B3;

    public final MessageHandler D3;

    public final int k0;

    public boolean w0;

    public c0_2 g2;


    public final ThumbnailCache G;

    public final void z1() {
        long impl = this.docHandle;
        if (impl != 0L && !A2) {
            try {
                RequestRender(impl);
            } catch (Exception e) {
                Log.e("PDFNet", "RR1 " + e.getMessage());
                t1();
                try {
                    RequestRender(this.docHandle);
                } catch (Exception e2) {
                    if (e2.getMessage() != null) {
                        Log.e("PDFNet", "RR2 " + e2.getMessage());
                    }
                }
            }
        }
    }

    public class RenderCallback {
        private static final int ANNOT_OPERATION_NORMAL_ANNOT_BITMAP = 1;
        private static final int ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP = 2;
        private static final int ANNOT_OPERATION_NORMAL_ANNOT_VECTOR = 3;
        private static final int ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR = 4;
        private static final int ANNOT_OPERATION_RESIZE_ANNOT_BITMAP = 128;
        private static final int ANNOT_OPERATION_REMOVE_ANNOT_BITMAP = 129;
        private static final int ANNOT_OPERATION_CLEAR_ALL_ANNOT_BITMAPS = 130;
        private static final int ANNOT_OPERATION_ANNOT_RENDERS_COMPLETE = 131;
        private static final int ANNOT_OPERATION_REINDEX_ANNOT_BITMAP = 132;

        private static final int TILE_TYPE_FINAL_RENDER = 0;
        private static final int TILE_TYPE_PROGRESSIVE_RENDER = 1;
        private static final int TILE_TYPE_OFFSCREEN_RENDER = 2;
        private static final int TILE_TYPE_LOW_RES_PREVIEW = 3;

        @SuppressLint("DefaultLocale")
        private void AnnotBitmapProc(PDFViewCtrl ctrl, int operation, int[] buffer,
                                     int width, int height, int pixelSize,
                                     int page_num, int annot_index, long key, long canvas_x, long canvas_y,
                                     int scaled_width, int scaled_height, int num_components, int requestID) {

            if (J3) {
                Log.d("annotlayer", "operation: " + operation);
                Log.d("annotlayer", String.format("w: %d, h: %d, pg: %d", width, height, page_num));
                Log.d("annotlayer", String.format("annot_index %d, key %d, x: %d, y: %d, xOff: %d, yOff: %d",
                        annot_index, key, canvas_x, canvas_y, scaled_width, scaled_height));
            }

            if (operation == ANNOT_OPERATION_RESIZE_ANNOT_BITMAP) {
                // ignore results of an older request
                boolean shouldAdd = requestID - F.f >= 0;
                if (shouldAdd) {
                    F.f = requestID;
                } else {
                    return;
                }

                docLock.lock();
                try {
                    F.d(key, page_num, scaled_width, scaled_height, (int) canvas_x, (int) canvas_y, width, height);
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                    return;
                } finally {
                    docLock.unlock();
                }
                return;
            } else if (operation == ANNOT_OPERATION_REINDEX_ANNOT_BITMAP) {
                // ignore results of an older request
                boolean shouldAdd = requestID - F.f >= 0;
                if (shouldAdd) {
                    F.f = requestID;
                } else {
                    return;
                }
                docLock.lock();
                try {
                    m1_2 cache = F;
                    if (page_num >= 0 && key >= 0L) {
                        j1_2 tile = cache.a(key, page_num, 1);
                        if (tile != null) {
                            tile.m = width;
                            cache.i(page_num, 1).a.put(tile, tile);
                        }
                    }
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                    return;
                } finally {
                    docLock.unlock();
                }
                return;
            } else if (operation == ANNOT_OPERATION_REMOVE_ANNOT_BITMAP) {
                removeTileProc(-1, key, page_num, requestID, 1);
                return;
            } else if (operation == ANNOT_OPERATION_CLEAR_ALL_ANNOT_BITMAPS) {
                removeTileProc(-1, -1L, -1, requestID, 1);
                return;
            } else if (operation == ANNOT_OPERATION_ANNOT_RENDERS_COMPLETE) {
                q3.sendEmptyMessage(0);
                postInvalidate();
                return;
            } else {
                if (U) {
                    if (K3) {
                        PDFViewCtrl.logMessage(4, String.format("Ignore annotation %d due to out of memory", annot_index),
                                PDFViewCtrl.getLineNumber(false));
                    } else {
                        Log.e("PDFNet", String.format("Ignore annotation %d due to out of memory", annot_index));
                    }
                    return;
                }

                if (w0() && page_num >= J && page_num <= K) {
                    return;
                }
                if (buffer == null || buffer.length == 0) {
                    if (K3) {
                        PDFViewCtrl.logMessage(4, String.format("Null buffer, will invoke purge memory", annot_index),
                                PDFViewCtrl.getLineNumber(false));
                    } else {
                        Log.e("PDFNet", "not enough memory to allocate the bitmap");
                    }
                    r3.trigger();
                    return;
                }

                a_2 tileBitmap = null;
                Bitmap bmp = null;
                if (operation == ANNOT_OPERATION_NORMAL_ANNOT_BITMAP
                        || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP) {
                    bmp = g_2.a.a(width, height);

                    if (bmp == null) {
                        try {
                            bmp = Bitmap.createBitmap(buffer, width, height, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e) {
                            if (K3) {
                                PDFViewCtrl.logMessage(4, Messages.format("Can't create bitmap due to out of memory:", annot_index),
                                        PDFViewCtrl.getLineNumber(false));
                            } else {
                                Log.e("PDFNet", "Can't create bitmap due to out of memory:" + annot_index);
                            }
                            r3.trigger();
                            return;
                        }
                    } else {
                        bmp.setPixels(buffer, 0, width, 0, 0, width, height);
                    }
                    tileBitmap = new a_2(bmp);
                    tileBitmap.x = new android.graphics.Rect(
                            (int) (scaled_width + 0.5),
                            (int) (scaled_height + 0.5),
                            (int) (scaled_width + width + 0.5),
                            (int) (scaled_height + height + 0.5));
                } else if (operation == ANNOT_OPERATION_NORMAL_ANNOT_VECTOR
                        || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR) {
                    tileBitmap = new a_2(buffer);
                    tileBitmap.k(operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR);
                    tileBitmap.x = new android.graphics.Rect((int) canvas_x, (int) canvas_y,
                            (int) (scaled_width + canvas_x),
                            (int) (scaled_height + canvas_y));
                }

                docLock.lock();
                if (J3) {
                    Log.i("annotlayer", String.format("Got tile: page %d - index %d - sequence %d", page_num, annot_index, requestID));
                }

                try {
                    Log.d("annotlayer", "addTile core w: " + width + " h:" + height);
                    boolean isMultBlend = operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_BITMAP
                            || operation == ANNOT_OPERATION_MULT_BLEND_ANNOT_VECTOR;
                    F.e(key, page_num, scaled_width, scaled_height, (int) canvas_x,
                            (int) canvas_y, width, height, bmp, tileBitmap, requestID, 1, isMultBlend, annot_index);
                } catch (Exception e) {
                    if (J3) {
                        e.printStackTrace();
                    }
                } catch (OutOfMemoryError e) {
                    if (K3) {
                        PDFViewCtrl.logMessage(4, "Will invoke purge memory when batch of tiles is done", PDFViewCtrl.getLineNumber(false));
                    } else {
                        Log.e("PDFNet", "Will invoke purge memory when batch of tiles is done");
                    }
                    r3.trigger();
                } finally {
                    docLock.unlock();
                }

                ToolManager annotPainterListener = toolManager;
                if (annotPainterListener != null) {
                    annotPainterListener.onAnnotPainterUpdated(page_num, key,
                            a_2.f(tileBitmap)
                    );
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private void DeluxeCreateTileProc(PDFViewCtrl ctrl, int[] buffer,
                                          int width, int height, int pixelSize, int page_num,
                                          long page_num_and_type, long zoom, int tile_num, int scaled_width, int scaled_height,
                                          int tile_key, int nr_tiles, int tile_type, int requestID) {

            if (U) {
                if (K3) {
                    PDFViewCtrl.logMessage(4, String.format("Ignore Tile %d due to out of memory", tile_num),
                            PDFViewCtrl.getLineNumber(false));
                } else {
                    Log.e("PDFNet", String.format("Ignore Tile %d due to out of memory", tile_num));
                }
                return;
            }

            if (w0() && tile_type != TILE_TYPE_LOW_RES_PREVIEW
                    && page_num >= J && page_num <= K) {
                return;
            }

            if (buffer == null || buffer.length == 0) {
                if (K3) {
                    PDFViewCtrl.logMessage(4, String.format("Null buffer, will invoke purge memory", tile_num),
                            PDFViewCtrl.getLineNumber(false));
                } else {
                    Log.e("PDFNet", "not enough memory to allocate the bitmap");
                }
                r3.trigger();
                return;
            }

            Bitmap bmp = g_2.a.a(width, height);

            if (bmp == null) {
                try {
                    bmp = Bitmap.createBitmap(buffer, width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    if (K3) {
                        PDFViewCtrl.logMessage(4, Messages.format("Can't create bitmap due to out of memory:", tile_num),
                                PDFViewCtrl.getLineNumber(false));
                    } else {
                        Log.e("PDFNet", "Can't create bitmap due to out of memory:" + tile_num);
                    }
                    r3.trigger();
                    return;
                }
            } else {
                bmp.setPixels(buffer, 0, width, 0, 0, width, height);
            }

            Rect romanticPageBox = null;
            Rect schmecksPageBox = null;

            if (tile_type == TILE_TYPE_LOW_RES_PREVIEW) {
                boolean thumbLock = false;
                try {
                    romanticPageBox = new Rect();
                    schmecksPageBox = new Rect();
                    j0();
                    thumbLock = true;
                    Page p = getDoc().A(page_num);
                    romanticPageBox = p.c();
                    schmecksPageBox = p.b(getPageBox());
                } catch (Exception e) {
                    // keep the boxes read so far
                } finally {
                    if (thumbLock) {
                        o0();
                    }
                }
            }

            docLock.lock();

            if (J3) {
                Log.i("TILES", String.format("Got tile: page %d - id %d - sequence %d", page_num, tile_num, requestID));
            }

            // Record the first received sequence number.
            m1_2 cache = F;
            if (!cache.e) {
                cache.e = true;
                cache.d = requestID - 1;
            }

            try {
                if (tile_type != TILE_TYPE_LOW_RES_PREVIEW) {
                    if ((k1_2) cache.a.get(tile_key) == null) {
                        F.h(tile_key);
                    }

                    F.e(tile_num, page_num, page_num_and_type, zoom, scaled_width, scaled_height,
                            width, height, bmp, null, requestID, 0, false, -1);
                } else {
                    G.addThumbnail(page_num, bmp, romanticPageBox, schmecksPageBox);
                    if (J3)
                        Log.d(PDFViewCtrl.class.getCanonicalName(), "received thumbnails for page: " + page_num);
                }

            } catch (Exception e) {
                if (J3) {
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError e) {
                if (K3) {
                    PDFViewCtrl.logMessage(4, "Will invoke purge memory when batch of tiles is done", PDFViewCtrl.getLineNumber(false));
                } else {
                    Log.e("PDFNet", "Will invoke purge memory when batch of tiles is done");
                }
                r3.trigger();
            } finally {
                docLock.unlock();
            }

            // Low Res
            if (tile_type == TILE_TYPE_LOW_RES_PREVIEW) {
                postInvalidate();
            } else if (nr_tiles == 0) {
                bitmapLock.lock();
                try {

                    Q = true;

                    android.graphics.Rect pageBounds = (android.graphics.Rect) pageCacheMap.get(page_num);
                    if (pageBounds != null) {
                        // release the cached page bounds now, or remember the page while C is still running
                        if (C == null || C.d) {

                            i1_2.a.c(pageBounds);
                            pageCacheMap.remove(page_num);

                            if (pageCacheMap.size() == 0) {
                                clearables.clear();
                            }
                        } else {
                            clearables.add(Integer.valueOf(page_num));
                        }
                    }
                } finally {
                    bitmapLock.unlock();
                }

                if (tile_type == TILE_TYPE_FINAL_RENDER) {
                    q3.sendEmptyMessage(1);
                }

                postInvalidate();
            }

            if (K3 || J3) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    am.getMemoryInfo(memoryInfo);
                    if (K3) {
                        PDFViewCtrl.logMessage(1, "available memory size: " + memoryInfo.availMem / (1024 * 1024) + "MB"
                                + ", native heap allocated size: " + Debug.getNativeHeapAllocatedSize() / (1024 * 1024) + "MB",
                                PDFViewCtrl.getLineNumber(false));
                    }
                }
                if (J3) {
                    Log.v("MemorySize", "available memory size: " + memoryInfo.availMem / (1024 * 1024) + "MB");
                    Log.v("MemorySize", "native heap allocated size: " + Debug.getNativeHeapAllocatedSize() / (1024 * 1024) + "MB");
                }
            }
        }

        private void PartDownloadedProcCallback(int page_num, long page_num_and_type, int downloaded, int total, String err, PDFViewCtrl ctrl) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(A3);
            Vector<Object> args = new Vector<>();
            args.add(page_num);
            args.add(page_num_and_type);
            args.add(downloaded);
            args.add(total);
            args.add(err);
            args.add(R2);

            msg.obj = args;
            msg.sendToTarget();
        }

        private void FindTextProcCallback(boolean found, long quads_end) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(z3);
            d0_2 result = new d0_2(quads_end);
            Vector<Object> args = new Vector<>();
            args.add(found);
            args.add(result);
            msg.obj = args;
            msg.sendToTarget();
        }

        private void RenderBegin(PDFViewCtrl ctrl, boolean previewOnly) {

            // clear out previous messages first
            p3.removeMessages(0);
            p3.sendEmptyMessageDelayed(0, k0);
            if (previewOnly && g2 != null) {
                u3.sendEmptyMessage(0);
            }
        }

        private void RenderEnd(boolean previewOnly) {
            // clear out previous messages first
            p3.removeMessages(0);
            if (previewOnly && g2 != null) {
                u3.sendEmptyMessage(1);
            }
        }

        /*
          Returns the Java heap still available: the allowed max heap size minus the currently
          allocated heap size, or 0 when less than 10 MB are left.
         */
        private long GetAvailableTileBytes() {
            long maxMemory = Runtime.getRuntime().maxMemory();
            if (K3) {
                PDFViewCtrl.logMessage(1, "getAllowedMaxHeapSize: " + maxMemory, PDFViewCtrl.getLineNumber(true));
            }
            long allocated = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            if (K3) {
                PDFViewCtrl.logMessage(1, "getAllocatedHeapSize: " + allocated, PDFViewCtrl.getLineNumber(true));
            }
            long available = maxMemory - allocated;
            if (available < 10485760L) {
                available = 0L;
            }
            if (K3) {
                PDFViewCtrl.logMessage(1, "getAvailableHeapSize: " + available, PDFViewCtrl.getLineNumber(true));
            }
            return available;
        }

        private void ErrorReportProcCallback(String message) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(B3);
            Vector<Object> args = new Vector<>();
            args.add(message);
            msg.obj = args;
            msg.sendToTarget();
        }

        private void DoActionCompletedCallback(PDFViewCtrl ctrl, long action_handle) {
            Thread.yield();
            Action action = new Action(action_handle, null);
            Message msg = new Message();
            msg.setTarget(D3);
            Vector<Object> args = new Vector<>();
            args.add(action);
            msg.obj = args;
            msg.sendToTarget();
        }

        private void CreateTileProc(PDFViewCtrl viewCtrl,
                                    int[] bits, int width, int height,
                                    int docid, int pageno, int zoom100,
                                    long tileno, boolean dark, boolean bPersistent,
                                    int rotation, boolean bTransparent, int backColor,
                                    int gamma, int bigOffsx, int bigOffsy,
                                    int matxa, int matxb) {
            // Intentionally empty.
        }

        private void RemoveTileProc(int page, long id, int docid, int gen) {
            removeTileProc(page, id, docid, gen, 0);
        }

        @SuppressWarnings("unused")
        private void OnRequestRenderInWorkerThreadCallback() {
            // Intentionally empty.
        }

        private void ThumbAsyncHandlerProc(int pageno, boolean bCreate, int[] bits, int width, int height) {
            Thread.yield();

            Message msg = new Message();
            msg.setTarget(messageHandler);

            if (bCreate) {
                Vector objs = new Vector();
                objs.add(pageno);
                objs.add(bits);
                objs.add(width);
                objs.add(height);

                msg.obj = objs;
                msg.sendToTarget();
            }
        }

        private void removeTileProc(final int page, final long id, final int docid,
                                    final int gen, final int mode) {
            docLock.lock();

            boolean doCancel = false;
            try {
                if (mode == 0) {
                    tileCache.requestPending = true;
                    tileCache.lastRequestedSequence = gen;
                } else if (mode == 1) {
                    // a cancel only goes ahead if its sequence is not older than the last canceled one
                    doCancel = gen - tileCache.lastCanceledSequence >= 0;
                    if (!doCancel)
                        return;
                    tileCache.lastCanceledSequence = gen;
                }

                if (docid > 0 && id <= 0) {
                    try {
                        e_2 thumb = (e_2) ((SparseArray) G.entries).get(docid);
                        if (thumb != null)
                            util.BitmapPool.INSTANCE.recycle(thumb.a);
                        ((SparseArray) G.entries).remove(docid);
                        if (debugDrawBounds)
                            Log.i("TILES", String.format("Removing thumb - id %d, thumb count %d, doc %s", docid, ((SparseArray) G.entries).size(), document.getDescription()));
                    } catch (Exception e) {
                        Log.e("TILES", "Error in remove tile proc!!!! " + e.toString());
                    }
                } else {
                    try {
                        if (tileCache.isBusy(mode)) {
                            return;
                        }

                        if (page < 0 && id < 0) {
                            if (debugDrawBounds)
                                Log.i("TILES", String.format("Removing all tiles - sequence %d, doc %s", gen, document.getDescription()));
                            tileCache.removeAllPages(mode);
                            if (mode == 1)
                                tileCache.lastCanceledSequence = gen;
                        } else if (page < 0 && id >= 0 && docid > 0) {
                            if (mode == 1)
                                tileCache.removeTile(docid, id, gen, mode);
                        } else if (page > 0 && id < 0) {
                            double[] pages = getPageRectsOnCanvas(page);
                            for (int i = 0, pagesLen = pages.length; i < pagesLen; i += 5) {
                                if (debugDrawBounds)
                                    Log.i("TILES", String.format("Removing page %d - sequence %d, doc %s", (int) pages[i], gen, document.getDescription()));
                                tileCache.removePage((int) pages[i], mode);
                            }
                        } else if (page >= 0 && id >= 0) {
                            tileCache.removeTile(docid, id, gen, mode);

                            if (debugDrawBounds) {
                                int tileCount = 0;
                                SparseArray<PageTiles> pageTiles = tileCache.pageTiles;
                                for (int i = 0, pagesLen = pageTiles.size(); i < pagesLen; ++i) {
                                    tileCount += pageTiles.get(pageTiles.keyAt(i)).tiles.size();
                                }
                                Log.i("TILES", String.format("Removing page %d - id %d, sequence %d, tile count %d, doc %s", docid, id, gen, tileCount, document.getDescription()));
                            }
                        }
                    } catch (Exception e) {
                        Log.e("TILES", "Error in remove tile proc!!!! " + e.toString());
                    }
                }
            } finally {
                docLock.unlock();
            }
        }
    }

    public float mMinZoom;


    public static class PrivateDownloader {
        public static void partDownloadRequested(long reqHandle, long respHandle) {
            if (reqHandle == 0 || respHandle == 0)
                return;

            Obj rObj = Obj.a(reqHandle, null);
            Obj fObj = Obj.a(respHandle, null);

            byte[] reqBody = null;
            Boolean reqReceive = false;
            String errMsg = "";

            HttpURLConnection con = null;

            try {
                Obj urlObj = rObj.c("url");
                if (urlObj == null)
                    return;
                String url = urlObj.getAsString();
                String method = rObj.c("method").getAsString();

                URL endpoint = new URL(url);
                con = (HttpURLConnection) endpoint.openConnection();

                if (method.equalsIgnoreCase("head")) {
                    con.setRequestMethod("HEAD");
                } else if (method.equalsIgnoreCase("get")) {
                    con.setRequestMethod("GET");
                    reqReceive = true;
                } else if (method.equalsIgnoreCase("post")) {
                    con.setRequestMethod("POST");
                    reqReceive = true;

                    con.setDoOutput(true);
                } else {
                    fObj.putString("message", "Unsupported HTTP Method called");
                    return;
                }

                Obj pobj = rObj.c("headers");
                if (null != pobj) {
                    DictIterator pitr = pobj.getDictIterator();
                    for (; pitr.hasNext(); pitr.next()) {
                        String key = pitr.key().getName();
                        String value = pitr.value().getAsString();
                        con.setRequestProperty(key, value);
                    }
                }

                Obj bobj = rObj.c("body");
                if (null != bobj) {
                    reqBody = Obj.GetBuffer(bobj.a);

                    con.setFixedLengthStreamingMode(reqBody.length);

                    try (OutputStream os = new BufferedOutputStream(con.getOutputStream())) {
                        os.write(reqBody);
                        os.flush();
                    }
                }

                int statusCode = con.getResponseCode();
                fObj.putNumber("status", statusCode);

                Obj headobj = fObj.putDict("headers");
                Map<String, List<String>> hmap = con.getHeaderFields();
                for (Map.Entry<String, List<String>> map : hmap.entrySet()) {
                    String hkey = map.getKey();
                    String hval = con.getHeaderField(hkey);
                    headobj.putString(hkey, hval);
                }

                byte[] rec_body = null;

                if (reqReceive) {
                    if ((statusCode == 200 || statusCode == 206)) {
                        int length = con.getContentLength();

                        if (length > 0) {
                            try (InputStream in = con.getInputStream()) {
                                rec_body = readExactly(in, length);
                            }
                        } else {
                            try (InputStream rs = con.getInputStream()) {
                                byte[] data = new byte[1024];
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                                int nRead;

                                while ((nRead = rs.read(data)) != -1) {
                                    buffer.write(data, 0, nRead);
                                }
                                rec_body = buffer.toByteArray();
                            }
                        }

                    }

                    if (null != rec_body) {
                        Obj.PutString(fObj.a, "response_body", rec_body);
                        fObj.putNumber("response_length", rec_body.length);
                    }
                }

            } catch (IOException ioe) {
                if (null != con) {
                    errMsg = readStreamAsString(con.getErrorStream());
                    Log.e("PDFNet", errMsg);
                }
            } catch (Exception e) {
                errMsg = e.getMessage();
                if (errMsg != null)
                    Log.e("PDFNet", errMsg);
            } finally {
                if (null != con)
                    con.disconnect();

                try {
                    if (null != errMsg && errMsg.length() > 0) {
                        fObj.putNumber("status", 400.0);
                        fObj.putString("message", errMsg);
                    }
                } catch (Exception emsg) {
                    String message = emsg.getMessage();
                    if (null != message) {
                        Log.e("PDFNet", emsg.getMessage() + "\n" + message);
                    }
                }
            }
        }

        private static byte[] readExactly(InputStream in, int length) throws IOException {
            byte[] data = new byte[8192];
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, data.length));
            int remaining = length;
            while (remaining > 0) {
                int nRead = in.read(data, 0, Math.min(data.length, remaining));
                if (nRead == -1)
                    throw new EOFException();
                buffer.write(data, 0, nRead);
                remaining -= nRead;
            }
            return buffer.toByteArray();
        }
    }

	// ---- Written for the merge: members the slices call that none of them declares. Short names are the
	// ones callers outside use; where a slice holds the same method under a longer name, the short one
	// hands on to it.

	/** Gesture state read and set by app.gesture.ViewGestureListener. */
	public float G2, F2, H2 = 1.0F, g3;
	public int I3 = 4, H3 = 4;
	public boolean m0, o2, r0, s0, y2;
	public PointF K1;
	public final MessageHandler t3, x3;

	public final void j0() throws PDFNetException {
		docLockRead();
	}

	public final void o0() {
		unlockDocRead();
	}

	public final void i0(boolean cancelThreads) throws PDFNetException {
		docLock(cancelThreads);
	}

	public final void n0() {
		unlockDoc();
	}

	/** Turns to page targetPage (pageOp and smooth as turnToPage). */
	public final boolean s(int pageOp, int targetPage, boolean smooth) {
		return turnToPage(pageOp, targetPage, smooth);
	}

	public final boolean setCurrentPage(int page) {
		boolean turned = SetCurrentPage(docHandle, page);
		if (turned) {
			handleCanvasSizeChanged();
			adjustScroll();
			z1();
			invalidate();
		}
		return turned;
	}

	/** Shows page at once (no slide). */
	public final void H(int page) {
		setCurrentPage(page);
	}

	/** Asks the engine for page's thumbnail (to the listeners B added); the engine may refuse with a PDFNetException. */
	public final void N0(int page) throws PDFNetException {
		getThumbAsync(page);
	}

	public final ArrayList<Annot> C0(int page) {
		return getAnnotationsOnPage(page);
	}

	public final double[] a0(double x, double y, int page) {
		return convPagePtToScreenPt(x, y, page);
	}

	public final void R0(MotionEvent event) {
		handleDoubleTap(event);
	}

	/** Adds a listener for the thumbnails N0 asks for (RotateDialogFragment; it leaves d2 itself). */
	public final void B(g0_2 listener) {
		if (d2 == null) {
			d2 = new ArrayList();
		}
		if (!d2.contains(listener)) {
			d2.add(listener);
		}
	}

	public final void g(float x, float y) {
		updateTouchPagePoint(x, y);
	}

	/** Whether the view holds a document it can show. */
	public final boolean b1() {
		return document != null && docHandle != 0L;
	}

	public final boolean hasValidDoc() {
		return b1();
	}

	public final ColorPt H0(ColorPt color) {
		long handle = GetPostProcessedColor(docHandle, color.nativePtr);
		return handle == color.nativePtr ? color : new ColorPt(handle);
	}

	public final void T() {
		clearPageCache();
	}

	/** The offset of canvas canvasId along the scroll axis. */
	public final int L0(int canvasId) {
		return getPageOffset(canvasId);
	}

	/**
	 * The offset of canvas canvasId along the scroll axis when each canvas of the non-continuous
	 * modes takes one view-sized slot with pageGap between slots (see getPageAtCanvas).
	 */
	public final int getPageOffset(int canvasId) {
		if (isContinuousMode(pagePresentationMode)) {
			return 0;
		}
		PagePresentationMode mode = getPagePresentationMode();
		int slot = mode == PagePresentationMode.SINGLE || mode == PagePresentationMode.SINGLE_VERT ? canvasId - 1
				: mode == PagePresentationMode.FACING_COVER || mode == PagePresentationMode.FACING_COVER_VERT ? canvasId / 2 : (canvasId - 1) / 2;
		int size = isVerticalMode(mode) ? viewHeight : viewWidth;
		return (int) (Math.max(0, slot) * (size + pageSlider.pageGap));
	}

	/** The canvas (first page of the spread) holding page. */
	public final int getPageKey(int page) {
		PagePresentationMode mode = getPagePresentationMode();
		if (mode == PagePresentationMode.FACING || mode == PagePresentationMode.FACING_VERT || mode == PagePresentationMode.FACING_CONT) {
			return isEven(page) ? page - 1 : page;
		}
		if (mode == PagePresentationMode.FACING_COVER || mode == PagePresentationMode.FACING_COVER_VERT || mode == PagePresentationMode.FACING_COVER_CONT) {
			return page == 1 || !isEven(page) ? Math.max(1, page - (page == 1 ? 0 : 1)) : page;
		}
		return page;
	}

	public final double getFitPageScale() {
		return GetRefZoom(docHandle, PageRefViewMode.FIT_PAGE.value);
	}

	public final double getFitWidthScale() {
		return GetRefZoom(docHandle, PageRefViewMode.FIT_WIDTH.value);
	}

	public final double getViewModeZoom() {
		return GetRefZoom(docHandle, getPageViewMode().value);
	}

	/** The upper zoom limit's reference: never below the minimum set for it. */
	public final double b(double refZoom) {
		return Math.max(refZoom, minRefZoom);
	}

	public final double clampZoom2(double zoom) {
		return clampZoom(zoom);
	}

	public final void setZoomInternal(double zoom) {
		SetZoom(docHandle, zoom, false);
		handleCanvasSizeChanged();
		adjustScroll();
		z1();
		invalidate();
	}

	public final void O1(double zoom) {
		setZoomInternal(zoom);
	}

	public final boolean zoomToPoint(int x, int y, double zoom, boolean animate, boolean leading) {
		return setZoomAt(x, y, zoom);
	}

	public final void setPageViewModeAt(PageRefViewMode mode, int x, int y, boolean animate) {
		n(mode, false);
	}

	public final void applyPageViewMode(PageRefViewMode mode, boolean force) {
		n(mode, force);
	}

	public final int targetScrollX() {
		return getHScrollPos();
	}

	public final int targetScrollY() {
		return getVScrollPos();
	}

	public final int getScrollOffsetY() {
		return getVScrollPos();
	}

	public final boolean hasFacingOffset() {
		return i1();
	}

	public final boolean useCanvasOffsets() {
		return i1();
	}

	/** A drag or fling moves pages, not the page: a slide is on, or the page fits the view and has no room to scroll. */
	public final boolean p1() {
		return u2.b || viewWidth == contentWidth && viewHeight == contentHeight;
	}

	public final boolean p0() {
		return p1();
	}

	public final boolean isLayoutSuspended() {
		return document == null || docHandle == 0L;
	}

	public final boolean isLayoutStable() {
		return !u2.b;
	}

	public final boolean w0() {
		return I;
	}

	/** The page under the scale focus. */
	public final int F0(float x, float y) {
		return getPageNumberFromScreenPt(x, y);
	}

	public final void G(float x, float y) {
		updateZoomCenter(x, y);
	}

	public final void updateZoomCenter(float x, float y) {
		zoomCenterX = x;
		zoomCenterY = y;
	}

	public final double[] Y(float x, float y, int page) {
		return convPagePtToCanvasPt(x, y, page);
	}

	public final double[] pagePointToCanvas(double x, double y, int page) {
		return convPagePtToCanvasPt(x, y, page);
	}

	/** Canvas points are scroll positions in this view. */
	public final double[] canvasPointToScroll(double x, double y, int page) {
		return new double[]{x, y};
	}

	/** The right edge of the rightmost and the bottom of the lowest page rect ({page, l, t, r, b}*). */
	public final int F(double[] rects) {
		double max = 0;
		for (int i = 0; i + 4 < rects.length; i += 5) {
			max = Math.max(max, rects[i + 3]);
		}
		return (int) max;
	}

	public final int e(double[] rects) {
		double max = 0;
		for (int i = 0; i + 4 < rects.length; i += 5) {
			max = Math.max(max, rects[i + 4]);
		}
		return (int) max;
	}

	public final int getPageHeightFromInfo(double[] rects) {
		return e(rects);
	}

	public final double[] getPageRectsInRegion(double x1, double y1, double x2, double y2) {
		return getPageRects(x1, y1, x2, y2);
	}

	public final double[] getPagesInCanvasRect(double x1, double y1, double x2, double y2) {
		return getPageRects(x1, y1, x2, y2);
	}

	public final Bitmap getPageBitmap(RectF rect, int page) {
		return f(rect, page);
	}

	public final Bitmap getPageThumbnail(RectF rect, int page) {
		return f(rect, page);
	}

	public final boolean renderSnapshot(Bitmap bitmap) {
		return takeSnapshot(bitmap);
	}

	public final void openDoc(PDFDoc doc, boolean nativeDocSet) throws PDFNetException {
		setDocHelper(doc, nativeDocSet);
	}

	public final void onTouchUp(MotionEvent event, TouchType type) {
		l1(event, type);
	}

	public final void invalidateCanvas(boolean all) {
		update(all);
		z1();
		invalidate();
	}

	public final void requestRendering() {
		z1();
	}

	public final void requestRenderSafely() {
		z1();
	}

	public final void pauseRendering() {
		renderingPaused = true;
		CancelRendering(docHandle);
	}

	public final void recalculateLayout() {
		UpdatePageLayout(docHandle);
		handleCanvasSizeChanged();
		requestLayout();
	}

	public final void refreshLayout() {
		recalculateLayout();
		invalidate();
	}

	public final void refreshPageLayout() {
		refreshLayout();
	}

	public final void updateLayout() {
		requestLayout();
		invalidate();
	}

	/** After the canvas changed size the scroll position follows the engine's, past the page's offset in the sliding strip. */
	public final void adjustScroll() {
		super.scrollTo(getHScrollPos() + (hasFacingOffset() ? horizontalOffset : 0), getVScrollPos() + (hasFacingOffset() ? verticalOffset : 0));
	}

	public final void M() {
		handleCanvasSizeChanged();
	}

	public final void D1() {
		updateScrollRange();
	}

	public final void stopAnimations() {
		scroller.forceFinished(true);
		pageScroller.forceFinished(true);
		zoomScroller.forceFinished(true);
	}

	public final void U() {
		stopAnimations();
	}

	public final void clearEdgeEffects() {
		Q2.d();
	}

	public final void clearCachedTiles() {
		docLock.lock();
		try {
			F.k(2);
			G.clear();
			tileCache.clear();
		} finally {
			docLock.unlock();
		}
	}

	/** The view state a new document starts from: unscrolled, no slide, no cached tiles. */
	public final void resetViewState() {
		stopAnimations();
		super.scrollTo(0, 0);
		pageTurnState = PageTurnState.END;
		u2.b = false;
		clearCachedTiles();
	}

	public final void X() {
		resetViewState();
	}

	public final void W() {
		closeDocument();
	}

	public final void stopFindText() {
		cancelFindText();
	}

	public final void q1() {
		cancelFindText();
	}

	public final void g1() {
		clearPageCache();
	}

	public final void t1() {
		release();
	}

	/** Adds the view's own conversion listener to the document load listeners. */
	public final void C(j_2 listener) {
		if (U1 == null) {
			U1 = new CopyOnWriteArrayList();
		}
		if (!U1.contains(listener)) {
			U1.add(listener);
		}
	}

	public final void destroy() {
		long handle = docHandle;
		if (handle != 0L) {
			docHandle = 0L;
			Destroy(handle);
		}
	}

	public final void superScrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	public static void o(PDFViewCtrl ctrl, int x, int y) {
		invokeSuperScrollTo(ctrl, x, y);
	}

	/**
	 * Watches a running search: once the engine is done (its progress reaches 100) or the search is
	 * cancelled, isFindRunning is cleared under the lock on this.
	 */
	public final void watchFindText() {
		try {
			while (!findTextCancelled && GetFindTextProgress(docHandle) < 100.0) {
				Thread.sleep(50);
			}
		} catch (InterruptedException | RuntimeException e) {
			// cancelled, or the view went away
		}
		synchronized (this) {
			isFindRunning = false;
		}
	}

	/**
	 * The engine's progress on a universal conversion (handler A3): once it has every page, the
	 * view shows its document; the load listeners hear FINISHED, or FAILED with the error.
	 */
	public final void onConversionProgress(int downloaded, int total, String error) {
		boolean failed = error != null && !error.isEmpty();
		if (!failed && downloaded < total) {
			return;
		}
		if (!failed) {
			try {
				setDocHelper(ViewEngine.of(docHandle).doc, true);
				requestLayout();
				z1();
			} catch (PDFNetException e) {
				failed = true;
				error = e.getMessage();
			}
		}
		if (U1 != null) {
			for (Object listener : U1) {
				((DocumentLoadCallback) listener).onDocumentLoadEvent(failed ? DownloadState.FAILED : DownloadState.FINISHED, 0, failed ? error : "");
			}
		}
	}

	/**
	 * The engine's answer to a text search (handler z3): the search no longer runs, and the find
	 * overlays hear FindOverlay.FOUND, NOT_FOUND, or CANCELLED.
	 */
	public final void onFindTextResult(boolean found) {
		boolean cancelled;
		synchronized (this) {
			if (findRequestCount > 0) {
				--findRequestCount;
			}
			isFindRunning = false;
			cancelled = findTextCancelled;
			findTextCancelled = false;
		}
		int result = cancelled ? FindOverlay.CANCELLED : found ? FindOverlay.FOUND : FindOverlay.NOT_FOUND;
		if (found && !cancelled) {
			setCurrentPage(GetCurrentPage(docHandle));
		}
		if (findOverlay != null) {
			findOverlay.onSearchFinished(result);
		}
		if (annotListeners != null) {
			for (Object overlay : annotListeners) {
				((FindOverlay) overlay).onSearchFinished(result);
			}
		}
		invalidate();
	}

	/** Throws t unchecked (the form the compiler gave rethrows). */
	public static RuntimeException rethrow$(Throwable t) {
		PDFViewCtrl.<RuntimeException>sneakyThrow(t);
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

	/**
	 * Draws the page tiles the engine handed over (layer 0 of F, then the annotation tiles of layer
	 * 1 that are not hidden) for every page meeting the visible region, each scaled into its page
	 * rect. The region is (left, top) scrolled by (scrollX, scrollY), in canvas pixels.
	 */
	public final void drawTileRegion(Canvas canvas, int left, int top, int scrollX, int scrollY, boolean background) {
		double[] rects = getPageRects(left, top, left + viewWidth, top + viewHeight);
		for (int i = 0; i + 4 < rects.length; i += 5) {
			int page = (int) rects[i];
			// The page's canvas sits at its offset in the sliding strip.
			int x = (int) (rects[i + 1] + 0.5) + (hasFacingOffset() ? horizontalOffset : 0), y = (int) (rects[i + 2] + 0.5) + (hasFacingOffset() ? verticalOffset : 0);
			int w = (int) (rects[i + 3] - rects[i + 1] + 0.5), h = (int) (rects[i + 4] - rects[i + 2] + 0.5);
			if (background) {
				canvas.drawRect(x, y, x + w, y + h, pagePaint);
			}
			for (int layer = 0; layer < 2; layer++) {
				for (j1_2 tile : new ArrayList<>(F.i(page, layer).a.values())) {
					if (layer == 0 || !i0.contains(tile.a)) {
						l(canvas, tile, x, y);
					}
				}
			}
		}
	}

	/** Draws tile at (x, y) of the canvas, its bitmap scaled to the tile's b x c pixels. */
	public final void l(Canvas canvas, j1_2 tile, int x, int y) {
		Bitmap bitmap = tile.bitmap != null ? tile.bitmap : a_2.f(tile.annot);
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		android.graphics.Rect dst = new android.graphics.Rect(x + tile.e, y + tile.f, x + tile.e + tile.b, y + tile.f + tile.c);
		canvas.drawBitmap(bitmap, null, dst, tile.multiply ? pageMultiplyPaint : null);
	}
}
