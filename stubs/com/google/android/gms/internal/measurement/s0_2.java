// Stand-in for Firebase measurement's register-listener job (kind 2): registers the listener with the service when there is one.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public final class s0_2 implements Runnable {
    public final h1_2 worker;
    public final d1_2 listener;
    public final int kind;

    public s0_2(h1_2 worker, d1_2 listener, int kind) {
        this.worker = worker;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (worker.g != null) {
            try {
                worker.g.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
            }
        }
    }
}
