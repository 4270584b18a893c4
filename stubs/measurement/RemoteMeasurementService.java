package measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Firebase measurement's remote service interface (the calls made to it). */
public interface RemoteMeasurementService {
    String getAppInstanceId(AppMetadata metadata) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, AppMetadata metadata) throws RemoteException;
}
