package app.bookmark;

import com.soldebex.pdf.utils.n1_2;

/**
 * Marks up text selected on a reflow page: the pages' context and tool manager (annotToolContext)
 * and the id of the markup being edited (annotId, null for a new one).
 */
public final class ReflowAnnotTool implements n1_2 {
    public final AnnotToolContext annotToolContext;
    public String annotId;

    public ReflowAnnotTool(AnnotToolContext annotToolContext) {
        this.annotToolContext = annotToolContext;
    }
}
