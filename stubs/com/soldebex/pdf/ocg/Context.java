// Stands in for the PDF SDK's native engine: an optional-content context (which groups are on), kept per
// view over the document's configuration (Apache PDFBox).
package com.soldebex.pdf.ocg;

import com.soldebex.common.Engine;
import java.util.IdentityHashMap;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;

public class Context {
    public final long a;
    final Object owner;

    public Context(long handle, Object owner) {
        a = handle;
        this.owner = owner;
    }

    /** The states set on the context, over the configuration's /OFF list (groups default to on). */
    public static final class States {
        final COSDictionary config;
        final IdentityHashMap<COSDictionary, Boolean> set = new IdentityHashMap<>();

        public States(COSDictionary config) {
            this.config = config;
        }
    }

    public static boolean GetState(long context, long group) {
        States s = Engine.get(context);
        COSDictionary g = Group.dict(group);
        Boolean v = s.set.get(g);
        if (v != null) {
            return v;
        }
        COSBase off = s.config == null ? null : s.config.getDictionaryObject(COSName.OFF);
        if (off instanceof COSArray) {
            for (COSBase x : (COSArray) off) {
                if ((x instanceof COSObject ? ((COSObject) x).getObject() : x) == g) {
                    return false;
                }
            }
        }
        return true;
    }
}
