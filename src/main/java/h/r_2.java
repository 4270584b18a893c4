/*
 * Injects the owner activity once its context is available. owner must be a HiltBaseActivity,
 * since the cast does not look at kind.
 */
package h;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.adlisteners.ComponentInjector;
import app.adlisteners.HiltBaseActivity;

/** An R8-merged context-available listener; kind 1 injects a Hilt activity once, as its context arrives. */
public final class r_2 implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public r_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity activity = (HiltBaseActivity) owner;
        // hiltInjected is set before the injection, so a later callback does not inject a second
        // time.
        if (!activity.hiltInjected) {
            activity.hiltInjected = true;
            ((ComponentInjector) activity.a()).injectFilesActivity(activity);
        }
    }
}
