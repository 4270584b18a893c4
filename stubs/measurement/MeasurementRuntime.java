package measurement;

/** Stand-in for Firebase measurement's runtime: its logger; checkInitialized fails on a part not created. */
public class MeasurementRuntime {
    public final MeasurementLogger logger = new MeasurementLogger();

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
