package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types u0_2 and w_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class a_2 implements ObjectEncoder<Object> {
    public static final a_2 a = new a_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
