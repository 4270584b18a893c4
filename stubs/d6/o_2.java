package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types f1_2 and k0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class o_2 implements ObjectEncoder<Object> {
    public static final o_2 a = new o_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
