package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

/** The rotate dialog's page spinner (kind 1): the item picks the pages, 1 current, 2 all, 3 even, 4 odd. */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RotateDialogFragment dialog;
    public final int kind;

    public ItemSelectedListener(RotateDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.rotateMode = position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
