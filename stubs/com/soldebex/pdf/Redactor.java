// Stands in for the PDF SDK's native engine: applying redactions (its Redactor), done with Apache
// PDFBox. The regions marked by Redact annotations (their quads, else their Rect) lose the text drawn in them (each glyph whose centre
// lies in a region is taken out of the page's content, its advance kept so the rest stays in place), are
// covered with black and the Redact annotations are removed. Text inside form XObjects is not reached.
package com.soldebex.pdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.state.PDTextState;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

/**
 * Each page that carries Redact marks first goes through removeText, then gets the black fill
 * appended and loses its marks, in that order, so the cover is drawn over the rewritten content.
 * removeText reads the page's content twice. First a PDFStreamEngine pass numbers the top-level
 * operators and records, for each text-showing one, its font, size and spacing, plus one removed
 * flag per glyph, tested at a point near the glyph's horizontal middle. Then a token pass rewrites
 * each operator with a flagged glyph as a TJ array from keep, turning ' and " into explicit Tw, Tc
 * and T* steps first. Both passes must number operators the same way, since that index alone ties
 * them together. A page with no flagged glyph keeps its content stream as it was.
 */
public final class Redactor {
    private Redactor() {
    }

    /** Applies every Redact annotation of doc. */
    public static void redact(PDFDoc doc) throws IOException {
        for (PDPage page : doc.pd.getPages()) {
            List<PDRectangle> regions = new ArrayList<>();
            List<PDAnnotation> marks = new ArrayList<>();
            for (PDAnnotation annot : page.getAnnotations()) {
                if ("Redact".equals(annot.getSubtype())) {
                    marks.add(annot);
                    // Each quad, where the mark has QuadPoints, is a region of its own; else its Rect is.
                    COSArray quads = annot.getCOSObject().getCOSArray(COSName.QUADPOINTS);
                    float[] points = quads == null ? new float[0] : quads.toFloatArray();
                    for (int q = 0; q + 8 <= points.length; q += 8) {
                        float left = Math.min(Math.min(points[q], points[q + 2]), Math.min(points[q + 4], points[q + 6]));
                        float right = Math.max(Math.max(points[q], points[q + 2]), Math.max(points[q + 4], points[q + 6]));
                        float bottom = Math.min(Math.min(points[q + 1], points[q + 3]), Math.min(points[q + 5], points[q + 7]));
                        float top = Math.max(Math.max(points[q + 1], points[q + 3]), Math.max(points[q + 5], points[q + 7]));
                        regions.add(new PDRectangle(left, bottom, right - left, top - bottom));
                    }
                    if (points.length < 8) {
                        regions.add(annot.getRectangle());
                    }
                }
            }
            if (marks.isEmpty()) {
                continue;
            }
            removeText(doc, page, regions);
            try (PDPageContentStream cover = new PDPageContentStream(doc.pd, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                cover.setNonStrokingColor(0f, 0f, 0f);
                for (PDRectangle r : regions) {
                    cover.addRect(r.getLowerLeftX(), r.getLowerLeftY(), r.getWidth(), r.getHeight());
                }
                cover.fill();
            }
            List<PDAnnotation> kept = page.getAnnotations();
            kept.removeAll(marks);
            page.setAnnotations(kept);
        }
    }

    /** What a text-showing operator drew: its text state and, glyph by glyph, whether it is taken out. */
    private static final class Shown {
        PDFont font;
        float size, charSpacing, wordSpacing;
        final List<Boolean> removed = new ArrayList<>();
    }

    private static void removeText(PDFDoc doc, PDPage page, List<PDRectangle> regions) throws IOException {
        HashMap<Integer, Shown> shown = new HashMap<>();
        int[] index = {-1};
        int[] nested = {0};
        new PDFStreamEngine() {
            {
                for (org.apache.pdfbox.contentstream.operator.OperatorProcessor p : new org.apache.pdfbox.contentstream.operator.OperatorProcessor[]{
                        new org.apache.pdfbox.contentstream.operator.text.BeginText(this), new org.apache.pdfbox.contentstream.operator.text.EndText(this),
                        new org.apache.pdfbox.contentstream.operator.state.Concatenate(this), new org.apache.pdfbox.contentstream.operator.state.Save(this),
                        new org.apache.pdfbox.contentstream.operator.state.Restore(this), new org.apache.pdfbox.contentstream.operator.state.SetMatrix(this),
                        new org.apache.pdfbox.contentstream.operator.state.SetGraphicsStateParameters(this),
                        new org.apache.pdfbox.contentstream.operator.text.NextLine(this), new org.apache.pdfbox.contentstream.operator.text.MoveText(this),
                        new org.apache.pdfbox.contentstream.operator.text.MoveTextSetLeading(this), new org.apache.pdfbox.contentstream.operator.text.SetCharSpacing(this),
                        new org.apache.pdfbox.contentstream.operator.text.SetFontAndSize(this), new org.apache.pdfbox.contentstream.operator.text.SetTextLeading(this),
                        new org.apache.pdfbox.contentstream.operator.text.SetTextRenderingMode(this), new org.apache.pdfbox.contentstream.operator.text.SetTextRise(this),
                        new org.apache.pdfbox.contentstream.operator.text.SetWordSpacing(this),
                        new org.apache.pdfbox.contentstream.operator.text.SetTextHorizontalScaling(this), new org.apache.pdfbox.contentstream.operator.text.ShowText(this),
                        new org.apache.pdfbox.contentstream.operator.text.ShowTextAdjusted(this), new org.apache.pdfbox.contentstream.operator.text.ShowTextLine(this),
                        new org.apache.pdfbox.contentstream.operator.text.ShowTextLineAndSpace(this)}) {
                    addOperator(p);
                }
            }

            @Override
            protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
                // Operators that run others (', ", TD) count once, as they stand in the content.
                if (nested[0]++ == 0) {
                    index[0]++;
                }
                try {
                    super.processOperator(operator, operands);
                } finally {
                    nested[0]--;
                }
            }

            @Override
            protected void showGlyph(Matrix trm, PDFont font, int code, Vector displacement) throws IOException {
                Shown s = shown.computeIfAbsent(index[0], i -> new Shown());
                if (s.font == null) {
                    PDTextState state = getGraphicsState().getTextState();
                    s.font = font;
                    s.size = state.getFontSize();
                    s.charSpacing = state.getCharacterSpacing();
                    s.wordSpacing = state.getWordSpacing();
                }
                float x = trm.getTranslateX() + displacement.getX() * trm.getScalingFactorX() / 2;
                float y = trm.getTranslateY() + 0.3f * trm.getScalingFactorY();
                boolean inside = false;
                for (PDRectangle r : regions) {
                    inside |= r.contains(x, y);
                }
                s.removed.add(inside);
            }
        }.processPage(page);
        if (shown.values().stream().noneMatch(s -> s.removed.contains(true))) {
            return;
        }

        PDFStreamParser parser = new PDFStreamParser(page);
        List<Object> tokens = parser.parse();
        List<Object> out = new ArrayList<>();
        List<COSBase> operands = new ArrayList<>();
        int op = -1;
        for (Object token : tokens) {
            if (!(token instanceof Operator)) {
                operands.add((COSBase) token);
                continue;
            }
            Operator operator = (Operator) token;
            op++;
            Shown s = shown.get(op);
            String name = operator.getName();
            if (s != null && s.removed.contains(true) && s.size != 0 && !operands.isEmpty()
                    && ("Tj".equals(name) || "TJ".equals(name) || "'".equals(name) || "\"".equals(name))) {
                COSBase text = operands.get(operands.size() - 1);
                if ("\"".equals(name)) {
                    out.add(operands.get(0));
                    out.add(Operator.getOperator("Tw"));
                    out.add(operands.get(1));
                    out.add(Operator.getOperator("Tc"));
                }
                if (!"Tj".equals(name) && !"TJ".equals(name)) {
                    out.add(Operator.getOperator("T*"));
                }
                out.add(keep(s, text instanceof COSArray ? (COSArray) text : asArray(text)));
                out.add(Operator.getOperator("TJ"));
            } else {
                out.addAll(operands);
                out.add(operator);
            }
            operands.clear();
        }
        out.addAll(operands);
        PDStream stream = new PDStream(doc.pd);
        try (OutputStream os = stream.createOutputStream(COSName.FLATE_DECODE)) {
            new ContentStreamWriter(os).writeTokens(out);
        }
        page.setContents(stream);
    }

    private static COSArray asArray(COSBase text) {
        COSArray array = new COSArray();
        array.add(text);
        return array;
    }

    /** The TJ array that draws the glyphs kept and moves past the ones taken out by as much as they advanced. */
    private static COSArray keep(Shown s, COSArray array) throws IOException {
        COSArray out = new COSArray();
        int glyph = 0;
        for (COSBase item : array) {
            if (!(item instanceof COSString)) {
                out.add(item);
                continue;
            }
            byte[] bytes = ((COSString) item).getBytes();
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            java.io.ByteArrayOutputStream kept = new java.io.ByteArrayOutputStream();
            while (in.available() > 0) {
                int start = bytes.length - in.available();
                int code = s.font.readCode(in);
                int length = bytes.length - in.available() - start;
                boolean remove = glyph < s.removed.size() && s.removed.get(glyph);
                glyph++;
                if (!remove) {
                    kept.write(bytes, start, length);
                    continue;
                }
                if (kept.size() > 0) {
                    out.add(new COSString(kept.toByteArray()));
                    kept.reset();
                }
                float advance = s.font.getDisplacement(code).getX() * 1000
                        + (s.charSpacing + (length == 1 && code == 32 ? s.wordSpacing : 0)) * 1000 / s.size;
                out.add(new COSFloat(-advance));
            }
            if (kept.size() > 0) {
                out.add(new COSString(kept.toByteArray()));
            }
        }
        return out;
    }
}
