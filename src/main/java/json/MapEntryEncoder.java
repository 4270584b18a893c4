/*
 * Acts as an ObjectEncoder whose behaviour depends on kind. Kind 1 writes a Map.Entry as two
 * fields, its key and its value, named by the MapEntryFields descriptors. Every other kind throws
 * EncodingException naming the value's canonical class.
 */
package json;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import mapping.MapEntryFields;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // With kind 1, value must be a Map.Entry and context an ObjectEncoderContext, or the casts
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext entryContext = (ObjectEncoderContext) context;
                Charset charset = MapEntryFields.CHARSET;
                entryContext.add(MapEntryFields.KEY, entry.getKey());
                entryContext.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
