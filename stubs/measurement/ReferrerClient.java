package measurement;

/** Stand-in for Firebase measurement's install referrer client: the service it reports to. */
public class ReferrerClient {
    public MeasurementService service = new MeasurementService();
}
