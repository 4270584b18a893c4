/*
 * Routes GestureDetector callbacks to one of three views, chosen by the kind field: 0 casts the
 * target to FabButton, 1 to FabLabel, and the remaining branch to PDFViewCtrl. For the two fab
 * kinds only onDown and onSingleTapUp do work, sending press and release to both the button and
 * its paired label so the two change together; their other callbacks fall through to the
 * SimpleOnGestureListener defaults. For the PDF view, each callback ignores events whose button
 * state is exactly the secondary button, reads and changes fields on the PDFViewCtrl and its u2
 * object, and passes the event on to the ToolManager when one is set. onDown resets per-gesture
 * fields that onScroll, onSingleTapConfirmed and onLongPress read later, so the code relies on the
 * detector delivering the down before the scroll, tap or fling of the same gesture.
 */
package app.gesture;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.n0_2;
import com.soldebex.pdf.p0_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.PageTurnState;
import com.soldebex.pdf.z_2;

import java.util.ArrayList;

/**
 * One instance serves one view. kind fixes the cast used in every callback, so a kind that does
 * not match the target's class throws ClassCastException at the first gesture that reaches that
 * cast.
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Only 0, 1 and 2 have branches. onDown sends every value other than 0 and 1 to the
     * PDFViewCtrl branch, while the other callbacks handle only 2 and pass every other value to
     * super.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects: FabButton, FabLabel or PDFViewCtrl.
     */
    public final View target;

    public ViewGestureListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For the fabs, presses both button and label. For the PDF view, clears per-gesture fields,
     * stops running scrolls, brings the scroll positions into line and stores the touch point,
     * then returns true for any non-secondary press.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        switch (this.kind) {
            case 0:
                FabButton self3 = (FabButton) this.target;
                // The button reaches its label through a view tag; when no tag is set, only the
                // button is pressed.
                FabLabel label2 = (FabLabel) self3.getTag(R.id.fab_label);
                if (label2 != null) {
                    label2.onActionDown();
                }
                // The label is pressed before the button, and case 1 keeps the same order.
                self3.onActionDown();
                return super.onDown(e);
            case 1:
                FabLabel self2 = (FabLabel) this.target;
                self2.onActionDown();
                // A label reaches its button through its fab field; when that field is null, only
                // the label is pressed.
                FabButton fabButton = self2.fab;
                if (fabButton != null) {
                    fabButton.onActionDown();
                }
                return super.onDown(e);
            default:
                // The test is an exact match, so a press that holds the secondary button together
                // with another button still goes through. A secondary-only press returns false,
                // reporting the down as unhandled.
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                // These values start each gesture fresh. I3 set back to 4 lets onScroll choose a
                // two-finger axis again, and G2 and F2 are the sums that onScroll adds movement
                // to.
                pdfViewCtrl.I3 = 4;
                pdfViewCtrl.H2 = 1.0F;
                pdfViewCtrl.G2 = 0.0F;
                pdfViewCtrl.F2 = 0.0F;
                pdfViewCtrl.w0 = false;
                OverScroller scroller = pdfViewCtrl.scroller;
                if (!scroller.isFinished()) {
                    // w0 records that this touch interrupted a running scroll.
                    // onSingleTapConfirmed then drops the tap instead of passing it to the tool
                    // manager.
                    pdfViewCtrl.w0 = true;
                    scroller.forceFinished(true);
                }
                n0_2 pageViewState = pdfViewCtrl.u2;
                // Brings getHScrollPos/getVScrollPos into line with getScrollX/getScrollY by
                // scrolling the difference. On the axis of the presentation mode, the page offset
                // is subtracted first.
                if (!pageViewState.b && pdfViewCtrl.M && pdfViewCtrl.document != null) {
                    int scrollX = pdfViewCtrl.getScrollX();
                    int scrollY = pdfViewCtrl.getScrollY();
                    if (PDFViewCtrl.isVerticalMode(pdfViewCtrl.pagePresentationMode)) {
                        // In a cached layout, the offset of the current canvas is refreshed first.
                        // The offset is removed only when scrollY is at least the offset and i1()
                        // holds. Example: offset 1000, scrollY 1200 and getVScrollPos 150 give a
                        // deltaY of 50.
                        if (pdfViewCtrl.isCachedLayout) {
                            pdfViewCtrl.verticalOffset = pdfViewCtrl.getPageOffset(pdfViewCtrl.getCurCanvasId());
                        }
                        if (scrollY >= pdfViewCtrl.verticalOffset && pdfViewCtrl.i1()) {
                            scrollY -= pdfViewCtrl.verticalOffset;
                        }
                    } else {
                        if (pdfViewCtrl.isCachedLayout) {
                            pdfViewCtrl.horizontalOffset = pdfViewCtrl.getPageOffset(pdfViewCtrl.getCurCanvasId());
                        }
                        if (scrollX >= pdfViewCtrl.horizontalOffset && pdfViewCtrl.i1()) {
                            scrollX -= pdfViewCtrl.horizontalOffset;
                        }
                    }
                    int deltaX = scrollX - pdfViewCtrl.getHScrollPos();
                    int deltaY = scrollY - pdfViewCtrl.getVScrollPos();
                    // No scrollBy call is made when both deltas are zero.
                    if (!(deltaX == 0 && deltaY == 0)) {
                        pdfViewCtrl.scrollBy(deltaX, deltaY);
                    }
                }
                // g receives the down point. If J1 has become true by the time onScroll runs,
                // onScroll repeats this call with the latest move point and clears J1 again.
                pdfViewCtrl.J1 = false;
                pdfViewCtrl.g(e.getX(), e.getY());
                // The tool manager sees the down only after the view's own state has been reset.
                ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                if (doubleTapListener != null) {
                    doubleTapListener.onDown(e);
                }
                // In non-continuous modes, any page-turn animation still running is aborted. The
                // down point is stored both as the gesture start (g, h) and as the last position
                // (i, j). onScroll measures total travel from g, h and the step for each event
                // from i, j.
                if (pdfViewCtrl.document != null && !PDFViewCtrl.isContinuousMode(pdfViewCtrl.pagePresentationMode)) {
                    OverScroller pageScroller;
                    if (PDFViewCtrl.isVerticalMode(pdfViewCtrl.pagePresentationMode)) {
                        // Vertical modes use zoomScroller and other modes use pageScroller;
                        // onScroll pairs the scrollers with the modes in the same way.
                        pageScroller = pdfViewCtrl.zoomScroller;
                    } else {
                        pageScroller = pdfViewCtrl.pageScroller;
                    }
                    if (!pageScroller.isFinished()) {
                        pageScroller.abortAnimation();
                    }
                    pageViewState.g = e.getX();
                    pageViewState.h = e.getY();
                    pageViewState.i = e.getX();
                    pageViewState.j = e.getY();
                    pageViewState.b();
                }
                return true;
        }
    }

    /**
     * Release counterpart of onDown for the fabs. For the PDF view, returns true without passing
     * the event on when u2.b is set or the button is secondary. Otherwise it passes the event to
     * the tool manager, yet returns false whether or not a tool manager exists.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (this.kind) {
            case 0:
                FabButton self3 = (FabButton) this.target;
                FabLabel label2 = (FabLabel) self3.getTag(R.id.fab_label);
                if (label2 != null) {
                    // Label first, then button, in the same order onDown uses.
                    label2.onActionUp();
                }
                self3.onActionUp();
                return super.onSingleTapUp(e);
            case 1:
                FabLabel self2 = (FabLabel) this.target;
                self2.onActionUp();
                FabButton fabButton = self2.fab;
                if (fabButton != null) {
                    fabButton.onActionUp();
                }
                return super.onSingleTapUp(e);
            default:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return true;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                if (pdfViewCtrl.u2.b) {
                    return true;
                }
                ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                if (doubleTapListener == null) {
                    return false;
                }
                doubleTapListener.onSingleTapUp(e);
                return false;
        }
    }

    /**
     * Only the PDF view reacts: a non-secondary show-press goes to the tool manager when one is
     * set. The fab kinds get the default, which does nothing.
     */
    @Override
    public final void onShowPress(MotionEvent e) {
        switch (this.kind) {
            case 2:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return;
                }
                ToolManager doubleTapListener = ((PDFViewCtrl) this.target).toolManager;
                if (doubleTapListener != null) {
                    doubleTapListener.onShowPress(e);
                    return;
                }
                return;
            default:
                super.onShowPress(e);
        }
    }

    /**
     * The long press is passed on only when u2.b is false, o2 is true and neither s0 nor r0 is
     * set. onDoubleTapEvent holds r0 true from the second tap's down until its up, so holding the
     * finger during a double tap never reaches the tool as a long press.
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        switch (this.kind) {
            case 2:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                if (pdfViewCtrl.u2.b || !pdfViewCtrl.o2 || pdfViewCtrl.s0 || pdfViewCtrl.r0) {
                    return;
                }
                ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                if (doubleTapListener != null) {
                    doubleTapListener.onLongPress(e);
                    return;
                }
                return;
            default:
                super.onLongPress(e);
        }
    }

    /**
     * Runs once the double-tap timeout has passed with no second tap. Returns true without passing
     * the tap on while u2.b is set; every other path returns false.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.kind) {
            case 2:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                if (pdfViewCtrl.u2.b) {
                    return true;
                }
                // v0 swallows exactly one confirmed tap and is cleared when it does. w0 swallows
                // the tap that ended a touch which only stopped a scroll; w0 is not cleared here,
                // because onDown resets it at the next touch.
                if (pdfViewCtrl.v0) {
                    pdfViewCtrl.v0 = false;
                    return false;
                } else if (pdfViewCtrl.w0) {
                    return false;
                } else {
                    ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                    if (doubleTapListener != null) {
                        // After the tool handles the tap, message 0 is posted to x3 with a 200 ms
                        // delay. It is posted only when a tool manager exists.
                        doubleTapListener.onSingleTapConfirmed(e);
                        pdfViewCtrl.x3.sendEmptyMessageDelayed(0, 200);
                    }
                    return false;
                }
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * With quick scale enabled, only the tap point is saved in K1 and false is returned, leaving
     * R0 to the up branch of onDoubleTapEvent. Without quick scale, R0 runs at once and the tool
     * manager gets onDoubleTapEnd. Returns true for any non-secondary event, even when u2.b skips
     * the work.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.kind) {
            case 2:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                if (!pdfViewCtrl.u2.b) {
                    if (pdfViewCtrl.scaleDetector.isQuickScaleEnabled()) {
                        pdfViewCtrl.K1 = new PointF(e.getX(), e.getY());
                        return false;
                    }
                    pdfViewCtrl.R0(e);
                    ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                    if (doubleTapListener != null) {
                        doubleTapListener.onDoubleTapEnd(e);
                    }
                }
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    /**
     * Receives the down, the moves and the up of the second tap. A tool manager that returns true
     * claims the event and ends processing here. While u2.b is set, the event is reported as
     * handled without any work.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.kind) {
            case 2:
                if (e.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                if (pdfViewCtrl.u2.b) {
                    return true;
                }
                boolean result = false;
                ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                if (doubleTapListener != null) {
                    result = doubleTapListener.onDoubleTapEvent(e);
                }
                if (result) {
                    return result;
                }
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // r0 stays true from the second tap's down until its up, which blocks
                    // onLongPress in the meantime. Moves between the two return false without
                    // other changes.
                    pdfViewCtrl.r0 = true;
                    return result;
                } else if (action != MotionEvent.ACTION_UP) {
                    return result;
                } else {
                    pdfViewCtrl.r0 = false;
                    boolean isQuickScaleEnabled = pdfViewCtrl.scaleDetector.isQuickScaleEnabled();
                    // R0 runs on the up only when quick scale is on and s0 is clear. When quick
                    // scale is off, onDoubleTap has already run R0, so running it here as well
                    // would apply it twice.
                    if (pdfViewCtrl.s0 || !isQuickScaleEnabled) {
                        return result;
                    }
                    pdfViewCtrl.R0(e);
                    ToolManager doubleTapListener2 = pdfViewCtrl.toolManager;
                    if (doubleTapListener2 != null) {
                        doubleTapListener2.onDoubleTapEnd(e);
                    }
                    return true;
                }
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    /**
     * Handles drags on the PDF view in up to three stages: a one-axis two-finger scroll while an
     * annotation is being created, a page-slide step for non-continuous layouts, and an ordinary
     * scroll that follows the finger. Returns true for every non-secondary event, including early
     * exits.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 2:
                if (e2.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                // The detector can pass a null e1; no device is then looked up and the drag counts
                // as touch. onFling clears m0 again.
                InputDevice motionInputDevice = e1 != null ? InputDevice.getDevice(e1.getDeviceId()) : null;
                // Any source other than a mouse counts as a touch scroll
                if (motionInputDevice == null || (motionInputDevice.getSources() & InputDevice.SOURCE_MOUSE) == 0) {
                    ((PDFViewCtrl) this.target).m0 = true;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                // When C.c() returns 1, all scroll handling is skipped for this event, which is
                // still reported as handled.
                if (pdfViewCtrl.C.c() == 1) {
                    return true;
                }
                n0_2 pageViewState = pdfViewCtrl.u2;
                // When pageViewState.d is set, the event is likewise reported as handled and
                // nothing scrolls.
                if (pageViewState.d) {
                    return true;
                }
                ToolManager doubleTapListener = pdfViewCtrl.toolManager;
                if (doubleTapListener != null && doubleTapListener.isCreatingAnnotation() && e2.getPointerCount() == 2
                        && !pdfViewCtrl.I) {
                    // The axis is chosen only while I3 still holds the 4 that onDown set; after
                    // that, the chosen axis is kept for the rest of the gesture.
                    if (pdfViewCtrl.I3 == 4) {
                        // Accumulated two-finger movement beyond 16dp picks the scroll axis
                        float threshold = Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * 16.0F;
                        // G2 and F2 add up the detector's distances for each event. d3 to g3 keep
                        // each finger's previous position so the next event can compare against
                        // it.
                        pdfViewCtrl.G2 += distanceX;
                        pdfViewCtrl.F2 += distanceY;
                        float moveX0 = e2.getX(0) - pdfViewCtrl.d3;
                        float moveX1 = e2.getX(1) - pdfViewCtrl.e3;
                        float moveY0 = e2.getY(0) - pdfViewCtrl.f3;
                        float moveY1 = e2.getY(1) - pdfViewCtrl.g3;
                        pdfViewCtrl.d3 = e2.getX(0);
                        pdfViewCtrl.e3 = e2.getX(1);
                        pdfViewCtrl.f3 = e2.getY(0);
                        pdfViewCtrl.g3 = e2.getY(1);
                        // The sum for an axis is reset when the fingers move in opposite
                        // directions on that axis, or when either finger did not move on it.
                        // Pinch-like movement therefore never builds up a scroll.
                        if (moveX0 <= 0.0F && moveX1 >= 0.0F || moveX0 >= 0.0F && moveX1 <= 0.0F) {
                            pdfViewCtrl.G2 = 0.0F;
                        }
                        if (moveY0 <= 0.0F && moveY1 >= 0.0F || moveY0 >= 0.0F && moveY1 <= 0.0F) {
                            pdfViewCtrl.F2 = 0.0F;
                        }
                        // The horizontal axis wins only when its sum is beyond the threshold and
                        // larger than the vertical sum. The whole sum then replaces this event's
                        // distance as a single catch-up step. Example at 480 dpi: threshold 48, G2
                        // 60 and F2 20 give I3 3 and a distanceX of 60.
                        if (Math.abs(pdfViewCtrl.G2) > threshold && Math.abs(pdfViewCtrl.G2) > Math.abs(pdfViewCtrl.F2)) {
                            pdfViewCtrl.I3 = 3;
                            distanceX = pdfViewCtrl.G2;
                        } else if (Math.abs(pdfViewCtrl.F2) > threshold) {
                            pdfViewCtrl.I3 = 2;
                            distanceY = pdfViewCtrl.F2;
                        }
                    }
                    // Only the chosen axis scrolls. While I3 is still 4, both distances become
                    // zero, so the view is scrolled by (0, 0) and onMove also sees zeros.
                    if (!pageViewState.b && pdfViewCtrl.p0()) {
                        int direction = pdfViewCtrl.I3;
                        if (direction != 3) {
                            distanceX = 0.0F;
                        }
                        if (direction != 2) {
                            distanceY = 0.0F;
                        }
                        pdfViewCtrl.scrollBy((int) distanceX, (int) distanceY);
                    }
                }
                ToolManager doubleTapListener2 = pdfViewCtrl.toolManager;
                // The tool manager goes first: if onMove returns true, the view does not scroll at
                // all. A null document also skips all scrolling of the view.
                if ((doubleTapListener2 == null || !doubleTapListener2.onMove(e1, e2, distanceX, distanceY)) && pdfViewCtrl.document != null) {
                    if (pdfViewCtrl.builtInPageSlidingState && !PDFViewCtrl.isContinuousMode(pdfViewCtrl.pagePresentationMode)) {
                        if (!pageViewState.b) {
                            pageViewState.H = !pageViewState.B && !pdfViewCtrl.isCachedLayout ? 0 : pdfViewCtrl.getScrollX();
                            pageViewState.I = pdfViewCtrl.getScrollY();
                            ArrayList<z_2> arrayList = pdfViewCtrl.e2;
                            if (arrayList != null) {
                                for (z_2 listener : arrayList) {
                                    listener.onScrollOffsetChanged(pageViewState.H, pageViewState.I);
                                }
                            }
                        }
                        // Runs only when F is set and q is non-zero. dx and dy are the step since
                        // the last event, positive when the finger moves left or up;
                        // distanceFromStart is the total travel since onDown. i and j advance to
                        // the current point for the next step.
                        pageSlide:
                        if (pageViewState.F && pageViewState.q != 0) {
                            float eventX = e2.getX();
                            float eventY = e2.getY();
                            PDFViewCtrl self2 = pageViewState.O;
                            int scrollX = self2.getScrollX();
                            int scrollY = self2.getScrollY();
                            float dx = pageViewState.i - eventX;
                            float dy = pageViewState.j - eventY;
                            float distanceFromStartX = eventX - pageViewState.g;
                            float distanceFromStartY = eventY - pageViewState.h;
                            pageViewState.i = eventX;
                            pageViewState.j = eventY;
                            // In a cached layout, D1 runs, and the offset of the current canvas is
                            // copied into both the axis offset and b1 or f1, which the x0 and y0
                            // lines subtract.
                            if (self2.isCachedLayout) {
                                self2.D1();
                                if (PDFViewCtrl.isVerticalMode(self2.pagePresentationMode)) {
                                    self2.f1 = self2.verticalOffset = self2.getPageOffset(self2.getCurCanvasId());
                                } else {
                                    self2.b1 = self2.horizontalOffset = self2.getPageOffset(self2.getCurCanvasId());
                                }
                            }
                            // x0 and y0 are the raw scroll when B holds without a cached layout,
                            // and the scroll minus b1 or f1 otherwise. x1 and y1 are b1 or f1 plus
                            // the magnitude of v whenever B or a cached layout applies, and the
                            // current scroll otherwise.
                            int x0 = (pageViewState.B && !self2.isCachedLayout) ? scrollX : scrollX - self2.b1;
                            int x1 = (!pageViewState.B && !self2.isCachedLayout) ? self2.getScrollX() : self2.b1 + Math.abs(pageViewState.v);
                            int y0 = (pageViewState.B && !self2.isCachedLayout) ? scrollY : scrollY - self2.f1;
                            int y1 = (!pageViewState.B && !self2.isCachedLayout) ? self2.getScrollY() : self2.f1 + Math.abs(pageViewState.v);
                            // In a horizontal mode, a mainly horizontal drag of at least 3 px sets
                            // b when the view is at the left edge (x0 at most 1) and dragging
                            // right, or at the right edge and dragging left. Example:
                            // distanceFromStartX 10, distanceFromStartY 2 and x0 0 set b. Before
                            // that, o moves the view to x1 when it is not already there, the
                            // layout is not cached and a is still false.
                            if (!pageViewState.b) {
                                if (!PDFViewCtrl.isVerticalMode(self2.pagePresentationMode) && Math.abs(distanceFromStartX) > Math.abs(distanceFromStartY)) {
                                    if (distanceFromStartX >= 3.0F) {
                                        if (x0 <= 1.0F) {
                                            if (scrollX != x1 && !self2.isCachedLayout && !pageViewState.a) {
                                                pageViewState.a = true;
                                                PDFViewCtrl.o(self2, x1, 0);
                                            }
                                            pageViewState.b = true;
                                        }
                                    } else if (distanceFromStartX <= -3.0F && x0 + self2.viewWidth >= self2.getViewCanvasWidth() - 1.0F) {
                                        if (scrollX != x1 && !self2.isCachedLayout && !pageViewState.a) {
                                            pageViewState.a = true;
                                            PDFViewCtrl.o(self2, x1, 0);
                                        }
                                        pageViewState.b = true;
                                    }
                                } else if (!PDFViewCtrl.isVerticalMode(self2.pagePresentationMode) || !(Math.abs(distanceFromStartY) > Math.abs(distanceFromStartX))) {
                                    if (pageViewState.b) {
                                        break pageSlide;
                                    }
                                } else if (distanceFromStartY >= 3.0F) {
                                    if (y0 <= 1.0F) {
                                        if (scrollY != y1 && !self2.isCachedLayout && !pageViewState.a) {
                                            pageViewState.a = true;
                                            PDFViewCtrl.o(self2, 0, y1);
                                        }
                                        pageViewState.b = true;
                                    }
                                } else if (distanceFromStartY <= -3.0F && y0 + self2.viewHeight >= self2.getViewCanvasHeight() - 1.0F) {
                                    if (scrollY != y1 && !self2.isCachedLayout && !pageViewState.a) {
                                        pageViewState.a = true;
                                        PDFViewCtrl.o(self2, 0, y1);
                                    }
                                    pageViewState.b = true;
                                }
                            }
                            boolean invalidate;
                            if (pageViewState.b) {
                                pageViewState.k(pageViewState.p);
                                if (pageViewState.i(pageViewState.o, pageViewState.p)) {
                                    pageViewState.k(pageViewState.o(pageViewState.p));
                                }
                                if (pageViewState.l(pageViewState.o, pageViewState.p)) {
                                    pageViewState.k(pageViewState.r(pageViewState.p));
                                }
                                boolean vertical = PDFViewCtrl.isVerticalMode(self2.pagePresentationMode);
                                n0_2 iter = self2.u2;
                                p0_2 render = self2.Q2;
                                // Vertical slides move zoomScroller by the dy step and horizontal
                                // slides move pageScroller by the dx step, in both cases with a
                                // duration of 0.
                                if (vertical) {
                                    OverScroller edgeScroller = self2.zoomScroller;
                                    int distY;
                                    // A drag down moves back by at most y1 and adds the step to v.
                                    // Example: y1 30 and dy -50 give a distY of -30. When y1 is at
                                    // most 0, nothing moves, and if o is 1 or 2 the tool manager
                                    // gets an edge pull of -1 with strength |dy| divided by
                                    // viewHeight.
                                    if (dy < 0.0F) {
                                        pageViewState.x = false;
                                        if (y1 <= 0) {
                                            int position = pageViewState.o;
                                            if (position == 1 || position == 2) {
                                                ToolManager pullListener = self2.toolManager;
                                                if (pullListener != null) {
                                                    pullListener.onPullEdgeEffects(-1, Math.abs(dy) / self2.viewHeight);
                                                }
                                            }
                                            distY = 0;
                                        } else {
                                            distY = Math.max(-y1, (int) dy);
                                            pageViewState.v += distY;
                                        }
                                        edgeScroller.startScroll(0, self2.getScrollY(), 0, distY, 0);
                                        invalidate = true;
                                    } else if (!(dy > 0.0F)) {
                                        invalidate = false;
                                    } else {
                                        // A drag up may move only by the room left, limit minus
                                        // offset. Example in an uncached layout: a range of 3000,
                                        // y1 1000 and viewHeight 800 leave 1200, so a dy of 50
                                        // moves 50. With no room left and o equal to q, the tool
                                        // manager gets a pull of 1 and render.c(true) is called.
                                        pageViewState.x = true;
                                        int limit;
                                        int offset;
                                        if (self2.isCachedLayout) {
                                            limit = self2.scrollRangeY - self2.viewHeight - (int) iter.k;
                                            offset = self2.getScrollY();
                                        } else {
                                            limit = (pageViewState.B ? self2.committedScrollRangeY : self2.scrollRangeY) - y1;
                                            offset = self2.viewHeight;
                                        }
                                        int remaining = limit - offset;
                                        if (remaining <= 0) {
                                            if (pageViewState.o == pageViewState.q) {
                                                ToolManager pullListener = self2.toolManager;
                                                if (pullListener != null) {
                                                    pullListener.onPullEdgeEffects(1, Math.abs(dy) / self2.viewHeight);
                                                    render.c(true);
                                                }
                                            }
                                            distY = 0;
                                        } else {
                                            distY = Math.min(remaining, (int) dy);
                                            pageViewState.v += distY;
                                        }
                                        edgeScroller.startScroll(0, self2.getScrollY(), 0, distY, 0);
                                        invalidate = true;
                                    }
                                    // A is set the first time the scroll lies more than one view
                                    // height away from the offset of page z, and it stays set
                                    // afterwards.
                                    if (!pageViewState.A && Math.abs(self2.getPageOffset(pageViewState.z) - self2.getScrollY()) > self2.viewHeight) {
                                        pageViewState.A = true;
                                    }
                                } else {
                                    int distX;
                                    // On the horizontal axis, y2 swaps which edge checks o against
                                    // 1 or 2 and which checks o against q. Example: without y2, a
                                    // drag to the right that finds no room pulls the edge only
                                    // when o is 1 or 2. On both edges, render.c(true) follows only
                                    // on the side that checks o against q.
                                    if (dx < 0.0F) {
                                        pageViewState.w = false;
                                        if (x1 > 0) {
                                            distX = Math.max(-x1, (int) dx);
                                            pageViewState.v += distX;
                                        } else {
                                            boolean hasAdjacent;
                                            if (!self2.y2) {
                                                hasAdjacent = pageViewState.o == 1 || pageViewState.o == 2;
                                            } else {
                                                hasAdjacent = pageViewState.o == pageViewState.q;
                                            }
                                            if (hasAdjacent) {
                                                ToolManager pullListener = self2.toolManager;
                                                if (pullListener != null) {
                                                    pullListener.onPullEdgeEffects(-1, Math.abs(dx) / self2.viewWidth);
                                                    if (self2.y2) {
                                                        render.c(true);
                                                    }
                                                }
                                            }
                                            distX = 0;
                                        }
                                        self2.pageScroller.startScroll(self2.getScrollX(), 0, distX, 0, 0);
                                        invalidate = true;
                                    } else if (!(dx > 0.0F)) {
                                        invalidate = false;
                                    } else {
                                        pageViewState.w = true;
                                        int limit;
                                        int offset;
                                        if (self2.isCachedLayout) {
                                            limit = self2.scrollRangeX - self2.viewWidth - (int) iter.k;
                                            offset = self2.getScrollX();
                                        } else {
                                            limit = (pageViewState.B ? self2.committedScrollRangeX : self2.scrollRangeX) - x1;
                                            offset = self2.viewWidth;
                                        }
                                        int remaining = limit - offset;
                                        if (remaining > 0) {
                                            distX = Math.min(remaining, (int) dx);
                                            pageViewState.v += distX;
                                        } else {
                                            boolean hasAdjacent;
                                            if (!self2.y2) {
                                                hasAdjacent = pageViewState.o == pageViewState.q;
                                            } else {
                                                hasAdjacent = pageViewState.o == 1 || pageViewState.o == 2;
                                            }
                                            if (hasAdjacent) {
                                                ToolManager pullListener = self2.toolManager;
                                                if (pullListener != null) {
                                                    pullListener.onPullEdgeEffects(1, Math.abs(dx) / self2.viewWidth);
                                                    if (!self2.y2) {
                                                        render.c(true);
                                                    }
                                                }
                                            }
                                            distX = 0;
                                        }
                                        self2.pageScroller.startScroll(self2.getScrollX(), 0, distX, 0, 0);
                                        invalidate = true;
                                    }
                                    if (!pageViewState.A && Math.abs(self2.getPageOffset(pageViewState.z) - self2.getScrollX()) > self2.viewWidth) {
                                        pageViewState.A = true;
                                    }
                                }
                                // The first slide step sets pageTurnState to BEGIN and posts
                                // message 0 to t3, removing any pending one first so only one is
                                // queued. f keeps this from repeating until it is cleared.
                                if (!pageViewState.f) {
                                    self2.pageTurnState = PageTurnState.BEGIN;
                                    Handler handler = self2.t3;
                                    handler.removeMessages(0);
                                    handler.sendEmptyMessage(0);
                                    pageViewState.f = true;
                                }
                                // t is clamped to the range 1 to q. Example: with q 10, a t of 12
                                // becomes 10 and a t of 0 becomes 1.
                                if (pageViewState.t <= 0) {
                                    pageViewState.t = 1;
                                }
                                if (pageViewState.t > pageViewState.q) {
                                    pageViewState.t = pageViewState.q;
                                }
                            } else {
                                invalidate = false;
                            }
                            // The view is invalidated only when a scroller was started in this
                            // step.
                            if (invalidate) {
                                self2.invalidate();
                            }
                        }
                        // When p1() holds, the event ends here as handled and the ordinary scroll
                        // below is skipped.
                        if (pdfViewCtrl.p1()) {
                            return true;
                        }
                    }
                    if (pdfViewCtrl.J1) {
                        pdfViewCtrl.g(e2.getX(), e2.getY());
                        pdfViewCtrl.J1 = false;
                    }
                    ToolManager doubleTapListener4 = pdfViewCtrl.toolManager;
                    // The ordinary scroll is skipped only while a slide runs with two fingers
                    // during annotation creation. In every other case b is cleared here, ending
                    // the slide state.
                    if (!pageViewState.b || doubleTapListener4 == null || !doubleTapListener4.isCreatingAnnotation()
                            || e2.getPointerCount() != 2) {
                        pageViewState.b = false;
                        float e2X = e2.getX();
                        float e2Y = e2.getY();
                        // The deltas are a0's result for the stored touch page point and page
                        // number minus the finger position, truncated to int. Example: a result of
                        // (500, 300) with the finger at (480, 310) scrolls by (20, -10).
                        double[] result = pdfViewCtrl.a0(pdfViewCtrl.touchPagePtX, pdfViewCtrl.touchPagePtY, pdfViewCtrl.touchPageNum);
                        int deltaX = (int) (((float) result[0]) - e2X);
                        int deltaY = (int) (((float) result[1]) - e2Y);
                        // While H3 is 4, it is set from this event's distances: 1 when |distanceY|
                        // exceeds 1.4 times |distanceX|, 2 for the reverse, and 3 otherwise.
                        // Example: distanceX 10 and distanceY 15 give 1, since 15 is more than 14.
                        // The switch reads l_2.a[H3], so its case labels are values from that
                        // array, not raw H3 values.
                        if (pdfViewCtrl.directionalLock) {
                            if (pdfViewCtrl.H3 == 4) {
                                if (Math.abs(distanceY) > Math.abs(distanceX) * 1.4F) {
                                    pdfViewCtrl.H3 = 1;
                                } else if (Math.abs(distanceX) > Math.abs(distanceY) * 1.4F) {
                                    pdfViewCtrl.H3 = 2;
                                } else {
                                    pdfViewCtrl.H3 = 3;
                                }
                            }
                            switch (com.soldebex.pdf.l_2.a[pdfViewCtrl.H3]) {
                                case 1:
                                    deltaX = 0;
                                    break;
                                case 2:
                                    deltaY = 0;
                                    break;
                                default:
                                    break;
                            }
                        }
                        pdfViewCtrl.scrollBy(deltaX, deltaY);
                    }
                }
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Clears m0, which onScroll sets for non-mouse drags, sets n0, and returns whatever j1 reports
     * for the end event and the two velocities. Secondary-button flings return false before any of
     * this.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 2:
                if (e2.getButtonState() == MotionEvent.BUTTON_SECONDARY) {
                    return false;
                }
                PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) this.target;
                pdfViewCtrl.m0 = false;
                pdfViewCtrl.n0 = true;
                return pdfViewCtrl.j1(e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
