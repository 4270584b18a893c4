/*
 * Swaps the fragment's text color O0 and background color P0, then switches editing to the text
 * color: J0 becomes true, L0 shows the new O0, and the text color button in N0 is checked.
 */
package app.dialogs;

import android.view.View;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;
import com.soldebex.pdf.tools.R;

public final class SwapColorsListener implements View.OnClickListener {

    public final CustomColorModeDialogFragment fragment;

    public SwapColorsListener(CustomColorModeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int temp = fragment.O0;
        fragment.O0 = fragment.P0;
        fragment.P0 = temp;
        fragment.J0 = true;
        fragment.L0.setColor(fragment.O0);
        fragment.N0.check(R.id.colormode_textcolor_selector);
    }
}
