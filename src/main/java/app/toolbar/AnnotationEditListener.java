package app.toolbar;

import app.bookmark.DocumentFragment;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.tools.ToolManager;

import java.util.Map;

/** A document tab hears its tool manager: an annotation added or removed, or pages changed, edit the document. */
public final class AnnotationEditListener implements ToolManager.AnnotationModificationListener {
    public final DocumentFragment tab;

    public AnnotationEditListener(DocumentFragment tab) {
        this.tab = tab;
    }

    @Override
    public void onAnnotationsAdded(Map<Annot, Integer> annots) {
        tab.onDocumentEdited();
    }

    @Override
    public void onAnnotationsRemoved(Map<Annot, Integer> annots) {
        tab.onDocumentEdited();
    }

    @Override
    public void onPagesModified() {
        tab.onDocumentEdited();
    }
}
