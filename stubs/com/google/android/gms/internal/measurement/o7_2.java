// Stand-in for Firebase measurement's flag group holder: x.w.zza() gives the group's flags.
package com.google.android.gms.internal.measurement;


public final class o7_2 {
    public static final o7_2 x = new o7_2();
    public final Flags w = new Flags();

    public static final class Flags {
        private final p7_2 flags = new p7_2();

        public Object zza() {
            return flags;
        }
    }
}
