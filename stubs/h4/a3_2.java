// Stand-in for Firebase measurement's event logger: events and user properties go nowhere (no analytics here).
package h4;

import android.os.Bundle;

public final class a3_2 {
    /** Sets a user property. */
    public void y(long timeMillis, Object value, String origin, String name) {
    }

    /** Logs an event. */
    public void o(long timeMillis, Bundle params, String origin, String name) {
    }
}
