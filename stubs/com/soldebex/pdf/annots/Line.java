// Stands in for the PDF SDK's native engine: a line annotation, handed on to Apache PDFBox (PDAnnotationLine).
package com.soldebex.pdf.annots;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;

public class Line extends Markup {
    /** A new line annotation from (x1, y1) to (x2, y2) on the rect around it, not yet on a page. */
    public Line(PDFDoc doc, Rect rect, double x1, double y1, double x2, double y2) {
        super(new PDAnnotationLine(), doc);
        PDAnnotationLine line = (PDAnnotationLine) markup();
        line.setRectangle(new PDRectangle((float) rect.A(), (float) rect.D(), (float) (rect.B() - rect.A()), (float) (rect.G() - rect.D())));
        line.setLine(new float[]{(float) x1, (float) y1, (float) x2, (float) y2});
    }

}
