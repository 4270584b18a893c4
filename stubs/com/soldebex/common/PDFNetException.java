// Stands in for the PDF SDK's native engine: the error its native layer raises (the engine's work is
// handed on to Apache PDFBox / Apache POI, see com.soldebex.common.Engine).
package com.soldebex.common;

public class PDFNetException extends Exception {
    public PDFNetException(String condition, long line, String file, String function, String message) {
        super(message != null ? message : condition);
    }

    public PDFNetException(String message) {
        super(message);
    }
}
