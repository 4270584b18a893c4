package measurement;

/** Stand-in for Firebase measurement's service: its parts, each created with it. */
public class MeasurementService {
    public final MeasurementConfig config = new MeasurementConfig();
    public final IdentityStore identityStore = new IdentityStore();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final NameFormatter nameFormatter = new NameFormatter();
    public final MeasurementPreferences preferences = new MeasurementPreferences();
    public final MeasurementScheduler scheduler = new MeasurementScheduler();
    public final MeasurementUtils utils = new MeasurementUtils();

    public static void ensureActive(Object part) {
        MeasurementRuntime.checkInitialized(part);
    }

    public static void ensureInitialized(Object part) {
        MeasurementRuntime.checkInitialized(part);
    }

    public static void ensureStarted(Object part) {
        MeasurementRuntime.checkInitialized(part);
    }

    /** Reached only on paths the service never takes on the client side. */
    public static void assertReady() {
        fail();
    }

    public static void fail() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    /** Names as the log shows them; the stand-in shows them as they are. */
    public static final class NameFormatter {
        public String formatAppId(String appId) {
            return appId;
        }

        public String formatParamName(String name) {
            return name;
        }
    }
}
