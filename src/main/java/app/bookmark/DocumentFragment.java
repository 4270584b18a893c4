package app.bookmark;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.DocumentConversion;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

import java.io.File;

/**
 * A document open in the viewer: its view, its tool manager, the local copy it is edited in
 * (cacheFile, and the size the file had when opened) and, for a document opened from a URI,
 * whether the edits still have to be written back (uriPending) or have been (uriSynced).
 */
public class DocumentFragment extends Fragment implements PageListener {

    public PDFViewCtrl pdfViewCtrl;
    public ToolManager toolManager;
    public DocumentConversion documentConversion;
    public View anchorView;
    public PageOverlay overlay;
    public File cacheFile;
    public long originalFileSize;
    public int documentPageCount;
    public String uriString;
    public boolean uriPending;
    public boolean uriSynced;
    public boolean savedToUri;
    public boolean edited;
    public int openError;
    public boolean saveFailed;

    /**
     * Where the document's exports are written: next to its local copy (a file opened by path is its own).
     */
    public File getExportDirectory() {
        return getFileSource() != null ? getFileSource().getParentFile() : requireContext().getFilesDir();
    }

    public void goToPage(int page, boolean smoothScroll) {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.turnToPage(0, page, smoothScroll);
        }
    }

    /**
     * The document was changed: it has to be saved (and written back to its URI).
     */
    public void onDocumentEdited() {
        edited = true;
        uriPending = uriString != null;
    }

    public void onPagesChanged() {
        onDocumentEdited();
    }

    public void onOpenError(int error) {
        openError = error;
    }

    /**
     * Writing back to the URI failed; the local copy keeps the edits.
     */
    public void handleSaveFailure() {
        saveFailed = true;
    }

    public static int state;
    public com.soldebex.pdf.PDFDoc pdfDoc;
    public ViewerHost viewer;
    /** What hosts this tab; a document is opened in it only while it is active (none: always). */
    public app.savedstate2.DocumentHost documentHost;
    public android.app.Dialog progressDialog;

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(com.ppt.viewer.pptx.reader.slides.presentation.free.R.layout.viewer_doc_tab, container, false);
        pdfViewCtrl = view.findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.doc_pdfviewctrl);
        toolManager = new ToolManager(pdfViewCtrl);
        pdfViewCtrl.setBuiltInPageSlidingEnabled(true);
        toolManager.annotationModificationListeners.add(new app.toolbar.AnnotationEditListener(this));
        applySettings(savedInstanceState == null ? null : savedInstanceState.getParcelable("viewer_settings"));
        return view;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        android.net.Uri uri = getArguments() == null ? null : getArguments().getParcelable(ViewerFragment.ARG_URI);
        if (uri != null) {
            openUri(uri, -1, null);
        }
    }

    /** A presentation (.ppt/.pptx) is converted to a PDF by the view; a PDF is opened as it is. */
    public void openUri(android.net.Uri uri, int page, String password) {
        uriString = uri.toString();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // A link: its content type is asked first (FileDownloadTask mode 1, onContentTypeResolved).
            new com.soldebex.pdf.utils.FileDownloadTask(getActivity(), new holder.TripleHolder(uriString, password, this), uriString, null).execute();
            return;
        }
        String name = String.valueOf(uri.getLastPathSegment());
        String type = requireContext().getContentResolver().getType(uri);
        boolean slides = name.matches("(?i).*\\.pptx?") || (type != null && (type.contains("powerpoint") || type.contains("presentationml")));
        if (!slides && "content".equals(uri.getScheme())) {
            // A content Uri's PDF opens in the background; the task hands the document back to this tab.
            app.background.PdfOpenTask task = new app.background.PdfOpenTask(getActivity());
            task.host = new FragmentHolder(this);
            task.execute(uri);
        } else if (slides) {
            viewer.ViewerConfig config = getArguments() == null ? null : (viewer.ViewerConfig) getArguments().getSerializable(com.soldebex.pdf.controls.DocumentActivity.EXTRA_CONFIG);
            if (slides && config != null && config.cachePath != null) {
                cacheFile = new File(config.cachePath, new File(name).getName().replaceAll("(?i)\\.pptx?$", "") + ".pdf");
            }
            if (pdfViewCtrl.U1 == null) {
                pdfViewCtrl.U1 = new java.util.concurrent.CopyOnWriteArrayList();
            }
            pdfViewCtrl.U1.add((viewer.DocumentLoadCallback) (loadState, loadPage, message) -> {
                if (loadState == com.soldebex.pdf.DownloadState.FAILED) {
                    handleOpenError(1);
                } else {
                    try {
                        pdfDoc = pdfViewCtrl.getDoc();
                        checkPdfDoc();
                    } catch (Exception e) {
                        handleOpenError(1);
                    }
                }
            });
            documentConversion = pdfViewCtrl.m1(uri, null);
            if (documentConversion == null) {
                handleOpenError(1);
            }
        } else {
            openFile(page, new File(uri.getPath()), password);
        }
    }

    public void openFile(int page, File file, String password) {
        documentFile = file;
        try {
            pdfDoc = new com.soldebex.pdf.PDFDoc(file.getPath());
            checkPdfDoc();
        } catch (Exception e) {
            pdfDoc = null;
            handleOpenError(1);
        }
    }

    /**
     * A link's content type is known: a PDF opens through the view (PDFViewCtrl.o1, which fetches it
     * into the cache), a presentation is downloaded (FileDownloadTask mode 0) and opened, any other
     * type can't be opened.
     */
    public void onContentTypeResolved(String url, String password, String extension, boolean supported) {
        String ext = extension != null ? extension : android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
        if (!supported) {
            handleOpenError(1);
            return;
        }
        viewer.ViewerConfig config = getArguments() == null ? null : (viewer.ViewerConfig) getArguments().getSerializable(com.soldebex.pdf.controls.DocumentActivity.EXTRA_CONFIG);
        String name = new File(String.valueOf(android.net.Uri.parse(url).getLastPathSegment())).getName().replaceAll("\\.[^.]*$", "");
        File file = new File(config != null && config.cachePath != null ? config.cachePath : requireContext().getCacheDir().getPath(),
                name + (ext.matches("(?i)pptx?") ? "." + ext : ".pdf"));
        if (ext.matches("(?i)pptx?")) {
            // The download's progress shows until FileDownloadTask's result dismisses it.
            progressDialog = android.app.ProgressDialog.show(requireContext(), null, getString(com.ppt.viewer.pptx.reader.slides.presentation.free.R.string.viewer_downloading), true);
            new com.soldebex.pdf.utils.FileDownloadTask(getActivity(), new FragmentHolder(this), url, null, file).execute();
            return;
        }
        if (pdfViewCtrl.U1 == null) {
            pdfViewCtrl.U1 = new java.util.concurrent.CopyOnWriteArrayList();
        }
        pdfViewCtrl.U1.add((viewer.DocumentLoadCallback) (loadState, loadPage, message) -> {
            if (loadState == com.soldebex.pdf.DownloadState.FAILED) {
                handleOpenError(1);
            } else {
                cacheFile = file;
                pdfDoc = pdfViewCtrl.getDoc();
                onPageCountChanged();
            }
        });
        pdfViewCtrl.o1(url, file.getPath(), password, null);
    }

    /** The view's settings (ViewerSettings), kept with the tab's saved state. */
    public app.savedstate2.ViewerSettings settings;

    /**
     * Hands the settings' view modes to the view: the page view mode (also the one a new document's
     * first layout and a double tap go back to), the reference and the preferred one.
     */
    public void applySettings(app.savedstate2.ViewerSettings saved) {
        settings = saved != null ? saved : settings != null ? settings : new app.savedstate2.ViewerSettings(requireActivity());
        pdfViewCtrl.defaultPageRefViewMode = pdfViewCtrl.defaultPageViewMode = settings.pageFitPrimary;
        pdfViewCtrl.setPageViewMode(settings.pageFitPrimary);
        try {
            pdfViewCtrl.setPageRefViewMode(settings.pageFitLandscape);
        } catch (com.soldebex.common.PDFNetException e) {
            // A layout kept in pages refuses a fitted reference mode: the view keeps its own.
        }
        pdfViewCtrl.setPreferredViewMode(settings.pageFitOther);
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("viewer_settings", settings);
    }

    /** A downloaded file opens as a local one. */
    public void openFile(String path, boolean readOnly) {
        openUri(android.net.Uri.fromFile(new File(path)), -1, null);
    }

    /** Shows the opened document (saved first to its cache file when it was converted). */
    public void checkPdfDoc() throws com.soldebex.common.PDFNetException {
        if (pdfViewCtrl.getDoc() != pdfDoc) {
            pdfViewCtrl.setDoc(pdfDoc);
        }
        if (documentConversion != null && cacheFile != null) {
            pdfDoc.d0(cacheFile.getPath(), 0);
        }
        onPageCountChanged();
    }

    public void onPageCountChanged() {
        documentPageCount = pdfViewCtrl.getPageCount();
    }

    public void setState(int state) {
        DocumentFragment.state = state;
    }

    /** The document can't be shown: the tab says so in place of the pages. */
    public void handleOpenError(int error) {
        onOpenError(error);
        setState(1);
        android.widget.TextView message = requireView().findViewById(com.ppt.viewer.pptx.reader.slides.presentation.free.R.id.doc_error);
        message.setText(com.ppt.viewer.pptx.reader.slides.presentation.free.R.string.viewer_open_error);
        message.setVisibility(View.VISIBLE);
    }

    /** After a toolbar action (undo, redo) the document is drawn again. */
    public void refreshAfterMenuAction() {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.update(true);
        }
    }

    // ---- Page and document actions (ActionDialogListener, PaperGenerateTask)

    /** The file the document was opened from (null for a content Uri or a converted presentation). */
    public File documentFile;
    /** The last copy exported. */
    public File exportedFile;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Leaving the screen with edits: the document is saved (incrementally) to its local copy, a PDF opened by
     * path in place; a content Uri's PDF, whose local copy starts as the provider's bytes, is then written back
     * (TaskWorker kind 6, on the io scheduler; not disposed with the tab, so leaving doesn't cut it short).
     */
    @Override
    public void onPause() {
        super.onPause();
        boolean writeBack = hasContentSource() && documentConversion == null;
        try {
            if (edited && writeBack && cacheFile == null) {
                cacheFile = new File(com.soldebex.pdf.utils.g2_2.K(new File(requireContext().getCacheDir(), new File(getDocumentTitle()).getName() + ".pdf").getPath()));
                try (java.io.InputStream in = requireContext().getContentResolver().openInputStream(getContentSource())) {
                    originalFileSize = java.nio.file.Files.copy(in, cacheFile.toPath());
                } catch (Exception e) {
                    cacheFile.delete();
                    cacheFile = null;
                    throw e;
                }
            }
            if (edited && getFileSource() != null) {
                pdfViewCtrl.runWithDocLock(() -> pdfDoc.d0(getFileSource().getPath(), 1));
                edited = false;
                if (writeBack) {
                    io.reactivex.rxjava3.core.Single.create(new app.files3.TaskWorker(this, 6, getActivity()))
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .subscribe(failed -> { }, error -> handleSaveFailure());
                }
            }
        } catch (Exception e) {
            com.soldebex.pdf.utils.f_2.f(e);
            handleSaveFailure();
        }
    }

    public boolean hasContentSource() {
        return uriString != null && uriString.startsWith("content:");
    }

    public android.net.Uri getContentSource() {
        return android.net.Uri.parse(uriString);
    }

    public File getFileSource() {
        return documentFile != null ? documentFile : cacheFile;
    }

    /** The document's name without its extension. */
    public String getDocumentTitle() {
        String name = hasContentSource() ? com.soldebex.pdf.utils.g2_2.Z(requireContext().getContentResolver(), getContentSource()) : null;
        if (name == null) {
            name = String.valueOf(android.net.Uri.parse(String.valueOf(uriString)).getLastPathSegment());
        }
        return name.replaceAll("\\.[^.]*$", "");
    }

    public void onDocumentChanged() {
        onDocumentEdited();
    }

    /** After page page was deleted (or failed to be): the count is read again and a page still there is shown. */
    public void onPageDeleted(int page, boolean moveToPrevious) {
        onPageCountChanged();
        if (documentPageCount > 0) {
            goToPage(Math.min(moveToPrevious ? Math.max(page - 1, 1) : page, documentPageCount), false);
        }
    }

    /** Puts the new pages after the current page, under the document's write lock. */
    @Override
    public void onPagesGenerated(com.soldebex.pdf.Page[] pages) {
        java.util.ArrayList<Integer> added = new java.util.ArrayList<>();
        boolean locked = false;
        try {
            pdfViewCtrl.i0(true);
            locked = true;
            int where = pdfViewCtrl.getCurrentPage() + 1;
            com.soldebex.pdf.PDFDoc doc = pdfViewCtrl.getDoc();
            for (com.soldebex.pdf.Page page : pages) {
                com.soldebex.pdf.PDFDoc.PageInsert(doc.w, doc.G(where).w, page.a);
                added.add(where++);
            }
        } catch (Exception e) {
            com.soldebex.pdf.utils.f_2.f(e);
        } finally {
            if (locked) {
                pdfViewCtrl.n0();
            }
        }
        onPageCountChanged();
        toolManager.raisePagesAdded(added);
        onDocumentChanged();
    }

    /** Keeps the pages clear of a display cutout: top and bottom padding. */
    public void setInsets(int top, int bottom) {
        if (getView() != null) {
            getView().setPadding(0, top, 0, bottom);
        }
    }

    /** Shows again the fragment (a side sheet) kept under tag. */
    public void addFragmentByTag(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().show(fragment).commit();
        }
    }
}
