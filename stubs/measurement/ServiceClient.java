package measurement;

/** Stand-in for Firebase measurement's client of the remote service; remoteService is null while not connected. */
public class ServiceClient {
    public MeasurementService service = new MeasurementService();
    public RemoteMeasurementService remoteService;

    /** The stand-in keeps no connection alive, so there is no idle timer to restart. */
    public void onRemoteCallDone() {
    }
}
