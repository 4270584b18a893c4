/*
 * Handles clicks for two controls of the redact-by-search dialog, chosen by mode. Mode 0 toggles
 * the selection of every search result through the RedactionResultsAdapter held by the fragment's
 * results view. Any other mode hands the currently selected results to the fragment's
 * TaskViewModel. The fragment's k0 creates one instance for each mode, and this listener reads
 * fields that k0 sets first.
 */
package app.redaction.ui;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.utils.g2_2;

import java.util.ArrayList;

import app.bookmark.SearchResultsAdapter;
import app.redaction.results.RedactionResultsAdapter;

import viewmodel.ListHolder;
import viewmodel.TaskViewModel;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final RedactSearchFragment fragment;

    public ButtonClickListener(RedactSearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // A checked box means every result is selected, so this click clears the
                // selection. Otherwise every index from 0 to results.size() - 1 is selected; for
                // example, 3 results select 0, 1 and 2.
                if (this.fragment.selectAllCheckBox.isChecked()) {
                    SearchResultsAdapter tool = this.fragment.resultsView.A;
                    if (tool instanceof RedactionResultsAdapter) {
                        RedactionResultsAdapter annotTool = (RedactionResultsAdapter) tool;
                        annotTool.selectedPositions.clear();
                        annotTool.notifySelectionChanged();
                    }
                } else {
                    SearchResultsAdapter tool = this.fragment.resultsView.A;
                    if (tool instanceof RedactionResultsAdapter) {
                        int idx = 0;
                        RedactionResultsAdapter annotTool = (RedactionResultsAdapter) tool;
                        annotTool.selectedPositions.clear();
                        while (idx < annotTool.results.size()) {
                            annotTool.selectedPositions.add(idx);
                            idx++;
                        }
                        annotTool.notifySelectionChanged();
                    }
                }
                // The box is flipped after the adapter is updated, and it is flipped even when the
                // adapter is of another type.
                this.fragment.selectAllCheckBox.setChecked(!this.fragment.selectAllCheckBox.isChecked());
                break;
            default: {
                TaskViewModel redactionController = this.fragment.redactionController;
                ArrayList<Pair<Integer, ArrayList<Double>>> sstBundle = this.fragment.resultsView.getSelections();
                // The holder built with 2 carries the selections; its list is cleared first so
                // that it holds exactly the current selections and nothing else.
                ListHolder listHolder = new ListHolder(2);
                ArrayList<Pair<Integer, ArrayList<Double>>> listeners = listHolder.listeners;
                listeners.clear();
                listeners.addAll(sstBundle);
                redactionController.subject.emit(listHolder);
                FragmentActivity activity = this.fragment.P();
                // With no activity nothing more happens. Otherwise g2_2.v0 picks between emitting
                // a second holder built with 5 and calling M0(false, false), the same choice the
                // close menu item makes.
                if (activity != null) {
                    if (g2_2.v0(activity)) {
                        TaskViewModel redactionController1 = this.fragment.redactionController;
                        ListHolder listHolder1 = new ListHolder(5);
                        redactionController1.subject.emit(listHolder1);
                    } else {
                        this.fragment.M0(false, false);
                    }
                }
                break;
            }
        }
    }
}
