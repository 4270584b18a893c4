package app.viewer;

import androidx.lifecycle.c0_2;

/** Holds the image requests posted for display. */
public final class ImageHost {
    public final c0_2 liveData = new c0_2(null);
}
