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

    /** Whether the action is a dictionary with a type. */
    public boolean e() {
        Object d = Engine.get(handle);
        return d instanceof COSDictionary && ((COSDictionary) d).containsKey(COSName.S);
    }

    /** Same as getType. */
    public int d() throws com.soldebex.common.PDFNetException {
        return getType();
    }

    /** The destination of a GoTo action (a named one resolved in its document). */
    public Destination b() throws com.soldebex.common.PDFNetException {
        try {
            return destination();
        } catch (java.io.IOException e) {
            throw Engine.error("GetDest", e);
        }
    }

    private Destination destination() throws java.io.IOException {
        COSBase dest = ((COSDictionary) Engine.get(handle)).getDictionaryObject(COSName.D);
        if (!(dest instanceof org.apache.pdfbox.cos.COSArray) && dest != null && owner instanceof PDFDoc) {
            org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination named =
                    org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination.create(dest);
            if (named instanceof org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) {
                org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination page = ((PDFDoc) owner).pd.getDocumentCatalog()
                        .findNamedDestinationPage((org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination) named);
                dest = page == null ? null : page.getCOSObject();
            }
        }
        return new Destination(Engine.put(dest), owner);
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
