// Stands in for the PDF SDK's native engine: an optional-content group (an /OCG dictionary, read through
// Apache PDFBox).
package com.soldebex.pdf.ocg;

import com.soldebex.common.Engine;
import com.soldebex.sdf.Obj;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Group {
    public final long a;

    public Group(Obj dict) {
        a = dict.a;
    }

    static COSDictionary dict(long group) {
        COSBase base = Engine.get(group);
        if (base instanceof org.apache.pdfbox.cos.COSObject) {
            base = ((org.apache.pdfbox.cos.COSObject) base).getObject();
        }
        return base instanceof COSDictionary ? (COSDictionary) base : null;
    }

    public static boolean IsValid(long group) {
        COSDictionary d = dict(group);
        return d != null && COSName.OCG.equals(d.getCOSName(COSName.TYPE));
    }

    public static String GetName(long group) {
        return dict(group).getString(COSName.NAME);
    }

    /** Whether the configuration lists the group under /Locked. */
    public static boolean IsLocked(long group, long config) {
        COSBase locked = ((COSDictionary) Engine.get(config)).getDictionaryObject(COSName.getPDFName("Locked"));
        return locked instanceof COSArray && ((COSArray) locked).toList().stream()
                .anyMatch(x -> (x instanceof org.apache.pdfbox.cos.COSObject ? ((org.apache.pdfbox.cos.COSObject) x).getObject() : x) == dict(group));
    }
}
