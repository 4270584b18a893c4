package com.soldebex.pdf.utils;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import itemclick.ItemClickListener;
import menueditor.MenuCreatorDialogFragment;
import menueditor.RemoveItemClickListener;

/**
 * Click on a pinned item of the menu creator (target): a popup menu offers to remove it.
 */
public final class m0_2 implements ItemClickListener, io.reactivex.rxjava3.functions.Function, a7.n_2 {

    public final Object target;

    public m0_2(Object target) {
        this.target = target;
    }

    /** Gson's object constructor for a Queue: a new ArrayDeque. */
    @Override
    public Object n() {
        return new java.util.ArrayDeque();
    }

    @Override
    public void showPopupMenu(RecyclerView recyclerView, View view, int position) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_editor_remove_item);
        popupMenu.setOnMenuItemClickListener(new RemoveItemClickListener((MenuCreatorDialogFragment) target, position));
        popupMenu.show();
    }

    /** As LiveDataObserver kind 6's mapper (target the observer): a saved signature becomes its file. */
    @Override
    public Object apply(Object signature) {
        return new java.io.File(((signaturefiles.SignatureFile) signature).path);
    }

    /** The analytics handler (f_2.b()): where the toolbar and reflow menus report what was shown. */
    public static f_2 q() {
        return f_2.b();
    }
}
