package measurement;

/** Stand-in for Firebase measurement's config: no remote config is fetched, so each flag has its default. */
public class MeasurementConfig {
    public boolean isEnabled(Object appId, ConfigFlag flag) {
        return flag.defaultValue;
    }
}
