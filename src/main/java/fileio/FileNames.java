package fileio;

/**
 * File name helpers on paths.
 */
public final class FileNames {

    /**
     * The last part of the path, after its last '/'.
     */
    public static String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The name without its extension (from its last '.', when that is not the first character).
     */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
