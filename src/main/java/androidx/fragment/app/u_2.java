package androidx.fragment.app;

import com.google.gson.JsonParseException;

/** Gson's JsonParseException under its short name (R8 gave it a kind; 8 is the parse failure). */
public class u_2 extends JsonParseException {
    public u_2(int kind, String message, Throwable cause) { super(message, cause); }
}
