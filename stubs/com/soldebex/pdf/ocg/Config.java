// Stands in for the PDF SDK's native engine: an optional-content configuration (the /D dictionary of
// /OCProperties, read through Apache PDFBox).
package com.soldebex.pdf.ocg;

import com.soldebex.common.Engine;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Config {
    public final long a;
    public final Object b;

    public Config(long handle, Object owner) {
        a = handle;
        b = owner;
    }

    /** The handle of the /Order array, 0 when there is none. */
    public static long GetOrder(long config) {
        return Engine.put(((COSDictionary) Engine.get(config)).getDictionaryObject(COSName.ORDER));
    }
}
