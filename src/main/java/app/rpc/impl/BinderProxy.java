/*
 * Client side of a binder interface: it wraps an IBinder and sends transactions that wait for a
 * reply. The data parcel is recycled here whether the call succeeds or fails. On success the
 * caller receives the reply and must recycle it.
 */
package app.rpc.impl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }


    public final Parcel transactAndRead(Parcel data,
                                           int code)throws RemoteException {

        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking call that returns only after the remote side has filled the
            // reply.
            remote.transact(code, data, reply, 0);
            // readException rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // On a RuntimeException or RemoteException the reply is freed before rethrowing, since no caller will
            // receive it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
