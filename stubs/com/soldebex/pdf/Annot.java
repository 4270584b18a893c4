// Stands in for the PDF SDK's native engine: an annotation, handed on to Apache PDFBox (PDAnnotation).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.Obj;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.util.Matrix;

public class Annot {
    /** The engine handle of the annotation dictionary. */
    public final long a;
    public final Object owner;

    public Annot(long handle, Object owner) {
        a = handle;
        this.owner = owner;
    }

    public Annot(Obj dict) {
        this(dict.a, dict.b);
    }

    static PDAnnotation annot(long handle) throws IOException {
        return PDAnnotation.createAnnotation((COSDictionary) Engine.get(handle));
    }

    /** Whether flag bit number flag (0 invisible, 1 hidden, 2 print, 3 no zoom, 4 no rotate ...) is set. */
    public boolean f(int flag) throws PDFNetException {
        return (dict().getInt(COSName.F, 0) & 1 << flag) != 0;
    }

    private COSDictionary dict() {
        return (COSDictionary) Engine.get(a);
    }

    public Rect g() throws PDFNetException {
        try {
            return new Rect(annot(a).getRectangle());
        } catch (IOException e) {
            throw Engine.error("GetRect", e);
        }
    }

    public Rect getRect() throws PDFNetException {
        return g();
    }

    /** Sets the text (/Contents). */
    public void o(String contents) {
        dict().setString(COSName.CONTENTS, contents);
    }

    /** Draws the annotation's appearance again from its properties (PDFBox's appearance handlers). */
    public void m() throws PDFNetException {
        try {
            annot(a).constructAppearances(owner instanceof PDFDoc ? ((PDFDoc) owner).pd : null);
        } catch (Exception e) {
            throw Engine.error("RefreshAppearance", e);
        }
    }

    public boolean isValid() {
        return l();
    }

    public Obj h() {
        return Obj.a(a, owner);
    }

    /** The annotation type number, in the order of the PDF specification's subtypes (0 text, 1 link, 2 free text ...). */
    public int i() {
        String subtype = dict().getNameAsString(COSName.SUBTYPE);
        int index = java.util.Arrays.asList("Text", "Link", "FreeText", "Line", "Square", "Circle", "Polygon", "PolyLine", "Highlight",
                "Underline", "Squiggly", "StrikeOut", "Stamp", "Caret", "Ink", "Popup", "FileAttachment", "Sound", "Movie", "Widget",
                "Screen", "PrinterMark", "TrapNet", "Watermark", "3D", "Redact", "Projection", "RichMedia").indexOf(subtype);
        return index < 0 ? 28 : index;
    }

    public boolean l() {
        return dict() != null && dict().containsKey(COSName.RECT);
    }

    /** Sets the rotation in degrees (kept under /Rotate). */
    public void q(int degrees) {
        dict().setInt(COSName.ROTATE, degrees);
    }

    /** Sets the border style (/BS with its width /W) from the style with handle bs. */
    public static void SetBorderStyle(long annot, long bs) {
        COSDictionary style = new COSDictionary();
        style.setFloat(COSName.W, (float) com.google.android.gms.internal.ads.e2_2.width(bs));
        ((COSDictionary) Engine.get(annot)).setItem(COSName.BS, style);
    }

    public static int GetRotation(long annot) {
        return ((COSDictionary) Engine.get(annot)).getInt(COSName.ROTATE, 0);
    }

    public static void SetRect(long annot, long rect) {
        ((COSDictionary) Engine.get(annot)).setItem(COSName.RECT, Rect.box(rect).getCOSArray());
    }

    /** Draws the annotation's normal appearance into the page contents and drops it from the page's annotations. */
    public static void Flatten(long annot, long page) throws IOException {
        PDAnnotation an = annot(annot);
        PDPage p = Page.page(page);
        PDAppearanceStream ap = an.getNormalAppearanceStream();
        if (ap != null) {
            try (PDPageContentStream cs = new PDPageContentStream(Page.doc(page).pd, p, PDPageContentStream.AppendMode.APPEND, true, true)) {
                org.apache.pdfbox.pdmodel.common.PDRectangle r = an.getRectangle();
                org.apache.pdfbox.pdmodel.common.PDRectangle bbox = ap.getBBox();
                cs.saveGraphicsState();
                cs.transform(new Matrix(r.getWidth() / Math.max(1f, bbox.getWidth()), 0, 0, r.getHeight() / Math.max(1f, bbox.getHeight()),
                        r.getLowerLeftX() - bbox.getLowerLeftX(), r.getLowerLeftY() - bbox.getLowerLeftY()));
                cs.drawForm(new PDFormXObject(ap.getCOSObject()));
                cs.restoreGraphicsState();
            }
        }
        java.util.List<PDAnnotation> annots = p.getAnnotations();
        annots.removeIf(x -> x.getCOSObject() == Engine.get(annot));
        p.setAnnotations(annots);
    }

    /** One annotation when both handles hold the same dictionary. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Annot && Engine.get(a) != null && Engine.get(a) == Engine.get(((Annot) o).a);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(Engine.get(a));
    }
}
