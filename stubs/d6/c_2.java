package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types o1_2 and v: the
 * stand-in model holds no field, so it adds none.
 */
public final class c_2 implements ObjectEncoder<Object> {
    public static final c_2 a = new c_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
