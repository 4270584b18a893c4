package callbacks;

import android.content.Context;
import com.soldebex.pdf.JavaScriptEventProc;

/**
 * Callbacks that need a Context, chosen by kind. Kind 15 receives the document's JavaScript events
 * for PDFViewCtrl (the engine stand-in runs no JavaScript, so none arrive).
 */
public class ContextCallback implements JavaScriptEventProc {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
