// Stand-in for Firebase measurement's log-event job: the event goes nowhere (no analytics here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class b1_2 implements Runnable {
    public final h1_2 worker;
    public final String origin;
    public final String name;
    public final Bundle params;

    public b1_2(h1_2 worker, String origin, String name, Bundle params) {
        this.worker = worker;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
