package d6;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stand-in for Crashlytics' JSON encoder of the report model types x0_2 and y_2: the
 * stand-in model holds no field, so it adds none.
 */
public final class d_2 implements ObjectEncoder<Object> {
    public static final d_2 a = new d_2();

    @Override
    public void encode(Object value, ObjectEncoderContext context) {
    }
}
