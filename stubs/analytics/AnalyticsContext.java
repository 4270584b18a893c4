package analytics;

/**
 * Stands in for the analytics transport's context (no analytics here).
 */
public final class AnalyticsContext {
}
