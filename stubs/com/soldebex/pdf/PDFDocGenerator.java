// Stands in for the PDF SDK's native engine: its paper generator, drawn with Apache PDFBox. Page sizes,
// spacings and margins are in inches; line widths and dot sizes in points; colours 0 to 1.
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PDFDocGenerator {
    private interface Drawing {
        void draw(PDPageContentStream cs, float w, float h) throws IOException;
    }

    /** A one-page document of width x height inches on the background colour, with drawing on it. */
    private static long paper(double width, double height, double bgR, double bgG, double bgB, Drawing drawing) throws PDFNetException {
        try {
            PDDocument doc = new PDDocument();
            float w = (float) (width * 72), h = (float) (height * 72);
            PDPage page = new PDPage(new PDRectangle(w, h));
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.setNonStrokingColor((float) bgR, (float) bgG, (float) bgB);
                cs.addRect(0, 0, w, h);
                cs.fill();
                if (drawing != null) {
                    drawing.draw(cs, w, h);
                }
            }
            return new PDFDoc(doc, null).w;
        } catch (IOException e) {
            throw com.soldebex.common.Engine.error("GeneratePaper", e);
        }
    }

    private static void lines(PDPageContentStream cs, float w, float h, float step, float width, double r, double g, double b,
                              boolean vertical, boolean horizontal) throws IOException {
        cs.setStrokingColor((float) r, (float) g, (float) b);
        cs.setLineWidth(width);
        for (float x = step; vertical && x < w; x += step) {
            cs.moveTo(x, 0);
            cs.lineTo(x, h);
        }
        for (float y = h - step; horizontal && y > 0; y -= step) {
            cs.moveTo(0, y);
            cs.lineTo(w, y);
        }
        cs.stroke();
    }

    private static void dots(PDPageContentStream cs, float w, float h, float step, float size, double r, double g, double b,
                             boolean isometric) throws IOException {
        cs.setNonStrokingColor((float) r, (float) g, (float) b);
        float rowStep = isometric ? (float) (step * Math.sqrt(3) / 2) : step;
        int row = 0;
        for (float y = h - rowStep; y > 0; y -= rowStep, row++) {
            for (float x = isometric && row % 2 == 1 ? step / 2 : step; x < w; x += step) {
                cs.addRect(x - size / 2, y - size / 2, size, size);
            }
        }
        cs.fill();
    }

    public static long GenerateBlankPaperDoc(double width, double height, double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, null);
    }

    public static long GenerateGridPaperDoc(double width, double height, double spacing, double lineWidth, double r, double g, double b,
                                            double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> lines(cs, w, h, (float) (spacing * 72), (float) lineWidth, r, g, b, true, true));
    }

    /** A grid with every weightedEvery-th line weightedWidth wide. */
    public static long GenerateGraphPaperDoc(double width, double height, double spacing, double lineWidth, double weightedWidth, int weightedEvery,
                                             double r, double g, double b, double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> {
            lines(cs, w, h, (float) (spacing * 72), (float) lineWidth, r, g, b, true, true);
            lines(cs, w, h, (float) (spacing * 72 * weightedEvery), (float) weightedWidth, r, g, b, true, true);
        });
    }

    /** staves staves of five lines lineSpacing points apart, between margins of margin inches. */
    public static long GenerateMusicPaperDoc(double width, double height, double margin, int staves, double lineSpacing, double lineWidth,
                                             double r, double g, double b, double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> {
            float m = (float) (margin * 72), gap = (h - 2 * m) / Math.max(1, staves);
            cs.setStrokingColor((float) r, (float) g, (float) b);
            cs.setLineWidth((float) lineWidth);
            for (int s = 0; s < staves; s++) {
                float top = h - m - s * gap - (gap - (float) (4 * lineSpacing)) / 2;
                for (int l = 0; l < 5; l++) {
                    cs.moveTo(m, (float) (top - l * lineSpacing));
                    cs.lineTo(w - m, (float) (top - l * lineSpacing));
                }
            }
            cs.stroke();
        });
    }

    /**
     * Ruled lines spacing inches apart below a header of headerHeight inches (its rule in the header
     * shade), a margin line marginX inches from the left (in the margin colour) and lines of width
     * lineWidth in the line colour.
     */
    public static long GenerateLinedPaperDoc(double width, double height, double spacing, double lineWidth, double r, double g, double b,
                                             double headerHeight, double headerShade, double normal1Shade, double normal2Shade, double lineSize,
                                             double marginR, double marginG, double bgR, double bgG, double bgB, double marginX, double marginWidth)
            throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> {
            float step = (float) (spacing * 72), header = (float) (headerHeight * 72);
            cs.setStrokingColor((float) r, (float) g, (float) b);
            cs.setLineWidth((float) lineWidth);
            for (float y = h - header - step; y > 0; y -= step) {
                cs.moveTo(0, y);
                cs.lineTo(w, y);
            }
            cs.stroke();
            cs.setStrokingColor((float) headerShade, (float) headerShade, (float) headerShade);
            cs.setLineWidth((float) Math.max(lineSize, lineWidth));
            cs.moveTo(0, h - header);
            cs.lineTo(w, h - header);
            cs.stroke();
            cs.setStrokingColor((float) marginR, (float) marginG, (float) marginG);
            cs.setLineWidth((float) Math.max(marginWidth, lineWidth));
            cs.moveTo((float) (marginX * 72), 0);
            cs.lineTo((float) (marginX * 72), h);
            cs.stroke();
        });
    }

    public static long GenerateDottedPaperDoc(double width, double height, double spacing, double dotSize, double r, double g, double b,
                                              double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> dots(cs, w, h, (float) (spacing * 72), (float) dotSize, r, g, b, false));
    }

    public static long GenerateIsometricDottedPaperDoc(double width, double height, double spacing, double dotSize, double r, double g, double b,
                                                       double bgR, double bgG, double bgB) throws PDFNetException {
        return paper(width, height, bgR, bgG, bgB, (cs, w, h) -> dots(cs, w, h, (float) (spacing * 72), (float) dotSize, r, g, b, true));
    }
}
