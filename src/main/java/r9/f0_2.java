package r9;

/** The image loader's shared helpers: a the key builder used on the main thread. */
public final class f0_2 {
    public static final StringBuilder a = new StringBuilder();
}
