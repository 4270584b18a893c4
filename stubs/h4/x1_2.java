// Stand-in for Firebase measurement's preferences: G whether a session is due, J the last activity time, O the referrer.
package h4;

public final class x1_2 {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    public final Flag G = new Flag();
    public final Time J = new Time();
    public final Text O = new Text();

    /** Whether the session has timed out at now. */
    public boolean r(long now) {
        return now - J.value > SESSION_TIMEOUT;
    }

    public static final class Flag {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class Time {
        long value;

        public void b(long value) {
            this.value = value;
        }
    }

    public static final class Text {
        String value;

        public String g() {
            return value;
        }
    }
}
