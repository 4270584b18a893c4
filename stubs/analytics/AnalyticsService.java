package analytics;

import java.util.Map;

/**
 * Stands in for the analytics upload service (no analytics here): a response is dropped.
 */
public final class AnalyticsService {

    public void handleResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
    }
}
