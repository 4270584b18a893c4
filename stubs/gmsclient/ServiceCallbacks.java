package gmsclient;

/**
 * Stands in for the callbacks a Google Play services client hands its broker (no Play services
 * here).
 */
public final class ServiceCallbacks {

    public final ServiceClient client;
    public final int disconnectCount;

    public ServiceCallbacks(ServiceClient client, int disconnectCount) {
        this.client = client;
        this.disconnectCount = disconnectCount;
    }
}
