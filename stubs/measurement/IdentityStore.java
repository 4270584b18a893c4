package measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase measurement's identity store: the app instance id in memory. */
public class IdentityStore {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
}
