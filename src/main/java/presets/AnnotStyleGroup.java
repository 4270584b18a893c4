package presets;

import android.util.Pair;

/**
 * The presets of a toolbar button: the style entry and the button it belongs to.
 */
public final class AnnotStyleGroup {

    private final Pair<AnnotStyleEntry, Object> stylePair;

    public AnnotStyleGroup(AnnotStyleEntry entry, Object button) {
        stylePair = new Pair<>(entry, button);
    }

    public Pair<AnnotStyleEntry, Object> getStylePair() {
        return stylePair;
    }
}
