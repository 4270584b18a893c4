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

public class PDFViewCtrl extends ViewGroup {
	public static boolean debugDrawBounds;
	public static boolean debugLogging;
	public static boolean extraRenderThread;
	public static int renderThreadCount = 2;
	public float flingVelocityX;
	public Thread findTextThread;
	public int touchPageNumber;
	public float flingVelocityY;
	public Bitmap cacheBitmap;
	public float pinchStartSpan;
	public float pinchCurrentSpan;
	public int pendingRenderCount;
	public int canvasLeft;
	public boolean pinching;
	public int canvasTop;
	public PointF pinchFocus;
	public float pinchZoom;
	public PageRefViewMode pageRefViewMode;
	public boolean zoomEnabled;
	public boolean scrollEnabled;
	public boolean flinging;
	public CopyOnWriteArrayList pageChangeListeners;
	public boolean snapshotDirty;
	public ArrayList pendingTasks;
	public boolean scrolling;
	public CopyOnWriteArrayList scrollListeners;
	public boolean layoutPending;
	public CopyOnWriteArrayList docListeners;
	public ArrayList visiblePages;
	public ArrayList prevVisiblePages;
	public PageChangeListener pageChangeListener;
	public ScrollListener scrollListener;
	public ZoomListener zoomListener;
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
	public com.soldebex.filters.DocFilter docFilter;
	public MotionEvent lastMotionEvent;
	public float pinchCenterX;
	public ExternalAnnotManager externalAnnotManager;
	public boolean motionHandled;
	public final ReentrantLock docLock;
	public final ReentrantLock bitmapLock;
	public final PointF mTempPoint;
	public final ReentrantLock docReadLock;
	public int lastPageWidth;
	public int pageWidthCache;
	public int layoutFlags;
	public int lastPageHeight;
	public int spacingLeft;
	public final SparseArray pageCacheMap;
	public final HashSet hiddenAnnots;
	public int viewWidth;
	public int viewHeight;
	public int canvasWidth;
	public int canvasHeight;
	public int scrollRangeX;
	public int committedScrollRangeX;
	public int scrollOffsetX;
	public int committedScrollOffsetX;
	public int scrollRangeY;
	public int committedScrollRangeY;
	public int scrollOffsetY;
	public int committedScrollOffsetY;
	public final RectF visibleRegion;
	public final RectF renderRegion;
	public final SparseArray pageRects;
	public final SparseArray canvasRects;
	public double minRefZoom;
	public final ReentrantLock renderLock;
	public boolean renderingEnabled;
	public boolean renderingPaused;
	public int scrollOriginX;
	public int scrollOriginY;
	public boolean zoomLimitSet;
	public boolean refZoomLimitSet;
	public int tileBufferSize;
	public boolean alignToCanvas;
	public final SparseIntArray pageWidths;
	public final SparseIntArray pageHeights;
	public boolean annotsHidden;
	public boolean pageBoxVisible;
	public boolean pageBorderVisible;
	public int canvasCount;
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
	public final boolean progressiveRendering;
	public boolean fieldsHighlighted;
	public boolean urlExtraction;
	public boolean rightToLeftSupport;
	public boolean annotEditingEnabled;
	public final SparseArray pageTiles;
	public boolean clearBeforeRender;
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
	public double minZoomLimit;
	public double maxZoomLimit;
	public int pageCacheDepth;
	public double currentZoom;
	public double targetZoom;
	public double startZoom;
	public double endZoom;
	public PageRefViewMode defaultPageRefViewMode;
	public PageRefViewMode defaultZoomMode;
	public PagePresentationMode pagePresentationMode;
	public final TileType[] tileArray;
	public final ArrayList tileRequests;
	public int pageColor;
	public int defaultPageColor;
	public final Paint pagePaint;
	public final Paint pageMultiplyPaint;
	public boolean drawPageBackground;
	public boolean drawPageBorder;
	public int backgroundColor;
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
	public final RenderState renderState;
	public final cache.BoundedCache objectCache;
	public final OverScroller scroller;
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
	public final PageSlider pageSlider;
	public final FadeAnimator fadeAnimator;
	public int pendingScrollX;
	public int pendingScrollY;
	public boolean rightToLeft;
	public final RenderHandler renderHandler;
	public long viewHandle;
	public long renderDataHandle;
	public long javaScriptCallback;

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
		canvasWidth = 0;
		canvasHeight = 0;
		scrollRangeX = 0;
		committedScrollRangeX = 0;
		scrollOffsetX = 0;
		committedScrollOffsetX = 0;
		scrollRangeY = 0;
		committedScrollRangeY = 0;
		scrollOffsetY = 0;
		committedScrollOffsetY = 0;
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
		// These are opposite extremes, so the first real page coordinate replaces both the min and
		// the max bound.
		minPageX = 1.7014117E38F;
		maxPageX = -1.7014117E38F;
		minPageY = 1.7014117E38F;
		maxPageY = -1.7014117E38F;
		layoutHelper = new ViewLayoutHelper(this);
		contentReady = false;
		gestureDetector = new GestureDetector(getContext(), new gesture.GestureListener(this, 2), null, true);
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
		minZoomLimit = 0.0;
		maxZoomLimit = 500000.0;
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
		// The copy takes pagePaint's colour, style and flags as they stand, so pagePaint has to be
		// fully set up before this line. Only the blend mode differs afterwards.
		pageMultiplyPaint = new Paint(pagePaint);
		pageMultiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		drawPageBackground = true;
		drawPageBorder = true;
		backgroundColor = -1709592;
		// The View background and backgroundPaint use the same value. Changing one without the
		// other would make them disagree.
		setBackgroundColor(-1709592);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setFilterBitmap(false);
		// The debug paints exist only if debugDrawBounds was already true when this view was
		// built. Otherwise they stay null.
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
			// This copies the fill paint's style and flags and then overrides only the colour.
			// debugThumbPaint does the same from this one.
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
		// Long presses are turned off at the detector, so it never reports them to its listener.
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
		int longAnimTime = context.getResources().getInteger(android.R.integer.config_longAnimTime);
		pageSlider = new PageSlider(this, longAnimTime);
		int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
		fadeAnimator = new FadeAnimator(shortAnimTime);
		pendingScrollX = 0;
		pendingScrollY = 0;
		rightToLeft = false;
		renderHandler = new RenderHandler(this);
		long maxMemoryMb;
		// Every final field has to be assigned before this point, because the constructor can
		// return from either catch block below. A failed native setup also skips the cache size,
		// the render thread count and the Rect pool fill.
		try {
			long[] handles = PDFViewCtrlCreate(new RenderCallback());
			// viewHandle must be stored before the setters that follow, since they run against the
			// native view.
			long handle = viewHandle = handles[0];
			renderDataHandle = handles[1];
			javaScriptCallback = SetJavaScriptEventCallback(handle, new callbacks.ContextCallback(context, 15), null);
			setImageSmoothing(false);
			setCaching(false);
			setOverprint(OverprintMode.PDFX);
			setPageViewMode(defaultPageRefViewMode);
			setPageRefViewMode(defaultPageRefViewMode);
			// Re-apply the initial mode through the setter so the native view picks it up.
			PagePresentationMode initialMode = pagePresentationMode;
			pagePresentationMode = getPagePresentationMode();
			setPagePresentationMode(initialMode);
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
		// renderThreadCount is static, so raising it here affects every view in the process, and
		// nothing here lowers it again.
		if (extraRenderThread && getCallerLineNumber(true) == getCallerLineNumber(true)) {
			renderThreadCount = 3;
		}
		// Pre-fill the shared Rect pool with at most 64 entries, never beyond 4096 in total.
		pools.ObjectPool rectPool = RectCache.pool;
		// The fill is capped at 64 and never pushes the pool past 4096. For example, a pool of
		// 4050 gets 46 more, and a pool already at 4096 or above gets none because count is then 0
		// or negative.
		int count = 4096 - rectPool.size;
		if (64 <= count) {
			count = 64;
		}
		for (int i = 0; i < count; i++) {
			rectPool.release(new android.graphics.Rect());
		}
	}

	public static void logMessage(int level, String message, int lineNumber) {
		try {
			// The thread id and line number are put into the text so that interleaved messages
			// from render threads can be told apart.
			PDFNetInternalTools.LogMessage(level, "WRAPPER - " + android.os.Process.myTid() + " - " + lineNumber + ": " + message,
					"PDFViewCtrl.java", lineNumber);
		} catch (Exception e) {}
	}

	// Walks the action chain (guarding against cycles) looking for an action of type 13, 0 or 9.
	public static boolean chainHasSupportedAction(Obj obj, HashSet visited) {
		if (obj != null) {
			try {
				Long handle = obj.handle;
				// Each dictionary is visited at most once, keyed by its handle, so a looping Next
				// chain ends with false instead of recursing forever.
				if (!visited.contains(handle)) {
					visited.add(handle);
					Action action = new Action(obj);
					int type = action.getType();
					// This returns true at the first match. A null Next ends the walk with false.
					return type == 13 || type == 0 || type == 9
							|| chainHasSupportedAction(Obj.create(Action.GetNext(action.handle), action.owner), visited);
				}
			} catch (PDFNetException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public final void updateScrollRange() {
		// The axis comes from the pagePresentationMode field, but the branches below test the mode
		// returned by getPagePresentationMode().
		boolean vertical = isVerticalMode(pagePresentationMode);
		PagePresentationMode presentationMode = getPagePresentationMode();
		int pageCount = getPageCount();
		int firstPage = 0;
		// In this branch the committed range and offset are never updated. When layout is
		// suspended, the method returns with nothing changed.
		if (alignToCanvas) {
			if (!isLayoutSuspended()) {
				pageCount++;
				if (presentationMode != PagePresentationMode.FACING && presentationMode != PagePresentationMode.FACING_VERT) {
					if (presentationMode == PagePresentationMode.FACING_COVER || presentationMode == PagePresentationMode.FACING_COVER_VERT) {
						if (isEvenPageIndex(pageCount)) {
							pageCount++;
						} else {
							pageCount += 2;
						}
						// Only the cover modes move the first position to -1. In right-to-left
						// horizontal layout the range is measured from that position instead of
						// from the page count.
						firstPage = -1;
					}
				} else if (!isEvenPageIndex(pageCount)) {
					pageCount++;
				} else {
					pageCount += 2;
				}
				if (vertical) {
					scrollOffsetY = pagePosition(getCurCanvasId());
					scrollRangeY = pagePosition(pageCount);
					return;
				}
				scrollOffsetX = pagePosition(getCurCanvasId());
				scrollRangeX = !rightToLeft ? pagePosition(pageCount) : pagePosition(firstPage);
			}
			return;
		}
		if (vertical) {
			// The slot layout is used only when the canvas matches the view along the scroll axis.
			// Otherwise range and offset drop to 0, and the committed values keep their previous
			// contents.
			if (viewHeight != canvasHeight) {
				scrollRangeY = 0;
				scrollOffsetY = 0;
				return;
			}
		} else if (viewWidth != canvasWidth) {
			scrollRangeX = 0;
			scrollOffsetX = 0;
			return;
		}
		// Non-continuous modes: one view-sized slot per page (or per spread), separated by the slider's gap.
		float gap = pageSlider.pageGap;
		if (presentationMode == PagePresentationMode.SINGLE) {
			// Non-continuous modes give each page one view-sized slot plus a gap between
			// neighbours. For example, 3 pages, a gap of 10 and a view width of 1000 give 10 * 2 +
			// 1000 * 3 = 3020.
			scrollRangeX = (int) (gap * (pageCount - 1) + viewWidth * pageCount);
			scrollOffsetX = pagePosition(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING) {
			double spreads = pageCount / 2.0;
			// Facing pages share one slot per spread, and a trailing odd page rounds up to a full
			// spread. For example, 5 pages give ceil(2.5) = 3 spreads, so the range is gap * 2 +
			// viewWidth * 3.
			scrollRangeX = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewWidth * (int) Math.ceil(spreads));
			scrollOffsetX = pagePosition(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_COVER) {
			// The cover page sits alone, so one extra page is counted before pairing. For example,
			// 4 pages count as 5, which gives 3 spreads: the cover, 2-3, and 4 on its own.
			pageCount++;
			double spreads = pageCount / 2.0;
			scrollRangeX = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewWidth * (int) Math.ceil(spreads));
			scrollOffsetX = pagePosition(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.SINGLE_VERT) {
			scrollRangeY = (int) (gap * (pageCount - 1) + viewHeight * pageCount);
			scrollOffsetY = pagePosition(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_VERT) {
			double spreads = pageCount / 2.0;
			scrollRangeY = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewHeight * (int) Math.ceil(spreads));
			scrollOffsetY = pagePosition(getCurCanvasId());
		} else if (presentationMode == PagePresentationMode.FACING_COVER_VERT) {
			pageCount++;
			double spreads = pageCount / 2.0;
			scrollRangeY = (int) (gap * (int) (Math.ceil(spreads) - 1.0) + viewHeight * (int) Math.ceil(spreads));
			scrollOffsetY = pagePosition(getCurCanvasId());
		}
		// Only the values of the scrolling axis are committed. The other axis keeps whatever was
		// committed before.
		if (vertical) {
			committedScrollRangeY = scrollRangeY;
			committedScrollOffsetY = scrollOffsetY;
			return;
		}
		committedScrollRangeX = scrollRangeX;
		committedScrollOffsetX = scrollOffsetX;
	}

	public final void selectHighlights(Highlights highlights) {
		// Nothing scrolls or repaints unless the native selection succeeded. Non-continuous modes
		// refresh their slot-based range before scrolling to the selection.
		if (SelectByHighlights(viewHandle, highlights.handle)) {
			if (!isContinuousMode(pagePresentationMode)) {
				updateScrollRange();
			}
			scrollTo(targetScrollX(), targetScrollY());
			invalidate();
		}
	}

	public final void takeSnapshot(float x, float y) {
		snapshotZoom = (float) getZoom();
		snapshotX = x;
		snapshotY = y;
		// The requested zoom and position are recorded even on this early return. A clean snapshot
		// with a bitmap and at least one cached page is reused without rendering again.
		if (!snapshotDirty && cacheBitmap != null && pageCacheMap.size() > 0) {
			return;
		}
		try {
			bitmapLock.lock();
			try {
				Bitmap bitmap = cacheBitmap;
				// The bitmap is replaced only when its size no longer matches the view. The old
				// one goes back to the pool before a new one is acquired, so a bitmap of the same
				// size can be handed straight back.
				if (bitmap == null || bitmap.getWidth() != viewWidth || cacheBitmap.getHeight() != viewHeight) {
					util.BitmapPool bitmapPool = BitmapCache.pool;
					bitmapPool.release(cacheBitmap);
					Bitmap pooled = bitmapPool.acquire(viewWidth, viewHeight);
					// When the pool has nothing of this size, a fresh ARGB_8888 bitmap is
					// allocated. This is where an OutOfMemoryError can come from.
					cacheBitmap = pooled == null ? Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888) : pooled;
				}
				if (renderSnapshot(cacheBitmap)) {
					// snapshotCanvasId ties the bitmap to the canvas it was taken from, and
					// snapshotDirty stays set until a render succeeds.
					snapshotDirty = false;
					snapshotCanvasId = getCurCanvasId();
					if (pageCacheMap.size() == 0) {
						Log.e("DRAW", "Error, we got a snapshot, but rects are empty");
					}
				} else {
					Log.e("DRAW", "Error, couldn't take a snapshot");
					requestRenderTask.post();
				}
			} finally {
				bitmapLock.unlock();
			}
		} catch (Exception e) {
			return;
		} catch (OutOfMemoryError e) {
			if (debugLogging) {
				logMessage(4, "No snapshot due to out of memory", getCallerLineNumber(true));
			} else {
				Log.e("PDFNet", "No snapshot due to out of memory");
			}
			requestRenderTask.post();
		}
	}
}
