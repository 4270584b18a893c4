package analytics;

import java.util.Map;

/**
 * Stands in for the analytics transport's response callback (no analytics here).
 */
public interface ResponseCallback {

    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
