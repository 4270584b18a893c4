package com.soldebex.pdf.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.tools.ToolManager;

/**
 * The annotation toolbar: a button per annotation type (r gives its id), the style each type is
 * drawn with (s), the selected type (H) and button (l), and the tool manager B it works with.
 */
public class AnnotationToolbar extends LinearLayout {

    public ToolManager B;
    public final SparseArray<c_2> styles = new SparseArray<>();
    public final SparseIntArray buttonIds = new SparseIntArray();
    public int selectedType;
    public int selectedButtonId = View.NO_ID;

    public AnnotationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2 s(int annotType) {
        return styles.get(annotType);
    }

    public int r(int annotType) {
        return buttonIds.get(annotType, View.NO_ID);
    }

    public void H(int annotType) {
        selectedType = annotType;
    }

    /**
     * Marks the button with buttonId as the selected one (tag is what selected it, unused here).
     */
    public void l(Object tag, int buttonId) {
        View previous = findViewById(selectedButtonId);
        if (previous != null) {
            previous.setSelected(false);
        }
        selectedButtonId = buttonId;
        View button = findViewById(buttonId);
        if (button != null) {
            button.setSelected(true);
        }
    }
}
