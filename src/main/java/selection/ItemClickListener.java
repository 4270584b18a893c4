package selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when an item of a RecyclerView is tapped.
 */
public interface ItemClickListener {
    void onItemClicked(RecyclerView recyclerView, View itemView, int position);
}
