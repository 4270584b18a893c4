/*
 * Relays this fragment's lifecycle callbacks as Lifecycle.Event values through a(). Below API
 * level 29, a() hands each event and the host activity to IntentLauncher.dispatchLifecycleEvent.
 * When w is set, onStart and onResume first update its registry w.a, and onDestroy clears w.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import app.util3.IntentLauncher;

/**
 * Fragment that turns its own lifecycle callbacks into Lifecycle.Event events for its activity.
 */
public final class o0_2 extends Fragment {
    /**
     * Assigned in the static block rather than initialized inline, so reading it, as p_2 does,
     * makes this class initialize.
     */
    public static final int x;

    static {
        x = 0;
    }

    public k0_2 w;

    @Override
    public final void onStart() {
        super.onStart();
        k0_2 lifecycleOwnerHolder = this.w;
        if (lifecycleOwnerHolder != null) {
            l0_2 lifecycleRegistry = lifecycleOwnerHolder.a;
            // The counter goes up on every start. Only the step from 0 to 1 with z set sends
            // ON_START to B.g and clears z, so a second onStart (counter 2) sends nothing.
            if (++lifecycleRegistry.w == 1 && lifecycleRegistry.z) {
                lifecycleRegistry.B.g(Lifecycle.Event.ON_START);
                lifecycleRegistry.z = false;
            }
        }
        a(Lifecycle.Event.ON_START);
    }

    @Override
    public final void onStop() {
        super.onStop();
        a(Lifecycle.Event.ON_STOP);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        a(Lifecycle.Event.ON_CREATE);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        a(Lifecycle.Event.ON_DESTROY);
        // With w cleared, any later start or resume skips the registry steps.
        w = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        k0_2 lifecycleOwnerHolder = this.w;
        if (lifecycleOwnerHolder != null) {
            l0_2 registrar = lifecycleOwnerHolder.a;
            registrar.a();
        }
        a(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public final void onPause() {
        super.onPause();
        a(Lifecycle.Event.ON_PAUSE);
    }

    public final void a(Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < 29) {
            // Events are only dispatched from here below API level 29.
            Activity activity = getActivity();
            com.soldebex.pdf.utils.p0_2.j("activity", activity);
            IntentLauncher.dispatchLifecycleEvent(activity, event);
        }
    }

}
