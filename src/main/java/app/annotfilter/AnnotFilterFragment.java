/*
 * A dialog that lists the viewer document's filter boxes, turns over the one tapped, and reapplies
 * the whole filter to the view. The filter is built from the document on first opening and kept in
 * an activity-scoped ViewModel, so it outlives the dialog. After each toggle the same filter
 * object is written back to the LiveData so the list observer redraws.
 */
package app.annotfilter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.ToolbarObserver;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.w_2;

import values.NamedText;
import values.NamedValue;
import values.NumberedText;

/**
 * The annotation filter of the viewer's document: its statuses, authors, types and colours, each a
 * check box (ToolbarObserver kind 1 builds the list). Unchecking one hides those annotations in the
 * view; the filter is kept while the viewer's activity lives.
 */
public class AnnotFilterFragment extends DialogFragment {
    public static final String TAG = "annot_filter";

    /** The filter, kept across openings of the dialog. */
    public static class FilterModel extends ViewModel {
        public final MutableLiveData<AnnotFilter> filter = new MutableLiveData<>();
    }

    public PDFViewCtrl pdfViewCtrl;
    public FilterModel model;

    public static AnnotFilterFragment newInstance(PDFViewCtrl pdfViewCtrl) {
        AnnotFilterFragment fragment = new AnnotFilterFragment();
        fragment.pdfViewCtrl = pdfViewCtrl;
        return fragment;
    }

    /** The context the list's texts come from (Fragment.requireContext). */
    public final Context U() {
        return requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.annot_filter_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // pdfViewCtrl is set only by newInstance, so a fragment made any other way, such as one
        // the system recreates, has no view and closes.
        if (pdfViewCtrl == null) {
            dismiss();
            return;
        }
        w_2 adapter = new w_2(this);
        ((RecyclerView) view).setAdapter(adapter);
        // Scoped to the activity rather than the fragment, so every opening gets the same
        // FilterModel.
        model = new ViewModelProvider(requireActivity()).get(FilterModel.class);
        // Only the first opening scans the document; if the scan throws, the dialog closes and
        // stores no filter.
        if (model.filter.getValue() == null) {
            try {
                model.filter.setValue(AnnotFilter.of(pdfViewCtrl.getDoc()));
            } catch (Exception e) {
                dismiss();
                return;
            }
        }
        // Bound to the view's lifecycle, so this observer goes away with the view; it also
        // receives the current filter once the view starts.
        model.filter.observe(getViewLifecycleOwner(), new ToolbarObserver(this, 1, adapter));
    }

    /** A status, author or type box was tapped: it turns over, and the view follows the filter. */
    public void onRowClicked(Object row) {
        AnnotFilter filter = model.filter.getValue();
        if (row instanceof NamedValue) {
            for (StatusFilter f : filter.statusFilters) {
                // XOR flips only the box whose label equals the row's value: true ^ true gives
                // false, false ^ true gives true, and anything ^ false stays as it is.
                f.checked ^= f.label.equals(((NamedValue) row).value);
            }
        } else if (row instanceof NamedText) {
            for (AuthorFilter f : filter.authorFilters) {
                f.checked ^= f.name.equals(((NamedText) row).value);
            }
        } else if (row instanceof NumberedText) {
            for (TypeFilter f : filter.typeFilters) {
                // The same flip for types, matched on the row's numeric code.
                f.checked ^= f.type == ((NumberedText) row).code;
            }
        }
        apply(filter);
    }

    public void onColorClicked(String color) {
        AnnotFilter filter = model.filter.getValue();
        for (ColorFilter f : filter.colorFilters) {
            // Colours are unique in the set, so at most one box flips.
            f.checked ^= f.color.equals(color);
        }
        apply(filter);
    }

    /**
     * Runs after every toggle; a failed apply is only logged, and the boxes keep their new state.
     */
    private void apply(AnnotFilter filter) {
        try {
            filter.apply(pdfViewCtrl);
        } catch (Exception e) {
            android.util.Log.e(TAG, "the filter could not be applied", e);
        }
        // Setting the same object again still notifies observers, and that is what redraws the
        // list with the new checks.
        model.filter.setValue(filter);
    }
}
