package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement's event parameters: a bundle. */
public class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }
}
