/*
 * Decodes an image file at a reduced size, scales it to the size held in builder, and shows it in
 * the view. A first decode reads only the bounds, so no pixels are allocated. The sample size then
 * doubles while one more halving still meets the target. The second decode uses that sample size.
 * A final scale gives the exact target, except that onlyScaleDown leaves a bitmap that is already
 * small enough as it is.
 */
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * One image file to load; builder holds the size, flags the caching flags.
 */
public final class LoadRequest {

    public final File file;
    public final RequestOptions builder = new RequestOptions();
    public int flags;

    public LoadRequest(File file) {
        this.file = file;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Decodes the file at the requested size and shows it in view.
     */
    public void loadInto(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Example: a 4000x3000 file with a 1000x750 target stops at sample 4 and decodes at
        // 1000x750. A targetWidth of 0 keeps sample 1.
        while (builder.targetWidth > 0 && options.outWidth / (sample * 2) >= builder.targetWidth
                && options.outHeight / (sample * 2) >= builder.targetHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap != null && builder.targetWidth > 0 && builder.targetHeight > 0
                && (!builder.onlyScaleDown || bitmap.getWidth() > builder.targetWidth || bitmap.getHeight() > builder.targetHeight)) {
            int width = builder.onlyScaleDown ? Math.min(builder.targetWidth, bitmap.getWidth()) : builder.targetWidth;
            int height = builder.onlyScaleDown ? Math.min(builder.targetHeight, bitmap.getHeight()) : builder.targetHeight;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        view.setImageBitmap(bitmap);
    }
}
