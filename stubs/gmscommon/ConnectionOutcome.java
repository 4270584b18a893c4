package gmscommon;

/**
 * Stands in for Google Play services' connection result (no Play services here): its status code,
 * 0 for success.
 */
public final class ConnectionOutcome {

    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
