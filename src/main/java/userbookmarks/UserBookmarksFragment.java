package userbookmarks;

import com.soldebex.pdf.PDFViewCtrl;

import app.bookmark.BaseDialogFragment;

/**
 * The bookmarks the user set in the document.
 */
public class UserBookmarksFragment extends BaseDialogFragment {

    public PDFViewCtrl pdfViewCtrl;
}
