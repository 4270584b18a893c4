package com.soldebex.pdf.utils;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;

import java.util.ArrayList;

public final class GeometryUtils {
    /**
     * The outline items of one level: first and its next siblings, or the top level when first
     * is null.
     */
    public static ArrayList<Bookmark> getBookmarkList(PDFDoc doc, Bookmark first) {
        ArrayList<Bookmark> list = new ArrayList<>();
        for (Bookmark item = first == null ? doc.getFirstBookmark() : first; item.f(); item = item.c()) {
            list.add(item);
        }
        return list;
    }
}
