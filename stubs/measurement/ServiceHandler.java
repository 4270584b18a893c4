package measurement;

/** Stand-in for Firebase measurement's service-side call handler: the engine it hands calls to. */
public class ServiceHandler {
    public MeasurementEngine engine = new MeasurementEngine();
}
