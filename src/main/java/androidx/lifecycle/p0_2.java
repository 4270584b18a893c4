package androidx.lifecycle;

import android.os.Bundle;

import savedstate.SavedStateProvider;

/**
 * Saves state for q0_2; every kind value returns the same q0_2.a(owner) bundle.
 */
public final class p0_2 implements SavedStateProvider {
    public final int a;
    public final q0_2 b;

    public p0_2(q0_2 registry, int kind) {
        this.a = kind;
        this.b = registry;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        q0_2 owner = this.b;
        switch (kind) {
            case 0:
                return q0_2.a(owner);
            default:
                return q0_2.a(owner);
        }
    }
}
