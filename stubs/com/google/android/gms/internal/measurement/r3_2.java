package com.google.android.gms.internal.measurement;

/** Stand-in for measurement's absent optional value (w, the one instance). */
public final class r3_2 extends s3_2 {
    public static final r3_2 w = new r3_2();

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
