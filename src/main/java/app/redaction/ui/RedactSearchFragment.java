/*
 * Searches the document's text, lets matches be picked, and emits the picked ones through
 * TaskViewModel. k0 inflates the layout, stores the view model, checkbox and results view in
 * fields, and wires the controls: both toolbars report to onMenuItemClick, the select-all bar and
 * redact button get ButtonClickListener modes 0 and 1, and the results view reports back through
 * onSearchResultSelected. Picking a result toggles its selection in the RedactionResultsAdapter
 * and keeps the select-all checkbox in step with the selection count.
 */
package app.redaction.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k3_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.TextSearchResult;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.k2_2;
import com.soldebex.pdf.widget.redaction.RedactionSearchResultsView;

import java.util.ArrayList;

import app.bookmark.SearchResultsListener;
import app.input.KeyEventListener;
import app.logging.ErrorReporter;
import app.redaction.results.RedactionResultsAdapter;
import app.redaction.results.RedactionResultsListener;

import viewmodel.ListHolder;
import viewmodel.TaskViewModel;

import app.util.CommonHelpers;

/**
 * Dialog fragment for searching text and selecting the results to redact.
 */
public class RedactSearchFragment extends q_2 implements SearchResultsListener, RedactionResultsListener, Toolbar.OnMenuItemClickListener {

    public PDFViewCtrl pdfViewCtrl;
    public TaskViewModel redactionController;
    public CheckBox selectAllCheckBox;
    public RedactionSearchResultsView resultsView;

    public static final int REQUEST_CODE = 0;

    @Override
    public final View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_redact_by_search, null);

        FragmentActivity activity = P();
        // Without a PDFViewCtrl or an activity, the bare layout is returned and no control is
        // wired, so the fields below stay null.
        if (this.pdfViewCtrl == null || activity == null) {
            return v;
        }
        this.redactionController = (TaskViewModel) CommonHelpers.getViewModel(activity, TaskViewModel.class);

        Toolbar mainToolbar = v.findViewById(R.id.toolbar);
        Toolbar searchToolbar = v.findViewById(R.id.search_toolbar);
        TextInputEditText searchText = v.findViewById(R.id.text_input);
        View selectAllBar = v.findViewById(R.id.select_all_view);
        this.selectAllCheckBox = v.findViewById(R.id.select_all_check_box);
        this.resultsView = v.findViewById(R.id.search_results_view);
        Button redactBtn = v.findViewById(R.id.redact_btn);

        mainToolbar.setNavigationIcon(null);
        mainToolbar.setBackgroundColor(g2_2.A(activity));
        mainToolbar.setTitle(R.string.tools_qm_redact_by_search);
        mainToolbar.inflateMenu(R.menu.fragment_search_redaction_main);
        mainToolbar.setOnMenuItemClickListener(this);
        searchToolbar.inflateMenu(R.menu.fragment_search_redaction_search);
        searchToolbar.setOnMenuItemClickListener(this);
        searchText.requestFocus();
        searchText.setOnEditorActionListener(new k3_2(this, 2));
        searchText.setOnKeyListener(new KeyEventListener(this, 1));
        selectAllBar.setOnClickListener(new ButtonClickListener(this, 0));
        this.resultsView.setPdfViewCtrl(this.pdfViewCtrl);
        this.resultsView.setSearchResultsListener(this);
        this.resultsView.setRedactionSearchResultsListener(this);
        redactBtn.setOnClickListener(new ButtonClickListener(this, 1));

        return v;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_close) {
            FragmentActivity activity = P();
            if (activity != null) {
                if (g2_2.v0(activity)) {
                    TaskViewModel redactionController = this.redactionController;
                    ListHolder listHolder = new ListHolder(5);
                    redactionController.subject.emit(listHolder);
                } else {
                    M0(false, false);
                }
            }
            return true;
        } else if (itemId == R.id.action_match_case) {
            // The item's own checked state drives the toggle: its negation goes to the results
            // view and then to the item, so both agree after each click.
            boolean isChecked = item.isChecked();
            this.resultsView.setMatchCase(!isChecked);
            item.setChecked(!isChecked);
            return true;
        } else if (itemId == R.id.action_whole_word) {
            boolean isChecked = item.isChecked();
            this.resultsView.setWholeWord(!isChecked);
            item.setChecked(!isChecked);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onSearchResultSelected(TextSearchResult tsrResult) {
        FragmentActivity activity = P();
        if (activity == null) {
            return;
        }
        this.pdfViewCtrl.s(0, tsrResult.getPageNum(), false);
        if (g2_2.v0(activity)) {
            Rect retrievedBox;
            try {
                // The value found for this result is read as a flat list of Doubles in groups of
                // eight. Any failure while reading it, such as having fewer than six values,
                // leaves the box null and skips the k2_2 call.
                ArrayList list = (ArrayList) this.resultsView.E.get(tsrResult);
                if (list != null) {
                    // The box spans every stored quad of the match
                    Double[] coords = (Double[]) list.toArray(new Double[0]);
                    double left = coords[0], bottom = coords[1], right = coords[4], top = coords[5];
                    // Each further group adds its values at offsets 0, 1, 4 and 5. For example,
                    // groups (10, 20, _, _, 50, 30) and (5, 40, _, _, 30, 52) give Rect(5, 20, 50,
                    // 52); with 16 values the loop runs once, at i = 8.
                    for (int i = 8; i + 5 < coords.length; i += 8) {
                        left = Math.min(left, coords[i]);
                        bottom = Math.min(bottom, coords[i + 1]);
                        right = Math.max(right, coords[i + 4]);
                        top = Math.max(top, coords[i + 5]);
                    }
                    retrievedBox = new Rect(left, bottom, right, top);
                } else {
                    retrievedBox = null;
                }
            } catch (Exception e) {
                retrievedBox = null;
            }
            if (retrievedBox != null) {
                int pageNum = tsrResult.getPageNum();
                try {
                    this.pdfViewCtrl.s(0, pageNum, false);
                    // Failures here are reported to ErrorReporter and do not stop the selection
                    // update below.
                    k2_2.c(k2_2.g(this.pdfViewCtrl, retrievedBox, pageNum, this.pdfViewCtrl.getContext().getResources().getColor(R.color.annotation_flashing_box)), this.pdfViewCtrl);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            // This holder is emitted whenever g2_2.v0 holds, whether or not a box was found.
            TaskViewModel redactionController = this.redactionController;
            ListHolder listHolder = new ListHolder(4);
            redactionController.subject.emit(listHolder);
        }
        RedactionSearchResultsView redactionSearchResultsView = this.resultsView;
        // Toggles resultsView.F in selectedPositions, adding it if absent and removing it if
        // present; only that position is notified.
        if (redactionSearchResultsView.A instanceof RedactionResultsAdapter) {
            RedactionResultsAdapter annotTool = (RedactionResultsAdapter) redactionSearchResultsView.A;

            if (annotTool.selectedPositions.contains(redactionSearchResultsView.F)) {
                annotTool.selectedPositions.remove(redactionSearchResultsView.F);
                annotTool.notifyPositionChanged(redactionSearchResultsView.F);
            } else {
                annotTool.selectedPositions.add(redactionSearchResultsView.F);
                annotTool.notifyPositionChanged(redactionSearchResultsView.F);
            }
        }
        // Select-all ends up checked only when the selection count equals the result count, so it
        // is also checked when both are 0. It is unchecked whenever the adapter is of another
        // type.
        boolean res = false;
        if (this.resultsView.A instanceof RedactionResultsAdapter) {
            RedactionResultsAdapter annotTool = (RedactionResultsAdapter) this.resultsView.A;
            res = annotTool.selectedPositions.size() == annotTool.results.size();
        }
        if (res) {
            this.selectAllCheckBox.setChecked(true);
        } else {
            this.selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public final void onSearchCleared() { }

    @Override
    public final void onRedactionResult(TextSearchResult result) { }
}
