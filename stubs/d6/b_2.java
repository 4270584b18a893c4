package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types v0_2 and x_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class b_2 implements ObjectEncoder<Object> {
    public static final b_2 a = new b_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
