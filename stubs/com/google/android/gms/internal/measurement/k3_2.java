package com.google.android.gms.internal.measurement;

import java.util.Map;

/** Stand-in for measurement's flag overrides read from a file: the values by package and flag name. */
public final class k3_2 {
    public final Map<String, Map<String, String>> a;

    public k3_2(Map<String, Map<String, String>> overrides) {
        a = overrides;
    }
}
