package com.soldebex.pdf;

/**
 * Page sliding in the non-continuous modes: the drag (started at g, h, last at i, j; v pixels moved
 * along the axis), the canvas o of page p among q pages, the target page t, and the offsets H, I of
 * the sliding canvas z. b is set while a slide is on.
 */
public class n0_2 {
    public final PDFViewCtrl O;
    public boolean a, b, c, d, f, w, x, A, B, C, D, F, G;
    public float g, h, i, j, k, n;
    public int o, p, q, s, t, u = -1, v, z, H, I, M, N;

    public n0_2(PDFViewCtrl view) {
        O = view;
        F = true;
        n = 48 * view.getResources().getDisplayMetrics().density;
    }

    /** A new touch: the axis is chosen again and the drag starts from zero. */
    public void b() {
        a = false;
        f = false;
        v = 0;
        q = O.getPageCount();
        p = Math.max(1, O.getCurrentPage());
        o = p;
    }

    /** Whether a page comes before page. */
    public boolean i(int position, int page) {
        return page > 1;
    }

    /** Whether a page comes after page. */
    public boolean l(int position, int page) {
        return page < q;
    }

    private int step() {
        PagePresentationMode mode = O.getPagePresentationMode();
        return mode == PagePresentationMode.SINGLE || mode == PagePresentationMode.SINGLE_VERT ? 1 : 2;
    }

    /** The canvas before canvas. */
    public int o(int canvas) {
        return Math.max(1, canvas - step());
    }

    /** The canvas after canvas. */
    public int r(int canvas) {
        return Math.min(Math.max(1, q), canvas + step());
    }

    /** Asks for page to be rendered, so it is ready when it slides in. */
    public void k(int page) {
        O.z1();
    }

    /**
     * Ends a slide: a drag past n pixels, or a fling, turns to the next or previous page in its
     * direction; anything less settles back on the page.
     */
    public boolean d(float velocityX, float velocityY) {
        if (!b) {
            return false;
        }
        float velocity = PDFViewCtrl.isVerticalMode(O.getPagePresentationMode()) ? velocityY : velocityX;
        int target = p;
        if (Math.abs(v) >= n || Math.abs(velocity) > 1000) {
            boolean forward = v != 0 ? v > 0 : velocity < 0;
            target = forward ? r(p) : o(p);
        }
        b = false;
        v = 0;
        H = 0;
        I = 0;
        t = target;
        // A move's scroll still pending would carry the view back to where the finger left it
        O.U();
        O.setCurrentPage(target);
        return true;
    }

    /** The page to settle on when sliding forward from page. */
    public static int w(n0_2 s, int page) {
        return Math.max(1, Math.min(page, Math.max(1, s.q)));
    }

    /** The page to settle on when sliding back from page. */
    public static int u(n0_2 s, int page) {
        return Math.max(1, Math.min(page, Math.max(1, s.q)));
    }
}
