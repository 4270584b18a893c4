package measurement;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Firebase measurement's event service: its runtime and the scheduler events are posted to. */
public class EventService {
    public final MeasurementRuntime runtime = new MeasurementRuntime();
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler getScheduler() {
        return scheduler;
    }
}
