/*
 * Lists the group panel's annotations, one plain text row each.
 */
package annotpanel;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows the group panel's annotations (its owner's groupItems).
 */
public final class GroupAdapter extends ArrayAdapter {
    public final GroupFragment owner;
    public final ArrayList items;

    public GroupAdapter(GroupFragment owner) {
        super(owner.requireContext(), android.R.layout.simple_list_item_1, owner.groupItems);
        this.owner = owner;
        // This is the owner's groupItems list itself, the same one ArrayAdapter shows, so calling
        // refresh after changing it redraws the rows.
        this.items = owner.groupItems;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
