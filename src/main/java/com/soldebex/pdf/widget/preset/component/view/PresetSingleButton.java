package com.soldebex.pdf.widget.preset.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.soldebex.pdf.model.c_2;

import java.io.File;

/** A preset's button: shows the preset's image, its style's icon, or an empty state. */
public class PresetSingleButton extends ImageView {
    public PresetSingleButton(Context context) {
        super(context);
    }

    public int textColor, expandStyleIconColor;
    public boolean vertical;

    /** The icon of an empty state is drawn in the icon colour. */
    public void setIconColor(int color) {
        setColorFilter(color);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setExpandStyleIconColor(int color) {
        expandStyleIconColor = color;
    }

    public void setVerticalLayout(app.bookmark.ToolbarPosition position) {
        vertical = app.bookmark.ToolbarPosition.isVertical(position);
    }

    public void setIconSize(int size) {
        setMaxWidth(size);
        setMaxHeight(size);
        setAdjustViewBounds(true);
    }

    public void setPresetFile(File file) {
        setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void setPresetBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setEmptyState(int drawableRes) {
        setImageResource(drawableRes);
    }

    /** Shows a style's icon; a stamp style is described by its stamp id. */
    public void o(Bitmap icon, c_2 style) {
        setImageBitmap(icon);
        setContentDescription(style.r() ? style.F : null);
    }
}
