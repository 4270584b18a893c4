package reactive;

import handles.SubscriptionHandle;

/** RxJava's SingleObserver under another name. */
public interface ResultObserver {
    void onSubscribe(SubscriptionHandle handle);

    void onSuccess(Object value);

    void onError(Throwable error);
}
