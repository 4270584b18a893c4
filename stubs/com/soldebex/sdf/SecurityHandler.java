// Stands in for the PDF SDK's native engine: a document's security handler, handed on to Apache
// PDFBox's access permissions of the document it decrypted.
package com.soldebex.sdf;

import com.soldebex.common.Engine;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

public class SecurityHandler {
    public final long nativePtr;
    final Object owner;

    public SecurityHandler(long handle, Object owner) {
        nativePtr = handle;
        this.owner = owner;
    }

    /** Whether the permission is granted: 0 owner, 1 print, 2 open, 3 modify, 4 extract, 5 annotate. */
    public static boolean GetPermission(long handler, int permission) {
        AccessPermission p = Engine.get(handler);
        switch (permission) {
            case 0: return p.isOwnerPermission();
            case 1: return p.canPrint();
            case 3: return p.canModify();
            case 4: return p.canExtractContent();
            case 5: return p.canModifyAnnotations();
            default: return true; // PDFBox opened the document, so it may be read
        }
    }
}
