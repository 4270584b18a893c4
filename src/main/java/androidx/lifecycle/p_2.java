/*
 * For each created activity, forces o0_2 to initialize and passes the activity to
 * IntentLauncher.attachLifecycle.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import app.util3.IntentLauncher;

public final class p_2 extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        com.soldebex.pdf.utils.p0_2.k("activity", activity);
        int x = o0_2.x;
        IntentLauncher.attachLifecycle(activity);
    }
}
