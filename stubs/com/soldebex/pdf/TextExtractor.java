// Stands in for the PDF SDK's native engine: its text extractor, handed on to Apache PDFBox
// (PDFTextStripperByArea reads the text of one page under a region).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import java.awt.geom.Rectangle2D;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripperByArea;

public class TextExtractor {
    /** The page whose text is read (annots.AnnotUtils.createListItem reads a markup annotation's text). */
    Page page;

    public TextExtractor() {
    }

    public void begin(Page page) {
        this.page = page;
    }

    /** The page text lying under the annotation's rect (PDF units, from the page's lower left). */
    public String getTextUnderAnnot(Annot annot) throws PDFNetException {
        PDPage p = page.pd();
        PDRectangle crop = p.getCropBox();
        Rect r = annot.g();
        double x1 = Math.min(r.v[0], r.v[2]), x2 = Math.max(r.v[0], r.v[2]), y1 = Math.min(r.v[1], r.v[3]), y2 = Math.max(r.v[1], r.v[3]);
        try {
            PDFTextStripperByArea stripper = new PDFTextStripperByArea();
            stripper.setSortByPosition(true);
            stripper.addRegion("annot", new Rectangle2D.Double(x1 - crop.getLowerLeftX(), crop.getUpperRightY() - y2, x2 - x1, y2 - y1));
            stripper.extractRegions(p);
            return stripper.getTextForRegion("annot").trim();
        } catch (Exception e) {
            throw Engine.error("GetTextUnderAnnot", e);
        }
    }
}
