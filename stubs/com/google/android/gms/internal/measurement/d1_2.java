// Stand-in for Firebase measurement's event-listener binder: hands events on to the app's listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d1_2 {
    public final v5.b_2 listener;

    public d1_2(v5.b_2 listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
