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
    public static final b7_2 a = new b7_2(0L);
    public static final b7_2 f = new b7_2(0L);
    public static final b7_2 k = new b7_2(0L);
    public static final b7_2 l = new b7_2(0L);
    public static final b7_2 o = new b7_2(0L);
    public static final b7_2 q = new b7_2(0L);
}
