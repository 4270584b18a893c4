// Stands in for the PDF SDK's native engine: its text extractor (Apache PDFBox's PDFTextStripper would
// do the work; callers so far only create one and hand it on).
package com.soldebex.pdf;

public class TextExtractor {
    public TextExtractor() {
    }
}
