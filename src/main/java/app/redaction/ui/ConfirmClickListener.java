/*
 * Answers the buttons of the redact-options dialog. Mode 0 only calls M0(false, false). Any other
 * mode turns the checkbox state into a list of page numbers, emits it through the activity's
 * TaskViewModel in a holder built with 1, and then calls M0(false, false).
 */
package app.redaction.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import viewmodel.ListHolder;
import viewmodel.TaskViewModel;

import app.util.CommonHelpers;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final RedactOptionsFragment fragment;

    public ConfirmClickListener(RedactOptionsFragment redactFragment, int mode) {
        this.mode = mode;
        this.fragment = redactFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                this.fragment.M0(false, false);
                break;
            default: {
                boolean useCurrent = this.fragment.singlePageCheckBox.isChecked();
                boolean rangeChecked = this.fragment.pageRangeCheckBox.isChecked();
                FragmentActivity activity = this.fragment.P();
                // Without an activity no view model can be fetched, so this throws instead of
                // silently emitting nothing.
                if (activity == null) {
                    throw new RuntimeException("Not attached to a valid activity");
                }
                TaskViewModel redactionController = (TaskViewModel) CommonHelpers.getViewModel(activity, TaskViewModel.class);
                ArrayList<Integer> rangeBundle = new ArrayList<>();
                // The single-page box takes precedence over the range. If neither box is checked,
                // the list stays empty and the empty list is still emitted.
                if (useCurrent) {
                    rangeBundle.add(this.fragment.currentPage);
                } else if (rangeChecked) {
                    int page = this.fragment.fromPage;
                    // The range is inclusive: fromPage 3 and toPage 5 give 3, 4 and 5, while a
                    // fromPage greater than toPage gives no pages.
                    while (page <= this.fragment.toPage) {
                        rangeBundle.add(page);
                        int i = page + 1;
                        page = i;
                    }
                }
                ListHolder listHolder = new ListHolder(1);
                ArrayList<Integer> items = listHolder.items;
                items.clear();
                items.addAll(rangeBundle);
                redactionController.subject.emit(listHolder);
                this.fragment.M0(false, false);
                break;
            }
        }
    }
}
