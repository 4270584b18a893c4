package bookmark;

import com.soldebex.pdf.PDFViewCtrl;

import app.bookmark.BaseDialogFragment;

/**
 * The document's outline; flatList shows it without nesting.
 */
public class BookmarksFragment extends BaseDialogFragment {

    public PDFViewCtrl pdfViewCtrl;
    public boolean flatList;
}
