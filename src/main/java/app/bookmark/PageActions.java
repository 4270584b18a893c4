/*
 * Static entry points for the viewer menu's page and document commands. Each takes the
 * ViewerFragment and works on the tab that getPdfViewFragment returns. Most open a dialog on the
 * viewer's child fragment manager, or an AlertDialog whose buttons are ActionDialogListeners
 * chosen by a kind number. removeCrops and print start their work directly.
 */
package app.bookmark;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;

import java.io.File;

import app.background.PaperGenerateTask;
import app.dialogs.RotateDialogFragment;
import app.signature.ui.ActionDialogListener;
import app.signature.ui.ShareSource;

/** The viewer menu's page and document actions: each opens the first-commit dialog or task for the tab shown. */
public final class PageActions {
    /**
     * Not instantiable; the class has only static methods.
     */
    private PageActions() {
    }

    public static void crop(ViewerFragment viewer) {
        CropFragment.newInstance(viewer.getPdfViewFragment().pdfViewCtrl).show(viewer.getChildFragmentManager(), "crop");
    }

    /** Removes every page's user crop (ActionDispatcher's run) and lays the pages out again. */
    public static void removeCrops(ViewerFragment viewer) {
        DocumentFragment tab = viewer.getPdfViewFragment();
        // run() is called directly, so the dispatcher's work finishes on the calling thread before
        // raisePagesCropped is raised.
        new app.dispatch.ActionDispatcher(tab.pdfViewCtrl.getDoc(), 0).run();
        tab.toolManager.raisePagesCropped();
    }

    public static void rotate(ViewerFragment viewer) {
        RotateDialogFragment dialog = new RotateDialogFragment();
        dialog.pdfViewCtrl = viewer.getPdfViewFragment().pdfViewCtrl;
        // The page is read once, when the dialog is built.
        dialog.currentPage = dialog.pdfViewCtrl.getCurrentPage();
        dialog.show(viewer.getChildFragmentManager(), "rotate");
    }

    public static void deletePage(ViewerFragment viewer) {
        DocumentFragment tab = viewer.getPdfViewFragment();
        // The message names the current page. Delete passes the tab with kind 3, and the neutral
        // button passes the viewer and its view with kind 4.
        new AlertDialog.Builder(viewer.requireContext()).setMessage(viewer.getString(R.string.viewer_delete_page_confirm, tab.pdfViewCtrl.getCurrentPage()))
                .setPositiveButton(R.string.delete, new ActionDialogListener(null, 3, tab)).setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.viewer_thumbnails, new ActionDialogListener(viewer, 4, tab.pdfViewCtrl)).show();
    }

    public static void export(ViewerFragment viewer) {
        new AlertDialog.Builder(viewer.requireContext()).setMessage(R.string.viewer_export_confirm)
                .setPositiveButton(R.string.ok, new ActionDialogListener(viewer.getPdfViewFragment(), 1, null)).setNegativeButton(R.string.cancel, null).show();
    }

    /** Shares the document's link as text, or copies it. */
    public static void share(ViewerFragment viewer) {
        DocumentFragment tab = viewer.getPdfViewFragment();
        // The link itself is the message. The share button uses kind 0 with a ShareSource, and the
        // copy button uses kind 2 with the tab.
        new AlertDialog.Builder(viewer.requireContext()).setMessage(tab.uriString)
                .setPositiveButton(R.string.viewer_share, new ActionDialogListener(0, tab.uriString, new ShareSource(viewer.requireContext())))
                .setNeutralButton(R.string.viewer_copy, new ActionDialogListener(2, tab.uriString, tab)).show();
    }

    /** Asks for the paper and the number of pages; the pages (as large as the current one) go after the current page. */
    public static void addPages(ViewerFragment viewer) {
        Context context = viewer.requireContext();
        DocumentFragment tab = viewer.getPdfViewFragment();
        EditText count = new EditText(context);
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setText("1");
        // This is a one-element array so the lambda can change it. It holds the list position plus
        // one, so the first item, checked at the start, gives 1.
        int[] paper = {1};
        new AlertDialog.Builder(context).setTitle(R.string.viewer_add_pages).setView(count)
                .setSingleChoiceItems(R.array.viewer_paper_types, 0, (d, which) -> paper[0] = which + 1)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    // The current page is read when OK is pressed, so the page shown at that
                    // moment sets the size.
                    Page page = tab.pdfViewCtrl.getDoc().A(tab.pdfViewCtrl.getCurrentPage());
                    int pages;
                    try {
                        // The leading "0" turns empty text into 0, which max raises to 1. For
                        // example "" gives 1 and "5" gives 5. Only a number too large for an int
                        // throws, and then no pages are added.
                        pages = Math.max(1, Integer.parseInt("0" + count.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The two values from the current page's c() are each divided by 72, the PDF
                    // points per inch, before going to the task.
                    new PaperGenerateTask(context, pages, null, 1, 0, 1, paper[0], page.c().m() / 72, page.c().a() / 72, false, tab).execute();
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /** Prints the document into "title print.pdf" in the export folder; the user is told its name. */
    public static void print(ViewerFragment viewer) {
        DocumentFragment tab = viewer.getPdfViewFragment();
        PDFDoc doc = tab.pdfViewCtrl.getDoc();
        String title = tab.getDocumentTitle();
        // The output file goes in the tab's export folder as the title followed by " print.pdf".
        // The message names the value the callback supplies.
        new com.soldebex.pdf.utils.o0_2().a(new PrintRequest(doc, (printed, name) -> viewer.handleText(viewer.getString(R.string.viewer_printed, name))),
                new app.print.DocumentPrintAdapter(doc, title), new File(tab.getExportDirectory(), title + " print.pdf"));
    }
}
