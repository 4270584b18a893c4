package events;

import androidx.lifecycle.Observer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A channel of one-off events: each value sent reaches the observers subscribed at that time.
 */
public final class EventChannel {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    /** Adds the observer and gives it back, to be unsubscribed later. */
    public final Observer subscribe(Observer observer) {
        observers.add(observer);
        return observer;
    }

    public final void unsubscribe(Observer observer) {
        observers.remove(observer);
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
