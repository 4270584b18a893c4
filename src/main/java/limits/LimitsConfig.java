package limits;

/**
 * Crash reporting's limits: custom exception events kept per session and sessions kept.
 */
public final class LimitsConfig {

    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public LimitsConfig(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
