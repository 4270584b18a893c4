package com.soldebex.pdf.utils;

import com.soldebex.pdf.Annot;

/**
 * The SDK's annotation appearance helpers (only those the code calls).
 */
public final class l_2 {

    /**
     * Whether the annotation has an appearance (an /AP entry) that can be drawn on its own.
     */
    public static boolean c(Annot annot) {
        return annot.h().c("AP") != null;
    }

    /** The name of annotation type (Annot.i()) as the user reads it. */
    public static String v(android.content.Context context, int type) {
        String[] names = context.getResources().getStringArray(com.soldebex.pdf.tools.R.array.annotation_type_names);
        return type >= 0 && type < names.length ? names[type] : names[names.length - 1];
    }
}
