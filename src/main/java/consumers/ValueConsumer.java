package consumers;

/**
 * Takes values (or errors) of a stream.
 */
public interface ValueConsumer {

    void accept(Object value);
}
