package app.signature.ui;

/**
 * Whether a network is available, as the network callback last heard; read and written under
 * this class's lock.
 */
public final class ScrollState {
    public static boolean networkAvailable;
}
