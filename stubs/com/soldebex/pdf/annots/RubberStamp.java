// Stands in for the PDF SDK's native engine: a rubber stamp annotation, handed on to Apache PDFBox
// (PDAnnotationRubberStamp). PDFBox draws no stamp appearance, so it is made here as a form: the
// stamp's text in a rounded frame, or the first page of another document (a saved signature).
package com.soldebex.pdf.annots;

import com.soldebex.common.Engine;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;

public class RubberStamp extends Annot {
    public RubberStamp(long handle, Object owner) {
        super(handle, owner);
    }

    /** A new stamp on rect of the document, not yet on a page. */
    public static long Create(long doc, long rect) {
        PDAnnotationRubberStamp annot = new PDAnnotationRubberStamp();
        annot.setRectangle(Rect.box(rect));
        annot.setPrinted(true);
        return Engine.put(annot.getCOSObject());
    }

    /**
     * Names the stamp (/Name) and draws its text (and a smaller second line when there is one) in a
     * rounded frame of the document doc; colours are ARGB. The rect keeps its centre and height and takes the text's width.
     */
    public static void SetTextAppearance(long annot, long doc, String name, String text, String secondText, int fill, int textColor, int border)
            throws IOException {
        PDAnnotationRubberStamp stamp = stamp(annot);
        stamp.setName(name);
        stamp.setContents(secondText == null || secondText.isEmpty() ? text : text + "\n" + secondText);
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
        PDRectangle r = stamp.getRectangle();
        float h = r.getHeight();
        boolean twoLines = secondText != null && !secondText.isEmpty();
        float size = h * (twoLines ? 0.4f : 0.55f);
        float textWidth = Math.max(font.getStringWidth(text) / 1000 * size, twoLines ? font.getStringWidth(secondText) / 1000 * size * 0.6f : 0);
        float w = textWidth + h * 0.6f;
        float cx = r.getLowerLeftX() + r.getWidth() / 2;
        stamp.setRectangle(new PDRectangle(cx - w / 2, r.getLowerLeftY(), w, h));
        PDDocument target = ((PDFDoc) Engine.get(doc)).pd;
        PDAppearanceStream ap = new PDAppearanceStream(target);
        ap.setBBox(new PDRectangle(w, h));
        ap.setResources(new PDResources());
        float line = Math.max(1f, h / 16);
        try (PDPageContentStream cs = new PDPageContentStream(target, ap)) {
            cs.setNonStrokingColor(rgb(fill));
            cs.setStrokingColor(rgb(border));
            cs.setLineWidth(line);
            roundRect(cs, line / 2, line / 2, w - line, h - line, h / 6);
            cs.fillAndStroke();
            cs.setNonStrokingColor(rgb(textColor));
            cs.beginText();
            cs.setFont(font, size);
            cs.newLineAtOffset((w - font.getStringWidth(text) / 1000 * size) / 2, twoLines ? h * 0.5f : h * 0.3f);
            cs.showText(text);
            cs.endText();
            if (twoLines) {
                float small = h * 0.25f;
                cs.beginText();
                cs.setFont(font, small);
                cs.newLineAtOffset((w - font.getStringWidth(secondText) / 1000 * small) / 2, h * 0.18f);
                cs.showText(secondText);
                cs.endText();
            }
        }
        setAppearance(stamp, ap);
    }

    /** The appearance is the first page of src, scaled into the stamp's rect. */
    public static void SetPageAppearance(long annot, long doc, PDFDoc src) throws IOException {
        PDAnnotationRubberStamp stamp = stamp(annot);
        PDDocument target = ((PDFDoc) Engine.get(doc)).pd;
        PDFormXObject form = new LayerUtility(target).importPageAsForm(src.pd, 0);
        PDAppearanceStream ap = new PDAppearanceStream(form.getCOSObject());
        setAppearance(stamp, ap);
    }

    private static PDAnnotationRubberStamp stamp(long annot) {
        return new PDAnnotationRubberStamp((COSDictionary) Engine.get(annot));
    }

    private static void setAppearance(PDAnnotationRubberStamp stamp, PDAppearanceStream ap) {
        PDAppearanceDictionary dict = new PDAppearanceDictionary();
        dict.setNormalAppearance(ap);
        stamp.setAppearance(dict);
        stamp.getCOSObject().removeItem(COSName.AS);
    }

    private static java.awt.Color rgb(int argb) {
        return new java.awt.Color(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF);
    }

    private static void roundRect(PDPageContentStream cs, float x, float y, float w, float h, float r) throws IOException {
        float k = r * 0.5523f;
        cs.moveTo(x + r, y);
        cs.lineTo(x + w - r, y);
        cs.curveTo(x + w - r + k, y, x + w, y + r - k, x + w, y + r);
        cs.lineTo(x + w, y + h - r);
        cs.curveTo(x + w, y + h - r + k, x + w - r + k, y + h, x + w - r, y + h);
        cs.lineTo(x + r, y + h);
        cs.curveTo(x + r - k, y + h, x, y + h - r + k, x, y + h - r);
        cs.lineTo(x, y + r);
        cs.curveTo(x, y + r - k, x + r - k, y, x + r, y);
        cs.closePath();
    }
}
