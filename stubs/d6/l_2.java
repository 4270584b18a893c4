package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types g1_2 and g0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class l_2 implements ObjectEncoder<Object> {
    public static final l_2 a = new l_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
