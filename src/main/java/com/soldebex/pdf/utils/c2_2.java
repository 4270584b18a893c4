package com.soldebex.pdf.utils;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The callback of a toolbar action mode (d2_2): a fills its menu, b updates it, c handles an item
 * click, d is told when the mode ends.
 */
public interface c2_2 {

    void a(d2_2 mode, Menu menu);

    void b(d2_2 mode);

    boolean c(MenuItem item);

    void d();
}
