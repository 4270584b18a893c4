package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Objects;

/** Stand-in for Firebase measurement's event as the event-editing (EES) runtime sees it: a name, time and params. */
public final class b_2 {
    public final String a;
    public final long b;
    public final HashMap<String, Object> c;

    public b_2(String name, long timestamp, HashMap params) {
        a = name;
        b = timestamp;
        c = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a) && b == ((b_2) other).b && c.equals(((b_2) other).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
