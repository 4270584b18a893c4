/*
 * Shows the stored custom stamps as a two-column grid of bitmaps, and switches taps between
 * picking and selecting. While actionMode is null a tap picks a stamp; once a long press has
 * started actionMode, a tap toggles that item in selectionHelper. reload rebuilds the adapter from
 * storage, and the editor triggers it through onCustomStampSaved. L0 unchecks every item.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.soldebex.pdf.model.CustomStampOption;
import com.soldebex.pdf.model.f_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.d2_2;
import com.soldebex.pdf.utils.l_2;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;

import java.util.List;

import app.adapters.StampBitmapAdapter;
import app.listeners.RubberStampListener;
import app.widget.ItemClickHelper;
import selection.SelectionHelper;

/**
 * The user's custom stamps: a tap picks one (its options go to pickerHelper), a long press starts
 * selecting them in an action mode (StampMenuCallback: modify, duplicate, delete), and the create
 * button opens the stamp editor (StampEditDialog).
 */
public class StampManagerFragment extends androidx.fragment.app.w_2 {
    public RubberStampListener pickerHelper;
    /**
     * The looks offered to the editor, passed to it as custom_stamp_appearances.
     */
    public f_2[] customStampAppearances = f_2.a();
    /**
     * 0 means no theme was set, and showEditor then falls back to SoldeBexAppTheme.
     */
    public int themeResId;
    /**
     * Each adapter built in reload gets this same helper, so checked positions survive a reload.
     */
    public final SelectionHelper selectionHelper = new SelectionHelper();
    public StampBitmapAdapter stampAdapter;
    public d2_2 actionMode;
    public MenuItem modifyMenuItem;
    public MenuItem duplicateMenuItem;
    public MenuItem deleteMenuItem;
    public SimpleRecyclerView list;
    public Toolbar actionToolbar;

    /**
     * R and W forward to getContext and getString. R returns null while the fragment is detached.
     */
    public final Context R() {
        return getContext();
    }

    public final String W(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_rubber_stamp_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        actionToolbar = view.findViewById(R.id.stamp_action_toolbar);
        list = view.findViewById(R.id.custom_stamp_list);
        list.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        ItemClickHelper clicks = new ItemClickHelper();
        clicks.attachToRecyclerView(list);
        // In selection mode a tap flips the item's check and redraws that cell. Otherwise the
        // stamp at the same position in getCustomStamps goes to pickerHelper, so the grid must
        // keep the stored order, which reload does.
        clicks.onItemClickListener = (recyclerView, itemView, position, id) -> {
            if (actionMode != null) {
                selectionHelper.setItemChecked(position, !selectionHelper.isItemChecked(position));
                stampAdapter.notifyItemChanged(position);
                actionMode.b.b(actionMode);
            } else if (pickerHelper != null) {
                pickerHelper.onRubberStampSelected(null, CustomStampOption.getCustomStamps(itemView.getContext()).get(position).toObj());
            }
        };
        clicks.onItemLongClickListener = (recyclerView, itemView, position, id) -> {
            // During selection a long press returns false, leaving it unconsumed. Otherwise it
            // checks the pressed item and starts the action mode with StampMenuCallback.
            if (actionMode != null) {
                return false;
            }
            selectionHelper.setItemChecked(position, true);
            stampAdapter.notifyItemChanged(position);
            actionMode = new d2_2(itemView.getContext(), actionToolbar);
            actionMode.c(new StampMenuCallback(this));
            return true;
        };
        view.findViewById(R.id.custom_stamp_create).setOnClickListener(v -> showEditor(-1));
        reload();
    }

    /** Opens the stamp editor on the stamp at editIndex, or on a new stamp for -1. */
    public void showEditor(int editIndex) {
        // The arguments are set before show because the editor reads them in onCreateDialog. Style
        // 0 is DialogFragment.STYLE_NORMAL.
        StampEditDialog dialog = new StampEditDialog();
        Bundle args = new Bundle();
        args.putParcelableArray("custom_stamp_appearances", customStampAppearances);
        args.putInt("edit_index", editIndex);
        dialog.G0(args);
        dialog.P0(0, themeResId == 0 ? R.style.SoldeBexAppTheme : themeResId);
        dialog.Q0(getParentFragmentManager(), "n7.k");
        // save reads customStampListener only when OK is pressed, which comes after this
        // assignment.
        dialog.customStampListener = this;
    }

    /** Shows the stored custom stamps again. */
    public void reload() {
        Context context = getContext();
        // Does nothing when the fragment is detached or before onViewCreated has found the list.
        if (context == null || list == null) {
            return;
        }
        List<CustomStampOption> stamps = CustomStampOption.getCustomStamps(context);
        int height = context.getResources().getDimensionPixelSize(R.dimen.stamp_image_height);
        Bitmap[] bitmaps = new Bitmap[stamps.size()];
        // Makes one bitmap per stored stamp, all at the same stamp_image_height, in stored order,
        // so a grid position equals a storage index.
        for (int i = 0; i < bitmaps.length; i++) {
            bitmaps[i] = l_2.N(stamps.get(i).text, stamps.get(i).secondText, stamps.get(i).look, height);
        }
        // A new adapter is built each time instead of notifying the old one, so after each reload
        // the grid matches storage.
        stampAdapter = new StampBitmapAdapter(bitmaps);
        stampAdapter.selection = selectionHelper;
        list.setAdapter(stampAdapter);
    }

    /** The stamp editor saved a stamp: the list shows it. */
    public void onCustomStampSaved() {
        reload();
    }

    /** Unchecks every stamp; an action mode shown updates its menu and title. */
    public void L0() {
        selectionHelper.clearChoices();
        // stampAdapter stays null until reload has run once.
        if (stampAdapter != null) {
            stampAdapter.notifyDataSetChanged();
        }
        if (actionMode != null) {
            actionMode.b.b(actionMode);
        }
    }

    /** Ends the action mode (hiding its toolbar); false when none was shown. */
    public boolean N0() {
        d2_2 mode = actionMode;
        // Without an action mode the selection is still cleared, and the method returns false.
        if (mode == null) {
            L0();
            return false;
        }
        mode.a.setVisibility(View.GONE);
        mode.b.d();
        return true;
    }
}
