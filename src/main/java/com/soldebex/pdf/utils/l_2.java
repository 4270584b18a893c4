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
}
