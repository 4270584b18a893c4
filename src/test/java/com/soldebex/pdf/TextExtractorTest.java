/*
 * Builds a one-page PDF with two text lines and a highlight annotation over the second, reads it
 * back through PDFDoc, Page and TextExtractor, and expects the annotation's text to be the second
 * line alone. It runs as a plain JUnit test, without Robolectric.
 */
package com.soldebex.pdf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The text under a markup annotation is the page text inside its rect, and only that. */
public class TextExtractorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsOnlyTheTextUnderTheAnnotation() throws Exception {
        File file = tmp.newFile("marked.pdf");
        try (PDDocument doc = new PDDocument()) {
            // The media box starts at y 100 and is 692 high, so it spans 100 to 792; with the
            // rectangle shifted by the box origin it would enclose 696 to 710 and catch the first
            // line instead.
            PDPage page = new PDPage(new PDRectangle(0, 100, 612, 692));
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                String[] lines = {"first line", "second line"};
                for (int i = 0; i < 2; i++) {
                    cs.beginText();
                    // Baselines at 700 and 600, 100 points apart, so the annotation can hold one
                    // line without touching the other.
                    cs.newLineAtOffset(72, 700 - 100 * i);
                    cs.showText(lines[i]);
                    cs.endText();
                }
            }
            PDAnnotationHighlight highlight = new PDAnnotationHighlight();
            // The rectangle runs x 70 to 170 and y 596 to 610, enclosing the 12-point second line
            // from its baseline at 600 but nothing near the first at 700.
            highlight.setRectangle(new PDRectangle(70, 596, 100, 14));
            page.getAnnotations().add(highlight);
            doc.save(file);
        }
        PDFDoc doc = new PDFDoc(file.getPath());
        Page page = doc.A(1);
        TextExtractor extractor = new TextExtractor();
        // begin gets the page before the annotation's text is asked for.
        extractor.begin(page);
        assertEquals("second line", extractor.getTextUnderAnnot(page.a(0)));
    }
}
