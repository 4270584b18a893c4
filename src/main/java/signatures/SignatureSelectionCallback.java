/*
 * Runs the selection mode over the dialog's saved signatures. a puts the selection menu in place,
 * b shows the checked count, c collects the checked positions for delete and asks before handing
 * them to ActionDialogListener with kind 5, and d resets the mode. All four read or write the
 * dialog's shared savedSelection and savedActionMode.
 */
package signatures;

import android.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.c2_2;
import com.soldebex.pdf.utils.d2_2;

import java.util.ArrayList;
import java.util.List;

import app.signature.ui.ActionDialogListener;
import signature.ui.SignatureDialog;

/**
 * The saved signatures' selection mode (a long press on one starts it): its delete item asks first,
 * then ActionDialogListener deletes the checked signatures of dialog's list.
 */
public class SignatureSelectionCallback implements c2_2 {
    public final SignatureDialog dialog;

    public SignatureSelectionCallback(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(d2_2 mode, Menu menu) {
        // Clearing first keeps the delete item from appearing twice if a runs again on the same
        // menu.
        mode.a.getMenu().clear();
        mode.a.inflateMenu(R.menu.cab_signature_selection);
    }

    @Override
    public void b(d2_2 mode) {
        // The title is the number of checked rows; three checked rows show "3".
        mode.e(Integer.toString(dialog.savedSelection.checkedCount));
    }

    @Override
    public boolean c(MenuItem item) {
        if (item.getItemId() != R.id.signature_action_delete) {
            return false;
        }
        // The array can hold false entries for rows that were unchecked, so only keys whose value
        // is true become positions.
        SparseBooleanArray checked = dialog.savedSelection.getCheckedItemPositions();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                positions.add(checked.keyAt(i));
            }
        }
        // The positions are gathered into a new list before the question is shown. Cancel has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(dialog.requireContext()).setMessage(R.string.signature_delete_message)
                .setPositiveButton(R.string.tools_misc_yes, new ActionDialogListener(this, 5, positions))
                .setNegativeButton(R.string.cancel, null).create().show();
        return true;
    }

    @Override
    public void d() {
        // The mode reference is dropped and the choices are cleared before the adapter is
        // notified, so the redrawn rows appear unchecked.
        dialog.savedActionMode = null;
        dialog.savedSelection.clearChoices();
        dialog.adapter.notifyDataSetChanged();
    }
}
