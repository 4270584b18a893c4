package listeners;

/**
 * Told when the user opens a file from a list.
 */
public interface FileOpenListener {
    void onFileOpened(String path);
}
