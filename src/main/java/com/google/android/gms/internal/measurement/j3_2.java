package com.google.android.gms.internal.measurement;

/**
 * A print job's shared state (R8 put it under a measurement name; no measurement code): y is the
 * job's gate (app.util2.RenderGate), released when the job ends without output.
 */
public final class j3_2 {
    public Object y;
}
