package com.soldebex.pdf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.OverScroller;
import com.soldebex.common.PDFNetException;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;
import render.RenderThread;
import app.util2.MessageHandler;
import app.util2.RenderGate;
import app.util.CommonHelpers;

public class PDFViewCtrl extends ViewGroup {
	public static boolean K3;
	public Bitmap H;
	public a0_2 L2;
	public boolean O1;
	public ArrayList d2;
	public ArrayList e2;
	public m_2 f2;
	public m0_2 j2;
	public float k1;
	public h0_2 k2;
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
	public ExternalAnnotManager y;
	public final ReentrantLock D;
	public int d0;
	public final SparseArray g0;
	public int U0;
	public int V0;
	public int W0;
	public int X0;
	public int a1;
	public int b1;
	public int c1;
	public int d1;
	public int e1;
	public int f1;
	public final RectF g1;
	public final RectF h1;
	public final SparseArray i1;
	public final ReentrantLock x2;
	public boolean I2;
	public float d3;
	public float f3;
	public boolean i3;
	public final MessageHandler r3;
	public boolean i2;
	public final boolean M;
	public boolean j0;
	public boolean n0;
	public boolean o0;
	public boolean y1;
	public x_2 a2;
	public double z1;
	public double A1;
	public int G3;
	public double B1;
	public double C1;
	public double E1;
	public double F1;
	public a0_2 l2;
	public a0_2 m2;
	public y_2 n2;
	public int T;
	public final Paint J0;
	public PDFDoc w;
	public final m1_2 F;
	public final RenderThread G;
	public final OverScroller z;
	public final OverScroller A;
	public final OverScroller B;
	public boolean v0;
	public boolean s2;
	public final n0_2 u2;
	public final p0_2 Q2;
	public long l3;
	public long m3;
	public final long k3;

	@Override
	public final void computeScroll() {
		OverScroller horizontalScroller = A;
		boolean horizontalActive = horizontalScroller.computeScrollOffset();
		OverScroller verticalScroller = B;
		boolean finished = true;
		n0_2 state = this.u2;
		// The vertical scroller is advanced only when the horizontal one has finished, because &&
		// short-circuits. Page scrolling therefore takes priority over the fling scroller z.
		if (!horizontalActive && !verticalScroller.computeScrollOffset()) {
			if (state.u != -1) {
				H(state.s);
			}
			OverScroller scroller = this.z;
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
					if (v(n2)) {
						if (I2) {
							e1 = J0(getCurCanvasId());
						}
						dy = e1;
						dx = 0;
					} else {
						if (I2) {
							a1 = J0(getCurCanvasId());
						}
						dx = a1;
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
				// The scroller position is relative to the current canvas, so the canvas offset
				// from J0 is added back before scrolling the view.
				super.scrollTo(scroller.getCurrX() + dx, scroller.getCurrY() + dy);
				postInvalidateOnAnimation();
				finished = false;
			}
			// Clearing n0 first means onFlingStop and the final offset notification fire only once
			// per fling.
			if (n0 && finished) {
				n0 = false;
				if (!state.b) {
					Q2.d();
				}
				h0_2 listener = this.k2;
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
		if (v(n2)) {
			pageScroller = verticalScroller;
		} else {
			pageScroller = horizontalScroller;
		}
		if (pageScroller == horizontalScroller) {
			// The page is taken from the view centre. For example, with U0 = 1080 and currX =
			// 2000, v0 receives 2540.
			state.t = v0(U0 / 2 + horizontalScroller.getCurrX());
		} else if (pageScroller == verticalScroller) {
			state.t = v0(V0 / 2 + verticalScroller.getCurrY());
		}
		if (v(n2)) {
			if (X0 > V0) {
				if (!state.x) {
					state.t = n0_2.w(state, state.t);
				} else {
					state.t = n0_2.u(state, state.t);
				}
			}
		} else if (W0 > U0) {
			if (!state.w) {
				state.t = n0_2.w(state, state.t);
			} else {
				state.t = n0_2.u(state, state.t);
			}
		}
		// Clamps to the range 1 through the page count. If getPageCount returns 0, Math.min gives
		// 0 and the page still becomes 1.
		int page = Math.max(1, Math.min(state.t, getPageCount()));
		state.t = page;
		// The current page is pushed only when G is off or the page actually changed.
		if (state.c && (!state.G || page != state.z) && state.A) {
			SetCurrentPage(l3, page);
			z1();
		}
		super.scrollTo(pageScroller.getCurrX(), pageScroller.getCurrY());
		postInvalidateOnAnimation();
	}

	@Override
	public final int computeVerticalScrollRange() {
		// In mode I2, c1 is returned before any other check.
		if (I2) {
			return c1;
		}
		if (s2 && !W0(n2)) {
			n0_2 state = this.u2;
			if (v(n2)) {
				if (V0 == X0 || state.b) {
					return d1;
				}
			} else if (state.b) {
				return V0;
			}
		}
		return X0;
	}

	public final void d0() {
		final float zoom = (float) getZoom();
		final float touchX = n1 * zoom;
		final float touchY = o1 * zoom;
		final float[] screenOffset = {0.0F, 0.0F};
		float scrollX = getScrollX();
		float scrollY = getScrollY();
		if (i1()) {
			if (v(n2)) {
				if (I2) {
					e1 = J0(getCurCanvasId());
				}
				scrollY -= (float) e1;
			} else {
				if (I2) {
					a1 = J0(getCurCanvasId());
				}
				scrollX -= (float) a1;
			}
		}
		float pageShiftX = 0.0F;
		// When scrolled to or before the canvas origin, the origin can sit inside the view. Its
		// screen position is then added to the touch point.
		if (scrollX <= 0.0F || scrollY <= 0.0F) {
			// The canvas origin may lie inside the view when scrolled to an edge.
			final double[] screenPt = ConvCanvasPtToScreenPt(l3, 0.0, 0.0);
			final float screenX = (float) screenPt[0];
			final float screenY = (float) screenPt[1];
			if (scrollX <= 0.0F && screenX > 0.0F) {
				screenOffset[0] = screenX;
			}
			if (scrollY <= 0.0F && screenY > 0.0F) {
				screenOffset[1] = screenY;
			}
		}
		final float focusX = touchX + screenOffset[0];
		final float focusY = touchY + screenOffset[1];
		// Example: with zoom 2, k1 1, focusX 100 and l1 30, left is 100 - 2 * 30 = 40.
		final float scale = zoom / k1;
		final float originX = this.l1;
		final float left = focusX - scale * originX;
		final float originY = m1;
		final float top = focusY - scale * originY;
		final float right = CommonHelpers.scaleAndOffset(U0, originX, scale, focusX);
		final float bottom = CommonHelpers.scaleAndOffset(V0, originY, scale, focusY);
		float pageShiftY;
		// With more than one page in mode W0, the rectangle is shifted by the difference between
		// n1/o1 and the canvas point for page r1.
		if (s1 > 1 && W0(n2)) {
			final double[] canvasPoint = Y(p1, q1, r1);
			pageShiftX = (n1 - (float) canvasPoint[0]) * zoom;
			pageShiftY = (o1 - (float) canvasPoint[1]) * zoom;
		} else {
			pageShiftY = 0.0F;
		}
		// g1 is the visible viewport in scroll coordinates.
		g1.set(getScrollX(), getScrollY(), getScrollX() + U0, getScrollY() + V0);
		h1.set(left - pageShiftX, top - pageShiftY, right - pageShiftX, bottom - pageShiftY);
	}

	public final void d1(final String annotId) {
		final ExternalAnnotManager manager = y;
		// Nothing happens when no external annotation manager is set.
		if (manager == null) {
			return;
		}
		try {
			final long rectHandle = ExternalAnnotManager.JumpToAnnotWithID(manager.w, annotId);
			if (rectHandle != 0L) {
				new Rect(rectHandle);
			}
			M();
			scrollTo(u1(), v1());
		} catch (Exception ex) {
		}
	}

	public final void d2() {
		try {
			UpdatePageLayout(l3);
			M();
			y1 = true;
			requestLayout();
			boolean finishedRendering = false;
			final ReentrantLock lock = D;
			lock.lock();
			final RenderThread thumbnails = G;
			try {
				try {
					final int[] pages = thumbnails.getPageNumbers();
					for (int page : pages) {
						((e_2) ((SparseArray) thumbnails.entries).get(page)).c = null;
					}
					final int pageBox = getPageBox();
					if (pageBox != 1) {
						// o0 runs only if j0 returned, which keeps the two calls paired.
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
			if (w != null && G3 == 2) {
				try {
					finishedRendering = IsFinishedRendering(l3, false);
				} catch (Exception ex3) {
				}
				// The rendering state is captured before T() and the zoom limits change the view.
				final boolean needsRender = !finishedRendering;
				final double zoom = getZoom();
				T();
				C1 = b(B1 = e1());
				F1 = b(E1 = f1());
				if (I2) {
					setPageViewMode(L2);
				}
				double minZoom;
				double maxZoom;
				if (I2) {
					// In mode I2 the limits scale with the reference zoom of L2. Otherwise they
					// scale with the reference zoom of m2.
					minZoom = z1 * E1;
					maxZoom = A1 * F1;
				} else {
					minZoom = z1 * B1;
					maxZoom = A1 * C1;
				}
				// The minimum is applied before the maximum. If minZoom exceeds maxZoom, the zoom
				// ends at maxZoom.
				if (zoom < minZoom) {
					O1(minZoom);
				}
				if (zoom > maxZoom) {
					O1(maxZoom);
				}
				if (needsRender) {
					z1();
				}
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public final double e1() {
		final a0_2 mode = this.m2;
		// For modes other than fit modes, the reference zoom comes from the page reference view
		// mode.
		return mode != a0_2.FIT_PAGE && mode != a0_2.FIT_WIDTH && mode != a0_2.FIT_HEIGHT
				? GetRefZoom(l3, getPageRefViewMode().w) : GetRefZoom(l3, mode.w);
	}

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
						if (GetPageBox(l3) != 1 && fullBox != null && visibleBox != null) {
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
								// Trims are remapped to match the page's own rotation before being
								// applied to bitmap pixels.
								switch (w.A(page).h()) {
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
								final double left = startX * width;
								final double right = (1.0 - endX) * width;
								final double top = startY * height;
								final double bottom = (1.0 - endY) * height;
								// Left and top are floored and right and bottom are ceiled, so the
								// crop covers partial pixels. rectF keeps the leftover fractions.
								// For example, left 10.4 gives leftPx 10 and inset 0.4, and right
								// 189.3 gives rightPx 190 and inset 0.7.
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
							rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
						}
					} catch (Exception ex) {
						// On failure the insets are zeroed. The offsets stay 0 unless the crop was
						// already computed.
						rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
					} finally {
						if (locked) {
							o0();
						}
					}
					float degrees;
					// The insets are rotated with the view rotation so that they stay attached to
					// the same bitmap edges after the matrix rotation.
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
						// If creation fails or runs out of memory, the uncropped, unrotated cached
						// bitmap is returned below.
						return Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height, matrix, true);
					} catch (Exception ex) {
					} catch (OutOfMemoryError outOfMemoryError) {
						if (K3) {
							i(4, "Rotate thumbnail for page " + page + " ran out of memory", d(true));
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

	public final double f1() {
		final a0_2 mode = L2;
		// For modes other than fit modes, the reference factor is 1.0.
		return mode != a0_2.FIT_PAGE && mode != a0_2.FIT_WIDTH && mode != a0_2.FIT_HEIGHT ? 1.0 : GetRefZoom(l3, mode.w);
	}

	public final void g0() {
		try {
			// l3 is zeroed only after Destroy succeeds, so later calls return here. A failed
			// Destroy leaves l3 set.
			if (this.l3 == 0L) {
				return;
			}
			final RenderGate gate = g_2.a;
			// Rendering is disabled while pending work is flushed, then enabled again.
			gate.enabled = false;
			gate.flush();
			i1_2.a.e();
			gate.enabled = true;
			final h0_2 listener = this.k2;
			if (listener != null) {
				listener.onDestroy();
			}
			final ReentrantLock destroyLock = this.x2;
			// x2 is held for the whole teardown and released in the finally block.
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
				final ReentrantLock lock = D;
				// Thumbnails are cleared under D before the document is closed, so lookups in f
				// and d2 never see entries from the closed document.
				lock.lock();
				try {
					F.k(2);
					G.clear();
				} finally {
					lock.unlock();
				}
				CloseDoc(this.l3);
				w = null;
				q1();
				final long docHandle = this.l3;
				if (docHandle != 0L) {
					try {
						Destroy(docHandle);
						this.l3 = 0L;
					} catch (Exception ex2) {
					}
				}
				g1();
				final long renderData = this.m3;
				if (renderData != 0L) {
					try {
						// m3 is cleared only if DestroyRenderData returns normally.
						DestroyRenderData(renderData, 0L, 0L, 0L, 0L, 0L, k3);
						this.m3 = 0L;
					} catch (Exception ex3) {
					}
				}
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
}
