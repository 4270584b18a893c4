package measurement;

/** Stand-in for a Firebase measurement part that knows the runtime owning it. */
public class ServiceHolder {
    public Object owner;
}
