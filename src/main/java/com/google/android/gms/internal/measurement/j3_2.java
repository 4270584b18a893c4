package com.google.android.gms.internal.measurement;

/**
 * A print job's shared state (R8 put it under a measurement name; no measurement code): y is the
 * job's gate (app.util2.RenderGate), released when the job ends without output. Also a gradient's
 * stops (ColorResource): x the colors, y their offsets.
 */
public final class j3_2 {
    public Object x;
    public Object y;

    public j3_2() {
    }

    public j3_2(java.util.List<Integer> colors, java.util.List<Float> offsets) {
        int[] c = new int[colors.size()];
        float[] o = new float[offsets.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(i);
            o[i] = offsets.get(i);
        }
        x = c;
        y = o;
    }

    public j3_2(int start, int end) {
        x = new int[]{start, end};
        y = new float[]{0f, 1f};
    }

    public j3_2(int start, int center, int end) {
        x = new int[]{start, center, end};
        y = new float[]{0f, 0.5f, 1f};
    }
}
