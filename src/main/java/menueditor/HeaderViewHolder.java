/*
 * Holds the title and description views of one header row, inflated from item_menu_editor_header.
 * MenuAdapterBase.p hides either view, or clears the root padding, when the separator has nothing
 * to show.
 */
package menueditor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

/**
 * @noinspection WeakerAccess
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView descriptionView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.rootLayout = itemView.findViewById(R.id.layout_root);
        this.titleView = itemView.findViewById(R.id.title);
        this.descriptionView = itemView.findViewById(R.id.description);
    }
}
