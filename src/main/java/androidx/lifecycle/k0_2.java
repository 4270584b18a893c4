package androidx.lifecycle;

/** The report fragment's process listener under its short name: a is the process lifecycle it reports to. */
public final class k0_2 {
    public final l0_2 a;

    public k0_2(l0_2 process) {
        this.a = process;
    }
}
