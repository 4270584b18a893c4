package com.soldebex.pdf.dialog.toolbarswitcher.button;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The button naming the toolbar shown; with switching on (y) its arrow (x) shows. */
public class ToolbarSwitcherButton extends TextView {
    public View x;
    public boolean y;

    public ToolbarSwitcherButton(Context context) {
        super(context);
    }
}
