package annotedit;

import com.soldebex.pdf.PDFViewCtrl;

/** An edit of several selected annotations' style: the view (its tool manager) and the style handler. */
public final class AnnotEditHost {
    public PDFViewCtrl viewerProvider;
    public StyleHandler styleHandler;
}
