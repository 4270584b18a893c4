package generated;

import dagger.hilt.internal.GeneratedComponent;

/** Hilt's GeneratedComponent marker under another name. */
public interface ComponentMarker extends GeneratedComponent {
}
