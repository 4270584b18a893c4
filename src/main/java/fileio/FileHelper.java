package fileio;

import java.io.File;

/**
 * File system helpers.
 */
public final class FileHelper {

    /**
     * Creates the directory (and its parents) when it is not there yet.
     */
    public static void ensureDirectory(File directory) {
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
    }
}
