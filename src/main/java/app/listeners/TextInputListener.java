package app.listeners;

/**
 * Callbacks for text input
 */
public interface TextInputListener {
    /**
     * Called when text input is entered
     * @param input text input
     */
    void onTextEntered(String input);
}
