package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Firebase measurement's bundle receiver, which gets a call's answer. */
public interface l0_2 {
    void a(Bundle bundle) throws RemoteException;
}
