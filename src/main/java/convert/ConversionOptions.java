package convert;

/**
 * Options of a document conversion, held by the engine under a handle.
 */
public class ConversionOptions {

    private final long handle;

    public ConversionOptions(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }
}
