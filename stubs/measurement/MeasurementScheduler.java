package measurement;

/** Stand-in for Firebase measurement's worker scheduler; the stand-in runs all work on the caller's thread. */
public class MeasurementScheduler {
    public void checkOnWorkerThread() {
    }
}
