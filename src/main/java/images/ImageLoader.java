package images;

import java.io.File;

/**
 * Loads image files into image views, scaled to a requested size.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public LoadRequest load(File file) {
        return new LoadRequest(file);
    }
}
