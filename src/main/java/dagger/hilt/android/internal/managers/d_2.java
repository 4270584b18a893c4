package dagger.hilt.android.internal.managers;

import androidx.lifecycle.z0_2;

import retained.RetainedComponent;

/**
 * Hilt's ActivityRetainedComponentViewModel under its short name (the library's is package-private):
 * keeps an activity's retained component across configuration changes.
 */
public final class d_2 extends z0_2 {
    public final RetainedComponent component;

    public d_2(RetainedComponent component) {
        this.component = component;
    }
}
