package transport;

/** A batch of log events sent to the transport's backend in one request. */
public final class BatchedLogRequest {
}
