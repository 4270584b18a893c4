package functions;

/** A consumer of one value. */
public interface ValueConsumer {
    void accept(Object value);
}
