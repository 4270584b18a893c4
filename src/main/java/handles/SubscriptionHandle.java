package handles;

/** RxJava's Disposable under another name: the handle of a subscription. */
public interface SubscriptionHandle {
}
