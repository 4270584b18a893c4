package remote;

/** Stand-in for Google Play services' ObjectWrapper (an object handed to a remote service). */
public final class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
