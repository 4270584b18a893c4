package com.soldebex.pdf.tools;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;

/** The free text tool's rules. */
public class FreeTextCreate {
    /** The box a growing free text starts from when its text is cleared: its rect (null when it has none). */
    public static Rect getDefaultRect(FreeText annot) {
        try {
            return annot.isValid() ? annot.getRect() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
