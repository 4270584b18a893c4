package actions;

/**
 * An action run when a stream or a task finishes.
 */
public interface ValueAction {

    void run();
}
