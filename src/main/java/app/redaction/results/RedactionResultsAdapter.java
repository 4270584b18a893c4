/*
 * Marks redaction search rows by position: a row in selectedPositions is drawn activated on a
 * translucent red background, and any other row on a transparent one.
 */
package app.redaction.results;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import app.bookmark.SearchResultsAdapter;

/**
 * The rows of a redaction search: the selected ones (selectedPositions) are marked and are the ones
 * redacted.
 */
public class RedactionResultsAdapter extends SearchResultsAdapter {
    public final HashSet<Integer> selectedPositions = new HashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both states are set on every bind, because a recycled row view still carries the
        // previous row's look.
        holder.itemView.setActivated(selectedPositions.contains(position));
        holder.itemView.setBackgroundColor(selectedPositions.contains(position) ? 0x33F44336 : Color.TRANSPARENT);
    }

    /**
     * Callers change selectedPositions first and then call one of these two methods so the
     * affected rows redraw.
     */
    public void notifyPositionChanged(int position) {
        notifyItemChanged(position);
    }

    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }
}
