// Stands in for the PDF SDK's native engine: an iterator over a dictionary, on Apache PDFBox's COSDictionary.
package com.soldebex.sdf;

import java.util.Iterator;
import java.util.Map;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;

public class DictIterator {
    private final Iterator<Map.Entry<COSName, COSBase>> entries;
    private final Object owner;
    private Map.Entry<COSName, COSBase> current;

    DictIterator(Iterator<Map.Entry<COSName, COSBase>> entries, Object owner) {
        this.entries = entries;
        this.owner = owner;
        current = entries.hasNext() ? entries.next() : null;
    }

    public boolean hasNext() {
        return current != null;
    }

    public void next() {
        current = entries.hasNext() ? entries.next() : null;
    }

    /** Same as hasNext. */
    public boolean a() {
        return hasNext();
    }

    /** Same as next. */
    public void A() {
        next();
    }

    /** Same as value. */
    public Obj B() {
        return value();
    }

    public Obj key() {
        return Obj.of(current.getKey(), owner);
    }

    public Obj value() {
        return Obj.of(current.getValue(), owner);
    }
}
