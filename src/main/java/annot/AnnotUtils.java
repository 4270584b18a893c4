package annot;

import android.graphics.Typeface;
import android.util.Log;

/**
 * Hears when a font is loaded; also the log of the ads settings.
 */
public abstract class AnnotUtils {

    public abstract void onFontLoaded(Typeface typeface);

    /** Whether the app is built debuggable. */
    public static boolean isDebuggable(android.content.Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Runs the ads' task for context on the caller's thread. */
    public static void callWithContext(android.content.Context context, Runnable task) {
        task.run();
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Draws the free text in the font file at fontPath (its appearance is made again); nothing changes when there is no such file. */
    public static void applyFont(com.soldebex.pdf.annots.FreeText annot, String fontPath) throws Exception {
        if (fontPath != null && new java.io.File(fontPath).isFile() && annot.owner instanceof com.soldebex.pdf.PDFDoc) {
            com.soldebex.pdf.annots.FreeText.SetFont(annot.a, ((com.soldebex.pdf.PDFDoc) annot.owner).w, fontPath);
            annot.m();
        }
    }

    /** The box the free text's text takes on its page. */
    public static com.soldebex.pdf.Rect getBounds(com.soldebex.pdf.annots.FreeText annot) throws Exception {
        return new com.soldebex.pdf.Rect(com.soldebex.pdf.annots.FreeText.GetTextBounds(annot.a));
    }
}
