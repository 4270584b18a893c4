// Stands in for the PDF SDK's native engine: a markup annotation (ink, square, line), handed on to
// Apache PDFBox (PDAnnotationMarkup): its colour, border width and appearance.
package com.soldebex.pdf.annots;

import com.soldebex.common.Engine;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

public class Markup extends Annot {
    public Markup(PDAnnotationMarkup annot, PDFDoc doc) {
        super(Engine.put(annot.getCOSObject()), doc);
    }

    PDAnnotationMarkup markup() {
        try {
            return (PDAnnotationMarkup) PDAnnotation.createAnnotation((COSDictionary) Engine.get(a));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stroke colour as an ARGB int (alpha goes to the opacity). */
    public void setColor(int argb) {
        PDAnnotationMarkup m = markup();
        m.setColor(new PDColor(new float[]{(argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f}, PDDeviceRGB.INSTANCE));
        m.setConstantOpacity((argb >>> 24) / 255f);
    }

    public void setBorderWidth(float width) {
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(width);
        markup().setBorderStyle(border);
    }
}
