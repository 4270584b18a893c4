package callback;

/** Takes a result handed on by a task (ToolbarController's roles). */
public interface ResultConsumer {
    void accept(Object obj);
}
