package gmsclient;

/**
 * Stands in for a Google Play services client's connection result message (no Play services
 * here).
 */
public final class InitResultCallback {

    public final ServiceClient client;
    public final int statusCode;
    public final Object service;
    public final Object resolution;

    public InitResultCallback(ServiceClient client, int statusCode, Object service, Object resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.service = service;
        this.resolution = resolution;
    }
}
