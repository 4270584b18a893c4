/*
 * Always present; a returns the held value.
 */
package com.google.android.gms.internal.measurement;

/** Stand-in for measurement's present optional value. */
public final class t3_2 extends s3_2 {
    public final Object w;

    public t3_2(Object value) {
        w = value;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public Object a() {
        return w;
    }
}
