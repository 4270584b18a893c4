package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types b1_2 and h0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class k_2 implements ObjectEncoder<Object> {
    public static final k_2 a = new k_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
