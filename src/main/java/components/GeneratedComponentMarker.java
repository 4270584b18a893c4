package components;

import dagger.hilt.internal.GeneratedComponent;

/** Hilt's GeneratedComponent under another name. */
public interface GeneratedComponentMarker extends GeneratedComponent {
}
