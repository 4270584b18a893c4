package com.google.android.gms.internal.measurement;

/** Stand-in for the builder of Firebase measurement's event proto: y is set once x is built and shared, so x is copied before a change. */
public class g2_2 {
    public h2_2 x = new h2_2();
    public boolean y;

    public void c() {
        h2_2 copy = new h2_2();
        copy.timestamp = x.timestamp;
        copy.params.addAll(x.params);
        x = copy;
    }

    public void i(k2_2 param) {
        if (y) {
            c();
            y = false;
        }
        x.params.add(param);
    }

    public h2_2 a() {
        y = true;
        return x;
    }
}
