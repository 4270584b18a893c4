package tasks;

/**
 * A callback interface that FileScanner implements; none of its members is called.
 */
public interface TaskCallback {
}
