// Stands in for the PDF SDK's native engine: a set of loose SDF objects, on Apache PDFBox's COS objects.
package com.soldebex.sdf;

import com.soldebex.common.PDFNetException;
import org.apache.pdfbox.cos.COSDictionary;

public class ObjSet {
    public ObjSet() throws PDFNetException {
    }

    /** A new empty dictionary owned by this set. */
    public Obj a() {
        return Obj.of(new COSDictionary(), this);
    }
}
