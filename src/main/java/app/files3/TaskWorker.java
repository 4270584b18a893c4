/*
 * Bundles many unrelated callbacks into one class: each instance carries a kind code, a target and
 * a payload, and the interface methods cast those two objects to whatever types the chosen role
 * needs. Several methods (accept, both subscribe overloads, processFile, onTouch) switch on kind,
 * while apply, onDismiss, insertPages, onMenuItemClick, onAnnotationSelected and run each assume
 * one fixed role. The Rx sources write a cached document back to a content URI, convert a file to
 * PDF, render an annotation to a bitmap, resolve fonts and signatures, and stream bookmark or
 * annotation trees. The remaining methods react to menu clicks, toolbar edits, page insertion and
 * item touches. Casts are unchecked, so a worker handed to an interface with the wrong kind,
 * target or payload fails with ClassCastException.
 */
package app.files3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import signature.SignatureListFragment;

import com.google.android.gms.internal.ads.i6_2;
import com.dradano.allfilesreader.persistent.FavouriteDao2;
import com.soldebex.common.PDFNetException;
import com.soldebex.common.PDFNetIterator;
import com.soldebex.filters.b_2;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.Convert;
import com.soldebex.pdf.DocumentConversion;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDraw;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.TextExtractor;
import com.soldebex.pdf.controls.AnnotationToolbar;
import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.q0_2;
import com.soldebex.pdf.utils.a1_2;
import com.soldebex.pdf.utils.d2_2;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.l_2;
import com.soldebex.pdf.utils.o1_2;
import com.soldebex.pdf.widget.richtext.RCToolbar;
import com.soldebex.sdf.Obj;
import com.soldebex.sdf.ObjSet;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import convert.ConversionOptions;

import toolbar.DefaultToolbars;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import outline.BookmarkContent;
import outline.BookmarkTree;
import outline.TreeNode;
import outline.UserBookmarkContent;
import outline.UserBookmarkTree;

import app.bookmark.AnnotFragment;
import bookmark.AnnotToolListener;
import bookmark.AnnotationEntry;
import bookmark.BookmarksFragment;
import app.bookmark.DocumentFragment;
import bookmark.PageInsertListener;
import app.bookmark.PdfListFragment;
import bookmark.TabListener;

import viewmodel.Command;

import preview.PreviewLayout;
import preview.PreviewObserver;
import preview.PreviewViewModel;

import helpers.Ordinals;
import helpers.SwitchComparator;

import stamps.StampPresetViewModel;

import menueditor.DeleteItemRunnable;
import menueditor.MenuAdapterBase;
import menueditor.MenuCreatorDialogFragment;
import menueditor.ResetFragment;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import recycler.ItemTouchListener;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;

import app.savedstate2.AnalyticsHelper;

import popup.RichTextPopup;

import app.richtext.RichTextStyle;

import toolbarstate.ToolbarEntry;
import toolbarstate.ToolbarSelection;

import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

import app.util3.ToolbarManager;

import presets.AnnotStyleEntry;
import presets.AnnotStyleGroup;

import signaturefiles.SignatureFile;

import fileio.FileHelper;
import fileio.FileNames;
import fileio.StreamUtils;

import app.print.PrintUtils;

import actions.PositionRunnable;

import annots.AnnotUtils;

import thumbnails.ThumbnailHolder;

import images.ImageLoader;
import images.LoadRequest;
import images.RequestOptions;


import io.reactivex.rxjava3.disposables.Disposable;

import userbookmarks.UserBookmarkItem;
import userbookmarks.UserBookmarksFragment;

/**
 * Implementing all these interfaces lets a single constructor call produce any of the callbacks;
 * the three fields are final and are only set by the constructors, so one instance keeps one role
 * for its whole life.
 */
public final class TaskWorker implements PopupMenu.OnMenuItemClickListener, Consumer, TabListener, SingleOnSubscribe, ObservableOnSubscribe, AnnotToolListener, Action, Function, PageInsertListener, ItemTouchListener {

    /**
     * Branch selector read by the switching methods; the no-argument constructor sets it to 1 and
     * the preview constructor sets it to 17, while the other two constructors take it from the
     * caller.
     */
    public final int kind;

    /**
     * Object the callback acts on, cast per branch; with the (Object, Object, int) constructor it
     * comes from the second argument.
     */
    public final Object target;

    /**
     * Extra input for the branch, cast per branch; with the (Object, Object, int) constructor it
     * comes from the first argument.
     */
    public final Object payload;

    @Override
    public final void accept(Object object) throws Throwable {
        switch (kind) {
            case 2:
                processFile((File) object);
                return;
            case 5: {
                Command command = (Command) object;
                // Ordinal 0 shows the popup, 1 dismisses it and 2 updates the selected state of
                // one style button; any other ordinal falls through and does nothing.
                switch (Ordinals.ordinal(command.kind)) {
                    case 0:
                        ((RichTextPopup) payload).showAtLocation(((DocumentFragment) target).anchorView, 8388691, 0, 0);
                        break;
                    case 1:
                        ((RichTextPopup) payload).dismiss();
                        break;
                    case 2:
                        RCToolbar toolbar = ((RichTextPopup) payload).toolbar;
                        RichTextStyle style = command.annotation;
                        if (style != null) {
                            // The button for the style is looked up in toolbar.z; a command with
                            // no style, or a style without a button, leaves the toolbar unchanged.
                            View view = (View) toolbar.z.get(style);
                            if (view != null) {
                                view.setSelected(command.flagged);
                            }
                        }
                        break;
                }
                return;
            }
            case 8: {
                b_2 filter = (b_2) object;
                DocumentFragment fragment = (DocumentFragment) target;
                PDFViewCtrl pdfViewCtrl = fragment.pdfViewCtrl;
                // The conversion only starts when pdfViewCtrl exists and its b1 check passes;
                // otherwise the filter is dropped without any callback.
                if (pdfViewCtrl != null && pdfViewCtrl.b1()) {
                    try {
                        PDFViewCtrl viewCtrl = fragment.pdfViewCtrl;
                        ConversionOptions options = (ConversionOptions) payload;
                        viewCtrl.x = filter;
                        // A null options payload passes handle 0 to the native conversion call
                        // instead of an options handle.
                        long l = options != null ? options.getHandle() : 0L;
                        DocumentConversion conversion = new DocumentConversion(Convert.UniversalConversionWithFilter(filter.w, l));
                        viewCtrl.n1(conversion);
                        viewCtrl.C(viewCtrl.h3);
                        // documentConversion is replaced only after n1 and C returned; if any step
                        // throws, the exception goes to f_2.f, onOpenError(1) is called and the
                        // previous conversion stays stored.
                        fragment.documentConversion = conversion;
                    } catch (Exception e) {
                        f_2.b().getClass();
                        f_2.f(e);
                        fragment.onOpenError(1);
                    }
                }
                return;
            }
            case 10:
            case 15:
                // The inner switch only separates the two shared kinds: 10 dismisses a
                // ProgressDialog payload and 15 loads about:blank into the payload; the emitted
                // object is ignored by both.
                switch (kind) {
                    case 10:
                        ((ProgressDialog) payload).dismiss();
                        break;
                    default:
                        ((o1_2) payload).loadUrl("about:blank");
                        break;
                }
                return;
            case 27:
                processFile((File) object);
                return;
            default: {
                // Any other kind stores the emitted list in target's e holder and, when a Consumer
                // payload exists, hands it a read-only view of the same list, so later changes to
                // the list are visible through that view.
                List list = (List) object;
                ((com.soldebex.pdf.widget.preset.signature.e_2) target).e.setValue(list);
                Consumer consumer = (Consumer) payload;
                if (consumer != null) {
                    consumer.accept(Collections.unmodifiableList(list));
                }
                return;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        ArrayList list;
        Boolean bool = (Boolean) object;
        g2_2.Z0();
        PdfListFragment fragment = (PdfListFragment) target;
        // The disabled check comes first, so a fragment with toolbars turned off ignores both the
        // config and the Boolean.
        if (!fragment.toolbarsEnabled) {
            list = new ArrayList();
            list.add(new ToolbarEntry(DefaultToolbars.DEFAULT));
            fragment.setToolbars((Activity) payload, list);
        } else if (fragment.viewerConfig != null && bool) {
            List toolbars = fragment.viewerConfig.customToolbars;
            list = new ArrayList();
            for (ToolbarConfig toolbarConfig : (List<ToolbarConfig>) toolbars) {
                ToolbarConfig prepared = toolbarConfig;
                // prepareToolbars is read per config but never changes inside the loop, so either
                // every config is prepared or none is; list order follows the config list until
                // sortToolbars runs.
                if (fragment.viewerConfig.prepareToolbars) {
                    Activity activity = (Activity) payload;
                    fragment.toolbarManager.getClass();
                    prepared = ToolbarManager.prepareToolbar(activity, prepared);
                }
                list.add(new ToolbarEntry(prepared));
            }
            fragment.sortToolbars(list);
            fragment.setToolbars((Activity) payload, list);
        } else {
            Activity activity = (Activity) payload;
            list = new ArrayList();
            // The compact flag is read once and shared by all ten toolbars, so they all use the
            // same layout mode.
            boolean compact = fragment.isCompactMode();
            list.add(fragment.createToolbar(activity, "SoldeBex_View", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Annotate", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Draw", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Fill_and_Sign", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Prepare_Form", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Insert", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Measure", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Pens", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Redact", compact));
            list.add(fragment.createToolbar(activity, "SoldeBex_Favorite", compact));
            // Sorting happens after all ten entries are added, so the creation order above does
            // not fix the final order.
            fragment.sortToolbars(list);
            fragment.setToolbars(activity, list);
        }
        return list;
    }

    @Override
    public final void onDismiss() {
        PdfListFragment fragment = (PdfListFragment) target;
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, and then nothing at all is done.
        if (activity != null) {
            fragment.updateActivity(activity);
            fragment.refreshToolbar();
            ToolbarSelection selection = fragment.toolbarData.getValue();
            if (selection != null) {
                ToolbarEntry entry = selection.getSelected();
                MenuAdapterBase menuAdapter = ((ResetFragment) payload).menuAdapter;
                // A missing menu adapter counts as no change, so the map gets "no_change" and no
                // item entries are built.
                boolean orderChanged = menuAdapter != null ? menuAdapter.orderChanged : false;
                f_2 analytics = f_2.b();
                HashMap map = new HashMap<>();
                ToolbarConfig toolbarConfig = entry.toolbar;
                map.put(toolbarConfig.tag, orderChanged ? "reordered" : "no_change");
                if (orderChanged) {
                    map.put("counts", toolbarConfig.tag);
                }
                analytics.getClass();
                if (orderChanged) {
                    f_2 itemAnalytics = f_2.b();
                    ArrayList list = new ArrayList<>();
                    List items = toolbarConfig.getItems();
                    // At most the first two items are checked, and only types 0, 1 and 2 add an
                    // entry; for example items of type 3 then 1 add one entry, for the second
                    // item's button type.
                    for (int i = 0; i < items.size() && i < 2; i++) {
                        ToolbarItem item = (ToolbarItem) items.get(i);
                        int type = item.type;
                        if (type == 0 || type == 1 || type == 2) {
                            HashMap itemMap = new HashMap<>();
                            itemMap.put(toolbarConfig.tag, item.buttonType.name());
                            list.add(itemMap);
                        }
                    }
                    itemAnalytics.getClass();
                }
            }
        }
    }

    @Override
    public final void insertPages(Page[] pages) {
        try {
            if (pages != null && pages.length != 0) {
                DocumentFragment fragment = (DocumentFragment) payload;
                if (pages.length != 0) {
                    PDFViewCtrl pdfViewCtrl = fragment.pdfViewCtrl;
                    if (pdfViewCtrl != null && fragment.toolManager != null) {
                        PDFDoc doc = pdfViewCtrl.getDoc();
                        if (doc != null) {
                            int targetPage = 0;
                            boolean locked = false;
                            try {
                                try {
                                    // The flag records that i0 returned, so n0 in the finally
                                    // block is called only after i0 succeeded and never twice.
                                    fragment.pdfViewCtrl.i0(true);
                                    locked = true;
                                    ArrayList<Integer> pageNumbers = new ArrayList<>();
                                    int length = pages.length;
                                    // Pages are inserted right after the current page
                                    for (int i = 1; i <= length; i++) {
                                        // The insert position is recomputed from getCurrentPage on
                                        // every pass; if the current page stays 5 while three
                                        // pages are inserted, they get numbers 6, 7 and 8, each
                                        // placed before the iterator doc.G returns for that
                                        // number.
                                        int pageNumber = fragment.pdfViewCtrl.getCurrentPage() + i;
                                        pageNumbers.add(pageNumber);
                                        PDFNetIterator iterator = doc.G(pageNumber);
                                        Page page = pages[i - 1];
                                        PDFDoc.PageInsert(doc.w, iterator.w, page.a);
                                    }
                                    // The page count is read back from doc.B() only after the
                                    // whole loop, so it reflects every insertion at once.
                                    fragment.documentPageCount = doc.B();
                                    // targetPage is set only on success; if the insert loop
                                    // throws, it stays 0 and goToPage later receives 0.
                                    targetPage = fragment.pdfViewCtrl.getCurrentPage() + 1;
                                    fragment.pdfViewCtrl.s(0, targetPage, false);
                                    fragment.onPagesChanged();
                                    // pageNumbers holds one number per inserted page in insertion
                                    // order, for example [6, 7, 8] in the case above.
                                    fragment.toolManager.raisePagesAdded(pageNumbers);
                                } catch (Exception e) {
                                    f_2.b().getClass();
                                    f_2.f(e);
                                }
                            } finally {
                                // The finally block runs after success or a caught failure: first
                                // n0 if i0 returned, then a separate j0, d2, o0 pass whose errors
                                // go to f_2.f, and finally goToPage.
                                if (locked) {
                                    fragment.pdfViewCtrl.n0();
                                }
                                boolean readLocked = false;
                                try {
                                    fragment.pdfViewCtrl.j0();
                                    readLocked = true;
                                    fragment.pdfViewCtrl.d2();
                                } catch (Exception e) {
                                    f_2.b().getClass();
                                    f_2.f(e);
                                } finally {
                                    if (readLocked) {
                                        fragment.pdfViewCtrl.o0();
                                    }
                                }
                                fragment.goToPage(targetPage, true);
                            }
                            // onDocumentEdited is reached even when the insert loop failed and was
                            // caught, because only errors thrown by the finally block skip it.
                            fragment.onDocumentEdited();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged, so PDF exceptions can leave
            // this interface method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws IOException {
        try {
            switch (kind) {
                case 6: {
                    // Writes the cached file back to the content URI, appending only the new bytes when the URI can be read
                    DocumentFragment fragment = (DocumentFragment) target;
                    Uri uri = Uri.parse(fragment.uriString);
                    Boolean result;
                    // When no URI write is pending, the fragment is marked synced and FALSE is
                    // emitted without opening the URI; the emitted Boolean is true only when a
                    // pending write failed.
                    if (fragment.uriPending) {
                        fragment.uriSynced = false;
                        Context context = fragment.getActivity();
                        // If g2_2.Z returns null for the URI, the thread waits one second before
                        // opening it; an interrupt only ends the wait early.
                        if (context != null && uri != null && g2_2.Z(context.getContentResolver(), uri) == null) {
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        ContentResolver resolver = g2_2.D((Activity) payload);
                        ParcelFileDescriptor descriptor;
                        boolean readWrite;
                        if (resolver != null) {
                            // "rw" is tried first because the incremental path reads the target
                            // before writing; if that open throws, "w" is tried and readWrite is
                            // false, which forces a full copy.
                            try {
                                descriptor = resolver.openFileDescriptor(uri, "rw");
                                readWrite = true;
                            } catch (Exception e) {
                                try {
                                    descriptor = resolver.openFileDescriptor(uri, "w");
                                } catch (Exception e2) {
                                    descriptor = null;
                                }
                                readWrite = false;
                            }
                        } else {
                            descriptor = null;
                            readWrite = false;
                        }
                        // failed stays true unless one of the write paths runs to its end, so a
                        // null descriptor or any exception leads to the failure handling below.
                        boolean failed = true;
                        if (descriptor != null) {
                            FileInputStream inputStream = null;
                            FileOutputStream outputStream = null;
                            RandomAccessFile randomAccessFile = null;
                            FileInputStream copyInput = null;
                            FileOutputStream copyOutput = null;
                            try {
                                if (readWrite) {
                                    try {
                                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                                        inputStream = new FileInputStream(fileDescriptor);
                                        long originalSize = fragment.originalFileSize;
                                        long length = fragment.cacheFile.length();
                                        // The incremental path treats the first originalSize bytes
                                        // of the cache file as already present in the target, so a
                                        // cache file shorter than the original cannot be handled
                                        // this way and the full copy is used.
                                        if (originalSize > length) {
                                            throw new Exception("Original file size is bigger than saved file size. Something went wrong");
                                        }
                                        // Input and output streams share one descriptor and
                                        // therefore one file position; skipping originalSize bytes
                                        // moves that position, so the writes that follow start
                                        // right after the existing content.
                                        if (inputStream.skip(originalSize) != originalSize) {
                                            throw new Exception("Could not seek to size. Something went wrong");
                                        }
                                        FileDescriptor fileDescriptor2 = descriptor.getFileDescriptor();
                                        outputStream = new FileOutputStream(fileDescriptor2);
                                        File file = fragment.cacheFile;
                                        randomAccessFile = new RandomAccessFile(file, "r");
                                        randomAccessFile.seek(originalSize);
                                        // For example, a 10000 byte original and a 10500 byte
                                        // cache file: the skip moves 10000 bytes, the loop copies
                                        // the last 500 bytes in 4096 byte chunks and the truncate
                                        // call fixes the length at 10500.
                                        byte[] buffer = new byte[4096];
                                        while (true) {
                                            int read = randomAccessFile.read(buffer);
                                            if (-1 == read) {
                                                break;
                                            }
                                            outputStream.write(buffer, 0, read);
                                        }
                                        // Truncating to the cache file length removes any trailing
                                        // bytes when the target was longer than the new version.
                                        outputStream.getChannel().truncate(length);
                                        fragment.savedToUri = true;
                                    } catch (Exception e) {
                                        f_2.b().getClass();
                                        f_2.f(e);
                                        copyInput = new FileInputStream(fragment.cacheFile);
                                        FileDescriptor fileDescriptor3 = descriptor.getFileDescriptor();
                                        copyOutput = new FileOutputStream(fileDescriptor3);
                                        StreamUtils.copy(copyInput, copyOutput);
                                        fragment.savedToUri = true;
                                    }
                                } else {
                                    copyInput = new FileInputStream(fragment.cacheFile);
                                    FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                                    copyOutput = new FileOutputStream(fileDescriptor);
                                    StreamUtils.copy(copyInput, copyOutput);
                                    fragment.savedToUri = true;
                                }
                                fragment.uriSynced = true;
                                failed = false;
                            } catch (OutOfMemoryError e) {
                                g2_2.M0(fragment.requireContext(), fragment.pdfViewCtrl);
                            } catch (Exception e) {
                                f_2.b().getClass();
                                f_2.f(e);
                            } finally {
                                // uriPending is cleared whatever the outcome, so a failed save is
                                // not retried by this branch; every stream, including ones never
                                // opened, is passed to g2_2.l and the descriptor to g2_2.h.
                                fragment.uriPending = false;
                                g2_2.l(copyInput);
                                g2_2.l(copyOutput);
                                g2_2.l(inputStream);
                                g2_2.l(outputStream);
                                g2_2.l(randomAccessFile);
                                g2_2.h(descriptor);
                            }
                        }
                        if (failed) {
                            // On failure the cache file's absolute path is stored under
                            // pref_edit_uri_backup_file_path, written in the background by
                            // SharedPreferences.apply, before handleSaveFailure is called.
                            File cacheFile = fragment.cacheFile;
                            if (cacheFile != null) {
                                Activity activity = (Activity) payload;
                                String absolutePath = cacheFile.getAbsolutePath();
                                SharedPreferences.Editor editor = a1_2.d(activity).edit();
                                editor.putString("pref_edit_uri_backup_file_path", absolutePath);
                                editor.apply();
                            }
                            fragment.handleSaveFailure();
                        }
                        result = failed;
                    } else {
                        fragment.uriSynced = true;
                        result = Boolean.FALSE;
                    }
                    emitter.onSuccess(result);
                    return;
                }
                case 7: {
                    // Converts the file at the payload path to PDF and saves it in the export
                    // directory under the source name without its extension plus ".pdf"; the full
                    // path is passed through g2_2.K first, and the emitted string is that final
                    // path.
                    String path = (String) payload;
                    String baseName = FileNames.removeExtension(FileNames.getName(path));
                    File directory = ((DocumentFragment) target).getExportDirectory();
                    String fileName = PrintUtils.concatStrings(baseName, ".pdf");
                    String outputPath = g2_2.K(new File(directory, fileName).getAbsolutePath());
                    PDFDoc doc = new PDFDoc();
                    try {
                        Convert.FileToPdf(doc.w, path);
                        // g2_2.j in the finally block releases the document even when the
                        // conversion or save throws; the exception then leaves subscribe through
                        // the outer handler.
                        doc.d0(outputPath, 2);
                    } finally {
                        g2_2.j(doc);
                    }
                    emitter.onSuccess(outputPath);
                    return;
                }
                case 9: {
                    DocumentFragment fragment = (DocumentFragment) target;
                    PDFViewCtrl pdfViewCtrl = fragment.pdfViewCtrl;
                    // When there is no view or its b1 check fails, this branch emits neither a
                    // value nor an error.
                    if (pdfViewCtrl != null && pdfViewCtrl.b1()) {
                        try {
                            Context context = fragment.pdfViewCtrl.getContext();
                            Uri uri = (Uri) payload;
                            emitter.onSuccess(new b_2(context, uri, 0));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                    return;
                }
                case 22: {
                    // Each font name is looked up with g2_2.s in the "fonts" folder of the target
                    // context; names with no file are dropped, so the emitted set can be smaller
                    // than the input.
                    Set fontNames = (Set) payload;
                    int size = fontNames.size();
                    HashSet paths = new HashSet<>(size);
                    for (String name : (Set<String>) fontNames) {
                        File file = g2_2.s((Context) target, name, "fonts");
                        if (file != null) {
                            paths.add(file.getAbsolutePath());
                        }
                    }
                    emitter.onSuccess(paths);
                    return;
                }
                case 23: {
                    // The destination directory is prepared first, and each source keeps its own
                    // file name inside it, so two sources with the same name write the same
                    // destination file and the later copy wins.
                    File directory = (File) payload;
                    FileHelper.ensureDirectory(directory);
                    Set sources = (Set) target;
                    int size = sources.size();
                    HashSet copied = new HashSet<>(size);
                    // Failed copies are skipped
                    for (String source : (Set<String>) sources) {
                        FileInputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        try {
                            inputStream = new FileInputStream(source);
                            String name = FileNames.getName(source);
                            File file = new File(directory, name);
                            outputStream = new FileOutputStream(file);
                            StreamUtils.copy(inputStream, outputStream);
                            // A destination path is added only after the copy completed, so the
                            // emitted set lists only copies that finished.
                            copied.add(file.getAbsolutePath());
                        } catch (Exception ignored) {
                        } finally {
                            g2_2.l(inputStream);
                            g2_2.l(outputStream);
                        }
                    }
                    emitter.onSuccess(copied);
                    return;
                }
                case 24: {
                    // Renders the annotation's appearance into a bitmap using a temporary one-page document
                    PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) payload;
                    Annot annot = (Annot) target;
                    Bitmap bitmap = null;
                    if (pdfViewCtrl != null && annot != null) {
                        PDFDoc doc = null;
                        boolean locked = false;
                        try {
                            pdfViewCtrl.j0();
                            locked = true;
                            // Only annotations passing both annot.l() and l_2.c are drawn; any
                            // other annotation leaves bitmap null and leads to the error emission.
                            if (annot.l() && l_2.c(annot)) {
                                PDFDraw pdfDraw = new PDFDraw();
                                // The drawing DPI is the view zoom times 72 times screen density,
                                // capped at 360; for zoom 1.5 and density 2 that is 216, while
                                // zoom 3 and density 3 gives 648 and is capped to 360.
                                double zoomDpi = pdfViewCtrl.getZoom() * 72.0;
                                Context context = pdfViewCtrl.getContext();
                                float density = context.getResources().getDisplayMetrics().density;
                                double drawDpi = zoomDpi * density;
                                double min = Math.min(drawDpi, 360.0);
                                PDFDraw.SetDPI(pdfDraw.z, min);
                                PDFDraw.SetPageTransparent(pdfDraw.z, true);
                                PDFDraw.SetAntiAliasing(pdfDraw.z, true);
                                Rect annotRect = annot.g();
                                doc = new PDFDoc();
                                double width = annotRect.m();
                                double height = annotRect.a();
                                // The temporary page has its corner at 0,0 and the annotation's
                                // width and height, so the flattened copy fills the page exactly.
                                Rect rect = new Rect(0.0, 0.0, width, height);
                                Page pageFlat = doc.Z(rect);
                                long page = pageFlat.a;
                                PDFDoc.PagePushBack(doc.w, page);

                                Obj source = annot.h();
                                // When the annotation refers to a page through its "P" entry, that
                                // page is imported with it and its rotation is combined with the
                                // view rotation.
                                Obj pageObj = source.c("P");
                                Obj[] sourceAnnots = {source};
                                Obj[] sourcePages;
                                if (pageObj != null) {
                                    sourcePages = new Obj[]{pageObj};
                                    Page orgPage = new Page(pageObj);
                                    int pageRotation = pdfViewCtrl.getPageRotation();
                                    // The rotation is the page value from h() (0 when j() is
                                    // false) plus the view rotation, modulo 4; a page value of 3
                                    // and view rotation of 2 give 5 % 4 = 1. It is applied only
                                    // when annot.f(4) is false.
                                    int rotation = ((orgPage.j() ? orgPage.h() : 0) + pageRotation) % 4;
                                    if (!annot.f(4)) {
                                        Page.SetRotation(pageFlat.a, rotation);
                                    }
                                } else {
                                    sourcePages = null;
                                }
                                Obj[] imported = doc.U().A(sourceAnnots, sourcePages);
                                // Only the first imported object is used; an empty result leaves
                                // bitmap null.
                                if (imported.length > 0) {
                                    Annot copy = new Annot(imported[0]);
                                    long copyHandle = copy.a;
                                    // Only an indirect copy is placed on the page, flattened and
                                    // drawn; a direct one leaves bitmap null.
                                    if (Obj.IsIndirect(copy.h().a)) {
                                        Annot.SetRect(copyHandle, rect.w);
                                        Page.AnnotPushBack(page, copyHandle);
                                        if (!annot.f(4)) {
                                            copy.q(Annot.GetRotation(annot.a));
                                        }
                                        Annot.Flatten(copyHandle, page);
                                        // When annot.f(3) holds or annot.i() is 0, the crop is
                                        // rebuilt around the visible content so its proportions
                                        // match the annotation rectangle, with the offset taking
                                        // half of the difference.
                                        if (annot.f(3) || annot.i() == 0) {
                                            long contentBox = Page.GetVisibleContentBox(pageFlat.a);
                                            Rect cropRect = new Rect(contentBox);
                                            double cropWidth = cropRect.m();
                                            double cropHeight = cropRect.a();
                                            if (cropWidth < cropHeight) {
                                                // Example for a content box of 100 by 200 and a 50
                                                // by 50 annotation: the box is narrower than tall,
                                                // so newSize = 200 * 50 / 50 = 200 and offset = |100
                                                // - 200| * 0.5 = 50, and these feed W and X starting
                                                // from A().
                                                double newSize = cropHeight * annotRect.m() / annotRect.a();
                                                double offset = Math.abs(cropRect.m() - newSize) * 0.5;
                                                cropRect.W(cropRect.A() - offset);
                                                cropRect.X(cropRect.A() + newSize);
                                            } else {
                                                double newSize = cropWidth * annotRect.a() / annotRect.m();
                                                double offset = Math.abs(cropRect.a() - newSize) * 0.5;
                                                cropRect.Y(cropRect.D() - offset);
                                                cropRect.Z(cropRect.D() + newSize);
                                            }
                                            // The same rectangle becomes both crop box and media
                                            // box, so the drawn bitmap covers only that area.
                                            Page.SetCropBox(page, cropRect.w);
                                            Page.SetMediaBox(page, cropRect.w);
                                        }
                                        bitmap = pdfDraw.m(pageFlat);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        } catch (OutOfMemoryError e) {
                            g2_2.M0(pdfViewCtrl.getContext(), pdfViewCtrl);
                        } finally {
                            // The temporary document is released and o0 is called only when j0
                            // returned, whatever happened above; caught exceptions fall through
                            // here and leave bitmap null.
                            g2_2.j(doc);
                            if (locked) {
                                pdfViewCtrl.o0();
                            }
                        }
                    }
                    // Any path that produced no bitmap, including a caught exception, ends in one
                    // IllegalStateException; tryOnError drops the error when the subscriber has
                    // already gone.
                    if (bitmap != null) {
                        emitter.onSuccess(bitmap);
                    } else {
                        emitter.tryOnError(new IllegalStateException("Invalid state when creating annotation appearance"));
                    }
                    return;
                }
                case 26: {
                    String stampId = (String) payload;
                    try {
                        if (stampId.isEmpty()) {
                            emitter.tryOnError(new Exception("no stamp id provided"));
                        }
                        AnnotStyleGroup styleGroup = ((StampPresetViewModel) target).getPresets();
                        Pair pair = styleGroup != null ? styleGroup.getStylePair() : null;
                        ArrayList annots = pair != null ? ((AnnotStyleEntry) pair.first).styles : null;
                        if (annots != null) {
                            for (c_2 style : (ArrayList<c_2>) annots) {
                                // The first style with type 1034, a true r() check and an F value
                                // equal to the id is emitted and the method returns; the match is
                                // exact and case-sensitive through String.equals.
                                if (style != null && style.z == 1034 && style.r() && style.F.equals(stampId)) {
                                    emitter.onSuccess(style);
                                    return;
                                }
                            }
                        }
                        // Reaching here means no style matched, also when the group, its pair or
                        // its style list is null.
                        emitter.tryOnError(new Exception("could not find annot style"));
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                    return;
                }
                default: {
                    try {
                        // Every file returned by i6_2.e for the payload context becomes a
                        // SignatureFile with its last-modified time and absolute path, and the
                        // list is sorted with SwitchComparator mode 3 before being emitted.
                        File[] files = i6_2.e((Context) payload);
                        ArrayList signatures = new ArrayList<>();
                        for (File file : files) {
                            String absolutePath = file.getAbsolutePath();
                            long lastModified = file.lastModified();
                            signatures.add(new SignatureFile(lastModified, absolutePath));
                        }
                        Collections.sort(signatures, new SwitchComparator(this, 3));
                        emitter.onSuccess(signatures);
                    } catch (Exception e) {
                        // Any exception is replaced by a fixed message, so the original cause does
                        // not reach the subscriber.
                        emitter.tryOnError(new Exception("Could not retrieve signatures"));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        try {
            switch (kind) {
                case 4: {
                    // One TreeNode is built per top-level bookmark and the whole list goes out in
                    // one onNext; without a view nothing is emitted.
                    BookmarksFragment bookmarksFragment = (BookmarksFragment) target;
                    if (bookmarksFragment.pdfViewCtrl != null) {
                        ArrayList list = new ArrayList<>();
                        for (Bookmark bookmark : (ArrayList<Bookmark>) payload) {
                            // Disposal is checked before each bookmark, and on disposal the
                            // partial list is discarded and the stream completes.
                            if (emitter.isDisposed()) {
                                emitter.onComplete();
                                return;
                            }
                            BookmarkContent content = new BookmarkContent(bookmarksFragment.pdfViewCtrl.getDoc(), bookmark);
                            TreeNode node = new TreeNode(content);
                            boolean locked = false;
                            try {
                                bookmarksFragment.pdfViewCtrl.j0();
                                locked = true;
                                if (bookmark.e()) {
                                    // An open bookmark in a non-flat view gets its children built
                                    // and expanded now; a closed one, or any bookmark in flat
                                    // mode, gets one placeholder child with null content instead
                                    // of real children.
                                    if (Bookmark.IsOpen(bookmark.a) && !bookmarksFragment.flatList) {
                                        node.setChildren(BookmarkTree.buildChildren(bookmarksFragment.pdfViewCtrl, bookmark, bookmarksFragment.flatList));
                                        node.expand();
                                    } else {
                                        node.addChild(new TreeNode(new BookmarkContent(null, null)));
                                    }
                                }
                                list.add(node);
                            } catch (PDFNetException ignored) {
                            } finally {
                                if (locked) {
                                    bookmarksFragment.pdfViewCtrl.o0();
                                }
                            }
                        }
                        // This branch emits once and never calls onComplete.
                        emitter.onNext(list);
                    }
                    return;
                }
                case 16: {
                    // Collects the annotation list entries page by page
                    PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) payload;
                    if (pdfViewCtrl != null) {
                        try {
                            q0_2 iterator;
                            boolean locked = false;
                            try {
                                pdfViewCtrl.j0();
                                locked = true;
                                PDFDoc doc = pdfViewCtrl.getDoc();
                                // The page iterator is obtained from page 1 inside one j0, o0
                                // pair; a missing document or a failure leaves it null and the
                                // stream just completes.
                                iterator = doc != null ? doc.G(1) : null;
                            } catch (Exception e) {
                                f_2.b().getClass();
                                f_2.f(e);
                                iterator = null;
                            } finally {
                                if (locked) {
                                    pdfViewCtrl.o0();
                                }
                            }
                            if (iterator != null) {
                                TextExtractor extractor = new TextExtractor();
                                int pageNumber = 0;
                                while (iterator.hasNext() || pdfViewCtrl == null) {
                                    if (emitter.isDisposed()) {
                                        emitter.onComplete();
                                        break;
                                    }
                                    // pageNumber advances for every page, including ones that fail
                                    // to load, so it keeps matching the page position in the
                                    // document.
                                    pageNumber++;
                                    Page page;
                                    boolean pageLocked = false;
                                    try {
                                        pdfViewCtrl.j0();
                                        pageLocked = true;
                                        page = iterator.next();
                                    } catch (Exception e) {
                                        f_2.b().getClass();
                                        f_2.f(e);
                                        page = null;
                                    } finally {
                                        if (pageLocked) {
                                            pdfViewCtrl.o0();
                                        }
                                    }
                                    ArrayList entries = new ArrayList<>();
                                    // A page that failed to load or whose j() check is false
                                    // produces no emission, so subscribers get one list per usable
                                    // page and may receive empty lists for pages with no entries.
                                    if (page != null && page.j()) {
                                        ArrayList<Annot> annotations = new ArrayList<>();
                                        boolean annotsLocked = false;
                                        try {
                                            pdfViewCtrl.j0();
                                            annotsLocked = true;
                                            // If reading the page's annotations fails, the empty
                                            // list created above is kept and the page emits an
                                            // empty entry list.
                                            annotations = pdfViewCtrl.C0(pageNumber);
                                        } catch (Exception e) {
                                            f_2.b().getClass();
                                            f_2.f(e);
                                        } finally {
                                            if (annotsLocked) {
                                                pdfViewCtrl.o0();
                                            }
                                        }
                                        boolean cancelled = false;
                                        for (Annot annotation : annotations) {
                                            if (emitter.isDisposed() || pdfViewCtrl == null) {
                                                cancelled = true;
                                                break;
                                            }
                                            boolean annotLocked = false;
                                            try {
                                                pdfViewCtrl.j0();
                                                annotLocked = true;
                                                // Each annotation is turned into an entry inside its
                                                // own j0, o0 pair, so other work can interleave
                                                // between annotations; a null entry or a
                                                // PDFNetException skips just that annotation.
                                                AnnotationEntry entry = AnnotUtils.createListItem(annotation, page, extractor, (ArrayList) target);
                                                if (entry != null) {
                                                    entries.add(entry);
                                                }
                                            } catch (PDFNetException ignored) {
                                            } finally {
                                                if (annotLocked) {
                                                    pdfViewCtrl.o0();
                                                }
                                            }
                                        }
                                        // A disposal noticed while walking annotations completes
                                        // the stream without emitting the current page's partial
                                        // list.
                                        if (cancelled) {
                                            emitter.onComplete();
                                            break;
                                        }
                                        emitter.onNext(entries);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors are passed to f_2.f and sent as onError; the onComplete after
                            // the outer block then has no effect, because an Rx emitter ignores
                            // signals after termination.
                            f_2.b().getClass();
                            f_2.f(e);
                            emitter.onError(e);
                        } catch (Throwable thrown) {
                            // A non-Exception throwable completes the stream first and then
                            // propagates.
                            emitter.onComplete();
                            throw thrown;
                        }
                    }
                    emitter.onComplete();
                    return;
                }
                default: {
                    // Each user bookmark becomes a node, and an item with at least one child gets
                    // its subtree built and expanded immediately; the full list is emitted once
                    // and this branch never calls onComplete.
                    UserBookmarksFragment bookmarksFragment = (UserBookmarksFragment) target;
                    if (bookmarksFragment.pdfViewCtrl != null) {
                        ArrayList list = new ArrayList<>();
                        for (UserBookmarkItem item : (ArrayList<UserBookmarkItem>) payload) {
                            if (emitter.isDisposed()) {
                                emitter.onComplete();
                                return;
                            }
                            UserBookmarkContent content = new UserBookmarkContent(item);
                            TreeNode node = new TreeNode(content);
                            ArrayList children = item.children;
                            if (children != null && children.size() > 0) {
                                node.setChildren(UserBookmarkTree.buildChildren(bookmarksFragment.pdfViewCtrl, item));
                                node.expand();
                            }
                            list.add(node);
                        }
                        emitter.onNext(list);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 2 loads the file as a thumbnail into the payload holder's image view, sized by g2_2.O;
     * every other kind appends the file's absolute path to the payload list.
     */
    public final void processFile(File file) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 2:
                int[] size = g2_2.O(file);
                LoadRequest request = ImageLoader.getInstance().load(file);
                int width = size[0];
                int height = size[1];
                RequestOptions options = request.builder;
                options.resize(width, height);
                // When g2_2.O gives 0 for both dimensions, resize leaves no target size and
                // onlyScaleDown cannot be used, so an IllegalStateException is thrown before the
                // image is loaded.
                if (options.targetHeight == 0 && options.targetWidth == 0) {
                    throw new IllegalStateException("onlyScaleDown can not be applied without resize");
                }
                // onlyScaleDown lets images smaller than the target keep their size, while larger
                // ones are reduced to fit it.
                options.onlyScaleDown = true;
                request.setFlags(2);
                request.loadInto(((ThumbnailHolder) payload).imageView);
                break;
            default:
                ((List) payload).add(file.getAbsolutePath());
                break;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Object obj = this.target;
        if (itemId == R.id.menu_add_to_fav) {
            if (((HomeFragment) obj).getActivity() != null) {
                // Adding to favourites runs a BackgroundTask off the main thread through
                // AsyncTask's shared serial executor, and only while the fragment has an activity.
                AsyncTask.execute(new BackgroundTask(this, 0, menuItem));
            }
        } else if (itemId != R.id.menu_delete) {
            if (itemId == R.id.menu_share) {
                Toast.makeText(((HomeFragment) obj).getActivity(), ((HomeFragment) obj).getString(R.string.coming_soon), 0).show();
            }
        } else if (((HomeFragment) obj).getActivity() != null) {
            // Delete runs on the same executor, with a task built from this worker and code 26.
            AsyncTask.execute(new androidx.activity.e_2(this, 26));
        }
        return true;
    }

    @Override
    public final void onAnnotationSelected(int selected) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar) target;

        Context context = annotationToolbar.getContext();
        if (context == null) {
            return;
        }

        AnnotFragment annotFragment = (AnnotFragment) payload;
        annotFragment.applyPendingChanges();
        AnalyticsHelper.getInstance().getClass();
        AnalyticsHelper.logStyle(context, annotFragment.getAnnotStyle(), "");

        annotationToolbar.getClass();
        // The previous type is read before setAnnotStyle replaces the style, because afterwards
        // the old button could no longer be found.
        int previousType = annotFragment.getAnnotStyle().z;
        c_2 annot = annotationToolbar.s(selected);
        if (annot != null) {
            annotFragment.setAnnotStyle(annot);
            annotFragment.setShowRichContent(annotationToolbar.B.isShowRichContentOption());
            annotFragment.fixedFreeTextSize = !annotationToolbar.B.isAutoResizeFreeText();
            int annotToggleId = annotationToolbar.r(selected);
            View newBtn = annotationToolbar.findViewById(annotToggleId);
            View oldBtn = annotationToolbar.findViewById(annotationToolbar.r(previousType));
            // The new button is shown in place of the old one only when both exist and the old one
            // is currently visible; 0 and 8 are View.VISIBLE and View.GONE.
            if (newBtn != null && oldBtn != null && oldBtn.getVisibility() == 0) {
                oldBtn.setVisibility(8);
                newBtn.setVisibility(0);
            }
            annotationToolbar.H(selected);
            annotationToolbar.l(null, annotToggleId);
        }
    }

    @Override
    public final void run() {
        PDFViewCtrl pdfViewCtrl = (PDFViewCtrl) payload;
        boolean locked = false;
        try {
            pdfViewCtrl.j0();
            locked = true;
            pdfViewCtrl.d2();
        } catch (Exception e) {
            f_2.b().getClass();
            f_2.f(e);
        } finally {
            if (locked) {
                pdfViewCtrl.o0();
            }
        }
    }

    @Override
    public final boolean onTouch(View view, int selected) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 18:
                MenuCreatorDialogFragment menuCreatorDialogFragment = (MenuCreatorDialogFragment) target;
                menuCreatorDialogFragment.pinnedContainer.post(new DeleteItemRunnable(this, selected));
                return true;
            case 19:
                ResetFragment resetFragment = (ResetFragment) target;
                resetFragment.menuList.post(new PositionRunnable(selected, 10, this));
                return true;
            default:
                SignatureListFragment signatureListFragment = (SignatureListFragment) target;
                // Selection mode starts only when no action mode exists; the touched item is
                // checked, a d2_2 action mode is created with the callback and title, and true is
                // returned. When one is already active, false is returned and nothing changes.
                boolean started = signatureListFragment.actionMode == null;
                if (started) {
                    signatureListFragment.selectionHelper.setItemChecked(selected, true);
                    signatureListFragment.actionMode = new d2_2((Context) payload, signatureListFragment.toolbar);
                    signatureListFragment.actionMode.c(signatureListFragment.actionModeCallback);
                    signatureListFragment.actionMode.e(signatureListFragment.actionModeTitle);
                }
                return started;
        }
    }

    public TaskWorker(Object target, int kind, Object payload) {
        // Stores the arguments in declaration order: target, then kind, then payload.
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskWorker(Object target, Object payload, int data) {
        // The argument roles differ from the first constructor: the first object becomes payload
        // and the second becomes target.
        kind = data;
        this.payload = target;
        this.target = payload;
    }

    public TaskWorker() {
        // Kind 1 holds a new ObjSet as target and the value of its a() call as payload; if either
        // step throws a PDFNetException, a message is printed to standard error and whatever was
        // not created stays null.
        kind = 1;
        ObjSet set = null;
        Object handle = null;
        try {
            set = new ObjSet();
            handle = set.a();
        } catch (PDFNetException e) {
            System.err.println("Error Occurred when creating HTTPRequestOptions.");
        }
        target = set;
        payload = handle;
    }

    public TaskWorker(ViewGroup container, androidx.lifecycle.LifecycleOwner lifecycleOwner, PreviewViewModel viewModel) {
        // Kind 17 holds a PreviewLayout as payload and the view model as target; both are assigned
        // before this worker is passed to any subscriber or observer.
        kind = 17;
        payload = new PreviewLayout(container, viewModel.inputEvents, viewModel.outputEvents);
        target = viewModel;
        // The output-event subscription is added to the view model's disposables, and the three
        // observers are tied to lifecycleOwner, so they stop receiving updates when that owner is
        // destroyed.
        Disposable disposable = viewModel.outputEvents.subscribe(new FavouriteDao2(this, 19));
        viewModel.disposables.add(disposable);
        viewModel.documentData.observe(lifecycleOwner, new PreviewObserver(this, 0));
        viewModel.progressData.observe(lifecycleOwner, new PreviewObserver(this, 1));
        viewModel.errorData.observe(lifecycleOwner, new PreviewObserver(this, 2));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check takes place and the original throwable
        // is thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler knows the code ends there.
        throw (T) thrown;
    }
}
