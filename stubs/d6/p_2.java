package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types e1_2 and l0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class p_2 implements ObjectEncoder<Object> {
    public static final p_2 a = new p_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
