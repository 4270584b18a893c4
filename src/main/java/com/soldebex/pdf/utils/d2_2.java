package com.soldebex.pdf.utils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.util2.MenuItemClickListener;

/**
 * An action mode shown in a toolbar (a): c starts it with callback b, e sets its title.
 */
public final class d2_2 {

    public final Toolbar a;
    public c2_2 b;

    public d2_2(Context context, Toolbar toolbar) {
        a = toolbar;
    }

    public void c(c2_2 callback) {
        b = callback;
        callback.a(this, a.getMenu());
        callback.b(this);
        a.setOnMenuItemClickListener(new MenuItemClickListener(this, 2));
        a.setVisibility(View.VISIBLE);
    }

    public void e(CharSequence title) {
        a.setTitle(title);
    }
}
