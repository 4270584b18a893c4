// Stand-in for Firebase measurement's core: its preferences (D), log (E), event logger (L), config (C) and clock (J).
package h4;

public final class j2_2 {
    public final x1_2 D = new x1_2();
    public final o1_2 E = new o1_2();
    public final a3_2 L = new a3_2();
    public final Config C = new Config();
    public final Object J = new Object();
    /** Measurement is off unless turned on. */
    public boolean enabled;

    public boolean d() {
        return enabled;
    }

    public static void g(x1_2 prefs) {
        check(prefs);
    }

    public static void h(a3_2 events) {
        check(events);
    }

    public static void i(o1_2 log) {
        check(log);
    }

    private static void check(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The flags that are on (e1_2's). */
    public static final class Config {
        public final java.util.Set<Object> on = new java.util.HashSet<>();

        public boolean p(String app, Object flag) {
            return on.contains(flag);
        }
    }
}
