package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types y0_2 and c0_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class g_2 implements ObjectEncoder<Object> {
    public static final g_2 a_3 = new g_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
