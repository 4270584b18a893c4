// Stands in for the PDF SDK's native engine: its text search, handed on to Apache PDFBox's text
// extraction (PDFTextStripper and the positions of the characters it finds).
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public class TextSearch {
    /** Search modes: the pattern is a regular expression, match case, whole words only. */
    public static final int REG_EXPRESSION = 1, CASE_SENSITIVE = 2, WHOLE_WORD = 4;

    public final long w;
    boolean rightToLeft;
    private final ArrayDeque<TextSearchResult> results = new ArrayDeque<>();

    public TextSearch() {
        w = Engine.put(this);
    }

    public static void SetRightToLeftLanguage(long search, boolean rightToLeft) {
        TextSearch s = Engine.get(search);
        s.rightToLeft = rightToLeft;
    }

    /** Searches pages first to last of doc; the answers are then read one by one with a(). */
    public static boolean Begin(long search, long doc, String pattern, int mode, int first, int last) {
        TextSearch s = Engine.get(search);
        s.results.clear();
        try {
            String p = (mode & REG_EXPRESSION) != 0 ? pattern : Pattern.quote(pattern);
            if ((mode & WHOLE_WORD) != 0) {
                p = "\\b" + p + "\\b";
            }
            Pattern re = Pattern.compile(p, (mode & CASE_SENSITIVE) != 0 ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            PDFDoc d = PDFDoc.of(doc);
            for (int page = Math.max(1, first); page <= Math.min(last, d.B()); page++) {
                s.searchPage(d, page, re);
                s.results.add(new TextSearchResult(1, page, null));
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private void searchPage(PDFDoc doc, int page, Pattern re) throws IOException {
        StringBuilder text = new StringBuilder();
        List<TextPosition> chars = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String string, List<TextPosition> positions) {
                for (TextPosition tp : positions) {
                    text.append(tp.getUnicode());
                    for (int i = 0; i < tp.getUnicode().length(); i++) {
                        chars.add(tp);
                    }
                }
                text.append(' ');
                chars.add(null);
            }
        };
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        stripper.getText(doc.pd);
        float height = doc.pd.getPage(page - 1).getCropBox().getHeight();
        Matcher m = re.matcher(text);
        while (m.find()) {
            if (m.end() == m.start()) {
                continue;
            }
            Highlights h = new Highlights();
            double[] quads = new double[1 + 4 * (m.end() - m.start())];
            quads[0] = page;
            int n = 1;
            for (int i = m.start(); i < m.end(); i++) {
                TextPosition tp = chars.get(i);
                if (tp != null) {
                    double x = tp.getXDirAdj(), top = height - tp.getYDirAdj() + tp.getHeightDir();
                    double[] q = {x, height - tp.getYDirAdj(), x + tp.getWidthDirAdj(), top};
                    System.arraycopy(q, 0, quads, n, 4);
                    n += 4;
                }
            }
            h.quads.add(java.util.Arrays.copyOf(quads, n));
            results.add(new TextSearchResult(2, page, h));
        }
    }

    /** The next answer: a match, the end of a page, or (code 0) the end of the search. */
    public TextSearchResult a() {
        TextSearchResult r = results.poll();
        return r != null ? r : new TextSearchResult(0, 0, null);
    }
}
