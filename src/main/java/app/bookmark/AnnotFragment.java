package app.bookmark;

import com.soldebex.pdf.model.c_2;

/**
 * The annotation style dialog: the style being edited, the edit not yet applied to it, whether
 * rich content is offered and whether free text keeps a fixed size.
 */
public class AnnotFragment extends BaseDialogFragment {

    private c_2 annotStyle;
    public c_2 pendingStyle;
    public boolean showRichContent;
    public boolean fixedFreeTextSize;

    /** The style as the dialog shows it now: the pending edit, else the style. */
    public c_2 getCurrentStyle() {
        return pendingStyle != null ? pendingStyle : annotStyle;
    }

    public c_2 getAnnotStyle() {
        return annotStyle;
    }

    public void setAnnotStyle(c_2 annotStyle) {
        this.annotStyle = annotStyle;
        pendingStyle = null;
    }

    public void setShowRichContent(boolean showRichContent) {
        this.showRichContent = showRichContent;
    }

    /**
     * Makes the pending edit the style.
     */
    public void applyPendingChanges() {
        if (pendingStyle != null) {
            setAnnotStyle(pendingStyle);
        }
    }

    /** The annotations the style goes to when several are edited at once. */
    public final java.util.ArrayList<com.soldebex.pdf.Annot> selectedAnnots = new java.util.ArrayList<>();

    public java.util.ArrayList<com.soldebex.pdf.Annot> getSelectedAnnots() {
        return selectedAnnots;
    }
}
