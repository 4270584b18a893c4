// Stands in for the PDF SDK's native engine: its rasterizer, handed on to Apache PDFBox's PDFRenderer
// (java.awt images, which work headless) and to android.graphics.Bitmap pixels.
package com.soldebex.pdf;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

final class Raster {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Raster() {
    }

    /** The page (index from 0) at scale (1 = 72 dpi) as ARGB pixels, width first: {pixels, {w, h}}. */
    static synchronized Object[] render(PDDocument doc, int index, float scale, boolean transparent) throws java.io.IOException {
        return render(doc, index, scale, transparent, a -> true);
    }

    /** The same, drawing only the annotations filter accepts. */
    static synchronized Object[] render(PDDocument doc, int index, float scale, boolean transparent, org.apache.pdfbox.pdmodel.interactive.annotation.AnnotationFilter filter) throws java.io.IOException {
        PDFRenderer renderer = new PDFRenderer(doc);
        renderer.setAnnotationsFilter(filter);
        BufferedImage image = renderer.renderImage(index, scale, transparent ? ImageType.ARGB : ImageType.RGB);
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        return new Object[]{pixels, new int[]{w, h}};
    }

    static Bitmap bitmap(PDDocument doc, int index, float scale, boolean transparent) throws java.io.IOException {
        Object[] r = render(doc, index, scale, transparent);
        int[] size = (int[]) r[1];
        Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        bitmap.setPixels((int[]) r[0], 0, size[0], 0, 0, size[0], size[1]);
        return bitmap;
    }
}
