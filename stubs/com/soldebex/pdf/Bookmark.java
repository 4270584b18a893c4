// Stands in for the PDF SDK's native engine: an outline item (a dictionary of the document outline,
// read through Apache PDFBox).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;

public class Bookmark {
    public final long a;
    /** The document the item belongs to. */
    public final Object b;

    public Bookmark(long handle, Object owner) {
        a = handle;
        b = owner;
    }

    private static COSDictionary dict(long handle) {
        return Engine.get(handle);
    }

    private Bookmark item(COSName key) {
        COSBase d = dict(a) == null ? null : dict(a).getDictionaryObject(key);
        return new Bookmark(d instanceof COSDictionary ? Engine.put(d) : 0L, b);
    }

    /** Whether the item exists (the end of a list of items is an invalid one). */
    public boolean f() {
        return dict(a) != null;
    }

    /** The item's action: its /A, or a GoTo of its /Dest. */
    public Action a() {
        COSDictionary d = dict(a);
        COSBase action = d.getDictionaryObject(COSName.A);
        if (!(action instanceof COSDictionary)) {
            COSDictionary goTo = new COSDictionary();
            goTo.setName(COSName.S, "GoTo");
            COSBase dest = d.getDictionaryObject(COSName.DEST);
            if (dest != null) {
                goTo.setItem(COSName.D, dest);
            }
            action = goTo;
        }
        return new Action(Engine.put(action), b);
    }

    /** The first child. */
    public Bookmark b() {
        return item(COSName.FIRST);
    }

    /** The next sibling. */
    public Bookmark c() {
        return item(COSName.NEXT);
    }

    /** The item's title. */
    public String d() {
        return dict(a).getString(COSName.TITLE);
    }

    /** Whether the item has children. */
    public boolean e() {
        return dict(a).getDictionaryObject(COSName.FIRST) != null;
    }

    /** An item is open when its /Count is positive. */
    public static boolean IsOpen(long bookmark) {
        return dict(bookmark).getInt(COSName.COUNT, 0) > 0;
    }

    /**
     * How deep the item sits: 0 for the outline's root, 1 for a top-level item (the outline by level,
     * ComponentDelegate.run, goes up to the root's children while the parent's indent is above 0).
     */
    public static int GetIndent(long bookmark) {
        int depth = 0;
        for (COSBase p = dict(bookmark).getDictionaryObject(COSName.PARENT); p instanceof COSDictionary;
                p = ((COSDictionary) p).getDictionaryObject(COSName.PARENT)) {
            depth++;
        }
        return Math.max(0, depth);
    }

    public static long GetParent(long bookmark) {
        COSBase p = dict(bookmark).getDictionaryObject(COSName.PARENT);
        return p instanceof COSDictionary ? Engine.put(p) : 0L;
    }
}
