/*
 * Keeps one entry per page holding the bitmap and both boxes. Every method synchronizes on the
 * cache, so pages can be added on one thread and listed or cleared on another.
 */
package thumbnails;

import android.graphics.Bitmap;
import android.util.SparseArray;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.e_2;

/** The page thumbnails the engine hands PDFViewCtrl, by page number. */
public class ThumbnailCache {
    public final SparseArray<e_2> entries = new SparseArray<>();

    public synchronized void addThumbnail(int page, Bitmap bitmap, Rect fullBox, Rect visibleBox) {
        e_2 entry = new e_2();
        entry.a = bitmap;
        entry.b = fullBox;
        entry.c = visibleBox;
        // Putting a page that is already stored replaces its earlier entry.
        entries.put(page, entry);
    }

    public synchronized int[] getPageNumbers() {
        int[] pages = new int[entries.size()];
        for (int i = 0; i < pages.length; i++) {
            // SparseArray keeps its keys sorted, so the pages come out in ascending order.
            pages[i] = entries.keyAt(i);
        }
        return pages;
    }

    public synchronized void clear() {
        entries.clear();
    }
}
