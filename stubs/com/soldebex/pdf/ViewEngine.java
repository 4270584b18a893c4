// Stands in for the PDF SDK's native engine: the view behind PDFViewCtrl's native methods. It lays the
// pages out from their sizes (zoom, scroll, canvases, page rects, point conversions, page turns, view
// modes), renders pages with Apache PDFBox (in the colours of its colour post-processing, the selection
// tinted over them) and hands the pixels back through the view's RenderCallback, as the native renderer
// called back into Java. The selection is the one SelectByHighlights is given (the search's matches).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

final class ViewEngine {
    /** The longest side of a page bitmap handed to the view. */
    static final int MAX_BITMAP_SIDE = 4096;

    final Object callback;
    final HashMap<String, Object> settings = new HashMap<>();
    PDFDoc doc;
    int viewW, viewH;
    double zoom = 1.0;
    int mode = 1, refMode = 1, viewMode = 1, rotation, currentPage = 1;
    double scrollX, scrollY;
    int horizColSpace = 10, vertColSpace = 10, horizPad, vertPad;
    int requestId;
    /** The zoom each page was last rendered at. */
    final HashMap<Integer, Double> rendered = new HashMap<>();

    private ViewEngine(Object callback) {
        this.callback = callback;
    }

    static long[] create(Object callback) {
        ViewEngine e = new ViewEngine(callback);
        return new long[]{Engine.put(e), Engine.put(new Object())};
    }

    static ViewEngine of(long handle) {
        ViewEngine e = Engine.get(handle);
        if (e == null) {
            throw new IllegalStateException("no view " + handle);
        }
        return e;
    }

    void set(String key, Object value) {
        settings.put(key, value);
    }

    // ---- document

    void setDoc(long docHandle) {
        doc = PDFDoc.of(docHandle);
        currentPage = 1;
        scrollX = scrollY = 0;
        rendered.clear();
        fit();
    }

    void openConversion(long job) {
        try {
            setDoc(DocumentConversion.job(job).run().w);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs a universal conversion and reports it through PartDownloadedProcCallback: every page
     * done, or the error.
     */
    void convert(long job) {
        String error = "";
        try {
            openConversion(job);
        } catch (RuntimeException e) {
            error = String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
        }
        int pages = pageCount();
        call("PartDownloadedProcCallback", new Class<?>[]{int.class, long.class, int.class, int.class, String.class, view()},
                pages, 0L, pages, pages, error, owner());
    }

    /**
     * Opens the document at a link as the native engine did: it asks PDFViewCtrl's PrivateDownloader
     * for the bytes (a GET request and response dictionary), keeps them in the cache file and
     * reports the pages, or the error, through PartDownloadedProcCallback. Runs on its own thread.
     */
    void openUrl(String url, String cachePath) {
        new Thread(() -> {
            String error = "";
            long request = Engine.put(new org.apache.pdfbox.cos.COSDictionary());
            long response = Engine.put(new org.apache.pdfbox.cos.COSDictionary());
            try {
                ((org.apache.pdfbox.cos.COSDictionary) Engine.get(request)).setString("url", url);
                ((org.apache.pdfbox.cos.COSDictionary) Engine.get(request)).setString("method", "GET");
                PDFViewCtrl.PrivateDownloader.partDownloadRequested(request, response);
                org.apache.pdfbox.cos.COSDictionary answer = Engine.get(response);
                byte[] body = answer.getDictionaryObject("response_body") instanceof org.apache.pdfbox.cos.COSString b ? b.getBytes() : new byte[0];
                if (answer.getInt("status", 0) != 200 || body.length == 0) {
                    throw new java.io.IOException(answer.getInt("status", 0) + " " + answer.getString("message", ""));
                }
                java.io.File file = cachePath.isEmpty() ? java.io.File.createTempFile("link", ".pdf") : new java.io.File(cachePath);
                java.nio.file.Files.write(file.toPath(), body);
                setDoc(new PDFDoc(file.getPath()).w);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            } finally {
                Engine.free(request);
                Engine.free(response);
            }
            int pages = error.isEmpty() ? pageCount() : 0;
            call("PartDownloadedProcCallback", new Class<?>[]{int.class, long.class, int.class, int.class, String.class, view()},
                    pages, 0L, pages, pages, error, owner());
        }).start();
    }

    void closeDoc() {
        doc = null;
        rendered.clear();
    }

    int pageCount() {
        return doc == null ? 0 : doc.B();
    }

    double[] pageSize(int page) {
        double[] s = doc.A(page).size();
        return rotation % 2 == 0 ? s : new double[]{s[1], s[0]};
    }

    // ---- modes

    boolean continuous() {
        return mode % 2 == 0;
    }

    boolean facing() {
        return mode >= 3;
    }

    boolean cover() {
        return mode >= 5;
    }

    /** The pages of the spread holding page. */
    int[] spread(int page) {
        if (!facing()) {
            return new int[]{page};
        }
        int first = cover() ? (page == 1 ? 1 : page - (page % 2 == 0 ? 0 : 1)) : page - (page % 2 == 0 ? 1 : 0);
        if (cover() && page == 1) {
            return new int[]{1};
        }
        return first + 1 <= pageCount() ? new int[]{first, first + 1} : new int[]{first};
    }

    /** The spreads shown on the canvas: all of them when continuous, else the current one. */
    List<int[]> rows() {
        ArrayList<int[]> rows = new ArrayList<>();
        if (doc == null || pageCount() == 0) {
            return rows;
        }
        if (!continuous()) {
            rows.add(spread(currentPage));
            return rows;
        }
        for (int p = 1; p <= pageCount(); ) {
            int[] s = spread(p);
            rows.add(s);
            p = s[s.length - 1] + 1;
        }
        return rows;
    }

    /** Page rects on the canvas, {page, left, top, right, bottom}* in pixels, and the canvas size last. */
    double[][] layout() {
        List<int[]> rows = rows();
        double contentW = 0, contentH = 0;
        double[] rowW = new double[rows.size()], rowH = new double[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            for (int p : rows.get(r)) {
                double[] s = pageSize(p);
                rowW[r] += s[0] * zoom;
                rowH[r] = Math.max(rowH[r], s[1] * zoom);
            }
            rowW[r] += (rows.get(r).length - 1) * horizColSpace;
            contentW = Math.max(contentW, rowW[r]);
            contentH += rowH[r] + (r > 0 ? vertColSpace : 0);
        }
        contentW += 2 * horizPad;
        contentH += 2 * vertPad;
        double canvasW = Math.max(contentW, viewW), canvasH = Math.max(contentH, viewH);
        double[][] out = new double[pageCount() + 1][];
        double top = vertPad + (canvasH - contentH) / 2;
        for (int r = 0; r < rows.size(); r++) {
            double left = (canvasW - rowW[r]) / 2;
            for (int p : rows.get(r)) {
                double[] s = pageSize(p);
                double h = s[1] * zoom;
                double t = top + (rowH[r] - h) / 2;
                out[p - 1] = new double[]{p, left, t, left + s[0] * zoom, t + h};
                left += s[0] * zoom + horizColSpace;
            }
            top += rowH[r] + vertColSpace;
        }
        out[pageCount()] = new double[]{canvasW, canvasH};
        return out;
    }

    double canvasW() {
        return doc == null ? viewW : layout()[pageCount()][0];
    }

    double canvasH() {
        return doc == null ? viewH : layout()[pageCount()][1];
    }

    // ---- zoom

    /** The zoom that fits page to the view for a fit mode (1 page, 2 width, 3 height); the zoom for ZOOM. */
    double refZoom(int ref, int page) {
        if (doc == null || pageCount() == 0 || viewW == 0 || viewH == 0) {
            return zoom;
        }
        double w = 0, h = 0;
        for (int p : spread(Math.max(1, Math.min(page, pageCount())))) {
            double[] s = pageSize(p);
            w += s[0];
            h = Math.max(h, s[1]);
        }
        double fw = (viewW - 2.0 * horizPad) / w, fh = (viewH - 2.0 * vertPad) / h;
        return ref == 1 ? Math.min(fw, fh) : ref == 2 ? fw : ref == 3 ? fh : zoom;
    }

    void fit() {
        if (viewMode != 0) {
            zoom = refZoom(viewMode, currentPage);
        }
        clampScroll();
    }

    /** Zooms keeping the canvas point under screen point (x, y) there. */
    void setZoom(double z, double x, double y) {
        double cx = (scrollX + x) / zoom, cy = (scrollY + y) / zoom;
        zoom = z;
        rendered.clear();
        scrollX = cx * zoom - x;
        scrollY = cy * zoom - y;
        clampScroll();
    }

    // ---- scrolling and pages

    void clampScroll() {
        if (doc == null) {
            scrollX = scrollY = 0;
            return;
        }
        currentPage = Math.max(1, Math.min(currentPage, pageCount()));
        double[][] l = layout();
        scrollX = Math.max(0, Math.min(scrollX, l[pageCount()][0] - viewW));
        scrollY = Math.max(0, Math.min(scrollY, l[pageCount()][1] - viewH));
        if (continuous() && pageCount() > 0) {
            currentPage = pageAtCanvasPoint(l, scrollX + viewW / 2.0, scrollY + viewH / 2.0);
        }
    }

    int pageAtCanvasPoint(double[][] l, double x, double y) {
        int best = currentPage;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < pageCount(); i++) {
            if (l[i] == null) continue;
            double dx = x < l[i][1] ? l[i][1] - x : x > l[i][3] ? x - l[i][3] : 0;
            double dy = y < l[i][2] ? l[i][2] - y : y > l[i][4] ? y - l[i][4] : 0;
            double d = dx + dy;
            if (d < bestD) {
                bestD = d;
                best = i + 1;
            }
        }
        return best;
    }

    void scrollBy(double dx, double dy) {
        scrollX += dx;
        scrollY += dy;
        clampScroll();
    }

    boolean setCurrentPage(int page) {
        if (doc == null || page < 1 || page > pageCount()) {
            return false;
        }
        currentPage = spread(page)[0];
        if (!continuous()) {
            scrollX = scrollY = 0;
            if (viewMode != 0) {
                zoom = refZoom(viewMode, currentPage);
            }
        } else {
            double[] r = layout()[page - 1];
            scrollY = r[2] - vertColSpace / 2.0;
            scrollX = Math.max(0, (r[1] + r[3] - viewW) / 2);
        }
        clampScroll();
        currentPage = spread(page)[0];
        return true;
    }

    boolean turn(int step) {
        int[] s = spread(currentPage);
        return setCurrentPage(step > 0 ? s[s.length - 1] + 1 : spread(Math.max(1, s[0] - 1))[0]);
    }

    int curCanvasId() {
        return continuous() ? 0 : currentPage;
    }

    /** The rects of the pages meeting the canvas rect, {page, left, top, right, bottom}*. */
    double[] pageRects(double x1, double y1, double x2, double y2) {
        if (doc == null) {
            return new double[0];
        }
        double[][] l = layout();
        ArrayList<double[]> hits = new ArrayList<>();
        for (int i = 0; i < pageCount(); i++) {
            double[] r = l[i];
            if (r != null && r[1] < Math.max(x1, x2) && r[3] > Math.min(x1, x2) && r[2] < Math.max(y1, y2) && r[4] > Math.min(y1, y2)) {
                hits.add(r);
            }
        }
        double[] out = new double[hits.size() * 5];
        for (int i = 0; i < hits.size(); i++) {
            System.arraycopy(hits.get(i), 0, out, i * 5, 5);
        }
        return out;
    }

    int[] visiblePages() {
        double[] r = pageRects(scrollX, scrollY, scrollX + viewW, scrollY + viewH);
        int[] pages = new int[r.length / 5];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = (int) r[i * 5];
        }
        return pages;
    }

    // ---- points: page points are PDF units from the crop box's lower left, canvas and screen are pixels

    double[] pageToCanvas(double x, double y, int page) {
        double[] r = layout()[page - 1];
        if (r == null) {
            return new double[]{0, 0};
        }
        PDRectangle crop = doc.A(page).pd().getCropBox();
        double u = x - crop.getLowerLeftX(), v = y - crop.getLowerLeftY(), w = crop.getWidth(), h = crop.getHeight();
        double dx, dy;
        switch ((doc.A(page).h() + rotation) % 4) {
            case 1: dx = v; dy = u; break;
            case 2: dx = w - u; dy = v; break;
            case 3: dx = h - v; dy = w - u; break;
            default: dx = u; dy = h - v;
        }
        return new double[]{r[1] + dx * zoom, r[2] + dy * zoom};
    }

    double[] canvasToPage(double x, double y, int page) {
        double[] r = layout()[page - 1];
        PDRectangle crop = doc.A(page).pd().getCropBox();
        double dx = (x - r[1]) / zoom, dy = (y - r[2]) / zoom, w = crop.getWidth(), h = crop.getHeight();
        double u, v;
        switch ((doc.A(page).h() + rotation) % 4) {
            case 1: v = dx; u = dy; break;
            case 2: u = w - dx; v = dy; break;
            case 3: v = h - dx; u = w - dy; break;
            default: u = dx; v = h - dy;
        }
        return new double[]{u + crop.getLowerLeftX(), v + crop.getLowerLeftY()};
    }

    double[] pageToScreen(double x, double y, int page) {
        double[] c = pageToCanvas(x, y, page);
        return new double[]{c[0] - scrollX, c[1] - scrollY};
    }

    double[] screenToPage(double x, double y, int page) {
        return canvasToPage(x + scrollX, y + scrollY, page < 1 ? pageAt(x, y) : page);
    }

    /** The page under screen point (x, y), or the nearest one. */
    int pageAt(double x, double y) {
        return doc == null ? 0 : pageAtCanvasPoint(layout(), x + scrollX, y + scrollY);
    }

    /** The page under screen point (x, y), or -1. */
    int pageUnder(double x, double y) {
        double[] r = pageRects(x + scrollX, y + scrollY, x + scrollX + 1, y + scrollY + 1);
        return r.length == 0 ? -1 : (int) r[0];
    }

    /** The annotations the view does not draw (their dictionaries). */
    final java.util.Set<Object> hidden = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    void hide(long annot, boolean hide) {
        if (hide ? hidden.add(Engine.get(annot)) : hidden.remove(Engine.get(annot))) {
            rendered.clear();
        }
    }

    /** The end points each page's drawing has (read once a page). */
    final java.util.Map<Object, List<double[]>> snapPoints = new java.util.WeakHashMap<>();

    /** How near (screen pixels) a point must be to the page's drawing to snap to it. */
    static final double SNAP_DISTANCE = 20;

    /** The end points of the lines and curves the page's content draws, in page space. */
    static List<double[]> pathPoints(PDPage page) throws java.io.IOException {
        List<double[]> points = new ArrayList<>();
        new org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine(page) {
            void add(java.awt.geom.Point2D pt) {
                points.add(new double[]{pt.getX(), pt.getY()});
            }
            @Override public void appendRectangle(java.awt.geom.Point2D p0, java.awt.geom.Point2D p1, java.awt.geom.Point2D p2, java.awt.geom.Point2D p3) {
                add(p0); add(p1); add(p2); add(p3);
            }
            @Override public void moveTo(float px, float py) {
                points.add(new double[]{px, py});
            }
            @Override public void lineTo(float px, float py) {
                points.add(new double[]{px, py});
            }
            @Override public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
                points.add(new double[]{x3, y3});
            }
            @Override public java.awt.geom.Point2D getCurrentPoint() {
                double[] last = points.isEmpty() ? new double[2] : points.get(points.size() - 1);
                return new java.awt.geom.Point2D.Double(last[0], last[1]);
            }
            @Override public void drawImage(org.apache.pdfbox.pdmodel.graphics.image.PDImage image) { }
            @Override public void clip(int windingRule) { }
            @Override public void closePath() { }
            @Override public void endPath() { }
            @Override public void strokePath() { }
            @Override public void fillPath(int windingRule) { }
            @Override public void fillAndStrokePath(int windingRule) { }
            @Override public void shadingFill(org.apache.pdfbox.cos.COSName shadingName) { }
            void run() throws java.io.IOException {
                processPage(getPage());
            }
        }.run();
        return points;
    }

    /**
     * The screen point (x, y) moved to the nearest end point of a line or curve the page under it
     * draws (its content's paths, in page space), when one lies within SNAP_DISTANCE; else as it is.
     */
    double[] snap(double x, double y) {
        int page = pageUnder(x, y);
        double[] best = {x, y};
        if (page < 1) {
            return best;
        }
        PDPage p = doc.pd.getPage(page - 1);
        List<double[]> points = snapPoints.get(p.getCOSObject());
        if (points == null) {
            try {
                points = pathPoints(p);
            } catch (Exception e) {
                return best;
            }
            snapPoints.put(p.getCOSObject(), points);
        }
        double nearest = SNAP_DISTANCE;
        for (double[] pt : points) {
            double[] s = pageToScreen(pt[0], pt[1], page);
            double d = Math.hypot(s[0] - x, s[1] - y);
            if (d < nearest) {
                nearest = d;
                best = s;
            }
        }
        return best;
    }

    // ---- annotations

    long[] annotsOnPage(int page) {
        try {
            if (doc == null || page < 1 || page > pageCount()) {
                return new long[0];
            }
            List<PDAnnotation> annots = doc.A(page).pd().getAnnotations();
            long[] out = new long[annots.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = Engine.put(annots.get(i).getCOSObject());
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The annotations whose rects meet the screen rect, topmost last. */
    long[] annotsAt(double x1, double y1, double x2, double y2) {
        try {
            ArrayList<Long> hits = new ArrayList<>();
            for (int page : visiblePages()) {
                double[] a = screenToPage(Math.min(x1, x2), Math.max(y1, y2), page), b = screenToPage(Math.max(x1, x2), Math.min(y1, y2), page);
                for (PDAnnotation an : doc.A(page).pd().getAnnotations()) {
                    PDRectangle r = an.getRectangle();
                    if (r != null && r.getLowerLeftX() <= Math.max(a[0], b[0]) && r.getUpperRightX() >= Math.min(a[0], b[0])
                            && r.getLowerLeftY() <= Math.max(a[1], b[1]) && r.getUpperRightY() >= Math.min(a[1], b[1])) {
                        hits.add(Engine.put(an.getCOSObject()));
                    }
                }
            }
            long[] out = new long[hits.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = hits.get(i);
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen rect {x1, y1, x2, y2} of an annotation on page. */
    long screenRect(long annot, int page) {
        try {
            PDRectangle r = Annot.annot(annot).getRectangle();
            double[] a = pageToScreen(r.getLowerLeftX(), r.getLowerLeftY(), page), b = pageToScreen(r.getUpperRightX(), r.getUpperRightY(), page);
            return new Rect(new double[]{Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])}).w;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- selection

    /** The selected text as Highlights holds it: {page, then x1, y1, x2, y2 of each character} in PDF units. */
    final ArrayList<double[]> selection = new ArrayList<>();

    /** The see-through colour the selection is drawn in over its pages. */
    static final int SELECTION_COLOR = 0x500078FF;

    /** Selects the text of highlights and brings its first match into view; false when it holds none. */
    boolean selectByHighlights(long highlights) {
        selection.clear();
        selection.addAll(Engine.<ArrayList<double[]>>get(highlights));
        rendered.clear();
        if (doc == null || selection.isEmpty() || selection.get(0).length < 5) {
            return false;
        }
        double[] q = selection.get(0);
        int page = (int) q[0];
        if (!continuous() && spread(currentPage)[0] != spread(page)[0]) {
            setCurrentPage(page);
        }
        double[] c = pageToCanvas((q[1] + q[q.length - 2]) / 2, q[4], page);
        if (c[0] < scrollX || c[0] > scrollX + viewW || c[1] < scrollY || c[1] > scrollY + viewH) {
            scrollX = c[0] - viewW / 2.0;
            scrollY = c[1] - viewH / 2.0;
            clampScroll();
        }
        return true;
    }

    void clearSelection() {
        selection.clear();
        rendered.clear();
    }

    /** The first (or last) page holding selected text, or -1. */
    int selectionPage(boolean last) {
        return selection.stream().mapToInt(q -> (int) q[0]).reduce(last ? Math::max : Math::min).orElse(-1);
    }

    boolean hasSelectionOn(int page) {
        return selection.stream().anyMatch(q -> q[0] == page);
    }

    /** Blends the selection colour into the selected characters' boxes of page's pixels (w wide, rendered at scale). */
    void drawSelection(int[] pixels, int w, int page, double scale) {
        double[] r = layout()[page - 1], quads = Highlights.quads(selection, page);
        boolean[] marked = new boolean[pixels.length];
        for (int i = 0; i < quads.length; i += 8) {
            double[] a = pageToCanvas(quads[i], quads[i + 1], page), b = pageToCanvas(quads[i + 4], quads[i + 5], page);
            int x1 = (int) ((Math.min(a[0], b[0]) - r[1]) * scale / zoom), x2 = (int) Math.ceil((Math.max(a[0], b[0]) - r[1]) * scale / zoom);
            int y1 = (int) ((Math.min(a[1], b[1]) - r[2]) * scale / zoom), y2 = (int) Math.ceil((Math.max(a[1], b[1]) - r[2]) * scale / zoom);
            for (int y = Math.max(0, y1); y < Math.min(pixels.length / w, y2); y++) {
                for (int x = Math.max(0, x1); x < Math.min(w, x2); x++) {
                    marked[y * w + x] = true;
                }
            }
        }
        int alpha = SELECTION_COLOR >>> 24;
        for (int i = 0; i < pixels.length; i++) {
            if (marked[i]) {
                int p = pixels[i], out = p & 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    out |= (((p >> shift) & 0xFF) * (255 - alpha) + ((SELECTION_COLOR >> shift) & 0xFF) * alpha) / 255 << shift;
                }
                pixels[i] = out;
            }
        }
    }

    // ---- rendering

    /** Renders each visible page not yet rendered at this zoom and hands its pixels to the view. */
    void render() {
        if (doc == null) {
            return;
        }
        call("RenderBegin", new Class<?>[]{view(), boolean.class}, owner(), false);
        int id = ++requestId;
        for (int page : visiblePages()) {
            Double done = rendered.get(page);
            if (done != null && done == zoom) {
                continue;
            }
            try {
                double[] s = pageSize(page);
                double scale = Math.min(zoom, MAX_BITMAP_SIDE / Math.max(s[0], s[1]));
                PDPage p = doc.A(page).pd();
                int index = doc.pd.getPages().indexOf(p);
                Object[] r = Raster.render(doc.pd, index, (float) scale, false, a -> !hidden.contains(a.getCOSObject()));
                int[] pixels = postProcess((int[]) r[0]);
                int[] size = (int[]) r[1];
                drawSelection(pixels, size[0], page, scale);
                rendered.put(page, zoom);
                int sw = (int) Math.round(s[0] * zoom), sh = (int) Math.round(s[1] * zoom);
                call("DeluxeCreateTileProc", new Class<?>[]{view(), int[].class, int.class, int.class, int.class, int.class, long.class,
                        long.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, owner(), pixels, size[0], size[1], 4,
                        page, (long) page, Math.round(zoom * 100), page, sw, sh, page, 0, 0, id);
            } catch (Exception e) {
                call("ErrorReportProcCallback", new Class<?>[]{String.class}, "render page " + page + ": " + e.getMessage());
            }
        }
        call("RenderEnd", new Class<?>[]{boolean.class}, false);
    }

    /**
     * The view's colour post-processing (SetColorPostProcessMode): 1 and 3 (night) invert, 2 maps white to
     * the first and black to the second of SetColorPostProcessColors' colours, channel by channel.
     */
    int[] postProcess(int[] pixels) {
        Object mode = settings.get("ColorPostProcessMode");
        Object colors = settings.get("ColorPostProcessColors");
        int white, black;
        if (mode != null && (Integer) mode == 2 && colors != null) {
            white = (Integer) ((Object[]) colors)[0];
            black = (Integer) ((Object[]) colors)[1];
        } else if (mode != null && ((Integer) mode == 1 || (Integer) mode == 3)) {
            white = 0xFF000000;
            black = 0xFFFFFFFF;
        } else {
            return pixels;
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], out = p & 0xFF000000;
            for (int shift = 0; shift < 24; shift += 8) {
                int b = (black >> shift) & 0xFF, w = (white >> shift) & 0xFF;
                out |= (b + ((p >> shift) & 0xFF) * (w - b) / 255) << shift;
            }
            pixels[i] = out;
        }
        return pixels;
    }

    /** A thumbnail of page, at most size pixels on its longer side, handed to the view. */
    void thumb(int page, int size) {
        try {
            double[] s = pageSize(page);
            Object[] r = Raster.render(doc.pd, page - 1, (float) (size / Math.max(s[0], s[1])), false);
            int[] dims = (int[]) r[1];
            call("ThumbAsyncHandlerProc", new Class<?>[]{int.class, boolean.class, int[].class, int.class, int.class}, page, true, r[0], dims[0], dims[1]);
        } catch (Exception e) {
            call("ThumbAsyncHandlerProc", new Class<?>[]{int.class, boolean.class, int[].class, int.class, int.class}, page, false, null, 0, 0);
        }
    }

    // ---- actions, links, text

    void rotate(int quarterTurns) {
        rotation = (rotation + quarterTurns) % 4;
        rendered.clear();
        fit();
    }

    /** Zooms in on the page under (x, y) to fit its width; zoomed in already, back to the view mode's zoom. */
    boolean smartZoom(int x, int y) {
        int page = pageUnder(x, y);
        if (page < 1) {
            return false;
        }
        double fitWidth = refZoom(2, page), base = viewMode != 0 ? refZoom(viewMode, page) : 1.0;
        setZoom(zoom > base * 1.01 ? base : Math.max(fitWidth, base * 2), x, y);
        return true;
    }

    /** Performs a GoTo action: turns to its destination page. */
    void execute(long action) {
        try {
            org.apache.pdfbox.pdmodel.interactive.action.PDAction a = org.apache.pdfbox.pdmodel.interactive.action.PDActionFactory
                    .createAction((org.apache.pdfbox.cos.COSDictionary) Engine.get(action));
            if (a instanceof org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo) {
                turnTo(((org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo) a).getDestination());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void turnTo(org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination dest) {
        try {
            if (dest instanceof org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) {
                dest = doc.pd.getDocumentCatalog().findNamedDestinationPage((org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) dest);
            }
            if (dest instanceof org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination) {
                int page = ((org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination) dest).retrievePageNumber();
                if (page >= 0) {
                    setCurrentPage(page + 1);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String linkUrl = "";

    /** The rect {x1, y1, x2, y2} (PDF units) of the link under screen point (x, y), its URI in linkUrl; null for none. */
    double[] linkAt(int x, int y) {
        try {
            int page = pageUnder(x, y);
            if (page < 1) {
                return null;
            }
            double[] p = screenToPage(x, y, page);
            for (PDAnnotation an : doc.A(page).pd().getAnnotations()) {
                PDRectangle r = an.getRectangle();
                if (an instanceof org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink && r != null && r.contains((float) p[0], (float) p[1])) {
                    org.apache.pdfbox.pdmodel.interactive.action.PDAction a = ((org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink) an).getAction();
                    linkUrl = a instanceof org.apache.pdfbox.pdmodel.interactive.action.PDActionURI ? ((org.apache.pdfbox.pdmodel.interactive.action.PDActionURI) a).getURI() : "";
                    return new double[]{r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getUpperRightY()};
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether any text lies in the screen rect. */
    boolean textIn(double x1, double y1, double x2, double y2) {
        try {
            int page = pageUnder((x1 + x2) / 2, (y1 + y2) / 2);
            if (page < 1) {
                return false;
            }
            double[] a = screenToPage(Math.min(x1, x2), Math.min(y1, y2), page), b = screenToPage(Math.max(x1, x2), Math.max(y1, y2), page);
            PDPage p = doc.A(page).pd();
            double h = p.getCropBox().getHeight();
            org.apache.pdfbox.text.PDFTextStripperByArea stripper = new org.apache.pdfbox.text.PDFTextStripperByArea();
            stripper.addRegion("r", new java.awt.geom.Rectangle2D.Double(Math.min(a[0], b[0]), h - Math.max(a[1], b[1]), Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1])));
            stripper.extractRegions(p);
            return !stripper.getTextForRegion("r").trim().isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds pattern from start page on (wrapping round), turns to the first page holding it and tells
     * the view through FindTextProcCallback.
     */
    void find(String pattern, boolean matchCase, boolean wholeWord, boolean up, int start) {
        settings.put("FindCancelled", false);
        boolean found = false;
        try {
            org.apache.pdfbox.text.PDFTextStripper stripper = new org.apache.pdfbox.text.PDFTextStripper();
            String regex = (wholeWord ? "\\b" : "") + java.util.regex.Pattern.quote(pattern) + (wholeWord ? "\\b" : "");
            java.util.regex.Pattern re = java.util.regex.Pattern.compile(regex, matchCase ? 0 : java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE);
            int n = pattern.isEmpty() ? 0 : pageCount(); // an empty pattern is found nowhere
            for (int i = 0; i < n && !found && !Boolean.TRUE.equals(settings.get("FindCancelled")); i++) {
                int page = ((Math.max(1, start) - 1 + (up ? -i : i)) % n + n) % n + 1;
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                settings.put("FindProgress", 100.0 * (i + 1) / n);
                if (re.matcher(stripper.getText(doc.pd)).find()) {
                    found = true;
                    setCurrentPage(page);
                }
            }
        } catch (Exception e) {
            found = false;
        }
        call("FindTextProcCallback", new Class<?>[]{boolean.class, long.class}, found, 0L);
    }

    /** The page-to-screen matrix of the current page, [a b c d h v]. */
    long deviceTransform() {
        if (doc == null) {
            return new com.soldebex.common.Matrix2D(zoom, 0, 0, -zoom, 0, 0).a;
        }
        double[] o = pageToScreen(0, 0, currentPage);
        return new com.soldebex.common.Matrix2D(zoom, 0, 0, -zoom, o[0], o[1]).a;
    }

    /** The view's optional-content context over the document's default configuration. */
    long ocgContext() {
        Object set = settings.get("OCGContext");
        if (set instanceof Long && (Long) set != 0L) {
            return (Long) set;
        }
        if (doc == null || !PDFDoc.HasOC(doc.w)) {
            return 0L;
        }
        long context = Engine.put(new com.soldebex.pdf.ocg.Context.States((org.apache.pdfbox.cos.COSDictionary) Engine.get(PDFDoc.GetOCGConfig(doc.w))));
        settings.put("OCGContext", context);
        return context;
    }

    /** Writes the current page as a PNG to path. */
    void snapshot(String path) {
        try {
            double[] s = pageSize(currentPage);
            Object[] r = Raster.render(doc.pd, currentPage - 1, (float) Math.min(zoom, MAX_BITMAP_SIDE / Math.max(s[0], s[1])), false);
            int[] size = (int[]) r[1];
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size[0], size[1], java.awt.image.BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, size[0], size[1], (int[]) r[0], 0, size[0]);
            javax.imageio.ImageIO.write(image, "png", new java.io.File(path));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view class, whose RenderCallback the callback is. */
    Class<?> view() {
        return callback.getClass().getEnclosingClass();
    }

    Object owner() {
        try {
            java.lang.reflect.Field f = callback.getClass().getDeclaredField("this$0");
            f.setAccessible(true);
            return f.get(callback);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Calls back into the view's RenderCallback, as the native layer does through JNI. */
    void call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = callback.getClass().getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(callback, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
