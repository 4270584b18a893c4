package app.events;

import app.messages.MessagePayload;

/** Receives the messages a MessageSender hands on. */
public interface EventDispatcher {
    void dispatch(MessagePayload payload);
}
