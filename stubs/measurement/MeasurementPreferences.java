package measurement;

/** Stand-in for Firebase measurement's saved preferences: the app instance id and the consent state, in memory. */
public class MeasurementPreferences {
    public final StringPreference appInstanceId = new StringPreference();
    public final Consent consent = new Consent();

    public Consent getConsent() {
        return consent;
    }

    public static final class StringPreference {
        public String value;

        public void save(String value) {
            this.value = value;
        }
    }

    public static final class Consent {
        public boolean analyticsStorage = true;

        public boolean isAnalyticsStorageAllowed() {
            return analyticsStorage;
        }
    }
}
