package overlay;

/**
 * Told how launching an ad's click ended: the code a URI was resolved to, or whether an activity
 * was started.
 */
public interface ResultCallback {

    void onResolved(int code);

    void onLaunched(boolean launched);
}
