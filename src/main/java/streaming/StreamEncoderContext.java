package streaming;

import java.io.OutputStream;
import java.util.Map;

/** Where encoders write: the stream, the encoders by type (objects and values) and the fallback. */
public final class StreamEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoding.TypeEncoder fallbackEncoder;

    public StreamEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, encoding.TypeEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
