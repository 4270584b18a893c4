/*
 * Drives the contextual action mode for the selection in StampManagerFragment, sharing its state
 * through the fragment's fields. Method a inflates the stamp menu into the controller's toolbar
 * and stores the modify, duplicate and delete items on the fragment. Method b then enables or dims
 * those items from the checked count and sets the title. Method c acts on the clicked item using
 * the checked positions, and d drops the fragment's actionMode reference. The items must be stored
 * by a before b can update them, because b skips any item that is still null.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.bookmark.ItemsDialogClickListener;
import app.print.PrintUtils;

import com.soldebex.pdf.model.CustomStampOption;
import com.soldebex.pdf.model.f_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.c2_2;
import com.soldebex.pdf.utils.d2_2;
import com.soldebex.pdf.utils.g2_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StampMenuCallback implements c2_2 {
    public final StampManagerFragment fragment;

    @Override
    public void a(d2_2 controller, Menu menu) {
        Toolbar toolbar = controller.a;
        if (toolbar != null) {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.cab_controls_fragment_rubber_stamp);
        }

        this.fragment.modifyMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_modify);
        this.fragment.duplicateMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_duplicate);
        this.fragment.deleteMenuItem = menu.findItem(R.id.controls_rubber_stamp_action_delete);
    }

    @Override
    public void b(d2_2 controller) {
        // Each flag starts false, so an item whose count rule fails is disabled.
        boolean enableModify = false;
        boolean enableDuplicate = false;
        boolean enableDelete = false;
        StampManagerFragment fragment = this.fragment;
        if (this.fragment.modifyMenuItem != null) {
            // Modify needs exactly one checked stamp; with 0 or 2 checked it is disabled.
            if (this.fragment.selectionHelper.checkedCount == 1) {
                enableModify = true;
            }

            this.fragment.modifyMenuItem.setEnabled(enableModify);
            if (fragment.modifyMenuItem.getIcon() != null) {
                // Alpha 255 is fully opaque and 150 dims the icon. mutate() is called first so the
                // change does not spread to other users of the same drawable.
                fragment.modifyMenuItem.getIcon().mutate().setAlpha(enableModify ? 255 : 150);
            }
        }

        if (fragment.duplicateMenuItem != null) {
            if (fragment.selectionHelper.checkedCount == 1) {
                enableDuplicate = true;
            }

            fragment.duplicateMenuItem.setEnabled(enableDuplicate);
            if (fragment.duplicateMenuItem.getIcon() != null) {
                fragment.duplicateMenuItem.getIcon().mutate().setAlpha(enableDuplicate ? 255 : 150);
            }
        }

        if (this.fragment.deleteMenuItem != null) {
            // Unlike modify and duplicate, delete accepts any positive count.
            if (fragment.selectionHelper.checkedCount > 0) {
                enableDelete = true;
            }

            fragment.deleteMenuItem.setEnabled(enableDelete);
            if (fragment.deleteMenuItem.getIcon() != null) {
                fragment.deleteMenuItem.getIcon().mutate().setAlpha(enableDelete ? 255 : 150);
            }
        }

        String title;
        // The count is passed through g2_2.P in both branches. When g2_2.J0 is false and the
        // screen is not landscape, the bare count becomes the title. In every other case it is
        // wrapped in the controls_thumbnails_view_selected string.
        if (!g2_2.J0(fragment.R())) {
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
            if (fragment.U().getConfiguration().orientation != 2) {
                title = g2_2.P(Integer.toString(fragment.selectionHelper.checkedCount));
                controller.e(title);
                return;
            }
        }

        title = fragment.W(R.string.controls_thumbnails_view_selected, g2_2.P(Integer.toString(fragment.selectionHelper.checkedCount)));
        controller.e(title);
    }

    @Override
    public boolean c(MenuItem menuItem) {
        Context context = this.fragment.R();
        View view = this.fragment.getView();
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        // If the context, the view or the fragment manager is missing, the click is reported as
        // not handled.
        if (context != null && view != null && fragmentManager != null) {
            SparseBooleanArray selectedItems = this.fragment.selectionHelper.getCheckedItemPositions();
            int size = selectedItems.size();
            List selected = new ArrayList();
            // SparseBooleanArray iterates keys in ascending order, so position ends as the highest
            // checked position. For example, if positions 1 and 4 are checked, selected is [1, 4]
            // and position is 4.
            int position = -1;

            for (int i = 0; i < size; ++i) {
                if (selectedItems.valueAt(i)) {
                    selected.add(selectedItems.keyAt(i));
                    position = selectedItems.keyAt(i);
                }
            }

            // With nothing checked, the click is not handled.
            if (position != -1 && selected.size() != 0) {
                // The list is reduced to distinct positions and sorted ascending before the delete
                // listener receives it.
                Set uniqueSelected = new HashSet(selected);
                selected.clear();
                selected.addAll(uniqueSelected);
                Collections.sort(selected);
                int itemId = menuItem.getItemId();
                if (itemId == R.id.controls_rubber_stamp_action_modify) {
                    try {
                        FragmentManager fm = this.fragment.getFragmentManager();
                        f_2[] stampAppearances = this.fragment.customStampAppearances;
                        StampEditDialog dialog = new StampEditDialog();
                        Bundle args = new Bundle();
                        args.putParcelableArray("custom_stamp_appearances", stampAppearances);
                        // Modify is enabled only with one checked stamp, so position is that
                        // stamp's index.
                        args.putInt("edit_index", position);
                        dialog.G0(args);
                        int theme = this.fragment.themeResId;
                        // A theme id of 0 means none was set on the fragment, so the app theme is
                        // used.
                        if (theme == 0) {
                            theme = R.style.SoldeBexAppTheme;
                        }

                        dialog.P0(0, theme);
                        dialog.Q0(fm, "n7.k");
                        // The fragment receives the dialog's result through this listener field.
                        dialog.customStampListener = this.fragment;
                    } catch (Exception ex) {
                        PrintUtils.logException(ex);
                    }
                } else if (itemId == R.id.controls_rubber_stamp_action_duplicate) {
                    // The copied stamp's row reuses the original bitmap. A weak reference to it is
                    // inserted after the original, so duplicating position 2 adds the entry at
                    // index 3, and l is then called with 3.
                    CustomStampOption.duplicateCustomStamp(context, position);
                    WeakReference weakBitmap = new WeakReference(this.fragment.stampAdapter.getBitmap(position));
                    this.fragment.stampAdapter.bitmapRefs.add(position + 1, weakBitmap);
                    this.fragment.stampAdapter.l(position + 1);
                } else if (itemId == R.id.controls_rubber_stamp_action_delete) {
                    (new AlertDialog.Builder(this.fragment.P())).setMessage(R.string
                            .custom_stamp_dialog_delete_message).setTitle(R.string.custom_stamp_dialog_delete_title).setPositiveButton(R.string.tools_misc_yes, new ItemsDialogClickListener(this, context, selected, 2)).setNegativeButton(R.string.cancel, new DialogClickListener(this, 0))
                            .create().show();
                }

                // These run after every item id, including ids matching none of the three actions,
                // and the click is always reported as handled.
                this.fragment.L0();
                this.fragment.N0();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void d() {
        // The fragment's reference is cleared so it no longer points at a finished action mode.
        this.fragment.actionMode = null;
        this.fragment.L0();
    }

    public StampMenuCallback(StampManagerFragment fragment) {
        this.fragment = fragment;
    }
}
