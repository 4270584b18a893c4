package app.registry;

/**
 * Stand-in for Crashlytics' deferred analytics connector: register hands it the handler to run once
 * the connector is available.
 */
public interface ListenerRegistry {
    void register(Object handler);
}
