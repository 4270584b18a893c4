package mapping;

import com.google.firebase.encoders.FieldDescriptor;

import java.nio.charset.Charset;

/** The fields a Map.Entry is encoded with: its key and its value. */
public final class MapEntryFields {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");
}
