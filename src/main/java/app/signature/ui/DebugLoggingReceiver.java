/*
 * Receives a broadcast that clears the cx.c and cx.d flags under the cx.b lock, logs that state,
 * then calls AppUtils.updateAdDebugLogging outside the lock.
 */
package app.signature.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.cx;

import app.support.AppUtils;

public final class DebugLoggingReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        synchronized (cx.b) {
            cx.c = false;
            cx.d = false;
            AppUtils.logInfo("Ad debug logging enablement is out of date.");
        }
        AppUtils.updateAdDebugLogging(context);
    }
}
