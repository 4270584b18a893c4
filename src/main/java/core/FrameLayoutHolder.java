package core;

import android.widget.FrameLayout;

/** Holds a frame layout; value is the layout itself (a StateCallback where ComponentDelegate forwards state). */
public final class FrameLayoutHolder {
    public final Object value;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        this.value = frameLayout;
    }
}
