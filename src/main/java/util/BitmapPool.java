package util;

import android.graphics.Bitmap;
import java.util.ArrayList;

/** A pool of mutable bitmaps handed back for reuse, looked up by size. */
public class BitmapPool {
    public static final BitmapPool INSTANCE = new BitmapPool();
    private final ArrayList<Bitmap> free = new ArrayList<>();

    /** A pooled bitmap of the size, or null. */
    public synchronized Bitmap acquire(int width, int height) {
        for (int i = 0; i < free.size(); i++) {
            Bitmap b = free.get(i);
            if (b.getWidth() == width && b.getHeight() == height) {
                free.remove(i);
                return b;
            }
        }
        return null;
    }

    public synchronized void release(Bitmap bitmap) {
        if (bitmap != null && bitmap.isMutable() && !bitmap.isRecycled() && free.size() < 16) {
            free.add(bitmap);
        }
    }

    public synchronized void clear() {
        free.clear();
    }

    public void recycle(Bitmap bitmap) {
        release(bitmap);
    }
}
