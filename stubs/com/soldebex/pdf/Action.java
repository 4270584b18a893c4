// Stands in for the PDF SDK's native engine: an action dictionary, on Apache PDFBox's COS objects.
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.sdf.Obj;
import java.util.Arrays;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Action {
    /** The engine handle of the action dictionary. */
    public final long handle;
    public final Object owner;

    public Action(long handle, Object owner) {
        this.handle = handle;
        this.owner = owner;
    }

    public Action(Obj dict) {
        this(dict.a, dict.b);
    }

    public Obj getObj() {
        return Obj.a(handle, owner);
    }

    /** The action type number, in the order of the PDF specification's action types (0 GoTo, 1 GoToR ... 13 JavaScript ...). */
    public int getType() throws com.soldebex.common.PDFNetException {
        String s = ((COSDictionary) Engine.get(handle)).getNameAsString(COSName.S);
        int index = Arrays.asList("GoTo", "GoToR", "GoToE", "Launch", "Thread", "URI", "Sound", "Movie", "Hide", "Named",
                "SubmitForm", "ResetForm", "ImportData", "JavaScript", "SetOCGState", "Rendition", "Trans", "GoTo3DView").indexOf(s);
        return index < 0 ? 18 : index;
    }

    /** The first action of /Next (a dictionary or the first of an array), 0 for none. */
    public static long GetNext(long action) {
        COSBase next = ((COSDictionary) Engine.get(action)).getDictionaryObject(COSName.NEXT);
        if (next instanceof org.apache.pdfbox.cos.COSArray) {
            next = ((org.apache.pdfbox.cos.COSArray) next).size() > 0 ? ((org.apache.pdfbox.cos.COSArray) next).getObject(0) : null;
        }
        return next instanceof COSDictionary ? Engine.put(next) : 0L;
    }
}
