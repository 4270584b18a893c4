package graphics;

import androidx.core.graphics.Insets;

/**
 * androidx.core.graphics.Insets' constant under its short name.
 */
public final class InsetValues {
    public static final Insets NONE = Insets.NONE;
}
