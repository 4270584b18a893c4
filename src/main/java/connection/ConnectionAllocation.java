package connection;

import java.lang.ref.WeakReference;
import java.net.Socket;

/**
 * A call's hold on a pooled connection (OkHttp 3's stream allocation): the connection it uses and the
 * codec of the stream running on it, if any.
 */
public final class ConnectionAllocation {

    public PooledConnection connection;
    /** The running stream's codec, null between streams. */
    public Object codec;
    public boolean released;

    public PooledConnection currentConnection() {
        return connection;
    }

    /** Takes connection; reportedAcquired says the call's listener was told (none listens here). */
    public void acquire(PooledConnection connection, boolean reportedAcquired) {
        if (this.connection != null) throw new IllegalStateException();
        this.connection = connection;
        connection.allocations.add(new WeakReference<>(this));
    }

    /**
     * Leaves the connection once no stream runs on it and this is released or the connection takes no
     * new streams. Returns the connection's socket, to be closed, when it is left with no allocations
     * and takes no new streams; else null.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) codec = null;
        if (released) this.released = true;
        PooledConnection held = connection;
        if (held == null) return null;
        if (noNewStreams) held.noNewStreams = true;
        if (codec != null || !(this.released || held.noNewStreams)) return null;
        held.allocations.removeIf(reference -> reference.get() == this);
        connection = null;
        return held.allocations.isEmpty() && held.noNewStreams ? held.socket : null;
    }
}
