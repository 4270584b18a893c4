package annots;

import android.util.Log;

import bookmark.AnnotationEntry;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.TextExtractor;

import java.util.ArrayList;

/**
 * Annotation helpers.
 */
public final class AnnotUtils {

    public static void logError(String message, Throwable cause) {
        Log.e("AnnotUtils", message, cause);
    }

    /**
     * The annotation list's row for annot on page, or null when the annotation is not valid or its
     * type is not among types (an empty list takes every type).
     */
    public static AnnotationEntry createListItem(Annot annot, Page page, TextExtractor extractor, ArrayList types) {
        if (!annot.l() || (!types.isEmpty() && !types.contains(annot.i()))) {
            return null;
        }
        return new AnnotationEntry(annot, page);
    }
}
