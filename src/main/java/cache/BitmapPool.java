package cache;

/**
 * A pool of reusable bitmaps.
 */
public abstract class BitmapPool {
}
