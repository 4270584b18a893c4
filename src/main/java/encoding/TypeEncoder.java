package encoding;

/** The encoder of one type of object, writing into a stream's encoder context. */
public interface TypeEncoder<T> extends Encoder<T, streaming.StreamEncoderContext> {
}
