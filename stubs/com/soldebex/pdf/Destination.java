// Stands in for the PDF SDK's native engine: an explicit destination ([page /Fit...] array, named
// destinations resolved through Apache PDFBox).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.util.Arrays;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Destination {
    /** The engine handle of the destination array. */
    public final long a;
    /** The document it belongs to. */
    public final Object b;

    public Destination(long handle, Object owner) {
        a = handle;
        b = owner;
    }

    /** The page the destination shows. */
    public Page b() {
        return new Page((COSDictionary) ((COSArray) Engine.get(a)).getObject(0), b);
    }

    public static boolean IsValid(long dest) {
        COSBase d = Engine.get(dest);
        return d instanceof COSArray && ((COSArray) d).size() >= 2 && ((COSArray) d).getObject(0) instanceof COSDictionary;
    }

    /** The fit type: 0 XYZ, 1 Fit, 2 FitH, 3 FitV, 4 FitR, 5 FitB, 6 FitBH, 7 FitBV. */
    public static int GetFitType(long dest) throws com.soldebex.common.PDFNetException {
        if (!IsValid(dest)) {
            throw Engine.error("GetFitType", new IllegalArgumentException("not a destination"));
        }
        COSBase type = ((COSArray) Engine.get(dest)).getObject(1);
        return type instanceof COSName ? Math.max(0, Arrays.asList("XYZ", "Fit", "FitH", "FitV", "FitR", "FitB", "FitBH", "FitBV")
                .indexOf(((COSName) type).getName())) : 0;
    }
}
