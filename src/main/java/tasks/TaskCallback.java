package tasks;

/**
 * A callback FileScanner implements; nothing calls it through this type, so it declares no method.
 */
public interface TaskCallback {
}
