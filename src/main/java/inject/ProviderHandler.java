package inject;

/** Told of a provider once it is given. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
