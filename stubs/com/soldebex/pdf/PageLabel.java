// Stands in for the PDF SDK's native engine: page labels (the catalog's /PageLabels number tree),
// read and written through Apache PDFBox.
package com.soldebex.pdf;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;

public class PageLabel {
    /** PDF label styles by the SDK's style number: 1 decimal, 2/3 upper/lower roman, 4/5 upper/lower letters, 6 none. */
    private static final String[] STYLES = {PDPageLabelRange.STYLE_DECIMAL, PDPageLabelRange.STYLE_ROMAN_UPPER,
            PDPageLabelRange.STYLE_ROMAN_LOWER, PDPageLabelRange.STYLE_LETTERS_UPPER, PDPageLabelRange.STYLE_LETTERS_LOWER, null};

    /**
     * Labels pages first..last (from 1) with prefix and numbers from start in style; the page after
     * the range keeps the label it had.
     */
    public static void SetLabels(PDFDoc doc, int first, int last, int style, String prefix, int start) {
        try {
            PDPageLabels labels = doc.pd.getDocumentCatalog().getPageLabels();
            if (labels == null) {
                labels = new PDPageLabels(doc.pd);
            }
            TreeMap<Integer, PDPageLabelRange> ranges = new TreeMap<>();
            for (int index : labels.getPageIndices()) {
                ranges.put(index, labels.getPageLabelRange(index));
            }
            PDPageLabels result = new PDPageLabels(doc.pd);
            for (Map.Entry<Integer, PDPageLabelRange> kept : ranges.entrySet()) {
                if (kept.getKey() < first - 1 || kept.getKey() >= last) {
                    result.setLabelItem(kept.getKey(), kept.getValue());
                }
            }
            Map.Entry<Integer, PDPageLabelRange> after = ranges.floorEntry(last);
            if (last < doc.B() && after != null && after.getKey() < last) {
                PDPageLabelRange rest = new PDPageLabelRange();
                rest.setStyle(after.getValue().getStyle());
                rest.setPrefix(after.getValue().getPrefix());
                rest.setStart(after.getValue().getStart() + last - after.getKey());
                result.setLabelItem(last, rest);
            }
            PDPageLabelRange range = new PDPageLabelRange();
            range.setStyle(STYLES[Math.max(1, Math.min(6, style)) - 1]);
            range.setPrefix(prefix);
            range.setStart(Math.max(1, start));
            result.setLabelItem(first - 1, range);
            doc.pd.getDocumentCatalog().setPageLabels(result);
            doc.modified = true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The label of page (from 1): its number when the document has no labels. */
    public static String GetLabel(PDFDoc doc, int page) {
        try {
            PDPageLabels labels = doc.pd.getDocumentCatalog().getPageLabels();
            return labels == null ? String.valueOf(page) : labels.getLabelsByPageIndices()[page - 1];
        } catch (IOException e) {
            return String.valueOf(page);
        }
    }
}
