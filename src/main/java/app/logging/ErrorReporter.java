package app.logging;

import com.soldebex.pdf.utils.f_2;

/**
 * Reports a caught exception to the SDK's analytics handler (f_2).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Exception e) {
        f_2.f(e);
    }
}
