// Stand-in for Firebase measurement's session manager: w is the measurement core (j2_2); g and k check the thread it is used on.
package h4;

public final class u3_2 {
    public final Object w;

    public u3_2(j2_2 core) {
        this.w = core;
    }

    /** Checks that the core is set up. */
    public void g() {
        j2_2.g(((j2_2) w).D);
    }

    /** Checks that the core's worker is set up. */
    public void k() {
        j2_2.h(((j2_2) w).L);
    }
}
