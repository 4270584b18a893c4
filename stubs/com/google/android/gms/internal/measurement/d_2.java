package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the measurement scripts' array value: q iterates its indices, o reads one. */
public class d_2 implements n_2 {
    public final List<n_2> values = new ArrayList<>();

    public Iterator<Integer> q() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public n_2 o(int index) {
        return values.get(index);
    }
}
