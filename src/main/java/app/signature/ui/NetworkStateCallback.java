/*
 * Tracks connectivity in the static ScrollState.networkAvailable flag, setting it true when a
 * network becomes available and false when one is lost, with each write synchronized on
 * ScrollState.
 */
package app.signature.ui;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback
{
    @Override
    public final void onAvailable(final Network network) {
        synchronized (ScrollState.class) {
            ScrollState.networkAvailable = true;
        }
    }
    
    @Override
    public final void onLost(final Network network) {
        synchronized (ScrollState.class) {
            ScrollState.networkAvailable = false;
        }
    }
}
