package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * The strokes of a drawn signature (pathRecorder, one path a stroke) and the renderer that draws
 * them into a bitmap.
 */
public class AnnotDrawer {
    public final ArrayList<Path> pathRecorder = new ArrayList<>();
    public final Renderer renderer = new Renderer();

    /** Draws the strokes into a bitmap of the view's size, made once and kept until release. */
    public static final class Renderer {
        Bitmap bitmap;

        public Bitmap draw(ArrayList<Path> paths, Paint paint, int width, int height) {
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                release();
                bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            }
            bitmap.eraseColor(0);
            Canvas canvas = new Canvas(bitmap);
            for (Path path : paths) {
                canvas.drawPath(path, paint);
            }
            return bitmap;
        }

        public void release() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }
}
