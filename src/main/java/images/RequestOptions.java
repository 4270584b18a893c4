package images;

/**
 * The size an image is loaded at: targetWidth x targetHeight (0 x 0: its own), and with
 * onlyScaleDown never larger than the image itself.
 */
public final class RequestOptions {

    public int targetWidth;
    public int targetHeight;
    public boolean onlyScaleDown;

    public void resize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
    }
}
