package com.soldebex.richeditor.styles;

/**
 * Shared steps of the styles.
 */
public final class ARE_Helper {
    private ARE_Helper() { }

    /**
     * Records the style's new state, which tells the editor's decoration listener.
     */
    public static void updateCheckStatus(IARE_Style style, boolean checked) {
        style.setChecked(checked);
    }
}
