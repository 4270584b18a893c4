package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Play services' binder proxy base: f1 starts a request, p1 sends it and reads the reply, P1 sends it one-way. */
public class zg1 {
    public final IBinder a;
    public final String b;

    public zg1(IBinder binder, String descriptor) {
        a = binder;
        b = descriptor;
    }

    public Parcel f1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    public Parcel p1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public void P1(Parcel data, int code) throws RemoteException {
        try {
            a.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
