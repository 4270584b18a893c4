package bookmark;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Page;

/**
 * One row of the annotation list: the annotation and its page.
 */
public final class AnnotationEntry {

    public final Annot annot;
    public final Page page;

    public AnnotationEntry(Annot annot, Page page) {
        this.annot = annot;
        this.page = page;
    }
}
