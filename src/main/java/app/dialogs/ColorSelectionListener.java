/*
 * Switches which color the fragment's picker edits when the checked radio button changes. The text
 * color selector sets J0 true and loads O0 into L0. The background selector sets J0 false and
 * loads P0. Any other id changes nothing.
 */
package app.dialogs;

import android.widget.RadioGroup;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;
import com.soldebex.pdf.tools.R;

public final class ColorSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final CustomColorModeDialogFragment fragment;

    public ColorSelectionListener(CustomColorModeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.colormode_textcolor_selector) {
            fragment.J0 = true;
            fragment.L0.setColor(fragment.O0);
        } else if (checkedId == R.id.colormode_bgcolor_selector) {
            fragment.J0 = false;
            fragment.L0.setColor(fragment.P0);
        }
    }
}
