package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import config.RequestConfiguration;
import remote.ObjectWrapper;

/**
 * Stand-in for Google Mobile Ads' settings manager (MobileAds' singleton): a is its lock, b
 * initializing, c initialized, d the waiting listeners, e the settings service, g the request
 * configuration, h the initialization status. There is no ads service: f gives one that does
 * nothing, and d reports the stand-in's version, so initialization reports itself unavailable.
 */
public final class ak {
    private static ak instance;
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public Object d = new ArrayList();
    public Object e;
    public Object g = new RequestConfiguration();
    public rf1 h;

    public static synchronized ak c() {
        if (instance == null) {
            instance = new ak();
        }
        return instance;
    }

    public String d() {
        return "ads-stand-in";
    }

    /** The initialization status, asked for when initialization already ran. */
    public Object e() {
        return h;
    }

    public void f(Context context) {
        if (e == null) {
            e = new yi() {
                public void X1(zj listener) throws RemoteException {
                }

                public void e3(uq adapterStatus) throws RemoteException {
                }

                public void l() throws RemoteException {
                }

                public void h3(ObjectWrapper context, String appId) throws RemoteException {
                }

                public void Q1(jk configuration) throws RemoteException {
                }
            };
        }
    }
}
