/*
 * Streams Java values as JSON text through an Android JsonWriter. It serves as the object context
 * that registered ObjectEncoders fill with named fields, and as the value context that
 * ValueEncoders write one value into. encodeObject does the dispatch. It writes nulls, numbers,
 * arrays, collections and string-keyed maps directly, and hands any other object to the encoder
 * registered for its exact class, then to an enum name, then to the fallback ObjectEncoder. The
 * add overloads taking a name write that name and then the value. For object values they recurse
 * into encodeObject, so nested data shares one writer and one output stream.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonValueEncoder implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Object encoders keyed by class; a match makes encodeObject wrap the fields that encoder
     * writes in a JSON object.
     */
    public final Map encoders;
    /**
     * Checked by ensureActive before most writes; starts as true.
     */
    public boolean active = true;
    /**
     * Used for objects that have no registered object encoder, no registered value encoder and no
     * enum type, and by inline when no encoder matches.
     */
    public final ObjectEncoder objectEncoder;
    /**
     * When true, putField drops a field whose value is null and writes neither its name nor its
     * value.
     */
    public final boolean skipNulls;
    public final JsonWriter writer;
    /**
     * Value encoders keyed by class; they write one bare value rather than an object.
     */
    public final Map valueEncoders;

    /**
     * Throws IllegalStateException once active is false, which stops all writes that pass through
     * this check.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Both maps are stored by reference, so encoders added to them later are still found by the
     * lookups.
     */
    public JsonValueEncoder(Writer output, HashMap objectEncoders, HashMap valueEncoderMap, MapEntryEncoder fallbackEncoder, boolean skipNulls) {
        this.writer = new JsonWriter(output);
        this.encoders = objectEncoders;
        this.valueEncoders = valueEncoderMap;
        this.objectEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    /**
     * Writes obj at the writer's current position in the form chosen by the first test that
     * matches, in the order below, and returns this so calls can chain.
     */
    public final JsonValueEncoder encodeObject(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            // Byte arrays become one Base64 string rather than a JSON array; for example, bytes
            // {1, 2, 3} are written as "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            // int and short elements are widened to long, and float elements to double, to fit
            // JsonWriter's value methods; for example, new int[]{1, 2} is written as [1,2].
            if (obj instanceof int[]) {
                for (int number : (int[]) obj) {
                    jsonWriter.value((long) number);
                }
            } else if (obj instanceof long[]) {
                for (long number : (long[]) obj) {
                    ensureActive();
                    jsonWriter.value(number);
                }
            } else if (obj instanceof double[]) {
                for (double number : (double[]) obj) {
                    jsonWriter.value(number);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean flag : (boolean[]) obj) {
                    jsonWriter.value(flag);
                }
            } else if (obj instanceof float[]) {
                for (float number : (float[]) obj) {
                    jsonWriter.value((double) number);
                }
            } else if (obj instanceof short[]) {
                for (short number : (short[]) obj) {
                    jsonWriter.value((long) number);
                }
            } else if (obj instanceof char[]) {
                // Each char becomes a one-character string, so {'a', 'b'} is written as ["a","b"].
                for (char ch : (char[]) obj) {
                    jsonWriter.value(String.valueOf(ch));
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    encodeObject(number);
                }
            } else {
                for (Object element : (Object[]) obj) {
                    encodeObject(element);
                }
            }
            jsonWriter.endArray();
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                encodeObject(element);
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    putField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    Class<?> keyClass = key.getClass();
                    StringBuilder sb = new StringBuilder("Only String keys are currently supported in maps, got ");
                    sb.append(key);
                    sb.append(" of type ");
                    sb.append(keyClass);
                    sb.append(" instead.");
                    throw new EncodingException(sb.toString(), e);
                }
            }
            jsonWriter.endObject();
        } else {
            Class<?> objClass = obj.getClass();
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match its parent's encoder.
            ObjectEncoder encoder = (ObjectEncoder) this.encoders.get(objClass);
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            // A value encoder writes its output bare, with no surrounding beginObject or
            // endObject.
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                ensureActive();
                jsonWriter.value(name);
            } else {
                jsonWriter.beginObject();
                this.objectEncoder.encode(obj, this);
                jsonWriter.endObject();
            }
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        return putField(descriptor.getName(), obj);
    }

    /**
     * Writes the field name and then the number; the int overload below widens to long the same
     * way.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long number) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(number);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int number) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value((long) number);
        return this;
    }

    /**
     * Writes a bare value with no name; the add(String, ...) overloads pair such a call with name
     * to form a field.
     */
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        ensureActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean flag) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean flag) throws IOException {
        ensureActive();
        this.writer.value(flag);
        return this;
    }

    /**
     * Writes one named field, rendering obj through encodeObject, so the value may be a nested
     * object or array.
     */
    public final JsonValueEncoder putField(String str, Object obj) throws IOException {
        JsonValueEncoder jsonValueEncoder;
        // With skipNulls set, a null value leaves no trace: putField("a", null) writes nothing,
        // whereas without skipNulls the output gets "a":null.
        if (this.skipNulls) {
            if (obj == null) {
                jsonValueEncoder = this;
            } else {
                ensureActive();
                this.writer.name(str);
                jsonValueEncoder = encodeObject(obj);
            }
        } else {
            ensureActive();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                jsonValueEncoder = this;
            } else {
                jsonValueEncoder = encodeObject(obj);
            }
        }
        return jsonValueEncoder;
    }
    /**
     * Writes only a field name; each caller follows it with one value.
     */
    private JsonValueEncoder name(String name) throws IOException {
        ensureActive();
        this.writer.name(name);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return putField(name, obj);
    }

    @Override
    public final ObjectEncoderContext add(String name, double number) throws IOException {
        return name(name).add(number);
    }

    @Override
    public final ObjectEncoderContext add(String name, int number) throws IOException {
        return name(name).add(number);
    }

    @Override
    public final ObjectEncoderContext add(String name, long number) throws IOException {
        return name(name).add(number);
    }

    /**
     * add(boolean) returns the value-context type, so this is returned instead to keep the
     * object-context return type.
     */
    @Override
    public final ObjectEncoderContext add(String name, boolean flag) throws IOException {
        name(name).add(flag);
        return this;
    }

    /**
     * Floats are widened to double and written through the named double overload.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, float number) throws IOException {
        return add(descriptor.getName(), (double) number);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, double number) throws IOException {
        return add(descriptor.getName(), number);
    }

    /** Writes the fields of obj into the object being written, by its registered or fallback encoder. */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // Unlike encodeObject, this writes no beginObject or endObject. The lookup uses the exact
        // class, and a null obj throws NullPointerException at getClass.
        ObjectEncoder encoder = (ObjectEncoder) this.encoders.get(obj.getClass());
        (encoder != null ? encoder : this.objectEncoder).encode(obj, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        throw new EncodingException("nested() is not supported by the JSON encoder");
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor descriptor) throws IOException {
        return nested(descriptor.getName());
    }

    @Override
    public final JsonValueEncoder add(float number) throws IOException {
        return add((double) number);
    }

    @Override
    public final JsonValueEncoder add(double number) throws IOException {
        ensureActive();
        this.writer.value(number);
        return this;
    }

    @Override
    public final JsonValueEncoder add(int number) throws IOException {
        return add((long) number);
    }

    @Override
    public final JsonValueEncoder add(long number) throws IOException {
        ensureActive();
        this.writer.value(number);
        return this;
    }

    /**
     * Produces the same Base64 string form as a byte array passed to encodeObject.
     */
    @Override
    public final JsonValueEncoder add(byte[] bytes) throws IOException {
        return encodeObject(bytes);
    }
}
