package pools;

import java.util.ArrayDeque;

/** A pool of reusable objects: release puts one back, obtain takes one (or null when empty). */
public class ObjectPool<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();
    public int size;

    public synchronized void release(T item) {
        if (item != null) {
            items.push(item);
            size = items.size();
        }
    }

    public synchronized T obtain() {
        T item = items.poll();
        size = items.size();
        return item;
    }

    /** Same as release (the name the tile code uses). */
    public void c(T item) {
        release(item);
    }

    /** Empties the pool. */
    public synchronized void e() {
        items.clear();
        size = 0;
    }
}
