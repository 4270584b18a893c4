package http;

import java.util.ArrayDeque;
import java.util.Deque;

import connection.PooledConnection;

/**
 * The open connections calls may share (OkHttp 3's connection pool).
 */
public final class ConnectionRegistry {

    public final Deque<PooledConnection> connections = new ArrayDeque<>();
}
