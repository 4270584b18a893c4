package gmsclient;

import android.os.RemoteException;

/**
 * Stands in for Google Play services' service broker (no Play services here, so a client never
 * gets one).
 */
public interface ServiceBroker {

    void getService(ServiceCallbacks callbacks, ServiceRequest request) throws RemoteException;
}
