/*
 * Base adapter for the menu editor grids. It keeps the entries in one list and maps custom entries
 * to header rows (view type 1) and all others to button cells (type 0). It colours new holders
 * from ThemeColors and binds separators and buttons. Drag support moves entries inside the list.
 * On drop it leaves delete mode and publishes the list to the view model.
 */
package menueditor;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;

import java.util.ArrayList;

import toolbar.model.MenuEntry;
import toolbar.model.ToolbarButton;
import toolbar.model.ToolbarSeparator;

import touch.ItemDragAdapter;

public class MenuAdapterBase extends v0_2 implements ItemDragAdapter {

    /**
     * The adapter owns this list, and ItemsObserver and the fragment fill it in place. Its order
     * is the displayed order.
     */
    public final ArrayList<MenuEntry> items = new ArrayList<>();
    /**
     * When true, separators bind their tag and weight instead of their title and width.
     */
    public boolean deleteMode;
    /**
     * onItemDrop sets this when an entry ends at a new position.
     */
    public boolean orderChanged = false;
    /**
     * Resolved lazily from the first parent's context in s, then reused for every later holder.
     */
    public ThemeColors theme = null;

    public MenuCreatorViewModel viewModel;

    @Override
    public final int g() {
        return items.size();
    }

    @Override
    public final int i(int position) {
        // Custom entries are headers (type 1), and every other entry is a button cell (type 0).
        // Both s and p branch on this value.
        return items.get(position).isCustom() ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder s(RecyclerView parent, int viewType) {
        if (theme == null) {
            theme = ThemeColors.from(parent.getContext());
        }
        RecyclerView.ViewHolder holder;
        // Type 1 inflates a header row whose title and description share headerTextColor. Any
        // other type inflates a button cell with a tinted icon and coloured label.
        if (viewType == 1) {
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_editor_header, parent, false));
            ((HeaderViewHolder) holder).titleView.setTextColor(theme.headerTextColor);
            ((HeaderViewHolder) holder).descriptionView.setTextColor(theme.headerTextColor);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_editor_content, parent, false);
            holder = new ContentViewHolder(view);
            ((ContentViewHolder) holder).iconView.setColorFilter(theme.iconColor);
            ((ContentViewHolder) holder).titleView.setTextColor(theme.textColor);
        }
        return holder;
    }

    @Override
    public void p(RecyclerView.ViewHolder holder, int position) {
        MenuEntry item = items.get(position);
        int type = holder.getItemViewType();
        // Both the view type and the entry class must match; otherwise the holder is not rebound.
        if (type == 1 && item instanceof ToolbarSeparator) {
            ToolbarSeparator separator = (ToolbarSeparator) item;
            HeaderViewHolder headerVH = (HeaderViewHolder) holder;
            int padding = (int) g2_2.o(headerVH.rootLayout.getContext(), 8f);
            // Padding is set again on every bind because the empty-title branches below zero it,
            // and holders are reused.
            headerVH.rootLayout.setPadding(padding, padding, padding, padding);
            // In delete mode the tag is shown, else a non-zero weight, else the title is hidden
            // and the padding removed. Outside delete mode, the title and width play the same
            // roles.
            if (deleteMode) {
                if (separator.tag != null) {
                    headerVH.titleView.setVisibility(View.VISIBLE);
                    headerVH.titleView.setText(separator.tag);
                } else if (separator.weight != 0) {
                    headerVH.titleView.setVisibility(View.VISIBLE);
                    headerVH.titleView.setText(separator.weight);
                } else {
                    headerVH.titleView.setVisibility(View.GONE);
                    headerVH.rootLayout.setPadding(0, 0, 0, 0);
                }
            } else {
                if (separator.title != null) {
                    headerVH.titleView.setVisibility(View.VISIBLE);
                    headerVH.titleView.setText(separator.title);
                } else if (separator.width != 0) {
                    headerVH.titleView.setVisibility(View.VISIBLE);
                    headerVH.titleView.setText(separator.width);
                } else {
                    headerVH.titleView.setVisibility(View.GONE);
                    headerVH.rootLayout.setPadding(0, 0, 0, 0);
                }
            }

            // The description falls back from subtitle to a non-zero height, else it is hidden.
            // This choice does not depend on delete mode.
            if (!g2_2.C0(separator.subtitle)) {
                headerVH.descriptionView.setText(separator.subtitle);
                headerVH.descriptionView.setVisibility(View.VISIBLE);
            } else if (separator.height != 0) {
                headerVH.descriptionView.setText(separator.height);
                headerVH.descriptionView.setVisibility(View.VISIBLE);
            } else {
                headerVH.descriptionView.setVisibility(View.GONE);
            }
        } else if (type == 0 && item instanceof ToolbarButton) {
            ToolbarButton button = (ToolbarButton) item;
            ContentViewHolder contentVH = (ContentViewHolder) holder;
            contentVH.titleView.setText(button.label);
            // A drawable icon wins over the resource id held in position, and setAlpha(255) makes
            // the bound drawable fully opaque. With neither, the image is cleared so a reused cell
            // shows no earlier icon.
            if (null != button.icon) {
                contentVH.iconView.setImageDrawable(button.icon);
                contentVH.iconView.getDrawable().setAlpha(255);
            } else if (0 != button.position) {
                contentVH.iconView.setImageResource(button.position);
            } else {
                contentVH.iconView.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition) {
        // Only a real reorder marks orderChanged. A drop back at the start position still ends
        // delete mode and republishes menuItems.
        if (fromPosition != toPosition) {
            orderChanged = true;
        }
        deleteMode = false;
        removeHeaders();
        if (viewModel != null) {
            viewModel.menuItems.setValue(items);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean success = false;
        // Example: with [divider, A, B], moving A from 1 to 2 gives [divider, B, A]. Any move onto
        // position 0 is refused and returns false.
        if (toPosition != 0) { // Don't replace the divider
            MenuEntry item = items.remove(fromPosition);
            if (item != null) {
                items.add(toPosition, item);
                m(fromPosition, toPosition);
                success = true;
            }
        }

        return success;
    }

    @Override
    public final void onItemDismiss() {
    }

    /**
     * Calls k for each index that holds a custom entry. The loop itself removes nothing from
     * items.
     */
    public final void removeHeaders() {
        for (int i = 0; i < items.size(); i++) {
            MenuEntry item = items.get(i);
            if (item.isCustom()) {
                k(i);
            }
        }
    }
}
