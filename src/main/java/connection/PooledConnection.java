package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;
import okhttp3.Route;

/**
 * A pooled connection over one route (OkHttp 3's connection): the allocations it carries, one at a
 * time, or up to allocationLimit once multiplexed.
 */
public final class PooledConnection {

    public final Route route;
    public final Socket socket;
    /** The HTTP/2 connection when multiplexed, else null. */
    public Object multiplexer;
    public int allocationLimit = 1;
    /** Set once it takes no new streams: it is done when its last allocation leaves. */
    public boolean noNewStreams;
    public final List<Reference<ConnectionAllocation>> allocations = new ArrayList<>();

    public PooledConnection(Route route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /**
     * Whether a call to address may use it: it takes new streams, has room for one more and goes to
     * that address. A connection is not shared across hosts, so the route (given when one was just
     * chosen) doesn't widen this.
     */
    public boolean isEligible(Address address, Route route) {
        return !noNewStreams && allocations.size() < allocationLimit && this.route.address().equals(address);
    }
}
