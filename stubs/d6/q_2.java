package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types i1_2 and m0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class q_2 implements ObjectEncoder<Object> {
    public static final q_2 a = new q_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
