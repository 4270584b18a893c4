package app.redaction.results;

import com.soldebex.pdf.TextSearchResult;

/**
 * Hears each result a redaction search finds.
 */
public interface RedactionResultsListener {
    void onRedactionResult(TextSearchResult result);
}
