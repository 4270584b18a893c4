package measurement;

import java.util.HashMap;

/** Stand-in for Firebase measurement's config store: the event-editing runtimes cached per package. */
public class ConfigStore {
    public MeasurementService service = new MeasurementService();
    public final Cache eesCache = new Cache();

    public boolean hasEesConfig(String packageName) {
        return eesCache.lookup(packageName) != null;
    }

    public static final class Cache extends HashMap<String, Object> {
        public Object lookup(String packageName) {
            return get(packageName);
        }
    }
}
