package h2;

import i4.a_2;
import i4.g_2;

/** Stand-in for Crashlytics' worker continuations (R8-merged): kind 13 ends a queued step with no value. */
public final class f_2 implements a_2 {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object a(g_2 task) {
        return null;
    }
}
