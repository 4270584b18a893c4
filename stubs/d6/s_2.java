package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types j1_2 and n0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class s_2 implements ObjectEncoder<Object> {
    public static final s_2 a = new s_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
