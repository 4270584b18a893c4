package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import remote.ObjectWrapper;

/** Stand-in for Google Mobile Ads' settings service; the stand-in's service (ak.f) does nothing. */
public interface yi {
    void X1(zj listener) throws RemoteException;

    void e3(uq adapterStatus) throws RemoteException;

    void l() throws RemoteException;

    void h3(ObjectWrapper context, String appId) throws RemoteException;

    void Q1(jk configuration) throws RemoteException;
}
