/*
 * Shows text search hits as a list of plain text rows, one per entry in results, each built from
 * the hit's page number and the shared pattern. Callers fill results and set pattern; the adapter
 * reads both only when it binds a row. A tapped row reports its current adapter position to
 * onRowClicked.
 */
package app.bookmark;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.TextSearchResult;

import java.util.ArrayList;

/**
 * The rows of a search results list: each result's page and the text found; a tap on a row goes to
 * onRowClicked.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row order is list order, and getItemCount reads this list's size.
     */
    public final ArrayList<TextSearchResult> results = new ArrayList<>();
    /**
     * The same text goes into every row.
     */
    public String pattern = "";
    /**
     * While null, taps on rows do nothing.
     */
    public java.util.function.IntConsumer onRowClicked;

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        // Rows are built in code and span the list's full width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        // The format string gets the page number first, then the pattern.
        row.setText(row.getContext().getString(com.soldebex.pdf.tools.R.string.redact_search_result, results.get(position).getPageNum(), pattern));
        row.setOnClickListener(v -> {
            if (onRowClicked != null) {
                // The position is read when the tap happens rather than captured at bind time, so
                // a moved row reports where it is now; RecyclerView gives NO_POSITION (-1) for a
                // row that is no longer bound.
                onRowClicked.accept(holder.getBindingAdapterPosition());
            }
        });
    }
}
