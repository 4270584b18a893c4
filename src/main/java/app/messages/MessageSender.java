package app.messages;

/** Hands messages to its sink (an app.events.EventDispatcher) through BackgroundTask kind 9. */
public class MessageSender {
    public final Object sink;

    public MessageSender(Object sink) {
        this.sink = sink;
    }
}
