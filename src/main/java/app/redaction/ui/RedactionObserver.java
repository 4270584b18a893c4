package app.redaction.ui;

import androidx.lifecycle.Observer;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Redactor;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.i1_2;

import app.bookmark.DocumentFragment;
import app.core.TaggedWrapper;
import viewmodel.ListHolder;

/**
 * Reads what the redaction screens send on TaskViewModel: pages (ListHolder 1, RedactOptionsFragment)
 * or search results (ListHolder 2, RedactSearchFragment) are marked for redaction in the tab's
 * document (TaggedWrapper role 18) and then redacted: the marked text is removed and covered
 * (Redactor), and the tab's document counts as edited.
 */
public final class RedactionObserver implements Observer<Object> {
    public final DocumentFragment tab;

    public RedactionObserver(DocumentFragment tab) {
        this.tab = tab;
    }

    @Override
    public void onChanged(Object value) {
        PDFViewCtrl view = tab.pdfViewCtrl;
        int type = ((ListHolder) value).type;
        if (view == null || !tab.isAdded() || (type != 1 && type != 2)) {
            return;
        }
        new TaggedWrapper(new i1_2(view), 18).accept(value);
        // Runs after the marking, which is queued on the view too.
        view.post(() -> {
            try {
                view.runWithDocLock(() -> Redactor.redact(view.getDoc()));
                view.update(true);
                tab.onDocumentEdited();
            } catch (Exception e) {
                f_2.f(e);
            }
        });
    }
}
