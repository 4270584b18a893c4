package app.json;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

/** Gson's type adapters under a short name: JSON_ELEMENT reads and writes any JsonElement. */
public final class JsonAdapters {
    public static final TypeAdapter<JsonElement> JSON_ELEMENT = TypeAdapters.JSON_ELEMENT;
}
