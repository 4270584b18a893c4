package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types l1_2 and o0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class t_2 implements ObjectEncoder<Object> {
    public static final t_2 a = new t_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
