package events;

import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A channel of one-off events: each value sent reaches the observers subscribed at that time.
 */
public final class EventChannel {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public final void subscribe(Observer observer) {
        observers.add(observer);
    }

    public final void emit(Object value) {
        for (Observer observer : observers) {
            observer.onChanged(value);
        }
    }

    public final void send(Object value) {
        emit(value);
    }
}
