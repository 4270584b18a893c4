package measurement;

import java.util.HashMap;

/** Stand-in for Firebase measurement's engine: events are logged, not uploaded; properties are kept in memory. */
public class MeasurementEngine {
    public final MeasurementService service = new MeasurementService();
    public final MeasurementDatabase database = new MeasurementDatabase(this, service);
    public final ConfigStore configStore = new ConfigStore();
    public final EventConverter converter = new EventConverter();
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public static void checkInitialized(Object part) {
        MeasurementRuntime.checkInitialized(part);
    }

    public void ensureWorkerThread() {
        service.scheduler.checkOnWorkerThread();
    }

    public MeasurementLogger getLogger() {
        return service.logger;
    }

    public MeasurementConfig getConfig() {
        return service.config;
    }

    /**
     * Writes one verbose log line and keeps nothing, where Firebase measurement stores the event
     * in its database.
     */
    public void processEvent(EventRecord event, AppMetadata metadata) {
        getLogger().verbose.logWithArgs(metadata.appId, event, "Logging event, appId, event");
    }

    public void processEventForApp(EventRecord event, String appId) {
        getLogger().verbose.logWithArgs(appId, event, "Logging event, appId, event");
    }

    public void setUserProperty(UserProperty property, AppMetadata metadata) {
        userProperties.put(property.name, property.getValue());
    }

    public void removeUserProperty(UserProperty property, AppMetadata metadata) {
        userProperties.remove(property.name);
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        setUserProperty(property.property, metadata);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        removeUserProperty(property.property, metadata);
    }
}
