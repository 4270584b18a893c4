/*
 * Routes lifecycle events to MyApplication. Only ON_START reaches onMoveToForeground, and only
 * when the event is not dispatched as an any-event call. An optional logger can block repeated
 * calls.
 */
package com.dradano.allfilesreader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger, every ON_START call goes through unfiltered.
        boolean hasLogger = logger != null;
        // Calls flagged onAny return at once, so ON_START reaches the receiver only through the
        // specific-event dispatch.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Each method is called at most once per logger; bit 1 marks the call
                boolean wasCalled = !logger.approveCall("onMoveToForeground", 1);
                // approveCall returned false, meaning this logger already recorded the call, so it
                // is not repeated.
                if (wasCalled) {
                    return;
                }
            }
            this.mReceiver.onMoveToForeground();
        }
    }
}
