package r9;

import android.util.LruCache;

/** The image loader's memory cache, holding up to the given size. */
public final class k_2 extends LruCache {
    public k_2(int maxSize) {
        super(maxSize);
    }
}
