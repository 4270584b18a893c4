package gmsclient;

import gmscommon.ConnectionOutcome;

/**
 * Stands in for Google Play services' connection-failed listener (no Play services here).
 */
public interface ConnectionFailedListener {

    void onConnectionFailed(ConnectionOutcome outcome);
}
