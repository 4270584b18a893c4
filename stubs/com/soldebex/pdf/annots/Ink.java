// Stands in for the PDF SDK's native engine: an ink annotation, handed on to Apache PDFBox (PDAnnotationInk).
package com.soldebex.pdf.annots;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;

public class Ink extends Markup {
    /** A new ink annotation on rect of the document, not yet on a page. */
    public Ink(PDFDoc doc, Rect rect) {
        super(new PDAnnotationInk(), doc);
        markup().setRectangle(new PDRectangle((float) rect.A(), (float) rect.D(), (float) (rect.B() - rect.A()), (float) (rect.G() - rect.D())));
    }

    /** The strokes: each one x0, y0, x1, y1 ... in page space. */
    public void setPaths(float[][] paths) {
        ((PDAnnotationInk) markup()).setInkList(paths);
    }
}
