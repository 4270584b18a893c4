/*
 * Holds the icon and label views of one button cell in the menu editor grids. They are looked up
 * once from the inflated item_menu_editor_content layout so that binding can set them without
 * searching the view tree again.
 */
package menueditor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

/**
 * @noinspection WeakerAccess
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * DraggableAdapter tags this root with the cell's position and attaches the drop listener to
     * it.
     */
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final AppCompatImageView iconView;

    public ContentViewHolder(View itemView) {
        super(itemView);
        this.rootLayout = itemView.findViewById(R.id.layout_root);
        this.titleView = itemView.findViewById(R.id.title);
        this.iconView = itemView.findViewById(R.id.icon);
    }
}
