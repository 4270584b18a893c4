package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types m1_2 and p0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class u_2 implements ObjectEncoder<Object> {
    public static final u_2 a = new u_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
