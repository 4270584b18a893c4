package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types a1_2 and d0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class h_2 implements ObjectEncoder<Object> {
    public static final h_2 a = new h_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
