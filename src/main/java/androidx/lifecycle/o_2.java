/*
 * Starts the ads SDK setup through c(), with every step done while holding the lock on
 * adManager.a. The first caller sets b, registers the context, sends a fixed series of calls to
 * adManager.e and pushes any set request tags; later callers only queue their listener in d, or
 * are answered at once once c is set. The abstract a and d take a LifecycleObserver.
 */
package androidx.lifecycle;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.rf1;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.ads.zj;

import config.RequestConfiguration;
import core.InitializationListener;
import app.files.SingletonComponentImpl;
import logging.AnnotUtils;
import remote.ObjectWrapper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public abstract class o_2 {
    public static void c(Context context, InitializationListener initializationListener) {
        ak adManager = ak.c();
        synchronized (adManager.a) {
            // A call arriving after setup has begun only appends its listener to d and starts
            // nothing.
            if (adManager.b) {
                ((ArrayList) ak.c().d).add(initializationListener);
                return;
            }
            // c means initialization is done: the listener is not queued and is told e()'s status at once.
            if (adManager.c) {
                initializationListener.onInitializationComplete(adManager.e());
                return;
            }
            adManager.b = true;
            ((ArrayList) ak.c().d).add(initializationListener);
            // b is set and the listener queued before this check, so with a null context both stay
            // in place when the exception escapes.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The shared rf1 instance is created on the first call and reused afterwards.
                if (rf1.y == null) {
                    rf1.y = new rf1(7, 0);
                }
                rf1.y.z(context, null);
                adManager.f(context);
                ((yi) adManager.e).X1(new zj(adManager));
                ((yi) adManager.e).e3(new uq());
                ((yi) adManager.e).l();
                ((yi) adManager.e).h3(new ObjectWrapper(null), null);
                RequestConfiguration configuration = (RequestConfiguration) adManager.g;
                // -1 means a tag is unset, so the configuration is sent only when at least one tag
                // was set. A failure here is logged and setup continues.
                if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((yi) adManager.e).Q1(new jk(configuration));
                    } catch (RemoteException e) {
                        AnnotUtils.logError("Unable to set request configuration parcel.", e);
                    }
                }
                tk.a(context);
                // Returns early when the tk.j3 flag is true or d() ends in "0". Only a false flag
                // with any other last character leads to the warning, the new h and the posted
                // r5_2 task.
                if (!(!((Boolean) rh.d.c.a(tk.j3)).booleanValue()) || adManager.d().endsWith("0")) {
                    return;
                }
                AnnotUtils.logWarning("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                adManager.h = new rf1(adManager, 4);
                xw.b.post(new r5_2(adManager, 15, initializationListener));
            } catch (RemoteException e) {
                // A RemoteException from any step is logged here, and b stays set, so later calls
                // keep queueing in d.
                AnnotUtils.logSevere("MobileAdsSettingManager initialization failed", e);
            }
        }
    }

    public static SingletonComponentImpl b() {
        // Each call returns a new instance.
        return new SingletonComponentImpl();
    }

    public o_2() {
        new AtomicReference();
    }

    public abstract void a(LifecycleObserver observer);
    public abstract void d(LifecycleObserver observer);
}
