// Stands in for the PDF SDK's native engine: an outline item (a dictionary of the document outline,
// read through Apache PDFBox).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Bookmark {
    public final long a;
    final Object owner;

    public Bookmark(long handle, Object owner) {
        a = handle;
        this.owner = owner;
    }

    /** Whether the item has children. */
    public boolean e() {
        return ((COSDictionary) Engine.get(a)).getDictionaryObject(COSName.FIRST) != null;
    }

    /** An item is open when its /Count is positive. */
    public static boolean IsOpen(long bookmark) {
        return ((COSDictionary) Engine.get(bookmark)).getInt(COSName.COUNT, 0) > 0;
    }
}
