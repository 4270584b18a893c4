package app.util2;

import android.graphics.Bitmap;

/**
 * Gates the view's rendering (enabled) and hands out pooled bitmaps for tiles; flush drops what the
 * pool holds.
 */
public class RenderGate {
    public boolean enabled = true;

    /** A pooled bitmap of the size, or null. */
    public Bitmap a(int width, int height) {
        return util.BitmapPool.INSTANCE.acquire(width, height);
    }

    /** Stops handing out bitmaps for tiles still to come. */
    public void cancel() {
        flush();
    }

    public void flush() {
        util.BitmapPool.INSTANCE.clear();
    }

    /** A print job's gate: the print host (com.soldebex.pdf.utils.o0_2) it belongs to. */
    public Object host;

    /** The print job ended without output: its host lets go of it. */
    public void release() {
        ((com.soldebex.pdf.utils.o0_2) host).b();
    }
}
