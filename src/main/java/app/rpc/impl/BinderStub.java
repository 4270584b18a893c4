/*
 * Abstract service side: a Binder that also implements RemoteService.
 */
package app.rpc.impl;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteService, IInterface  {
    public static final int TRANSACTION_FIRST = 0;

}
