package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase measurement flag set: c is a long flag, b its value (its default). */
public final class b7_2 {
    public static final b7_2 c = new b7_2(0L);
    public final Object value;

    public b7_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
