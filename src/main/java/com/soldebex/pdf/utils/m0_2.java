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
public final class m0_2 implements ItemClickListener {

    public final Object target;

    public m0_2(Object target) {
        this.target = target;
    }

    @Override
    public void showPopupMenu(RecyclerView recyclerView, View view, int position) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_editor_remove_item);
        popupMenu.setOnMenuItemClickListener(new RemoveItemClickListener((MenuCreatorDialogFragment) target, position));
        popupMenu.show();
    }
}
