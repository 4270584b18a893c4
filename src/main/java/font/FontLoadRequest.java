package font;

import annot.AnnotUtils;

/**
 * A font being loaded and who hears when it is there.
 */
public final class FontLoadRequest {

    public AnnotUtils callback;
}
