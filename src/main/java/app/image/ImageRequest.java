package app.image;

import android.graphics.Bitmap;

import java.io.File;

/** An image to show: a file, or a bitmap already decoded. */
public final class ImageRequest {
    public File file;
    public Bitmap bitmap;
}
