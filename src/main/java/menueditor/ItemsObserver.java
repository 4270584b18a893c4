/*
 * Copies the first list published on the view model's allItems (type 0) or pinnedItems (any other
 * type) into the matching adapter's own list. It then unregisters itself, so each observer loads
 * its grid only once. The fragment creates one observer of each type in onViewCreated.
 */
package menueditor;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import toolbar.model.MenuEntry;

public final class ItemsObserver implements Observer<Object> {

    public final MenuCreatorDialogFragment fragment;
    public final int listType;

    public ItemsObserver(MenuCreatorDialogFragment fragment, int listType) {
        this.listType = listType;
        this.fragment = fragment;
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public final void onChanged(Object value) {
        switch (listType) {
            case 0:
                // The value must be an ArrayList of MenuEntry; both cases cast it the same way,
                // and updateItems picks the target.
                updateItems((ArrayList<MenuEntry>) value);
                break;
            default:
                updateItems((ArrayList<MenuEntry>) value);
                break;
        }
    }

    public final void updateItems(ArrayList<MenuEntry> menuItems) {
        switch (listType) {
            case 0:
                DraggableAdapter allAdapter = fragment.allAdapter;
                if (allAdapter != null) {
                    ArrayList<MenuEntry> allItems = allAdapter.items;
                    allItems.clear();
                    allItems.addAll(menuItems);
                    allAdapter.j();
                }
                // Later allItems values are not copied into the lower grid, because this observer
                // is gone after the first one.
                fragment.viewModel.allItems.removeObserver(this);
                break;
            default:
                DraggableAdapter pinnedAdapter = fragment.pinnedAdapter;
                if (pinnedAdapter != null) {
                    ArrayList<MenuEntry> pinnedItems = pinnedAdapter.items;
                    pinnedItems.clear();
                    pinnedItems.addAll(menuItems);
                    pinnedAdapter.j();
                }
                // Removing the observer matters here because the fragment and DraggableAdapter
                // publish pinnedAdapter.items itself to pinnedItems. If the observer stayed
                // registered, clear() would empty that same list before addAll copied from it.
                fragment.viewModel.pinnedItems.removeObserver(this);
                break;
        }
    }
}
