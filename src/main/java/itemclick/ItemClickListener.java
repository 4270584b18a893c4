package itemclick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of a click on the item at position of a RecyclerView watched by an ItemClickHelper.
 */
public interface ItemClickListener {

    void showPopupMenu(RecyclerView recyclerView, View view, int position);
}
