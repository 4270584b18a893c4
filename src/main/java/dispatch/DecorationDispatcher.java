package dispatch;

import events.EventChannel;

/**
 * Hands the editor's style changes (DecorationEvent) to whoever subscribes to its channel.
 */
public final class DecorationDispatcher {
    public final EventChannel channel = new EventChannel();
}
