package com.soldebex.pdf;

import android.app.Dialog;
import android.content.Context;

/** The dialog the view shows while it works (dismissed when the view is destroyed). */
public class m0_2 extends Dialog {
    public m0_2(Context context) {
        super(context);
    }
}
