/*
 * Dialog for building the pinned menu. The top grid holds pinned entries and the lower grid every
 * available entry. Entries are copied from the lower grid into the pinned one by drag and drop or
 * by popup menu, and pinned entries are reordered through ItemTouchHelper. A long press swaps the
 * lower grid for a trash area that removes what is dropped on it. Both lists come from, and are
 * written back to, a MenuCreatorViewModel owned by the parent fragment, so onCreateView must build
 * the adapters before onViewCreated attaches them.
 */
package menueditor;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.m0_2;
import com.soldebex.pdf.widget.TouchAwareRecyclerView;

import java.util.ArrayList;
import java.util.UUID;

import app.bookmark.BaseDialogFragment;
import app.core.TaggedWrapper;
import app.dispatch.ActionDispatcher;
import app.files3.TaskWorker;
import app.print.PrintUtils;
import app.util2.ViewClickListener;

import graphics.DrawableUtils;

import recycler.ItemClickHelper;

import toolbar.model.MenuEntry;
import toolbar.model.ToolbarButton;

import touch.ItemDragCallback;

public class MenuCreatorDialogFragment extends BaseDialogFragment implements View.OnDragListener, DragCallback {

    public TouchAwareRecyclerView pinnedContainer;
    public RecyclerView allContainer;
    public TextView pinnedLabel;
    public FrameLayout trashArea;
    /**
     * Marks that no delete drag is in progress.
     */
    public static final int DEFAULT_INDEX = -1;

    /**
     * Adapter position of the entry in a delete drag. DeleteItemRunnable sets it,
     * DraggableAdapter.onItemMove moves it along, and finishDrag clears it after a removal.
     */
    public int dragIndex = DEFAULT_INDEX;
    /**
     * These buffers are reused on every drag end: the trash area's bounds in screen coordinates,
     * and its on-screen origin.
     */
    public final Rect trashRect = new Rect();
    public final int[] locationBuffer = new int[2];

    public ThemeColors themeColors;
    public MenuCreatorViewModel viewModel;
    public DraggableAdapter pinnedAdapter;
    public DraggableAdapter allAdapter;

    /**
     * position indexes allAdapter.items and n indexes the pinned list. Only buttons with both a
     * label and an icon are accepted. The copy gets a fresh id unused by any pinned button and a
     * mutated icon, so that drawable changes on the copy, such as the alpha set when binding, stay
     * off the source. Anything else returns false and leaves the pinned list untouched.
     */
    public final boolean insertItem(int position, int n) {
        MenuEntry item = allAdapter.items.get(position);
        if (item instanceof ToolbarButton) {
            ToolbarButton button = (ToolbarButton) item;
            if (button.label != null && button.icon != null) {
                // unique id
                int buttonId = generateUniqueId();

                //noinspection ConstantConditions
                Drawable icon = DrawableUtils.wrap(button.icon).mutate();
                ToolbarButton insertedButton = new ToolbarButton(buttonId, button.buttonType, button.label, icon);
                // An n equal to the pinned size appends; a larger n throws
                // IndexOutOfBoundsException.
                pinnedAdapter.items.add(n, insertedButton);
                if (pinnedAdapter.viewModel != null) {
                    pinnedAdapter.viewModel.pinnedItems.setValue(pinnedAdapter.items);
                }
                pinnedContainer.scrollToPosition(n);
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a random UUID hash and retries recursively until no pinned ToolbarButton carries the
     * same buttonId. Entries that are not buttons are ignored.
     */
    public final int generateUniqueId() {
        ArrayList<MenuEntry> set = pinnedAdapter.items;
        boolean isValid = true;
        int buttonId = UUID.randomUUID().hashCode();
        for (MenuEntry menuEntry : set) {
            if (menuEntry instanceof ToolbarButton && ((ToolbarButton) menuEntry).buttonId == buttonId) {
                isValid = false;
                break;
            }
        }
        return isValid ? buttonId : generateUniqueId();
    }

    /**
     * Restores the add-mode layout after any drag, but only once onCreateView has found the views.
     * If a delete drag is tracked and the last touch point of pinnedContainer falls inside the
     * trash area, the entry at dragIndex is removed.
     */
    public final void finishDrag() {
        if (allContainer != null && pinnedContainer != null && trashArea != null) {
            if (dragIndex != DEFAULT_INDEX) {
                int x = Math.round(pinnedContainer.getTouchX());
                int y = Math.round(pinnedContainer.getTouchY());
                // The drawing rect starts at the view's own origin, so it is shifted by the screen
                // location before the test. For example, an unscrolled 100x60 trash at screen (0,
                // 800) becomes (0, 800, 100, 860) and accepts a touch at (50, 830).
                trashArea.getDrawingRect(trashRect);
                trashArea.getLocationOnScreen(locationBuffer);
                trashRect.offset(locationBuffer[0], locationBuffer[1]);
                if (trashRect.contains(x, y)) {
                    pinnedAdapter.items.remove(dragIndex);
                    pinnedAdapter.j();
                    dragIndex = DEFAULT_INDEX;
                }
            }
            allContainer.setVisibility(View.VISIBLE);
            trashArea.setVisibility(View.GONE);
            pinnedLabel.setText(R.string.menu_editor_add_title);
            g2_2.c1(pinnedContainer, themeColors.pinnedContainerColor);
        }
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        // The drag's clip text must be an integer adapter index. Parse errors and bad indexes are
        // logged, and the drop is ignored.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            boolean changed = false;
            // Retrieve the clipboard from the event
            ClipData transferData = event.getClipData();

            // As long as the data has items in it...
            if (transferData.getItemCount() > 0) {
                ClipData.Item item = transferData.getItemAt(0);
                CharSequence dragData = item.getText();
                if (dragData != null) {
                    try {
                        int indexVal = Integer.parseInt(dragData.toString());
                        // In delete mode, only a drop on the trash area removes the entry; drops
                        // anywhere else do nothing.
                        if (pinnedAdapter.deleteMode) {
                            // Handle drag to delete
                            if (view.getId() == R.id.trash_area) {
                                pinnedAdapter.items.remove(indexVal);
                                pinnedAdapter.n(indexVal);
                            }
                        } else {
                            // A drop on the pinned container appends. A drop on a pinned cell uses
                            // the position DraggableAdapter stored in its tag, so the copy is
                            // inserted before that cell.
                            int insertIndex = pinnedAdapter.g();
                            if (view.getId() != R.id.pinned_container) {
                                insertIndex = (Integer) view.getTag();
                            }
                            changed = insertItem(indexVal, insertIndex);
                            if (changed) {
                                pinnedAdapter.j();
                            }
                        }
                    } catch (Exception e) {
                        PrintUtils.logException(e);
                    }
                }
            }
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            finishDrag();
        }

        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this listener
        // receiving the rest of the drag.
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_creator_dialog, container);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_creator_title);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 14));

        pinnedContainer = rootView.findViewById(R.id.pinned_container);
        allContainer = rootView.findViewById(R.id.all_container);
        pinnedLabel = rootView.findViewById(R.id.pinned_label);
        trashArea = rootView.findViewById(R.id.trash_area);

        // setup ui colors
        themeColors = ThemeColors.from(rootView.getContext());
        rootView.findViewById(R.id.background).setBackgroundColor(themeColors.backgroundColor);
        rootView.findViewById(R.id.pinned_layout).setBackgroundColor(themeColors.pinnedBackgroundColor);
        pinnedLabel.setTextColor(themeColors.textColor);
        g2_2.c1(pinnedContainer, themeColors.pinnedContainerColor);
        g2_2.c1(trashArea, themeColors.trashAreaColor);
        ((ImageView) rootView.findViewById(R.id.trash_icon)).setColorFilter(themeColors.iconColor);

        // handle drag to delete
        trashArea.setOnDragListener(this);

        // layout managers
        pinnedContainer.setLayoutManager(new GridLayoutManager(requireContext(), 5));

        // Both grids use 5 columns. Only the lower grid gets the span lookup, so its headers fill
        // a row.
        GridLayoutManager allContainerLayoutManager = new GridLayoutManager(requireContext(), 5);
        allContainerLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, allContainerLayoutManager, 0));
        allContainer.setLayoutManager(allContainerLayoutManager);

        // adapters
        pinnedAdapter = new DraggableAdapter();
        allAdapter = new DraggableAdapter();
        pinnedContainer.setAdapter(pinnedAdapter);
        allContainer.setAdapter(allAdapter);

        // drag & drop pinned items
        ItemClickHelper dragManager = new ItemClickHelper();
        dragManager.attachToRecyclerView(pinnedContainer);
        ItemDragCallback callback = new ItemDragCallback(pinnedAdapter, false);
        callback.dragEnabled = true;
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(pinnedContainer);
        dragManager.onItemClickListener = new m0_2(this);
        // The TaskWorker keeps this fragment as target and the touch helper as payload, which is
        // the pairing DeleteItemRunnable expects.
        dragManager.onItemLongClickListener = new TaskWorker(this, 18, touchHelper);

        // drag onto pinned items
        pinnedContainer.setOnDragListener(this);
        pinnedAdapter.dragListener = this;
        pinnedAdapter.dragCallback = this;

        // drag into pinned container
        ItemClickHelper dragManager2 = new ItemClickHelper();
        dragManager2.attachToRecyclerView(allContainer);
        dragManager2.onItemLongClickListener = new TaggedWrapper(this, 16);
        dragManager2.onItemClickListener = new ActionDispatcher(this, 15);

        return rootView;
    }

    @Override
    public final void onViewCreated(View variableId, Bundle savedInstanceState) {
        // The view model is taken from the parent fragment, so the parent and its other children
        // see the same lists. Without a parent, this throws.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            throw new RuntimeException("This fragment should run as a child fragment of a containing parent fragment.");
        }
        viewModel = new ViewModelProvider(parentFragment).get(MenuCreatorViewModel.class);
        pinnedAdapter.viewModel = viewModel;
        allAdapter.viewModel = viewModel;
        // Both observers are tied to the view lifecycle, and each unregisters after its first
        // value.
        viewModel.allItems.observe(getViewLifecycleOwner(), new ItemsObserver(this, 0));
        viewModel.pinnedItems.observe(getViewLifecycleOwner(), new ItemsObserver(this, 1));
    }
}
