// Stands in for the PDF SDK's native engine: its page rasterizer, handed on to Apache PDFBox (see Raster).
package com.soldebex.pdf;

import android.graphics.Bitmap;
import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;

public class PDFDraw {
    /** The engine handle of the settings {dpi, transparent}. */
    public final long z;
    final double[] settings = {92, 0};

    public PDFDraw() {
        z = Engine.put(settings);
    }

    public static void SetDPI(long draw, double dpi) {
        ((double[]) Engine.get(draw))[0] = dpi;
    }

    public static void SetPageTransparent(long draw, boolean transparent) {
        ((double[]) Engine.get(draw))[1] = transparent ? 1 : 0;
    }

    /** PDFBox's renderer always anti-aliases. */
    public static void SetAntiAliasing(long draw, boolean enabled) {
    }

    /** The page drawn at the set resolution. */
    public Bitmap m(Page page) throws PDFNetException {
        PDFDoc doc = Page.doc(page.a);
        try {
            int index = doc.pd.getPages().indexOf(page.pd());
            return Raster.bitmap(doc.pd, index, (float) (settings[0] / 72.0), settings[1] != 0);
        } catch (Exception e) {
            throw Engine.error("GetBitmap", e);
        }
    }
}
