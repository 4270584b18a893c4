package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.soldebex.pdf.PDFViewCtrl;

/**
 * A handler on the main thread that carries PDFViewCtrl's messages, chosen by kind: LOW_MEMORY frees
 * the view's caches and renders again, RENDERED redraws, RENDER redraws after asking the engine to
 * render again, LONG_PRESS tells the tool manager, CONVERSION hands a conversion's progress
 * {page, page and type, done, total, error, ...} to the view, FIND hands a search's answer {found,
 * quads} to the view, THUMB hands a thumbnail {page, pixels, width, height} to the view's thumbnail
 * listeners (d2). The other kinds carry events the engine stand-in never raises (errors,
 * JavaScript actions) and are only queued.
 */
public class MessageHandler extends Handler {
    public static final int LOW_MEMORY = 0, RENDERED = 1, RENDER = 2, LONG_PRESS = 3, CONVERSION = 5, FIND = 6, THUMB = 7, OTHER = 4;

    public final PDFViewCtrl view;
    public final int kind;

    public MessageHandler(PDFViewCtrl view, int kind) {
        super(Looper.getMainLooper());
        this.view = view;
        this.kind = kind;
    }

    /** Sends message 0 unless one is already waiting. */
    public void trigger() {
        if (!hasMessages(0)) {
            sendEmptyMessage(0);
        }
    }

    public void handleOutOfMemory() {
        view.release();
        view.z1();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case LOW_MEMORY:
                handleOutOfMemory();
                break;
            case RENDERED:
                view.invalidate();
                break;
            case RENDER:
                view.z1();
                view.invalidate();
                break;
            case LONG_PRESS:
                if (view.toolManager != null && view.lastDownEvent != null) {
                    view.toolManager.onLongPress(view.lastDownEvent);
                }
                break;
            case CONVERSION:
                java.util.List<?> args = (java.util.List<?>) msg.obj;
                view.onConversionProgress((Integer) args.get(2), (Integer) args.get(3), (String) args.get(4));
                break;
            case FIND:
                view.onFindTextResult((Boolean) ((java.util.List<?>) msg.obj).get(0));
                break;
            case THUMB:
                java.util.List<?> thumb = (java.util.List<?>) msg.obj;
                if (view.d2 != null) {
                    for (Object listener : new java.util.ArrayList<Object>(view.d2)) {
                        ((com.soldebex.pdf.g0_2) listener).q((Integer) thumb.get(0), (Integer) thumb.get(2), (Integer) thumb.get(3), (int[]) thumb.get(1));
                    }
                }
                break;
            default:
                break;
        }
    }
}
