package event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set or posted reaches the observers once, not again on
 * a new subscription.
 */
public final class SingleLiveEvent extends MutableLiveData<Object> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending.set(true);
        super.setValue(value);
    }
}
