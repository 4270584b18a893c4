package generated;

import components.GeneratedComponentMarker;

/** Hilt's GeneratedComponent marker under another name. */
public interface ComponentMarker extends GeneratedComponentMarker {
}
