// Stands in for the PDF SDK's native engine: an external annotation manager (annotations kept by the
// app with an undo history). The engine keeps none here: nothing to undo, redo or jump to.
package com.soldebex.pdf;

public class ExternalAnnotManager {
    public final long w;

    public ExternalAnnotManager(long handle) {
        w = handle;
    }

    public static long JumpToAnnotWithID(long manager, String id) {
        return 0L;
    }

    public static String Redo(long manager) {
        return "";
    }

    public static String GetNextRedoInfo(long manager) {
        return "";
    }

    public static String GetNextUndoInfo(long manager) {
        return "";
    }
}
