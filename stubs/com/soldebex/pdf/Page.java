// Stands in for the PDF SDK's native engine: a page, handed on to Apache PDFBox (PDPage).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.Obj;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

public class Page {
    /** The engine handle of the page dictionary. */
    public final long a;
    final Object owner;

    private static final java.util.Map<COSDictionary, PDFDoc> docs = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    Page(COSDictionary dict, Object owner) {
        a = Engine.put(dict);
        this.owner = owner;
        if (owner instanceof PDFDoc) {
            docs.put(dict, (PDFDoc) owner);
        }
    }

    /** The document the page was made in or read from. */
    static PDFDoc doc(long page) {
        return docs.get((COSDictionary) Engine.get(page));
    }

    public Page(Obj page) {
        this((COSDictionary) page.cos(), page.b);
    }

    static PDPage page(long handle) {
        return new PDPage((COSDictionary) Engine.get(handle));
    }

    /** The page about to change: its document is marked modified. */
    static PDPage changed(long handle) {
        PDFDoc doc = doc(handle);
        if (doc != null) {
            doc.modified = true;
        }
        return page(handle);
    }

    PDPage pd() {
        return page(a);
    }

    /** The box of the given type: 0 media, 1 crop, 2 bleed, 3 trim, 4 art, 5 the user crop (else the crop box). */
    public Rect b(int type) {
        PDPage p = pd();
        if (type == 5 && p.getCOSObject().getDictionaryObject(USER_CROP) instanceof org.apache.pdfbox.cos.COSArray) {
            return new Rect(new PDRectangle((org.apache.pdfbox.cos.COSArray) p.getCOSObject().getDictionaryObject(USER_CROP)));
        }
        PDRectangle r = type == 0 ? p.getMediaBox() : type == 2 ? p.getBleedBox() : type == 3 ? p.getTrimBox() : type == 4 ? p.getArtBox() : p.getCropBox();
        return new Rect(r);
    }

    public Rect c() {
        return b(1);
    }

    /** The rotation in quarter turns (0 to 3). */
    public int h() {
        return (pd().getRotation() / 90 % 4 + 4) % 4;
    }

    /** The page's number (from 1) in its document, 0 when it is in none. */
    public int d() {
        PDFDoc doc = doc(a);
        return doc == null ? 0 : doc.pd.getPages().indexOf(pd()) + 1;
    }

    /** The number of annotations. */
    public int e() throws PDFNetException {
        try {
            return pd().getAnnotations().size();
        } catch (IOException e) {
            throw Engine.error("GetNumAnnots", e);
        }
    }

    /** The annotation at index. */
    public Annot a(int index) throws PDFNetException {
        try {
            return new Annot(Engine.put(pd().getAnnotations().get(index).getCOSObject()), owner);
        } catch (IOException e) {
            throw Engine.error("GetAnnot", e);
        }
    }

    public int getNumAnnots() throws PDFNetException {
        return e();
    }

    public Annot getAnnot(int index) throws PDFNetException {
        return a(index);
    }

    public Obj i() {
        return Obj.a(a, owner);
    }

    public boolean j() {
        return Engine.get(a) != null;
    }

    /** Width and height of the crop box as shown (rotation applied). */
    double[] size() {
        PDRectangle r = pd().getCropBox();
        return h() % 2 == 0 ? new double[]{r.getWidth(), r.getHeight()} : new double[]{r.getHeight(), r.getWidth()};
    }

    public static void SetRotation(long page, int quarterTurns) {
        changed(page).setRotation(quarterTurns % 4 * 90);
    }

    public static void AnnotPushBack(long page, long annot) throws IOException {
        PDPage p = changed(page);
        java.util.List<PDAnnotation> annots = p.getAnnotations();
        annots.add(PDAnnotation.createAnnotation((COSDictionary) Engine.get(annot)));
        p.setAnnotations(annots);
    }

    /** The crop box; PDFBox gives no content bounds, so the whole visible box stands for them. */
    public static long GetVisibleContentBox(long page) {
        return Rect.handle(page(page).getCropBox());
    }

    public static void SetCropBox(long page, long rect) {
        changed(page).setCropBox(Rect.box(rect));
    }

    public static void SetMediaBox(long page, long rect) {
        changed(page).setMediaBox(Rect.box(rect));
    }

    /** The engine keeps a user crop (box type 5) in the page dictionary under this key. */
    static final String USER_CROP = "TRN_UserCrop";

    public static void SetBox(long page, int type, long rect) {
        PDPage p = changed(page);
        PDRectangle r = Rect.box(rect);
        if (type == 5) p.getCOSObject().setItem(USER_CROP, r.getCOSArray());
        else if (type == 0) p.setMediaBox(r);
        else if (type == 2) p.setBleedBox(r);
        else if (type == 3) p.setTrimBox(r);
        else if (type == 4) p.setArtBox(r);
        else p.setCropBox(r);
    }

    /** Adds the annotation at the end of the page's annotations. */
    public void annotPushBack(Annot annot) throws PDFNetException {
        try {
            AnnotPushBack(a, annot.a);
        } catch (IOException e) {
            throw Engine.error("AnnotPushBack", e);
        }
    }

    /** Takes the annotation off the page. */
    public void annotRemove(Annot annot) throws PDFNetException {
        try {
            PDPage p = changed(a);
            java.util.List<PDAnnotation> annots = p.getAnnotations();
            annots.removeIf(x -> x.getCOSObject() == Engine.get(annot.a));
            p.setAnnotations(annots);
        } catch (IOException e) {
            throw Engine.error("AnnotRemove", e);
        }
    }
}
