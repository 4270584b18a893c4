// Stands in for the PDF SDK's native engine: its log, handed on to android.util.Log.
package com.soldebex.pdf;

import android.util.Log;

public class PDFNetInternalTools {
    public static void LogMessage(int level, String message, String file, int line) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 2)), "PDFNet", file + ":" + line + " " + message);
    }
}
