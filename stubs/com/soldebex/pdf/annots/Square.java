// Stands in for the PDF SDK's native engine: a square (rectangle) annotation, handed on to Apache PDFBox (PDAnnotationSquare).
package com.soldebex.pdf.annots;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;

public class Square extends Markup {
    /** A new square annotation on rect of the document, not yet on a page. */
    public Square(PDFDoc doc, Rect rect) {
        super(new PDAnnotationSquare(), doc);
        markup().setRectangle(new PDRectangle((float) rect.A(), (float) rect.D(), (float) (rect.B() - rect.A()), (float) (rect.G() - rect.D())));
    }
}
