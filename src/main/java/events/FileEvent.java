package events;

import java.io.File;

/**
 * A file picked by the user.
 */
public final class FileEvent {
    public File file;
}
