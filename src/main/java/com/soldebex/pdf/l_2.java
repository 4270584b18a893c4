package com.soldebex.pdf;

/**
 * The switch table of the directional scroll lock (PDFViewCtrl.H3: 1 vertical, 2 horizontal, 3 free,
 * 4 undecided): case 1 drops the horizontal delta, case 2 the vertical one, 0 neither.
 */
public final class l_2 {
    public static final int[] a = {0, 1, 2, 0, 0};
}
