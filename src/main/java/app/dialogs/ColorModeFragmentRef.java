/*
 * Wraps a CustomColorModeDialogFragment so it can be passed where a FragmentCallback is expected,
 * and adds no behavior of its own.
 */
package app.dialogs;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;

import app.callback.FragmentCallback;

public final class ColorModeFragmentRef implements FragmentCallback {

    public final CustomColorModeDialogFragment fragment;

    public ColorModeFragmentRef(CustomColorModeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
