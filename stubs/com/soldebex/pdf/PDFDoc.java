// Stands in for the PDF SDK's native engine: a document, handed on to Apache PDFBox (PDDocument); a
// .ppt/.pptx is first converted by Apache POI (see Convert).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.Obj;
import java.io.File;
import java.util.concurrent.locks.ReentrantLock;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class PDFDoc {
    /** The engine handle of this document. */
    public final long w;
    public PDDocument pd;
    public final String path;
    final ReentrantLock lock = new ReentrantLock();
    /** Whether the document changed since it was opened or last saved. */
    boolean modified;

    public PDFDoc() {
        this(new PDDocument(), null);
    }

    public PDFDoc(String path) throws PDFNetException {
        this(load(path), path);
    }

    /** The PDF a filter holds (a content URI read whole). */
    public PDFDoc(com.soldebex.filters.c_2 filter) throws PDFNetException {
        this(loadBytes(com.soldebex.filters.b_2.bytes(filter.w)), null);
    }

    private static PDDocument loadBytes(byte[] data) throws PDFNetException {
        try {
            return Loader.loadPDF(data);
        } catch (java.io.IOException e) {
            throw Engine.error("PDFDoc", e);
        }
    }

    /** The document a generator or converter made, by its engine handle. */
    public PDFDoc(long handle) {
        this(((PDFDoc) Engine.get(handle)).pd, ((PDFDoc) Engine.get(handle)).path);
    }

    PDFDoc(PDDocument pd, String path) {
        this.pd = pd;
        this.path = path;
        w = Engine.put(this);
    }

    private static PDDocument load(String path) throws PDFNetException {
        try {
            return Convert.isSlides(path) ? Convert.slidesToPdf(path) : Loader.loadPDF(new File(path));
        } catch (Exception e) {
            throw Engine.error("PDFDoc", e);
        }
    }

    static PDFDoc of(long handle) {
        return Engine.get(handle);
    }

    /** The page numbered pageNum (from 1), or null. */
    public Page A(int pageNum) {
        return pageNum < 1 || pageNum > pd.getNumberOfPages() ? null : new Page(pd.getPage(pageNum - 1).getCOSObject(), this);
    }

    public int B() {
        return pd.getNumberOfPages();
    }

    /** An iterator over the pages from the first. */
    public q0_2 D() {
        return G(1);
    }

    /** An iterator over the pages from pageNum. */
    public q0_2 G(int pageNum) {
        return new q0_2(this, pageNum);
    }

    public com.soldebex.sdf.SDFDoc U() {
        return new com.soldebex.sdf.SDFDoc(this);
    }

    /** Locks the document for writing. */
    public void X() throws PDFNetException {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    /** Locks the document for reading (the engine keeps one lock for reading and writing). */
    public void Y() throws PDFNetException {
        lock.lock();
    }

    public void unlockRead() {
        lock.unlock();
    }

    /** Whether the document changed since it was opened or last saved. */
    public boolean V() {
        return modified;
    }

    /**
     * Saves to path. Flag 1, the engine's incremental save, writes the bytes the document was read from with
     * its changes appended (PDFBox's incremental save; in place, what is read lazily stays where it was);
     * a document not read from bytes (a converted presentation), and every other flag, is saved whole.
     */
    public void d0(String path, int flags) throws PDFNetException {
        try {
            if ((flags & 1) != 0 && pd.getDocument().getStartXref() > 0) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                pd.saveIncremental(out);
                java.nio.file.Files.write(new File(path).toPath(), out.toByteArray());
            } else {
                pd.save(new File(path));
            }
            modified = false;
        } catch (Exception e) {
            throw Engine.error("Save", e);
        }
    }

    /** Writes the document to out (a print's output), leaving it open and its modified state as it is. */
    public void save(java.io.OutputStream out) throws PDFNetException {
        try {
            pd.save(out);
        } catch (Exception e) {
            throw Engine.error("Save", e);
        }
    }

    /** A new page of the given media box, not yet in the page list. */
    public Page Z(Rect mediaBox) {
        return new Page(new PDPage(mediaBox.box()).getCOSObject(), this);
    }

    public String getDescription() {
        return path != null ? path : "PDFDoc " + w;
    }

    public void close() {
        try {
            pd.close();
        } catch (Exception ignored) {
        }
    }

    public static void PageInsert(long doc, long where, long page) {
        PDFDoc d = of(doc);
        d.modified = true;
        q0_2 it = Engine.get(where);
        PDPage p = fresh(d, page);
        int index = it.page - 1;
        if (index >= d.pd.getNumberOfPages()) {
            d.pd.addPage(p);
        } else {
            d.pd.getPages().insertBefore(p, d.pd.getPage(index));
        }
    }

    public static void PagePushBack(long doc, long page) {
        of(doc).modified = true;
        of(doc).pd.addPage(fresh(of(doc), page));
    }

    /** The page to insert: a page the document holds already goes in again as a copy (the engine copies it). */
    private static PDPage fresh(PDFDoc d, long page) {
        COSDictionary dict = (COSDictionary) Engine.get(page);
        return new PDPage(d.pd.getPages().indexOf(new PDPage(dict)) >= 0 ? new COSDictionary(dict) : dict);
    }

    public static void PageRemove(long doc, long where) {
        q0_2 it = Engine.get(where);
        of(doc).modified = true;
        of(doc).pd.removePage(it.page - 1);
    }

    public static boolean HasOC(long doc) {
        return of(doc).pd.getDocumentCatalog().getOCProperties() != null;
    }

    public static long GetOCGConfig(long doc) {
        org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties oc = of(doc).pd.getDocumentCatalog().getOCProperties();
        return oc == null ? 0L : Engine.put(oc.getCOSObject().getDictionaryObject(org.apache.pdfbox.cos.COSName.D));
    }

    /** The security handler of an encrypted document, 0 for an open one. */
    public static long GetSecurityHandler(long doc) {
        PDDocument pd = of(doc).pd;
        return pd.isEncrypted() ? Engine.put(pd.getCurrentAccessPermission()) : 0L;
    }

    /** PDFBox decrypts while loading; a document it loaded is readable. */
    public static boolean InitSecurityHandler(long doc, Object password) {
        return of(doc).pd != null;
    }

    public Obj trailer() {
        return Obj.of(pd.getDocument().getTrailer(), this);
    }

    /** The first top-level item of the document outline (an invalid item when there is none). */
    public Bookmark getFirstBookmark() {
        org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline outline = pd.getDocumentCatalog().getDocumentOutline();
        return new Bookmark(outline == null || outline.getFirstChild() == null ? 0L : Engine.put(outline.getFirstChild().getCOSObject()), this);
    }
}
