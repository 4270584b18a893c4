// Stands in for the PDF SDK's native engine: its library-wide calls.
package com.soldebex.pdf;

import java.io.File;

public class PDFNet {
    /** The font files the system holds (/system/fonts), as a JSON array of paths; "" when there are none. */
    public static String getSystemFontList() {
        File[] files = new File("/system/fonts").listFiles((dir, name) -> name.matches("(?i).*\\.(ttf|otf|ttc)"));
        if (files == null || files.length == 0) {
            return "";
        }
        org.json.JSONArray paths = new org.json.JSONArray();
        for (File f : files) {
            paths.put(f.getAbsolutePath());
        }
        return paths.toString();
    }
}
