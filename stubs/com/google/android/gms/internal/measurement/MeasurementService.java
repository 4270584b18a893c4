// Stand-in for Firebase measurement's remote service: takes event listeners.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void registerOnMeasurementEventListener(d1_2 listener) throws RemoteException;
}
