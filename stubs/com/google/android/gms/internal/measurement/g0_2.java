package com.google.android.gms.internal.measurement;

import androidx.activity.result.c_2;

/**
 * Stand-in for Firebase measurement's event-editing (EES) runtime; c holds the original, edited
 * and created events. The stand-in has no script engine, so b never applies to an event.
 */
public class g0_2 {
    public c_2 c;

    public boolean b(b_2 event) throws w0_2 {
        return false;
    }
}
