/*
 * Builds a settings holder that starts with an in-memory store and a ToolbarManager as its cache,
 * then registers an observer of itself with the host.
 */
package app.settings;

import app.cache.SettingsCache;
import app.host.ListenerHost;
import app.registry.ListenerRegistry;
import app.store.InMemorySettingsStore;
import app.store.SettingsStore;
import app.util3.ToolbarManager;

import java.util.ArrayList;

public final class SettingsManager {

    public final ArrayList listeners;
    /**
     * Volatile so that a store or cache replaced on one thread is seen by other threads without
     * locking.
     */
    public volatile SettingsStore store;
    public volatile SettingsCache cache;

    /**
     * The host must be a ListenerRegistry, or the cast at registration throws.
     */
    public SettingsManager(ListenerHost listenerHost) {
        InMemorySettingsStore inMemorySettingsStore = new InMemorySettingsStore();
        ToolbarManager toolbarManager = new ToolbarManager(null);
        this.store = inMemorySettingsStore;
        this.listeners = new ArrayList();
        this.cache = toolbarManager;
        // Created and registered only after every field is assigned.
        SettingsObserver settingsObserver = new SettingsObserver(this);
        ((ListenerRegistry) listenerHost).register(settingsObserver);
    }
}
