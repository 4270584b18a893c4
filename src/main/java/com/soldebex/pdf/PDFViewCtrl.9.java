package com.soldebex.pdf;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.VideoView;
import com.soldebex.filters.CustomFilter;
import app.util2.MessageHandler;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import support.ViewSupport;

public class PDFViewCtrl extends ViewGroup {

	private static final String TAG = "com.soldebex.pdf.PDFViewCtrl";

	// Debug
	public static boolean debugDrawBounds;
	public static boolean debugLogging;
	public static boolean debugCaching;

	public int interactionState;

	// Save the last pan point
	public PointF lastTouchPoint;
	public PageRefViewMode pageRefViewMode;
	public boolean isAboveScaleAnchor;
	public boolean scaleHandled;
	public CopyOnWriteArrayList pageChangeListeners;
	public boolean renderPendingOnUnlock;
	public CopyOnWriteArrayList canvasListeners;
	public ArrayList pendingPages;
	public ActionCompletedListener actionCompletedListener;
	public ToolManager toolManager;
	public float scaleFocusX;
	public boolean quickScaleEnabled;
	public boolean doubleTapInProgress;
	public float scaleFocusY;
	public boolean flingPending;
	public int touchDownX;
	public int touchDownY;
	public boolean zoomPending;
	public float zoomCenterX;
	public float zoomCenterY;
	public CustomFilter customFilter;
	public MotionEvent lastDownEvent;
	public ExternalAnnotManager externalAnnotManager;
	public boolean handledTouch;
	public final ReentrantLock renderLock;
	public final PointF mTempPoint;
	public final ReentrantLock touchPointLock;
	public int viewWidth;
	public int viewHeight;
	public int contentWidth;
	public int contentHeight;
	public int cachedPageX;
	public int horizontalOffset;
	public int cachedPageY;
	public int canvasOffset;
	public int verticalOffset;
	public int canvasIndex;
	public final SparseArray canvasMap;
	public double minRefZoom;
	public boolean zoomEnabled;
	public boolean isPaused;
	public int savedScrollX;
	public int savedScrollY;
	public boolean savedZoomAnimate;
	public boolean directionalLock;
	public int scrollState;
	public boolean isCachedLayout;
	public boolean undoRedoEnabled;
	public boolean floatingTilesEnabled;
	public boolean zoomingInAddingAnnotationEnabled;
	public final GestureDetector gestureDetector;
	public final ScaleGestureDetector scaleDetector;
	public final MessageHandler lowMemoryHandler;
	public final MessageHandler initRenderThreadHandler;
	public final MessageHandler longPressHandler;
	public final MessageHandler flingHandler;
	public final MessageHandler scrollHandler;
	public boolean controlReady;
	public final boolean multiTouchSupported;
	public boolean isCachingOrFlinging;
	public boolean inSnapshot;
	public boolean needsLayout;
	public boolean progressiveRendering;
	public boolean isScrolling2;
	public boolean isFlinging;
	public boolean pinchInProgress;
	public boolean pinchActive;
	public boolean isDirty;
	public boolean wasScrolling;
	public FindOverlay findOverlay;
	public int previousPage;
	public int currentPageHistory;
	public int lastPage2;
	public RenderingListener renderingListener;
	public ProgressIndicatorListener progressIndicatorListener;
	public boolean invalidPending;
	public double minZoom;
	public double maxZoom;
	public int layoutMode;
	public double fitZoomScale;
	public double clampedPageFitScale;
	public double fitWidthRatio;
	public double fitHeightRatio;
	public PageRefViewMode defaultPageRefViewMode;
	public PageRefViewMode defaultZoomMode;
	public PagePresentationMode pagePresentationMode;
	public final ArrayList pageRects;
	public boolean longPressEnabled;
	public boolean stylusScaleEnabled;
	public final Paint paint;
	public PDFDoc document;
	public final ViewSupport viewSupport;
	public final OverScroller scroller;
	public final Matrix matrix;
	public boolean interactionEnabled;
	public boolean builtInPageSlidingState;
	public boolean builtInPageSlidingEnabled;
	public boolean rightToLeftLanguage;
	public final RenderState renderState;
	public long docHandle;
	public long renderDataHandle;

	public final boolean tryLockDocRead(int timeout) {
		// A zero handle means no document. Locking then fails without calling the native side, and
		// unlocking does nothing.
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
		// The lock keeps another thread that reads mTempPoint under it from seeing x from one
		// event and y from another.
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

		// If the size is unchanged and nothing is pending, no layout work is done. Only the
		// render-thread message is re-posted when an invalidation is pending.
		if ( viewWidth == width && viewHeight == height && document != null && !needsLayout && !isDirty ) {
			if ( invalidPending ) {
				// Removing before sending keeps at most one such message queued, however often
				// layout runs.
				initRenderThreadHandler.removeMessages(0);
				initRenderThreadHandler.sendEmptyMessage(0);
			}
			return;
		}

		viewHeight = height;
		viewWidth = width;

		// A zero-sized layout never reaches OnSize, so isDirty stays set and the next non-empty
		// layout does the full work.
		if ( document != null && width > 0 && height > 0) {
			isDirty = false;

			try {
				OnSize(docHandle, width, height, width, false);
			} catch (Exception e) {}

			// This runs once after a document is set. The presentation mode must be applied before
			// the view mode, and the fit scales are read only after both, because they depend on
			// the resulting layout.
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

			// The saved offset is replayed only after recalculateLayout, so it moves within the
			// new content size. scrollTo then copies the native scroll position into the View.
			if (oldScrollX != 0 || oldScrollY != 0)
				OnScroll(docHandle, oldScrollX, oldScrollY, false);

			scrollTo(getHScrollPos(), getVScrollPos());

			requestRenderSafely();
		} else if (document == null) {
			contentWidth = 0;
			contentHeight = 0;
			cachedPageX = 0;
			cachedPageY = 0;
		}

		// On a bounds change the fit scales are recomputed and the current zoom is kept inside
		// minZoom and maxZoom, taken as multiples of a fit scale. For example, fit 1.5, minZoom 1
		// and maxZoom 20 with a clamped fit of 1.5 allow zooms from 1.5 to 30.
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

			// controlReady makes onControlReady fire only once, on the first layout with a
			// document and a non-zero size.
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
		// The view takes the spec sizes as given, and children marked GONE are not measured.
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

		// super.onTouchEvent runs before the early returns. Returning true while there is no
		// document, or interaction is off, still consumes the stream so later events keep
		// arriving.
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
			// The pending fling and scroll messages are run synchronously here, so their state is
			// settled before this event is interpreted.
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
		// Quick scale is turned off while the tool is creating an annotation, so a double-tap-drag
		// draws instead of zooming.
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
		// ScaleGestureDetector.setStylusScaleEnabled exists only from API 23.
		if (apiLevel >= 23) {
			scaleDetector.setStylusScaleEnabled(stylusScaleEnabled);
		}
		boolean scaleResult = scaleDetector.onTouchEvent(ev);

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Only one long-press message is kept pending. It fires 500 ms after the down time
			// unless an up event or a handled event cancels it first.
			longPressHandler.removeMessages(1);
			// The event is copied because Android recycles the MotionEvent passed to onTouchEvent
			// after dispatch.
			lastDownEvent = MotionEvent.obtain(ev);
			longPressHandler.sendEmptyMessageAtTime(1, ev.getDownTime() + 500L);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || gestureHandled || handledTouch) {
			longPressHandler.removeMessages(1);
		}

		boolean handled = gestureHandled | scaleResult;

		// On up, exactly one touch type is reported, in this order: scrolling, pinch, double tap,
		// fling, then other. isFlinging is not cleared here.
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
		pageRects.clear();
		double newZoom = clampZoom(zoom);
		// The zoom is clamped before it reaches the native side. Cached page rects are cleared
		// first because they no longer match the new zoom.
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
			// The radii are given in dp and converted to pixels, so hit distances are the same on
			// every screen density.
			double distance = dpToPx((float) 15.0);
			double minDistance = dpToPx((float) 7.0);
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

		// In cached layout, the current canvas's page offset is refreshed along the scroll
		// direction. It is added to the View scroll only when hasFacingOffset is true.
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

		// Rendering waits while the scroller is running, a scroll is in progress or a pinch is
		// active. This keeps renders from being issued on every step.
		if (!scroller.isFinished() || isScrolling2 || isPinching())
			return;

		requestRenderSafely();
	}

	@Override
	public final void scrollTo(int x, int y) {
		try {
			// The native call takes a relative delta, so the absolute target is turned into the
			// distance from the current native position.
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
		// The state changes only while page sliding is enabled. setBuiltInPageSlidingEnabled sets
		// both fields together.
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
		// The clamped fit scales are recomputed right away instead of waiting for the next layout.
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
		// The size is given in megabytes and shifted twice by 10 to get bytes, so 64 becomes 64 *
		// 1024 * 1024 = 67,108,864. Values above about 8.8 million terabytes would overflow the
		// long.
		SetMemInfo(docHandle, 0.0, sizeMb << 10 << 10);
	}

	public void setRenderingListener(RenderingListener listener) {
		this.renderingListener = listener;
	}

	public void setRightToLeftLanguage(boolean rightToLeft) {
		// Nothing happens when the value is unchanged, which avoids a relayout and a full redraw.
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
		// Each child's visibility is recorded so the finally block can restore it even when
		// drawing fails. Video views are left as they are.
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
			// inSnapshot stays true only while draw runs and is cleared in finally. The method
			// returns false on any exception or out-of-memory error, and out-of-memory also
			// triggers the low-memory handler.
			inSnapshot = true;
			draw(canvas);
			success = true;
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
			if (debugLogging) {
				logMessage(4, "Taking snapshot ran out of memory", getCallerLineNumber(true));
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

		// Adding 0.5 before the cast rounds non-negative positions to the nearest pixel, so 12.5
		// gives 13 and 12.4 gives 12. The cast truncates toward zero, so -1.7 gives -1.
		return (int) (GetHScrollPos(docHandle) + 0.5);
	}

	public final int getVScrollPos() {

		return (int) (GetVScrollPos(docHandle) + 0.5);
	}

	public final boolean isPinching() {
		// Pinching is never reported in facing mode, even while the caching/fling flag is set.
		return (isCachingOrFlinging && !isFacingMode());
	}

	public final double[] getPageRects(double x1, double y1, double x2, double y2) {
		return GetPageRects(docHandle, x1, y1, x2, y2);
	}

	public final void addCanvasListener(CanvasSizeListener listener) {
		// The listener list is created on first use. Duplicates are ignored, and the copy-on-write
		// list lets listeners be added while it is being iterated.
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
				// In facing modes the page and the one before it are clamped to the range 1 to
				// pageCount, with the earlier page first. For example, page 5 of 10 gives [4, 5],
				// and page 1 gives [1]. Non-single, non-facing modes return an empty list.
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
			// Single modes return the page clamped to the range 1 to pageCount.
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
}
