package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

/**
 * Saves state for a SavedStateHandle; every kind value returns the same bundle of its provider.
 */
public final class p0_2 implements SavedStateProvider {
    public final int a;
    public final SavedStateHandle b;

    public p0_2(SavedStateHandle registry, int kind) {
        this.a = kind;
        this.b = registry;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        SavedStateHandle owner = this.b;
        switch (kind) {
            case 0:
                return owner.savedStateProvider().saveState();
            default:
                return owner.savedStateProvider().saveState();
        }
    }
}
