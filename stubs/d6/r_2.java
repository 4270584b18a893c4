package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types k1_2 and e0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class r_2 implements ObjectEncoder<Object> {
    public static final r_2 a = new r_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
