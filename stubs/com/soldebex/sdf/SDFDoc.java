// Stands in for the PDF SDK's native engine: a document's object store, on Apache PDFBox's COS objects.
package com.soldebex.sdf;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import java.util.IdentityHashMap;

public class SDFDoc {
    final Object owner;

    public SDFDoc(Object owner) {
        this.owner = owner;
    }

    /**
     * Copies objs (with everything they refer to, except the pages given in exclude, whose
     * references are dropped) into this document and returns the copies.
     */
    public Obj[] A(Obj[] objs, Obj[] exclude) {
        IdentityHashMap<COSBase, COSBase> copies = new IdentityHashMap<>();
        if (exclude != null) {
            for (Obj o : exclude) {
                copies.put(o.cos(), null);
            }
        }
        Obj[] out = new Obj[objs.length];
        for (int i = 0; i < objs.length; i++) {
            out[i] = Obj.of(copy(objs[i].cos(), copies), owner);
        }
        return out;
    }

    private static COSBase copy(COSBase base, IdentityHashMap<COSBase, COSBase> copies) {
        if (base instanceof COSObject) {
            base = ((COSObject) base).getObject();
        }
        if (copies.containsKey(base)) {
            return copies.get(base);
        }
        if (base instanceof COSDictionary) {
            COSDictionary from = (COSDictionary) base;
            COSDictionary to = base instanceof org.apache.pdfbox.cos.COSStream ? new org.apache.pdfbox.cos.COSStream() : new COSDictionary();
            copies.put(base, to);
            for (COSName key : from.keySet()) {
                COSBase value = copy(from.getItem(key), copies);
                if (value != null) {
                    to.setItem(key, value);
                }
            }
            if (to instanceof org.apache.pdfbox.cos.COSStream) {
                try (java.io.InputStream in = ((org.apache.pdfbox.cos.COSStream) from).createRawInputStream();
                     java.io.OutputStream out = ((org.apache.pdfbox.cos.COSStream) to).createRawOutputStream()) {
                    in.transferTo(out);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return to;
        }
        if (base instanceof COSArray) {
            COSArray to = new COSArray();
            copies.put(base, to);
            for (COSBase item : (COSArray) base) {
                COSBase value = copy(item, copies);
                if (value != null) {
                    to.add(value);
                }
            }
            return to;
        }
        return base;
    }
}
