package i4;

import java.util.ArrayDeque;

/** Stand-in for Google Play services' task listener queue: j adds a listener, each runs once. */
public final class m_2 {
    private final ArrayDeque<k_2> listeners = new ArrayDeque<>();

    public synchronized void j(k_2 listener) {
        listeners.add(listener);
    }

    void flush(n_2 task) {
        k_2 listener;
        while (true) {
            synchronized (this) {
                listener = listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
