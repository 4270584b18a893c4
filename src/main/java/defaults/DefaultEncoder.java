package defaults;

import encoding.EncoderException;
import encoding.TypeEncoder;

import streaming.StreamEncoderContext;

/** The fallback encoder: an object of a type with no encoder of its own can't be encoded. */
public final class DefaultEncoder implements TypeEncoder<Object> {
    @Override
    public void encode(Object value, StreamEncoderContext context) throws EncoderException {
        throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
